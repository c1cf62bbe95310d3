/*
 * Wraps a native object that provides conversion calls, using the same lifecycle as the other
 * wrappers in this package. ctorImplSync creates the native object under ObjectManager.globalLock,
 * and createHandleForNativeResource attaches the deleting nested handle only for CreateInstance.
 * That handle's deleteNativeHandle frees the object under the same lock. convert and
 * convertFloatToRGBA each have a SoBufferObject overload and a SoCpuBufferObject overload; each
 * maps null arguments to Inventor.ZeroHandle, calls one native function under the global lock and
 * returns its int.
 */
package com.calnedor.inventor.algorithms;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoConversion extends Inventor {
	/**
	 * Deleting handle used only for instances this class creates. The native delete runs while the
	 * global lock is held and is unlocked in finally.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		private static native void deleteNativeHandleImpl(long handle);
	
		public NativeResourceHandle(Inventor apiObject, long nativeHandle, Inventor.ConstructorCommand command) {
			super(apiObject, nativeHandle, command);
		}
	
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
	 * Only CreateInstance gets the nested deleting handle; every other command gets the internal
	 * package's NativeResourceHandle.
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long handle) {
		if (command != Inventor.ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		} else {
			return new NativeResourceHandle(this, handle, command);
		}
	}
	
	private static native long ctorImpl();

	/**
	 * Static so the public constructor can call it inside this(...) before the superclass
	 * constructor runs.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	protected SoConversion(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	public SoConversion() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

    private static native int convertImpl(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__SbDataTypeHandle, long param__BufferObjectHandle_handle_1,
			long param__SbDataTypeHandle_1, long param__const_long);

    /**
     * Passes two buffer/data-type handle pairs plus the long to convertImpl and returns its int
     * unchanged.
     */
    public int convert(com.calnedor.inventor.devices.SoBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType,
			com.calnedor.inventor.devices.SoBufferObject param__VoidPtr_1,
			com.calnedor.inventor.SbDataType param__SbDataType_1,
			long param__const_long) {
		acquireLock(ObjectManager.globalLock);
		try {
			return convertImpl(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_1 != null ? param__SbDataType_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__const_long				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
    /**
     * CPU-buffer overload. It calls convertImpl1, which is declared just after it, with the same
     * argument order.
     */
    public int convert(com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr,
			com.calnedor.inventor.SbDataType param__SbDataType,
			com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr_1,
			com.calnedor.inventor.SbDataType param__SbDataType_1,
			long param__const_long) {
		acquireLock(ObjectManager.globalLock);
		try {
			return convertImpl1(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType != null ? param__SbDataType.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__SbDataType_1 != null ? param__SbDataType_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__const_long				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
    private static native int convertImpl1(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__SbDataTypeHandle, long param__BufferObjectHandle_handle_1,
			long param__SbDataTypeHandle_1, long param__const_long);

    /**
     * Native entry point called from the SoCpuBufferObject overload of convertFloatToRGBA below.
     */
    private static native int convertFloatToRGBAImpl1(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__BufferObjectHandle_handle_1, long param__const_long, float param__const_float,
			float param__const_float_1);

    /**
     * Takes two buffers without data types, plus a long and two floats, and passes them to the
     * native call in that order.
     */
    public int convertFloatToRGBA(com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr,
			com.calnedor.inventor.devices.SoCpuBufferObject param__VoidPtr_1,
			long param__const_long, float param__const_float, float param__const_float_1) {
		acquireLock(ObjectManager.globalLock);
		try {
			return convertFloatToRGBAImpl1(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__const_long,
				param__const_float,
				param__const_float_1				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
    private static native int convertFloatToRGBAImpl(long param__VoidPtrHandle, long param__BufferObjectHandle_handle,
			long param__BufferObjectHandle_handle_1, long param__const_long, float param__const_float,
			float param__const_float_1);

    /**
     * SoBufferObject overload, routed to convertFloatToRGBAImpl. Its argument order and null
     * handling match the CPU overload.
     */
    public int convertFloatToRGBA(com.calnedor.inventor.devices.SoBufferObject param__VoidPtr,
			com.calnedor.inventor.devices.SoBufferObject param__VoidPtr_1,
			long param__const_long, float param__const_float, float param__const_float_1) {
		acquireLock(ObjectManager.globalLock);
		try {
			return convertFloatToRGBAImpl(
				getNativeResourceHandle(),
				param__VoidPtr != null ? param__VoidPtr.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__VoidPtr_1 != null ? param__VoidPtr_1.getNativeResourceHandle() : Inventor.ZeroHandle,
				param__const_long,
				param__const_float,
				param__const_float_1				
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
