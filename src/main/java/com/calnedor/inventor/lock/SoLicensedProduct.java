/*
 * Wraps a native licensed product object and its nested license info type, each holding a native
 * handle that is deleted under the global lock when created through CreateInstance. The
 * SbLicenseTypes enum takes its integer values from native getters during class initialization,
 * and getLicenseType maps the native result back to a constant through IntegerValuedEnumHelper.
 * Copy constructors first create a fresh native object with the no-argument constructor and then
 * call setValue. Both toArray methods allocate new wrappers, collect their handles into a long
 * array and pass it with the source handle to native code, returning those same wrappers.
 */
package com.calnedor.inventor.lock;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoLicensedProduct extends Inventor {
    public enum SbLicenseTypes implements IntegerValuedEnum {
        /**
         * The constants are built when the enum is initialized, so the native library that
         * provides getSDK and getRT must already be loaded the first time SbLicenseTypes is used.
         */
        SDK(getSDK()),
        RT(getRT());
        
        private int value;
        
        SbLicenseTypes(int value) { this.value = value; }
        
        private static native int getSDK();
        private static native int getRT();

        /** @deprecated use SbLicenseTypes.valueOf instead */
        @Deprecated
        public static SbLicenseTypes fromValue(int value) {
			// Delegates to valueOf(int), which differs from the built-in valueOf(String) only in
			// its parameter type.
			return valueOf(value);
        }

        public static SbLicenseTypes valueOf(int value) {
			// The lookup goes by the native-supplied integer, not by ordinal, so whatever getSDK
			// returned maps back to SDK.
			return IntegerValuedEnumHelper.fromIntValue(SbLicenseTypes.class, value);
        }

        @Override
        public int getValue() { return value; }
    }

    /**
     * Nested wrapper with its own handle type and its own ownership rule, which is the same as the
     * outer class's: only CreateInstance gets a deleting handle.
     */
    public static class SbLicenseInfo extends Inventor {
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

	private static native void setValueImpl(long handle, long info) ;
	private static native void toArrayImpl(long handle, long[] array) ;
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

protected SbLicenseInfo(ConstructorCommand cmd, long nativeResourceHandle) {
	super(cmd, nativeResourceHandle);
	initializeFields();
}

/**
 * this() creates a new native object first, so setValue has a valid target handle before it is
 * applied with from.
 */
public SbLicenseInfo(final SbLicenseInfo from) {
	this();
	setValue(from);
}

 public void setValue(final SbLicenseInfo other) {
	setValueImpl(getNativeResourceHandle(),other.getNativeResourceHandle());
}

	/**
	 * size is cast to int for the array lengths while the loop compares against the long value;
	 * each element gets its own new native object before toArrayImpl runs, and size 0 yields an
	 * empty array but still calls toArrayImpl.
	 */
	public static SbLicenseInfo[] toArray(long handle, long size) {
		SbLicenseInfo []result = new SbLicenseInfo[(int)size];
		long[] nativeHandles = new long[(int)size];
		for (int i = 0; i < size; ++i) {
			result[i] = new SbLicenseInfo();
			nativeHandles[i] = result[i].getNativeResourceHandle();
		}
		toArrayImpl(handle, nativeHandles);
		return result;
	}

public SbLicenseInfo() { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl()); }
	}

	private static native boolean isTrialProductImpl(long handle) ;
	private static native void getLicenseImpl(long handle, String name, long info) ;
	private static native int getLicenseTypeImpl(long handle) ;
	private static native void setValueImpl(long handle, long other) ;
	private static native long ctorImpl() ;
	private static native void toArrayImpl(long handle, long[] array) ;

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

	private static native boolean isMasterPasswordImpl(long cometsptr) ;
	private static native int getDaysToExpireImpl(long cometnbr, String licenseNumber) ;

    /**
     * Same order as the nested copy constructor: the new native object exists before setValue is
     * called with from.
     */
    public SoLicensedProduct(final SoLicensedProduct from) {
        this();
        setValue(from);
    }

    public boolean isTrialProduct() {
    	return isTrialProductImpl(getNativeResourceHandle());
    }

    public SbLicenseInfo getLicense(String name) {
        // A fresh SbLicenseInfo is created so native code has a target handle, and that object is
        // returned whatever the native call wrote into it.
        SbLicenseInfo info = new SbLicenseInfo();
        getLicenseImpl(getNativeResourceHandle(), name, (info != null) ? info.getNativeResourceHandle() : Inventor.ZeroHandle);
        return info;
    }

    public SbLicenseTypes getLicenseType() {
    	// Maps the native int back through the same integer values the enum constants were built
    	// with.
    	return IntegerValuedEnumHelper.fromIntValue(SbLicenseTypes.class, getLicenseTypeImpl(getNativeResourceHandle()));
    }

	/**
	 * Works like SbLicenseInfo.toArray: one new SoLicensedProduct per slot, their handles are
	 * passed to toArrayImpl, and the wrappers are returned in the same order.
	 */
	public static SoLicensedProduct[] toArray(long handle, long size) {
		SoLicensedProduct[] result = new SoLicensedProduct[(int)size];
		long[] nativeHandles = new long[(int)size];
		for (int i = 0; i < size; ++i) {
			result[i] = new SoLicensedProduct();
			nativeHandles[i] = result[i].getNativeResourceHandle();
		}
		toArrayImpl(handle, nativeHandles);
		return result;
	}

    public void setValue(SoLicensedProduct other) {
        setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
    }

    /**
     * Adopts an existing handle; the ownership choice comes from cmd through
     * createHandleForNativeResource.
     */
    protected SoLicensedProduct(ConstructorCommand cmd, long nativeResourceHandle) {
		super(cmd, nativeResourceHandle);
		initializeFields();
    }

    public SoLicensedProduct() { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl()); }
    
    public boolean isMasterPassword() {
		return isMasterPasswordImpl(getNativeResourceHandle());
	}
	
    /**
     * licenseNumber is passed straight to native code, and the native int is returned unchanged.
     */
    public int getDaysToExpire(String licenseNumber) {
		return getDaysToExpireImpl(getNativeResourceHandle(), licenseNumber);
	}

    /** @deprecated use SbLicenseTypes.SDK instead */
    @Deprecated
    public final static int SDK=SbLicenseTypes.getSDK();
    /** @deprecated use SbLicenseTypes.RT instead */
    @Deprecated
    public final static int RT=SbLicenseTypes.getRT();
}
