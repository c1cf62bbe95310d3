/*
 * Wraps a native volume skin detail. It inherits the setDetails, profile and
 * first-non-transparent-value queries of SoVolumeDetail and adds only construction and copy().
 * Construction resolves "ctorImplSync", or "ctorImplSyncCustom" for subclasses, by reflection over
 * this class's own static helpers, all of which hold ObjectManager.globalLock.
 */
package com.calnedor.volumeviz.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.details.SoDetail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoVolumeSkinDetail extends SoVolumeDetail {

	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long ctorImplCustom();
	/**
	 * Chosen instead of ctorImplSync when the instance is a subclass, because createNativeObject
	 * appends Custom to the name.
	 */
	private static long ctorImplSyncCustom() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImplCustom();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void nativeDerivedClassInit();
	static {
		nativeDerivedClassInit();
	}

	private static native void initCustomClass(long nativeHandle, Inventor inventor);

	static native String getClassTypeId(); /* SoVolumeSkinDetail* */

	@Override
	@SuppressWarnings({"rawtypes", "unused" })
	protected long createNativeObject(String name, Object ... args) {
		// False only for an exact SoVolumeSkinDetail; a subclass asking for "ctorImplSync" gets
		// "ctorImplSyncCustom".
		boolean isCustomClass = !getClass().isAssignableFrom(SoVolumeSkinDetail.class);
		if (isCustomClass)
			name = name.concat("Custom");
		
		try {
			Method[] methods = SoVolumeSkinDetail.class.getDeclaredMethods();
			long nativeRes = 0;
			
			for (Method method : methods )
				if (name.equals(method.getName()))
				{
					nativeRes = (Long)method.invoke(null, args);
					break;
				}
			// A zero handle, an unmatched name or a caught reflection failure all fall through to
			// the IllegalArgumentException below.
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

	protected SoVolumeSkinDetail(ConstructorCommand cmd, String ctorName, Object ... args) {
		super(cmd, ctorName, args);
		initializeFields();
	}

	protected SoVolumeSkinDetail(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}

	public SoVolumeSkinDetail() {
		this (ConstructorCommand.CreateInstance, "ctorImplSync");
	}

	private static native long copyImpl(long handle /* SoVolumeSkinDetail */);
	@Override
	public SoDetail copy() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The duplicate is returned as an SoDetail, so a cast is needed to use it as a skin
			// detail.
			return ObjectManager.<SoDetail>getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
