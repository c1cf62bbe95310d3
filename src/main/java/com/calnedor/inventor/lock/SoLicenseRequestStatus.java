/*
 * Wraps a native request status object that callers fill in through setRequest and
 * setRequestStatus, each passing the raw handle and plain values to native code under the global
 * lock. The public constructor creates the native object under that same lock via ctorImplSync.
 * Because it uses CreateInstance, createHandleForNativeResource gives it a handle that deletes the
 * native object, again under the lock. Objects built through the protected constructor with any
 * other command get the plain handle type, leaving release to the native side.
 */
package com.calnedor.inventor.lock;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoLicenseRequestStatus extends Inventor {
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle  {
		public NativeResourceHandle(Inventor thisObject, long nativeResourceHandle,	ConstructorCommand constructorCommand) {
			super(thisObject, nativeResourceHandle, constructorCommand);
		}
		
		@Override
		protected void deleteNativeHandle(long nativeResourceHandle) {
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(nativeResourceHandle);
			}
			finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
		private static native void deleteNativeHandleImpl(long nativeResourceHandle);
	}
	
	private static native long ctorImpl() ;
	/**
	 * Locks around ctorImpl so that creating the native object is serialized with the other locked
	 * native calls; the returned value becomes this object's handle.
	 */
	private static long ctorImplSync()	{ 
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void setRequestImpl(long comethandle, String name, String version, int number) ;
	private static native void setRequestStatusImpl(long cometptr, int i0, String s1, String s2, String s3, String s4) ;
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructorCommand, long nativeResourceHandle) {
		/*
		 * Only a newly created instance owns its native object and has to release the handle.
		 * In all other cases the native side is expected to delete the handle.
		 */
		if (constructorCommand == ConstructorCommand.CreateInstance) {
			return new NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
		}
		else {
			return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
		}

	}

    /**
     * Protected, so only subclasses and the wrapper machinery can adopt an existing handle;
     * initializeFields runs after super has stored it.
     */
    protected SoLicenseRequestStatus(ConstructorCommand cmd, long nativeResourceHandle) {
    	super(cmd, nativeResourceHandle);
		initializeFields();
}

    /**
     * The strings and number reach native code unchanged, with no null or range checks on the Java
     * side.
     */
    public void setRequest(String name, String version, int number) {
		acquireLock(ObjectManager.globalLock);
		try {
    		setRequestImpl(getNativeResourceHandle(), name, version, number);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
    /**
     * The five values go to native code in the given order; null strings are passed through as
     * null, since nothing here checks them.
     */
    public void setRequestStatus(int i0, String s1, String s2, String s3, String s4) {
		acquireLock(ObjectManager.globalLock);
		try {
    		setRequestStatusImpl(getNativeResourceHandle(), i0, s1, s2, s3, s4);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
	public SoLicenseRequestStatus() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
