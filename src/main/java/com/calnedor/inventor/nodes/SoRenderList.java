/*
 * Wraps a native node that extends SoSeparator and keeps two editable lists, one of render object
 * types and one of render object names, each with add, remove, count and indexed-get calls. Every
 * native call runs under ObjectManager.globalLock. The static constructor helpers lock it directly
 * because no instance exists yet, while instance methods go through the inherited acquireLock and
 * releaseLock. Type entries travel to and from native code as type name strings, which
 * NativeTypeMap converts from and back to Java classes.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;

public class SoRenderList extends SoSeparator {

	static native String getClassTypeId();
	
	private static native void removeAllRenderObjectNamesImpl(long handle);
	private static native int getNumRenderObjectNamesImpl(long handle);
	private static native String getRenderObjectNameImpl(long handle, int index);
	/**
	 * Runs inside the this(...) argument of the public constructor, so the native node exists
	 * before the protected constructor wraps its handle.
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
	 * Same as ctorImplSync but forwards renderObjectArraySize to the native constructor as given.
	 */
	private static long ctorImpl1Sync(int renderObjectArraySize) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1(renderObjectArraySize);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();
	private static native void removeRenderObjectTypeImpl(long handle, String nativeTypeName);
	private static native void addRenderObjectNameImpl(long handle, String name);
	private static native void removeRenderObjectNameImpl(long handle, String name);
	private static native int getNumRenderObjectTypesImpl(long handle);
	private static native String getRenderObjectTypeImpl(long handle, int index);
	private static native long ctorImpl1(int renderObjectArraySize);
	private static native void addRenderObjectTypeImpl(long handle, String nativeTypeName);

	public final SoSFBool isHead;
	
	protected SoRenderList(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
		// The field handle is looked up by the literal name "isHead", which must match the native
		// field name; it uses the handle already set up by super.
		isHead = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isHead"));
	}

	public SoRenderList() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public SoRenderList(int renderObjectArraySize) {
		this(ConstructorCommand.CreateInstance, ctorImpl1Sync(renderObjectArraySize));
	}

	public void addRenderObjectClass(Class<? extends Inventor> renderObjectClass) {
		// A class with no registered native type name yields null, and the
		// IllegalArgumentException is thrown before the lock is taken, so a rejected class never
		// touches the lock or the native list.
		final String nativeTypeName = NativeTypeMap.getNativeTypeName(renderObjectClass);
		if(nativeTypeName == null)
			throw new IllegalArgumentException();
		acquireLock(ObjectManager.globalLock);
		try {
			addRenderObjectTypeImpl(getNativeResourceHandle(), nativeTypeName);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public Class<? extends Inventor> getRenderObjectClass(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Reverse of addRenderObjectClass: the native type name stored at index is mapped back
			// to its Java class through NativeTypeMap.
			return NativeTypeMap.getJavaClass(getRenderObjectTypeImpl(getNativeResourceHandle(), index));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void removeRenderObjectClass(Class<? extends Inventor> renderObjectClass) {
		final String nativeTypeName = NativeTypeMap.getNativeTypeName(renderObjectClass);
		if(nativeTypeName == null)
			throw new IllegalArgumentException();
		acquireLock(ObjectManager.globalLock);
		try {
			removeRenderObjectTypeImpl(getNativeResourceHandle(), nativeTypeName);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Unlike the class-based methods, names go to native code exactly as given, with no
	 * translation step.
	 */
	public void removeRenderObjectName(String name) {
		acquireLock(ObjectManager.globalLock);
		try {
			removeRenderObjectNameImpl(getNativeResourceHandle(), name);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void removeAllRenderObjectNames() {
		acquireLock(ObjectManager.globalLock);
		try {
			removeAllRenderObjectNamesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Pairs with getRenderObjectClass(index) for iteration; each call holds the lock only for its
	 * own native call, so counting and reading are separate locked steps.
	 */
	public int getNumRenderObjectTypes() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumRenderObjectTypesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Same pairing for names with getRenderObjectName(i), again as separately locked calls.
	 */
	public int getNumRenderObjectNames() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumRenderObjectNamesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public String getRenderObjectName(int i) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getRenderObjectNameImpl(getNativeResourceHandle(), i);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void addRenderObjectName(String name) {
		acquireLock(ObjectManager.globalLock);
		try {
			addRenderObjectNameImpl(getNativeResourceHandle(), name);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
