/*
 * Gives static access to native licensing queries: version data, the product count, a licensing
 * version number, lookup by index and the check call. Each static method that calls native code
 * takes the global lock around that single call and releases it in finally, so a thrown error
 * still unlocks. The shorter check overloads all funnel into the five-argument form, defaulting
 * failMsg and info to null and isMandatory to true. getLicensedProduct builds a new
 * SoLicensedProduct and passes its handle to native code together with the index.
 */
package com.calnedor.inventor.lock;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoLicensesInfo extends Inventor {	
	/**
	 * Deleting handle used only for objects created with CreateInstance; the delete runs under the
	 * global lock.
	 */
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
	
	private static native String getVersionImpl();
	private static native int getProductCountImpl();
	private static native void getLicensedProductImpl(int i0, long cometptr);
	private static native float getLicensingVersionNumberImpl();
	private static native int checkImpl(String s0, float f1, String s2, boolean b3, String[] s4) ;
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
	 * The only constructor, and it is protected: instances exist only by adopting a handle through
	 * the wrapper machinery.
	 */
	protected SoLicensesInfo(ConstructorCommand c, long l) {
		super(c, l);
		initializeFields();
	}

    /**
     * For example, check(p, v) becomes check(p, v, null, true, null); the other overloads fill in
     * only the arguments they lack.
     */
    public static int check(String product, float version) { return check(product, version, null, true, null); }
    public static int check(String product, float version, String failMsg) { return check(product, version, failMsg, true, null); }
	public static int check(String product, float version, String failMsg, boolean isMandatory) { return check(product, version, failMsg, isMandatory, null); }

	public static String getVersion() {
		ObjectManager.globalLock.lock();
		try {
			return getVersionImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
    public static int getProductCount() {
		ObjectManager.globalLock.lock();
		try {
			return getProductCountImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
    	
	}
	public static float getLicensingVersionNumber() {
		ObjectManager.globalLock.lock();
		try {
			return getLicensingVersionNumberImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * info is forwarded as given, and the shorter overloads pass null for it; the native int
	 * result is returned unchanged.
	 */
	public static int check(String product, float version, String failMsg, boolean isMandatory, String[] info) {
		ObjectManager.globalLock.lock();
		try {
			return checkImpl(product, version, failMsg, isMandatory, info);
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * The result is constructed before the lock is taken, so only the native lookup runs under it;
	 * i0 goes to native code unchanged.
	 */
	public static SoLicensedProduct getLicensedProduct(int i0) {
		final SoLicensedProduct result = new SoLicensedProduct();
		ObjectManager.globalLock.lock();
		try {
			getLicensedProductImpl(i0, result.getNativeResourceHandle());
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
		return result;
	}
}
