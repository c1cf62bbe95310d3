/*
 * Wraps a native EXTERNPROTO instance node. Each public constructor allocates the native object
 * while holding ObjectManager.globalLock. It then hands the returned handle to the protected
 * constructor, which passes it up the SoVRMLNode chain and calls initializeFields.
 * getEXTERNPROTOClass and setupInstance each pass this object's native handle to a static native
 * method while the same global lock is held.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLEXTERNPROTOInstance extends SoVRMLNode { 

	/// CONSTRUCTORS
	
	/**
	 * This constructor is not intended to be called directly. 
	 * @param command Construction mode of this object
	 * @param nativeResourceHandle Native handle corresponding to this object.
	 */
	protected SoVRMLEXTERNPROTOInstance(Inventor.ConstructorCommand command,  long nativeResourceHandle) {
		super(command,  nativeResourceHandle);
		initializeFields();
	}
	
	private static native long ctorImpl();
	/**
	 * This helper is static because its result is an argument to this(...), where no instance
	 * member may be used yet. The lock covers only the native allocation and is released before
	 * the Java object is built.
	 */
	private static long ctorImplSync()
    {
    	ObjectManager.globalLock.lock();
        try { return ctorImpl();  }
        finally { ObjectManager.globalLock.unlock(); }
    }
	/**
	 * Constructs a <B>SoVRMLEXTERNPROTOInstance</B> node.
	 */
	 public SoVRMLEXTERNPROTOInstance() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	private static native long ctorImpl1(long protoDefHandle);
	private static long ctorImpl1Sync(SoVRMLEXTERNPROTODef protoDef)
    {
    	ObjectManager.globalLock.lock();
        // A null protoDef sends Inventor.ZeroHandle to the native constructor instead of being
        // dereferenced.
        try { return ctorImpl1((null != protoDef) ? 
        		protoDef.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle);  }
        finally { ObjectManager.globalLock.unlock(); }
    }
	 public SoVRMLEXTERNPROTOInstance(SoVRMLEXTERNPROTODef protoDef) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(protoDef));
	}
	
	 static native String getClassTypeId();
	 
	    /// ALL METHODS
	 
	private static native String getEXTERNPROTOTypeImpl(long nativeHandle);
	    /**
	     *
	     * @return The Java class matching the EXTERNPROTO type
	     */
	    public Class<? extends Inventor> getEXTERNPROTOClass() {
	        acquireLock(ObjectManager.globalLock);
	        try { return NativeTypeMap.getJavaClass(getEXTERNPROTOTypeImpl(this.getNativeResourceHandle())); }
	        finally { releaseLock(ObjectManager.globalLock); }
	    }

	 private static native void setupInstanceImpl(long nativeHandle);
	   public void setupInstance() {
	       acquireLock(ObjectManager.globalLock);
	       try { setupInstanceImpl(this.getNativeResourceHandle()); }
	       finally { releaseLock(ObjectManager.globalLock); }
	   }
	
	
}
