/*
 * Wraps a native point detail that holds four integer indices: coordinate, material, normal and
 * texture coordinate. Each index has a getter and a setter, and each of those holds
 * ObjectManager.globalLock around one native call on this object's handle. Construction is
 * reflective: the constructor names "ctorImplSync", and createNativeObject invokes that static
 * factory, or its "Custom" variant for subclasses. For a subclass, the new handle is then bound to
 * the Java instance with initCustomClass. copy returns the native duplicate as a managed SoDetail.
 */
package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoPointDetail extends com.calnedor.inventor.details.SoDetail {
		/**
		 * Called once by the static block when the class loads, ahead of any construction.
		 */
		static private native void nativeDerivedClassInit();
	
	static {
		nativeDerivedClassInit();
	}

	
	static private native void setNormalIndexImpl(long instanceHandle, int field0);
	static private native int getNormalIndexImpl(long instanceHandle);
	static private native void setTextureCoordIndexImpl(long instanceHandle, int field0);
	static private native int getMaterialIndexImpl(long instanceHandle);
	static private native void setCoordinateIndexImpl(long instanceHandle, int field0);
	static private native long copyImpl(long instanceHandle);
	static private native void setMaterialIndexImpl(long instanceHandle, int field0);
	static private native int getTextureCoordIndexImpl(long instanceHandle);
	/**
	 * Takes the global lock directly because it is static and runs before this object has a native
	 * handle.
	 */
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try 	{
			long res = ctorImpl();
            return res;
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	/**
	 * Selected by name when a subclass is constructed; the handle it returns is then passed to
	 * initCustomClass.
	 */
	static private long ctorImplSyncCustom() {
		ObjectManager.globalLock.lock();
		try 	{
			long res = ctorImplCustom();
            return res;
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	static private native void initCustomClass(long nativeHandle, Inventor managedClass);
	static private native int getCoordinateIndexImpl(long instanceHandle);
	static private native long ctorImpl();
	static private native long ctorImplCustom();
	protected SoPointDetail(ConstructorCommand command, String creationMethod, Object... args) {
		super(command, creationMethod, args);
		initializeFields();
	}

	@Override
	protected long createNativeObject(String methodName, Object... args) {
		// For example, SoPointDetail.class.isAssignableFrom(SoPointDetail.class) is true, so no
		// suffix is added; a subclass's class is not assignable from SoPointDetail, so "Custom" is
		// added.
		boolean isCustom = !this.getClass().isAssignableFrom(SoPointDetail.class);
		if(isCustom) {
			methodName += "Custom";
		}
		try {
			long nativeHandle = 0;
			// Only methods declared here are searched, and the first one whose name matches is
			// invoked statically with the given arguments.
			Method[] methods = SoPointDetail.class.getDeclaredMethods();
			for(Method method : methods) {
				if(methodName.equals(method.getName())) {
					nativeHandle = (Long) method.invoke(null, args);
					break;
				}
			}
			// If the handle is zero, or one of the printed exceptions occurred, the method throws
			// IllegalArgumentException instead.
			if(nativeHandle != 0) {
				if(isCustom) {
					initCustomClass(nativeHandle, this);
				}
				return nativeHandle;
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
		throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + methodName);
	}
	
	protected SoPointDetail(ConstructorCommand cmd, long instanceHandle) {
		super(cmd, instanceHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	public int getTextureCoordIndex() {
		acquireLock(ObjectManager.globalLock);
		try	{
			int res = getTextureCoordIndexImpl(getNativeResourceHandle());
			return res;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Constructor
	 * 
	 * 
	 */
	public SoPointDetail() {
		this(ConstructorCommand.CreateInstance, "ctorImplSync");
    }

	public void setMaterialIndex(int index) {
		acquireLock(ObjectManager.globalLock);
		try	{
			// The index goes to the native side unchanged; the Java side checks no range. The
			// other three setters follow the same pattern.
			setMaterialIndexImpl(getNativeResourceHandle(), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setCoordinateIndex(int index) {
		acquireLock(ObjectManager.globalLock);
		try	{
			setCoordinateIndexImpl(getNativeResourceHandle(), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Override
	public com.calnedor.inventor.details.SoDetail copy() {
		acquireLock(ObjectManager.globalLock);
		try	{
			// The native copy yields a new handle, and ObjectManager maps it to a managed
			// SoDetail.
			return ObjectManager.getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setTextureCoordIndex(int index) {
		acquireLock(ObjectManager.globalLock);
		try	{
			setTextureCoordIndexImpl(getNativeResourceHandle(), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public int getMaterialIndex() {
		acquireLock(ObjectManager.globalLock);
		try	{
			int res = getMaterialIndexImpl(getNativeResourceHandle());
			return res;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public int getNormalIndex() {
		acquireLock(ObjectManager.globalLock);
		try	{
			int res = getNormalIndexImpl(getNativeResourceHandle());
			return res;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setNormalIndex(int index) {
		acquireLock(ObjectManager.globalLock);
		try	{
			setNormalIndexImpl(getNativeResourceHandle(), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public int getCoordinateIndex() 
	{
        acquireLock(ObjectManager.globalLock);
		try	{
			// Reads the value straight from the native object on each call; nothing is cached on
			// the Java side.
			int res = getCoordinateIndexImpl(getNativeResourceHandle());
			return res;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
