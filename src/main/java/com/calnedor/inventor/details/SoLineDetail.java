/*
 * Wraps a native line detail that stores a line index, a part index and two point details, and
 * exposes them through Java getters and setters. A constructor names a static factory as a string.
 * The inherited construction path then calls createNativeObject, which finds that factory by
 * reflection, adds "Custom" for subclasses and returns the native handle. Every accessor holds
 * ObjectManager.globalLock around one native call on this object's handle. Point and copy results
 * are mapped back to managed objects by ObjectManager.
 */
package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoLineDetail extends com.calnedor.inventor.details.SoDetail {
		/**
		 * Registers the native side of this class; the static block runs it once, at class load,
		 * before any other native method here can be called.
		 */
		static private native void nativeDerivedClassInit();
	
	static {
		nativeDerivedClassInit();
	}

	/**
	 * Reached by name from the copy constructor. A null source is sent as Inventor.ZeroHandle, and
	 * the finally block releases the lock even if the native call throws.
	 */
	static private long copyCtorImplSync(SoLineDetail object) {
		ObjectManager.globalLock.lock();
		try 	{
			long res = copyCtorImpl((object != null) ? object.getNativeResourceHandle() : Inventor.ZeroHandle);
            return res;
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	/**
	 * Chosen instead of copyCtorImplSync when the object being built is a subclass.
	 */
	static private long copyCtorImplSyncCustom(SoLineDetail object) {
		ObjectManager.globalLock.lock();
		try 	{
			long res = copyCtorImplCustom((object != null) ? object.getNativeResourceHandle() : Inventor.ZeroHandle);
            return res;
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	static private native void setLineIndexImpl(long instanceHandle, int field0);
	static private native int getLineIndexImpl(long instanceHandle);
	static private native void setPartIndexImpl(long instanceHandle, int field0);
	static private native long getPoint1Impl(long instanceHandle);
	static private native void setPoint0Impl(long instanceHandle, long field0);
	static private native long copyImpl(long instanceHandle);
	static private native void setPoint1Impl(long instanceHandle, long field0);
	static private native int getPartIndexImpl(long instanceHandle);
	/**
	 * These factories are static, so they lock ObjectManager.globalLock directly rather than
	 * through the instance helpers.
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
	static private native long getPoint0Impl(long instanceHandle);
	static private native long copyCtorImpl(long field0);
	static private native long ctorImpl();
	static private native long ctorImplCustom();
	static private native long copyCtorImplCustom(long field0);
	
	protected SoLineDetail(ConstructorCommand command, String creationMethod, Object... args) {
		super(command, creationMethod, args);
		initializeFields();
	}

	@Override
	protected long createNativeObject(String methodName, Object... args) {
		// True only for subclasses, because SoLineDetail.isAssignableFrom(SoLineDetail) is true.
		// For example, a subclass built with "ctorImplSync" looks up "ctorImplSyncCustom".
		boolean isCustom = !this.getClass().isAssignableFrom(SoLineDetail.class);
		if(isCustom) {
			methodName += "Custom";
		}
		try {
			long nativeHandle = 0;
			// Methods are matched by name only, and the first match is invoked as a static method
			// with the constructor's arguments. A wrong argument count or type becomes an
			// IllegalArgumentException, which is printed here.
			Method[] methods = SoLineDetail.class.getDeclaredMethods();
			for(Method method : methods) {
				if(methodName.equals(method.getName())) {
					nativeHandle = (Long) method.invoke(null, args);
					break;
				}
			}
			// A zero handle, a name with no match, or any caught reflection failure all end at the
			// exception below.
			if(nativeHandle != 0) {
				if(isCustom) {
					// Binds the new native object to this subclass instance before the handle is
					// returned.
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
	
	protected SoLineDetail(ConstructorCommand cmd, long instanceHandle) {
		super(cmd, instanceHandle);
		initializeFields();
	}

	/**
	 * Hold the last objects passed to setPoint0 and setPoint1, which keeps those objects reachable
	 * for as long as this detail is. The getters do not read these fields.
	 */
	private SoPointDetail point0;
	private SoPointDetail point1;

	static native String getClassTypeId();

	public int getPartIndex() {
		acquireLock(ObjectManager.globalLock);
		try	{
			int res = getPartIndexImpl(getNativeResourceHandle());
			return res;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoLineDetail() {
		this(ConstructorCommand.CreateInstance, "ctorImplSync");
    }

	/**
	 * Copy constructor
	 * 
	 * 
	 */
	public SoLineDetail(SoLineDetail detail) {
		this(ConstructorCommand.CreateInstance, "copyCtorImplSync", detail);
    }

	public void setPoint1( SoPointDetail point )
	{
		// The reference is stored before the lock is taken. A null point clears it and sends
		// Inventor.ZeroHandle to the native side.
		point1 = point;
		acquireLock(ObjectManager.globalLock);
		try	{
			setPoint1Impl(getNativeResourceHandle(), (point != null) ? point.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setPoint0( SoPointDetail point )
	{
		point0 = point;
		acquireLock(ObjectManager.globalLock);
		try	{
			setPoint0Impl(getNativeResourceHandle(), (point != null) ? point.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Override
	public com.calnedor.inventor.details.SoDetail copy() {
		acquireLock(ObjectManager.globalLock);
		try	{
			// The native copy returns a new handle, and ObjectManager maps it to a managed object
			// typed as SoDetail.
			return ObjectManager.getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setPartIndex(int index)
	{
		acquireLock(ObjectManager.globalLock);
		try	{
			setPartIndexImpl(getNativeResourceHandle(), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoPointDetail getPoint1() {
	    acquireLock(ObjectManager.globalLock);
		try	{
			// The result is whatever ObjectManager maps the native point handle to; it is not read
			// from the point1 field.
			return ObjectManager.getManagedObjectFor(SoPointDetail.class, getPoint1Impl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public int getLineIndex()
	{
		acquireLock(ObjectManager.globalLock);
		try	{
			int res = getLineIndexImpl(getNativeResourceHandle());
			return res;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setLineIndex( int index )
	{
		acquireLock(ObjectManager.globalLock);
		try	{
			setLineIndexImpl(getNativeResourceHandle(), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoPointDetail getPoint0()
	{
	    acquireLock(ObjectManager.globalLock);
		try	{
			// As with getPoint1, the result comes from the native handle through ObjectManager,
			// not from the point0 field.
			return ObjectManager.getManagedObjectFor(SoPointDetail.class, getPoint0Impl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
