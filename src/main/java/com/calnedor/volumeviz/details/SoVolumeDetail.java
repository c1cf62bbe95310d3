/*
 * Wraps a native volume detail and layers profile and first-non-transparent-value queries on the
 * same construction scheme: a reflective constructor-name lookup plus a copy constructor.
 * setDetails hands a ray, volume data, transfer function and ROI to the native object. The getters
 * read from that same native object: indexed profile entries and their count, two data-space and
 * two object-space positions, or the first non-transparent value. Every native call runs under
 * ObjectManager.globalLock. Multi-part results come back through arrays or vectors preallocated on
 * the Java side, which are then packed into small public holder classes.
 */
package com.calnedor.volumeviz.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.ldm.nodes.SoROI;
import com.calnedor.ldm.nodes.SoTransferFunction;
import com.calnedor.volumeviz.nodes.SoVolumeData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoVolumeDetail extends SoDetail {

	private static native long ctorImpl1(long handle /* SoVolumeDetail* */);
	/**
	 * Passes Inventor.ZeroHandle for a null other and holds the static lock only around the native
	 * copy.
	 */
	private static long ctorImpl1Sync(SoVolumeDetail other) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1(other != null ? other.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long ctorImplCustom();
	/**
	 * Selected by createNativeObject when the instance is a subclass and the requested name gains
	 * the Custom suffix.
	 */
	private static long ctorImplSyncCustom() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImplCustom();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void nativeDerivedClassInit();
	static {
		nativeDerivedClassInit();
	}

	private static native void initCustomClass(long nativeHandle, Inventor inventor);

	static native String getClassTypeId(); /* SoVolumeDetail* */

	@Override
	@SuppressWarnings({"rawtypes", "unused" })
	protected long createNativeObject(String name, Object ... args) {
		// False only when the instance is exactly SoVolumeDetail. A subclass asking for
		// "ctorImplSync" is redirected to "ctorImplSyncCustom".
		boolean isCustomClass = !getClass().isAssignableFrom(SoVolumeDetail.class);
		if (isCustomClass)
			name = name.concat("Custom");
		
		try {
			// Only SoVolumeDetail's own declarations are searched, so the name must match a static
			// helper defined in this class, and args must fit its parameters.
			Method[] methods = SoVolumeDetail.class.getDeclaredMethods();
			long nativeRes = 0;
			
			for (Method method : methods )
				if (name.equals(method.getName()))
				{
					nativeRes = (Long)method.invoke(null, args);
					break;
				}
			// A zero handle, an unmatched name or a caught reflection failure all end in the
			// IllegalArgumentException below.
			if (nativeRes != 0) {
				if (isCustomClass)
					initCustomClass(nativeRes, this);
				return nativeRes;
			}
			
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + name); 
	}

	protected SoVolumeDetail(ConstructorCommand cmd, String ctorName, Object ... args) {
		super(cmd, ctorName, args);
		initializeFields();
	}

	protected SoVolumeDetail(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}

	/**
	 * SoVolumeDetail copy constructor.
	 * Java equivalent of C++ copy constructor.
	 */
	protected SoVolumeDetail(SoVolumeDetail other) {
		// Copies the other object natively, adopts the resulting handle, then calls
		// initCustomClass with it and this instance.
		this(ConstructorCommand.CreateInstance, ctorImpl1Sync(other));
		initCustomClass(getNativeResourceHandle(), this);
	}

	private static native void setDetailsImpl(long handle /* SoVolumeDetail* */, float[] ray /* Ref */, long vd /* SoVolumeData* */, long tf /* SoTransferFunction* */, long roi /* SoROI* */);
	/**
	 * Each null argument is sent as a null array or as Inventor.ZeroHandle, so no dereference
	 * happens on the Java side.
	 */
	public void setDetails(SbLine ray, SoVolumeData vd, SoTransferFunction tf, SoROI roi) {
		acquireLock(ObjectManager.globalLock);
		try {
			setDetailsImpl(
					getNativeResourceHandle(),
					ray != null ? ray.array : null,
					vd != null ? vd.getNativeResourceHandle() : Inventor.ZeroHandle,
					tf != null ? tf.getNativeResourceHandle() : Inventor.ZeroHandle,
					roi != null ? roi.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native int getProfileNumValuesImpl(long handle /* SoVolumeDetail */);
	/**
	 * The index given to getProfileValue and getProfileValueD is not range-checked in Java; this
	 * count is the value to compare it against.
	 */
	public int getProfileNumValues() {
		acquireLock(ObjectManager.globalLock);

		try {
			return getProfileNumValuesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Result of getProfileValue: the long returned by the native call, plus the data-space and
	 * object-space positions it filled.
	 */
	public static class ProfileValue {
		public long voxelValue;
		public SbVec3i32 pos;
		public SbVec3f objPos;
	}

	/**
	 * Uses false for get16bitValues.
	 */
	public ProfileValue getProfileValue(int index) {
		return getProfileValue(index, false);
	}

	private static native long getProfileValueImpl(long handle /* SoVolumeDetail */, int index, int[] dataPos /* Inout */, float[] objPos /* Inout */, boolean get16bitValues /* Ref */); /* SoVoxelData */
	/**
	 * New dataPos and objPos vectors lend their arrays to the native call. The vectors are
	 * attached to the result only after the lock is released.
	 */
	public ProfileValue getProfileValue(int index, boolean get16bitValues) {
		ProfileValue resultValue = new ProfileValue();
		SbVec3i32 dataPos = new SbVec3i32();
		SbVec3f objPos = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			resultValue.voxelValue = getProfileValueImpl(
					getNativeResourceHandle(),
					index, 
					dataPos != null ? dataPos.array : null,
					objPos != null ? objPos.array : null,
					get16bitValues);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		resultValue.pos = dataPos;
		resultValue.objPos = objPos;
		return resultValue;
	}

	/**
	 * Result of getProfileValueD, identical to ProfileValue except that the value is a double.
	 */
	public static class ProfileValueD {
		public double voxelValue;
		public SbVec3i32 pos;
		public SbVec3f objPos;
	}

	public ProfileValueD getProfileValueD(int index) {
		return getProfileValueD(index, false);
	}

	private static native double getProfileValueDImpl(long handle /* SoVolumeDetail */, int index, int[] dataPos /* Inout */, float[] objPos /* Inout */, boolean get16bitValues /* Ref */);
	/**
	 * Same flow as getProfileValue, with the double-returning native call.
	 */
	public ProfileValueD getProfileValueD(int index, boolean get16bitValues) {
		ProfileValueD resultValue = new ProfileValueD();
		SbVec3i32 dataPos = new SbVec3i32();
		SbVec3f objPos = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			resultValue.voxelValue = getProfileValueDImpl(
					getNativeResourceHandle(),
					index, 
					dataPos != null ? dataPos.array : null,
					objPos != null ? objPos.array : null,
					get16bitValues);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		resultValue.pos = dataPos;
		resultValue.objPos = objPos;
		return resultValue;
	}

	/**
	 * Holder for the long value and positions found by getFirstNonTransparentValue.
	 */
	public static class TransparentLongValue {
		public long value;
		public SbVec3i32 pos;
		public SbVec3f objPos;
		public boolean returnedValue;
	}

	public TransparentLongValue getFirstNonTransparentValue() {
		return getFirstNonTransparentValue(false);
	}

	private static native boolean getFirstNonTransparentValueImpl(long handle /* SoVolumeRenderDetail */, long[] value /* Inout */, int[] pos /* Inout */, float[] objPos /* Inout */, boolean get16bitValues /* Ref */);
	/**
	 * A one-element array carries the value out of the native call, and pos and objPos lend their
	 * arrays the same way.
	 */
	public TransparentLongValue getFirstNonTransparentValue(boolean get16bitValues) {
		TransparentLongValue resultValue = new TransparentLongValue();
		long[] value = new long[1];
		SbVec3i32 pos = new SbVec3i32();
		SbVec3f objPos = new SbVec3f();
		boolean returnedValue = false;

		acquireLock(ObjectManager.globalLock);
		try {
			returnedValue = getFirstNonTransparentValueImpl(
					getNativeResourceHandle(),
					value,
					pos != null ? pos.array : null,
					objPos != null ? objPos.array : null,
					get16bitValues);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		// When the native call reports false, the method returns null rather than an empty holder,
		// so callers must check for null. On true, the value and both vectors are copied in.
		if (returnedValue) {
			resultValue.value = value[0];
			resultValue.pos = pos;
			resultValue.objPos = objPos;
		} else
			return null;

		return resultValue;
	}

	/**
	 * Holder for the double value and positions found by getFirstNonTransparentDoubleValue.
	 */
	public static class TransparentDoubleValue {
		public double value;
		public SbVec3i32 pos;
		public SbVec3f objPos;
		public boolean returnedValue;
	}

	public TransparentDoubleValue getFirstNonTransparentDoubleValue() {
		return getFirstNonTransparentDoubleValue(false);
	}

	private static native boolean getFirstNonTransparentDoubleValueImpl(long handle /* SoVolumeRenderDetail */, double[] value /* Inout */, int[] pos /* Inout */, float[] objPos /* Inout */, boolean get16bitValues /* Ref */);
	/**
	 * Mirrors getFirstNonTransparentValue with a one-element double array; a null result again
	 * means the native call returned false.
	 */
	public TransparentDoubleValue getFirstNonTransparentDoubleValue(boolean get16bitValues) {
		TransparentDoubleValue resultValue = new TransparentDoubleValue();
		double[] value = new double[1];
		SbVec3i32 pos = new SbVec3i32();
		SbVec3f objPos = new SbVec3f();
		boolean returnedValue = false;

		acquireLock(ObjectManager.globalLock);
		try {
			returnedValue = getFirstNonTransparentDoubleValueImpl(
					getNativeResourceHandle(),
					value,
					pos != null ? pos.array : null,
					objPos != null ? objPos.array : null,
					get16bitValues);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		if (returnedValue) {
			resultValue.value = value[0];
			resultValue.pos = pos;
			resultValue.objPos = objPos;
		} else
			return null;

		return resultValue;
	}

	private static native void getProfileDataPosImpl(long handle /* SoVolumeDetail */, Object[] posArr /* SbVec3i32[] */);
	public SbVec3i32[] getProfileDataPos() {
		// Both entries are preallocated, so each slot holds a vector when the array is returned.
		// The native call receives the array as Object[].
		SbVec3i32[] posArr = new SbVec3i32[2];
		posArr[0] = new SbVec3i32();
		posArr[1] = new SbVec3i32();
		acquireLock(ObjectManager.globalLock);
		try {
			getProfileDataPosImpl(getNativeResourceHandle(), posArr);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return posArr;
	}

	private static native void getProfileObjectPosImpl(long handle /* SoVolumeDetail */, Object[] posArr /* SbVec3f[] */);
	public SbVec3f[] getProfileObjectPos() {
		// Same two-slot preallocation as getProfileDataPos, here with float vectors for
		// object-space positions.
		SbVec3f[] posArr = new SbVec3f[2];
		posArr[0] = new SbVec3f();
		posArr[1] = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getProfileObjectPosImpl(getNativeResourceHandle(), posArr);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return posArr;
	}

}
