/*
 * Wraps a native slice detail: every public accessor holds ObjectManager.globalLock while it
 * passes this object's native handle to a static native method. Each accessor then returns either
 * a primitive or a newly allocated Sb vector whose backing array was handed to that native call.
 * Native objects are created in one of two ways: createNativeObject maps a constructor name to one
 * of the private static *Sync helpers by reflection, and the copy constructor copies another
 * instance's native object. nativeDerivedClassInit runs once, when the class is loaded.
 */
package com.calnedor.volumeviz.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbPlane;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.volumeviz.nodes.SoVolumeData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoSliceDetail extends SoDetail {

	private static native long ctorImpl1(long handle /* SoSliceDetail* */);
	/**
	 * Passes Inventor.ZeroHandle for a null other. The static lock is taken directly because there
	 * is no instance here whose acquireLock could be used.
	 */
	private static long ctorImpl1Sync(SoSliceDetail other) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1(other != null ? other.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long ctorImplCustom();
	/**
	 * Chosen by createNativeObject in place of ctorImplSync when the instance is a subclass,
	 * because that method appends Custom to the requested name.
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

	static native String getClassTypeId(); /* SoSliceDetail* */

	@Override
	@SuppressWarnings({"rawtypes", "unused" })
	protected long createNativeObject(String name, Object ... args) {
		// getClass() is always SoSliceDetail or a subclass of it, so this is false only for an
		// exact SoSliceDetail. For any subclass, "ctorImplSync" becomes "ctorImplSyncCustom".
		boolean isCustomClass = !getClass().isAssignableFrom(SoSliceDetail.class);
		if (isCustomClass)
			name = name.concat("Custom");
		
		try {
			// Only methods declared in this class are searched. Invoking with a null receiver
			// works because the helpers are static, and a mismatch between args and the helper's
			// parameters is caught below.
			Method[] methods = SoSliceDetail.class.getDeclaredMethods();
			long nativeRes = 0;
			
			for (Method method : methods )
				if (name.equals(method.getName()))
				{
					nativeRes = (Long)method.invoke(null, args);
					break;
				}
			// A zero handle falls through to the IllegalArgumentException below, as do an
			// unmatched name and a caught reflection failure. Subclass instances get
			// initCustomClass with the new handle before it is returned.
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

	protected SoSliceDetail(ConstructorCommand cmd, String ctorName, Object ... args) {
		super(cmd, ctorName, args);
		initializeFields();
	}

	protected SoSliceDetail(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}

	/**
	 * SoSliceDetail copy constructor.
	 * Java equivalent of C++ copy constructor.
	 */
	protected SoSliceDetail(SoSliceDetail other) {
		// The native copy is made first and its handle goes to the handle-taking constructor;
		// initCustomClass is then called with that handle and this instance.
		this(ConstructorCommand.CreateInstance, ctorImpl1Sync(other));
		initCustomClass(getNativeResourceHandle(), this);
	}

	private static native long getValueImpl(long handle /* SoSliceDetail */); /* SoVoxelData */
	public long getValue() {
		acquireLock(ObjectManager.globalLock);

		try {
			return getValueImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoSliceDetail() {
		this (ConstructorCommand.CreateInstance, "ctorImplSync");
	}

	private static native double getValueDImpl(long handle);
	public double getValueD() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueDImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void setDetailsImpl(long handle /* SoSliceDetail* */, float[] plane /* Ref */, float[] ray /* Ref */, long vd /* SoVolumeData* */);
	/**
	 * A null plane or ray is sent as a null array, and a null vd as Inventor.ZeroHandle.
	 */
	public void setDetails(SbPlane plane, SbLine ray, SoVolumeData vd) {
		acquireLock(ObjectManager.globalLock);
		try {
			setDetailsImpl(
					getNativeResourceHandle(),
					plane != null ? plane.array : null,
					ray != null ? ray.array : null,
					vd != null ? vd.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void getValueDataPosImpl(long handle /* SoSliceDetail */, int[] out /* SbVec3i32 */);
	/**
	 * The vector is allocated outside the lock; only the native call that receives its array runs
	 * under the global lock.
	 */
	public SbVec3i32 getValueDataPos() {
		SbVec3i32 resultValue = new SbVec3i32();
		acquireLock(ObjectManager.globalLock);
		try {
			getValueDataPosImpl(getNativeResourceHandle(), resultValue.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return resultValue;
	}

	private static native void getValueObjectPosImpl(long handle /* SoSliceDetail */, float[] out /* SbVec3f* */);
	/**
	 * Same pattern as getValueDataPos, but with a float vector for the object-space position.
	 */
	public SbVec3f getValueObjectPos() {
		SbVec3f resultValue = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getValueObjectPosImpl(getNativeResourceHandle(), resultValue.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return resultValue;
	}

	private static native long copyImpl(long handle /* SoSliceDetail */);
	@Override
	public SoDetail copy() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The new handle is wrapped through ObjectManager as an SoDetail, so callers that need
			// the slice accessors must cast the result.
			return ObjectManager.<SoDetail>getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
