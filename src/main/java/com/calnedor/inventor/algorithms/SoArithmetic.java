/*
 * Wraps a native object and exposes its buffer computations as Java methods. Each method turns its
 * arguments into native handles and calls one static native function while holding
 * ObjectManager.globalLock. The public constructor creates the native object through ctorImplSync
 * and attaches the nested NativeResourceHandle, whose deleteNativeHandle later frees that object
 * under the same lock. Operations are overloaded on SoBufferObject and SoCpuBufferObject, and each
 * overload calls its own native entry point. A null object argument becomes Inventor.ZeroHandle,
 * and a null vector or box becomes a null array.
 */
package com.calnedor.inventor.algorithms;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoArithmetic extends Inventor {
	/**
	 * Handle type used only for instances this class creates itself (see
	 * createHandleForNativeResource). Its deleteNativeHandle releases the native object through
	 * deleteNativeHandleImpl.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		private static native void deleteNativeHandleImpl(long handle);
	
		public NativeResourceHandle(Inventor apiObject, long nativeHandle, Inventor.ConstructorCommand command) {
			super(apiObject, nativeHandle, command);
		}
	
		/**
		 * Receives the raw handle to free and runs the native delete while holding
		 * ObjectManager.globalLock, the same lock ctorImplSync takes for creation. The finally
		 * block releases the lock even if the native delete throws.
		 */
		@Override
		protected void deleteNativeHandle(long handle) {
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(handle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}
	
	/**
	 * Chooses the handle wrapper for a native object. Only CreateInstance, the command the public
	 * constructor passes, gets the nested handle that calls deleteNativeHandleImpl. Every other
	 * command gets the internal package's NativeResourceHandle instead.
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long handle) {
		if (command != Inventor.ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		} else {
			return new NativeResourceHandle(this, handle, command);
		}
	}
	
	/**
	 * Creates the native object and returns its handle. It is reached only through ctorImplSync,
	 * so creation always happens under the global lock.
	 */
	private static native long ctorImpl();

	/**
	 * Static so it can be evaluated as an argument of the this(...) call in the public
	 * constructor, before the superclass constructor has run and before any instance method may be
	 * used. The lock is released in finally whether ctorImpl returns or throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Hands the command and handle to the superclass first, then calls initializeFields. The
	 * command given here is what later decides, in createHandleForNativeResource, which handle
	 * type is attached.
	 */
	protected SoArithmetic(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Creates the native object first through ctorImplSync, then passes its handle with
	 * CreateInstance, so this instance receives the nested deleting handle.
	 */
	public SoArithmetic() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

    /**
     * Native entry point for the two-argument computeMinMax. It receives this object's handle, the
     * buffer handle, the data type handle, and two arrays whose index 0 it fills with the two
     * result values.
     */
    private static native void computeMinMaxImpl(long param__VoidPtrHandle,
			long param__BufferObjectHandle, long param__SbDataTypeHandle, double[] param__const_doubleRef,
			double[] param__const_doubleRef_1);

    /**
     * Returns a two-element array built from the native call's out values: element 0 comes from
     * the first out array and element 1 from the second. A null buffer or data type is not
     * rejected here; it is passed on as Inventor.ZeroHandle.
     */
    public double[] computeMinMax(com.calnedor.inventor.devices.SoBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType) {
		// One-element arrays serve as out parameters, because a Java double cannot be passed by
		// reference. They are allocated fresh on each call, so concurrent callers never share
		// them.
		double[] param__const_doubleRef = new double[1];
		double[] param__const_doubleRef_2 = new double[1];
		// The lock is held only across the native call. The out arrays are allocated before it and
		// the result is packed after it, which keeps that work outside the critical section.
		acquireLock(ObjectManager.globalLock);
		try {
			computeMinMaxImpl(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__const_doubleRef,
				param__const_doubleRef_2				
			);
		} finally {
			// Released in finally so that an exception from the native call does not leave the
			// global lock held.
			releaseLock(ObjectManager.globalLock);
		}
		// For example, if the native call leaves 2.0 in the first out array and 9.5 in the second,
		// the method returns {2.0, 9.5}. If the native call writes nothing, both elements keep
		// Java's default of 0.0.
		double[] result = new double[2];
		result[0] = param__const_doubleRef[0];
		result[1] = param__const_doubleRef_2[0];
		return result;
	}

    /**
     * Native entry point for the SoBufferObject overload that also takes a vector and a box. Both
     * arrive as int arrays, or as null when the caller passed null.
     */
    private static native void computeMinMaxImpl1(long param__VoidPtrHandle,
			long param__BufferObjectHandle, long param__SbDataTypeHandle,
			int[] param__SbVec3i32Handle, int[] param__SbBox3i32Handle,
			double[] param__const_doubleRef, double[] param__const_doubleRef_1);

    /**
     * Uses the same out parameters and result layout as the two-argument overload. It adds an
     * SbVec3i32 and an SbBox3i32, which are passed as their array field rather than as handles.
     */
    public double[] computeMinMax(com.calnedor.inventor.devices.SoBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType, com.calnedor.inventor.SbVec3i32 param__SbVec3i32,
			com.calnedor.inventor.SbBox3i32 param__SbBox3i32) {
		double[] param__const_doubleRef = new double[1];
		double[] param__const_doubleRef_2 = new double[1];
		acquireLock(ObjectManager.globalLock);
		try {
			// The vector and box are passed as Java arrays rather than handles, so a null one
			// becomes a null array instead of Inventor.ZeroHandle.
			computeMinMaxImpl1(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbVec3i32 != null ? param__SbVec3i32.array : null,
				param__SbBox3i32 != null ? param__SbBox3i32.array : null,
				param__const_doubleRef,
				param__const_doubleRef_2				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		double[] result = new double[2];
		result[0] = param__const_doubleRef[0];
		result[1] = param__const_doubleRef_2[0];
		return result;
	}
    
    /**
     * Native entry point for the SoCpuBufferObject overload, with the same parameter order as
     * computeMinMaxImpl1.
     */
    private static native void computeMinMaxImpl2(long param__VoidPtrHandle,
			long param__BufferObjectHandle, long param__SbDataTypeHandle,
			int[] param__SbVec3i32Handle, int[] param__SbBox3i32Handle,
			double[] param__const_doubleRef, double[] param__const_doubleRef_1);

    /**
     * CPU-buffer counterpart of the previous overload. Argument handling and result layout are
     * identical; only the native entry point, computeMinMaxImpl2, differs.
     */
    public double[] computeMinMax(com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType, com.calnedor.inventor.SbVec3i32 param__SbVec3i32,
			com.calnedor.inventor.SbBox3i32 param__SbBox3i32) {
		double[] param__const_doubleRef = new double[1];
		double[] param__const_doubleRef_2 = new double[1];
		acquireLock(ObjectManager.globalLock);
		try {
			computeMinMaxImpl2(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbVec3i32 != null ? param__SbVec3i32.array : null,
				param__SbBox3i32 != null ? param__SbBox3i32.array : null,
				param__const_doubleRef,
				param__const_doubleRef_2				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		double[] result = new double[2];
		result[0] = param__const_doubleRef[0];
		result[1] = param__const_doubleRef_2[0];
		return result;
	}
    
    /**
     * Native entry point that takes one extra double, placed after the data type handle and before
     * the two out arrays.
     */
    private static native void computeMinMaxWithUndefinedValueImpl(long param__VoidPtrHandle,
			long param__BufferObjectHandle, long param__SbDataTypeHandle,
			double param__const_double, double[] param__const_doubleRef, double[] param__const_doubleRef_1);

    /**
     * Works like the two-argument computeMinMax, but also forwards param__const_double to the
     * native call as an input. The result array is packed the same way: element 0 from the first
     * out array and element 1 from the second.
     */
    public double[] computeMinMaxWithUndefinedValue(com.calnedor.inventor.devices.SoBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType, double param__const_double) {
		double[] param__const_doubleRef = new double[1];
		double[] param__const_doubleRef_2 = new double[1];
		acquireLock(ObjectManager.globalLock);
		try {
			computeMinMaxWithUndefinedValueImpl(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__const_double,
				param__const_doubleRef,
				param__const_doubleRef_2				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		double[] result = new double[2];
		result[0] = param__const_doubleRef[0];
		result[1] = param__const_doubleRef_2[0];
		return result;
	}
    
    /**
     * Native entry point for the SoBufferObject overload with a vector and a box. The double input
     * comes after the box array.
     */
    private static native void computeMinMaxWithUndefinedValueImpl1(long param__VoidPtrHandle,
			long param__BufferObjectHandle, long param__SbDataTypeHandle, int[] param__SbVec3i32Handle,
			int[] param__SbBox3i32Handle, double param__const_double, double[] param__const_doubleRef,
			double[] param__const_doubleRef_1);

    /**
     * Combines the vector and box handling of the four-argument computeMinMax with the extra
     * double input. A null vector or box becomes a null array.
     */
    public double[] computeMinMaxWithUndefinedValue(com.calnedor.inventor.devices.SoBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType, com.calnedor.inventor.SbVec3i32 param__SbVec3i32,
			com.calnedor.inventor.SbBox3i32 param__SbBox3i32, double param__const_double) {
		double[] param__const_doubleRef = new double[1];
		double[] param__const_doubleRef_2 = new double[1];
		acquireLock(ObjectManager.globalLock);
		try {
			computeMinMaxWithUndefinedValueImpl1(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbVec3i32 != null ? param__SbVec3i32.array : null,
				param__SbBox3i32 != null ? param__SbBox3i32.array : null,
				param__const_double,
				param__const_doubleRef,
				param__const_doubleRef_2				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		double[] result = new double[2];
		result[0] = param__const_doubleRef[0];
		result[1] = param__const_doubleRef_2[0];
		return result;
	}
    
    /**
     * Native entry point for the SoCpuBufferObject variant, with the same parameter order as
     * computeMinMaxWithUndefinedValueImpl1.
     */
    private static native void computeMinMaxWithUndefinedValueImpl2(long param__VoidPtrHandle,
			long param__BufferObjectHandle, long param__SbDataTypeHandle, int[] param__SbVec3i32Handle,
			int[] param__SbBox3i32Handle, double param__const_double, double[] param__const_doubleRef,
			double[] param__const_doubleRef_1);

    /**
     * CPU-buffer counterpart of the previous overload, routed to
     * computeMinMaxWithUndefinedValueImpl2.
     */
    public double[] computeMinMaxWithUndefinedValue(com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType, com.calnedor.inventor.SbVec3i32 param__SbVec3i32,
			com.calnedor.inventor.SbBox3i32 param__SbBox3i32, double param__const_double) {
		double[] param__const_doubleRef = new double[1];
		double[] param__const_doubleRef_2 = new double[1];
		acquireLock(ObjectManager.globalLock);
		try {
			computeMinMaxWithUndefinedValueImpl2(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbVec3i32 != null ? param__SbVec3i32.array : null,
				param__SbBox3i32 != null ? param__SbBox3i32.array : null,
				param__const_double,
				param__const_doubleRef,
				param__const_doubleRef_2				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		double[] result = new double[2];
		result[0] = param__const_doubleRef[0];
		result[1] = param__const_doubleRef_2[0];
		return result;
	}
    
    /**
     * Takes this object's handle and then three pairs of buffer and data-type handles, in the same
     * order as the parameters of mult.
     */
    private static native int multImpl(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__SbDataTypeHandle, long param__BufferObjectHandle_handle_1,
			long param__SbDataTypeHandle_1, long param__BufferObjectHandle_handle_2,
			long param__SbDataTypeHandle_2);

    /**
     * Forwards three buffer/data-type pairs to the native call and returns its int unchanged. Each
     * null argument becomes Inventor.ZeroHandle.
     */
    public int mult(com.calnedor.inventor.devices.SoBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType,
			com.calnedor.inventor.devices.SoBufferObject param__VoidPtr_1,
			com.calnedor.inventor.SbDataType param__SbDataType_1,
			com.calnedor.inventor.devices.SoBufferObject param__VoidPtr_2,
			com.calnedor.inventor.SbDataType param__SbDataType_2) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Returning from inside try still runs the finally block. The native result is
			// therefore computed while the lock is held, and the lock is released before the
			// caller receives the result.
			return multImpl(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_1 != null ? param__SbDataType_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_2 != null ? param__VoidPtr_2.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_2 != null ? param__SbDataType_2.getNativeResourceHandle() : Inventor.ZeroHandle				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
    /**
     * Native entry point for the SoCpuBufferObject form of mult.
     */
    private static native int multImpl1(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__SbDataTypeHandle, long param__BufferObjectHandle_handle_1,
			long param__SbDataTypeHandle_1, long param__BufferObjectHandle_handle_2,
			long param__SbDataTypeHandle_2);

    /**
     * CPU-buffer counterpart of mult, routed to multImpl1 with the same argument order.
     */
    public int mult(com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType,
			com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr_1,
			com.calnedor.inventor.SbDataType param__SbDataType_1,
			com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr_2,
			com.calnedor.inventor.SbDataType param__SbDataType_2) {
		acquireLock(ObjectManager.globalLock);
		try {
			return multImpl1(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_1 != null ? param__SbDataType_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_2 != null ? param__VoidPtr_2.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_2 != null ? param__SbDataType_2.getNativeResourceHandle() : Inventor.ZeroHandle				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
    /**
     * Takes the same three handle pairs as multImpl, followed by one float.
     */
    private static native int maddImpl(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__SbDataTypeHandle, long param__BufferObjectHandle_handle_1,
			long param__SbDataTypeHandle_1, long param__BufferObjectHandle_handle_2,
			long param__SbDataTypeHandle_2, float param__const_float);

    /**
     * Works like mult, with a float as the last native argument. The int result is returned
     * exactly as the native call produced it.
     */
    public int madd(com.calnedor.inventor.devices.SoBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType,
			com.calnedor.inventor.devices.SoBufferObject param__VoidPtr_1,
			com.calnedor.inventor.SbDataType param__SbDataType_1,
			com.calnedor.inventor.devices.SoBufferObject param__VoidPtr_2,
			com.calnedor.inventor.SbDataType param__SbDataType_2, float param__const_float) {
		acquireLock(ObjectManager.globalLock);
		try {
			return maddImpl(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_1 != null ? param__SbDataType_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_2 != null ? param__VoidPtr_2.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_2 != null ? param__SbDataType_2.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__const_float				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
    /**
     * Native entry point for the SoCpuBufferObject form of madd.
     */
    private static native int maddImpl1(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__SbDataTypeHandle, long param__BufferObjectHandle_handle_1,
			long param__SbDataTypeHandle_1, long param__BufferObjectHandle_handle_2,
			long param__SbDataTypeHandle_2, float param__const_float);

    /**
     * CPU-buffer counterpart of madd, routed to maddImpl1.
     */
    public int madd(com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType,
			com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr_1,
			com.calnedor.inventor.SbDataType param__SbDataType_1,
			com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr_2,
			com.calnedor.inventor.SbDataType param__SbDataType_2, float param__const_float) {
		acquireLock(ObjectManager.globalLock);
		try {
			return maddImpl1(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_1 != null ? param__SbDataType_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_2 != null ? param__VoidPtr_2.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_2 != null ? param__SbDataType_2.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__const_float				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
    /**
     * Same parameter layout as multImpl.
     */
    private static native int addImpl(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__SbDataTypeHandle, long param__BufferObjectHandle_handle_1,
			long param__SbDataTypeHandle_1, long param__BufferObjectHandle_handle_2,
			long param__SbDataTypeHandle_2);

    /**
     * Same wrapping as mult, routed to addImpl.
     */
    public int add(com.calnedor.inventor.devices.SoBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType,
			com.calnedor.inventor.devices.SoBufferObject param__VoidPtr_1,
			com.calnedor.inventor.SbDataType param__SbDataType_1,
			com.calnedor.inventor.devices.SoBufferObject param__VoidPtr_2,
			com.calnedor.inventor.SbDataType param__SbDataType_2) {
		acquireLock(ObjectManager.globalLock);
		try {
			return addImpl(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_1 != null ? param__SbDataType_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_2 != null ? param__VoidPtr_2.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_2 != null ? param__SbDataType_2.getNativeResourceHandle() : Inventor.ZeroHandle				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
    private static native int addImpl1(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__SbDataTypeHandle, long param__BufferObjectHandle_handle_1,
			long param__SbDataTypeHandle_1, long param__BufferObjectHandle_handle_2,
			long param__SbDataTypeHandle_2);

    /**
     * CPU-buffer counterpart of add, routed to addImpl1.
     */
    public int add(com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType,
			com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr_1,
			com.calnedor.inventor.SbDataType param__SbDataType_1,
			com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr_2,
			com.calnedor.inventor.SbDataType param__SbDataType_2) {
		acquireLock(ObjectManager.globalLock);
		try {
			return addImpl1(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_1 != null ? param__SbDataType_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_2 != null ? param__VoidPtr_2.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_2 != null ? param__SbDataType_2.getNativeResourceHandle() : Inventor.ZeroHandle				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
    /**
     * Takes only two pairs of buffer and data-type handles, followed by one float.
     */
    private static native int scaleImpl(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__SbDataTypeHandle, long param__BufferObjectHandle_handle_1,
			long param__SbDataTypeHandle_1, float param__const_float);

    /**
     * Forwards two buffer/data-type pairs and the float to scaleImpl and returns its int. Null
     * arguments become Inventor.ZeroHandle.
     */
    public int scale(com.calnedor.inventor.devices.SoBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType,
			com.calnedor.inventor.devices.SoBufferObject param__VoidPtr_1,
			com.calnedor.inventor.SbDataType param__SbDataType_1, float param__const_float) {
		acquireLock(ObjectManager.globalLock);
		try {
			return scaleImpl(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_1 != null ? param__SbDataType_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__const_float				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
    private static native int scaleImpl1(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__SbDataTypeHandle, long param__BufferObjectHandle_handle_1,
			long param__SbDataTypeHandle_1, float param__const_float);

    /**
     * CPU-buffer counterpart of scale, routed to scaleImpl1.
     */
    public int scale(com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType,
			com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr_1,
			com.calnedor.inventor.SbDataType param__SbDataType_1, float param__const_float) {
		acquireLock(ObjectManager.globalLock);
		try {
			return scaleImpl1(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_1 != null ? param__SbDataType_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__const_float				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
    /**
     * Same parameter layout as scaleImpl.
     */
    private static native int shiftImpl(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__SbDataTypeHandle, long param__BufferObjectHandle_handle_1,
			long param__SbDataTypeHandle_1, float param__const_float);

    /**
     * Same wrapping as scale, routed to shiftImpl.
     */
    public int shift(com.calnedor.inventor.devices.SoBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType,
			com.calnedor.inventor.devices.SoBufferObject param__VoidPtr_1,
			com.calnedor.inventor.SbDataType param__SbDataType_1, float param__const_float) {
		acquireLock(ObjectManager.globalLock);
		try {
			return shiftImpl(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_1 != null ? param__SbDataType_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__const_float				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
    private static native int shiftImpl1(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__SbDataTypeHandle, long param__BufferObjectHandle_handle_1,
			long param__SbDataTypeHandle_1, float param__const_float);

    /**
     * CPU-buffer counterpart of shift, routed to shiftImpl1. Like the other operations in this
     * class, it releases the global lock in finally.
     */
    public int shift(com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType,
			com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr_1,
			com.calnedor.inventor.SbDataType param__SbDataType_1, float param__const_float) {
		acquireLock(ObjectManager.globalLock);
		try {
			return shiftImpl1(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_1 != null ? param__SbDataType_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__const_float				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
