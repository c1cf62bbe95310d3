package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;

/**
 * Scene kit wrapper; construction and camera selection are serialized through the global object
 * lock.
 */
public class SoSceneKit extends SoBaseKit {
    
	protected SoSceneKit(ConstructorCommand lateInitCtor, long scalars)
    {
        super(lateInitCtor, scalars);
        
        // Complete construction by initializing field wrapper objects, if any, since the compiler
        // doesn't allow the fields themselves to be initialized to a non-null value until after the
        // superclass's ctor has been called.
        initializeFields();
        
        // From this point forward it is OK to access fields, virtual methods, etc.
    }
    
    /**
     * Native type name that links this Java class to its native counterpart.
     */
    static native String getClassTypeId();
    
    private static native long getClassNodekitCatalogImpl();
    
    /**
     * The catalog is shared by every instance of the class, so this is static and is fetched as a
     * managed wrapper rather than created.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native long ctorImpl();
    private static native void setCameraNumberImpl(long _this, int number);
    private static native int getCameraNumberImpl(long _this);
    
    /**
     * Allocates the native kit under the global lock before the Java wrapper exists, because the
     * instance helpers cannot be used until construction finishes.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return SoSceneKit.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoSceneKit() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    
    /**
     * Chooses which camera of the kit is active; the number is passed to native code unchanged.
     */
    public void setCameraNumber(int number) {
        acquireLock(ObjectManager.globalLock);
        try {
            setCameraNumberImpl(getNativeResourceHandle(), number);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    public int getCameraNumber() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getCameraNumberImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
