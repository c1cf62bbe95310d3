/*
 * Extends the volume detail with render-specific queries: a mask count and the LDM tile ids of
 * RGBA values. Construction uses the same reflective name lookup, restricted to this class's
 * ctorImplSync and ctorImplSyncCustom, and copy() wraps a native duplicate as an SoDetail. Every
 * native call runs under ObjectManager.globalLock.
 */
package com.calnedor.volumeviz.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.ldm.SoLDMTileID;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SoVolumeRenderDetail extends SoVolumeDetail {

	private static native long ctorImplCustom();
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

	static native String getClassTypeId(); /* SoVolumeRenderDetail* */

	@Override
	@SuppressWarnings({"rawtypes", "unused" })
	protected long createNativeObject(String name, Object ... args) {
		// True for any subclass, turning "ctorImplSync" into "ctorImplSyncCustom"; false only for
		// an exact SoVolumeRenderDetail.
		boolean isCustomClass = !getClass().isAssignableFrom(SoVolumeRenderDetail.class);
		if (isCustomClass)
			name = name.concat("Custom");

		try {
			// Only methods declared in SoVolumeRenderDetail are searched, so a parent helper such
			// as ctorImpl1Sync cannot be chosen by name here.
			Method[] methods = SoVolumeRenderDetail.class.getDeclaredMethods();
			long nativeRes = 0;

			for (Method method : methods )
				if (name.equals(method.getName()))
				{
					nativeRes = (Long)method.invoke(null, args);
					break;
				}
			// A zero handle or any caught reflection failure leads to the IllegalArgumentException
			// below.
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

	protected SoVolumeRenderDetail(ConstructorCommand cmd, String ctorName, Object ... args) {
		super(cmd, ctorName, args);
		initializeFields();
	}

	protected SoVolumeRenderDetail(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}

	public SoVolumeRenderDetail() {
		this (ConstructorCommand.CreateInstance, "ctorImplSync");
	}

	private static native long copyImpl(long handle /* SoVolumeRenderDetail */);
	@Override
	public SoDetail copy() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The result is typed as SoDetail, so callers need a cast to reach the render-detail
			// methods.
			return ObjectManager.<SoDetail>getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native long getMaskCountImpl(long handle /* SoVolumeRenderDetail */, boolean get16bitValues);
	public long getMaskCount() {
		// Uses false for get16bitValues.
		return getMaskCount(false);
	}
	public long getMaskCount(boolean get16bitValues) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getMaskCountImpl(getNativeResourceHandle(), get16bitValues);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native long[] getRgbaValuesTileIdsImpl(long handle /* SoVolumeRenderDetail */); /* const SoLDMTileID* */
	public ArrayList<SoLDMTileID> getRgbaValuesTileIds() {
		long[] tilesNativeIds = null;
		acquireLock(ObjectManager.globalLock);
		try {
			// Only the native fetch runs under the lock; the ids are wrapped after it is released.
			tilesNativeIds = getRgbaValuesTileIdsImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		// A null or empty id array yields null, not an empty list.
		if (tilesNativeIds == null || tilesNativeIds.length == 0)
			return null;
		ArrayList<SoLDMTileID> resultValue = new ArrayList<>(tilesNativeIds.length);
		// Each native id becomes a new managed SoLDMTileID via createManagedObject with
		// CreateInstance, keeping the native order.
		for (long tileNativeId : tilesNativeIds)
			resultValue.add(ObjectManager.<SoLDMTileID>createManagedObject(SoLDMTileID.class, tileNativeId, ConstructorCommand.CreateInstance));

		return resultValue;
	}

}
