/*
 * Wraps a native algorithms module for Java callers. Static methods load, unload, initialize,
 * finish and query the module, while instance methods pass this object's native handle as thisObj
 * and wrap each returned pointer with ObjectManager.getManagedObjectFor to hand back arithmetic,
 * convolution, seismic, data extract and conversion interfaces, buffers and contexts. Every native
 * call runs while ObjectManager.globalLock is held, and the finally blocks release it even when
 * native code throws, so one failed call cannot block every later call.
 */
package com.calnedor.inventor.algorithms;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.devices.SoDeviceContext;

/**
 *    The module interface for algorithms.
*/
public class SoAlgorithms extends Inventor {

    /**
     * Handle type that frees the native object when the handle is deleted.
     * createHandleForNativeResource gives it only to instances built with CreateInstance.
     */
    private final static class NativeResourceHandle extends DeletableNativeResourceHandle {

        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor owner, long handle, ConstructorCommand cmd) {
            super(owner, handle, cmd);
        }
        
        @Override
        protected void deleteNativeHandle(long handle) {
            // Deletion takes the same global lock as every other native call here, so freeing the
            // object never overlaps a call into it.
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    private static native boolean unloadAlgorithmsModuleImpl(String kind);

    private static native long createConversionInterfaceImpl(long thisObj);

    private static native long loadAlgorithmsModuleImpl(String kind);

    private static native long createSeismicInterfaceImpl(long thisObj);

    private static native long createContextImpl(long thisObj);

    private static native long createDataExtractInterfaceImpl(long thisObj);

    private static native long ctorImpl();

    private static native long createConvolutionInterfaceImpl(long thisObj);

    /**
     * A static helper is needed because the public constructor must call this(...) as its first
     * statement, so the native object has to be created, under the lock, inside an argument
     * expression before any instance exists.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return SoAlgorithms.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void initImpl();

    private static native long createBufferObjectImpl(long thisObj);

    private static native void finishImpl();

    private static native long createArithmeticInterfaceImpl(long thisObj);

    private static native boolean isInitializedImpl();
    
    /**
     * The superclass calls this with the constructor command and raw handle to choose how the
     * native object is owned. For example, new SoAlgorithms() passes CreateInstance and gets the
     * deleting NativeResourceHandle.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handle) {
        // Only instances created here own their native object and delete it
        switch(cmd) {
            case CreateInstance:
                return new NativeResourceHandle(this, handle, cmd);
        }
        // Any other command gets the generic handle class from com.calnedor.internal instead of
        // the deleting subclass above.
        return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
    }
    
    /**
     * Takes the command and handle straight to the superclass, which picks the handle type through
     * createHandleForNativeResource. initializeFields then runs after the handle is set.
     */
    protected SoAlgorithms(ConstructorCommand NULL, long resourceHandle) {
        super(NULL, resourceHandle);
        initializeFields();
    }

    /**
    * Creates an arithmetic processing interface.
    * @return a <code>SoArithmetic</code>
    */
    public SoArithmetic createArithmeticInterface() {
        // Instance methods lock through the inherited acquireLock and releaseLock, while static
        // methods call lock and unlock on the global lock directly because they have no instance.
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoArithmetic.class,createArithmeticInterfaceImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Loads the specified algorithm module.
     * @param typeOfInterface a <code>String</code>.
     * @return a <code>SoAlgorithms</code>.
     */
    public static SoAlgorithms loadAlgorithmsModule(String typeOfInterface) {
        ObjectManager.globalLock.lock();
        try {
            // The type name is passed unchanged to native code. The returned pointer is wrapped as
            // a managed SoAlgorithms, so callers get the module object through this method rather
            // than a constructor.
            return ObjectManager.getManagedObjectFor(SoAlgorithms.class,loadAlgorithmsModuleImpl(typeOfInterface));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
    * Creates a convolution processing interface.
    * @return a <code>SoConvolution</code>
    */
    public SoConvolution createConvolutionInterface() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoConvolution.class,createConvolutionInterfaceImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns <code>true</code> if the algorithm module is initialized, and <code>false</code> if not.
     * @return a <code>boolean</code>.
     */
    public static boolean isInitialized() {
        // Static query, so it can be called before or after init and finish without any
        // SoAlgorithms instance.
        ObjectManager.globalLock.lock();
        try {
            return SoAlgorithms.isInitializedImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Initializes this algorithm module.
     */
    public static void init() {
        ObjectManager.globalLock.lock();
        try {
            initImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Terminates this algorithms module.
     */
    public static void finish() {
        ObjectManager.globalLock.lock();
        try {
            finishImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
    * Creates a polygonal data extract interface.
    * @return a <code>SoDataExtract</code>
    */
    public SoDataExtract createDataExtractInterface() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoDataExtract.class,createDataExtractInterfaceImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
    * Creates a buffer for input to an algorithm, or output from an algorithm.
    * @return a <code>SoBufferObject</code>
    */
    public SoBufferObject createBufferObject() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The buffer is created from this module's native handle and comes back as a managed
            // SoBufferObject that can serve as an algorithm's input or output.
            return ObjectManager.getManagedObjectFor(SoBufferObject.class,createBufferObjectImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
    * Creates an algorithm context.
    * @return a <code>SoDeviceContext</code>
    */
    public SoDeviceContext createContext() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoDeviceContext.class,createContextImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
    * Creates a seismic processing interface.
    * @return a <code>SoSeismic</code>
    */
    public SoSeismic createSeismicInterface() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoSeismic.class,createSeismicInterfaceImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Counterpart of loadAlgorithmsModule: the same type name is passed to native code, and its
     * boolean result is returned unchanged.
     */
    public static boolean unloadAlgorithmsModule(String typeOfInterface) {
        ObjectManager.globalLock.lock();
        try {
            return SoAlgorithms.unloadAlgorithmsModuleImpl(typeOfInterface);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
    * Creates a data conversion interface.
    * @return a <code>SoConversion</code>
    */
    public SoConversion createConversionInterface() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoConversion.class,createConversionInterfaceImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Creates a fresh native object under the lock. Because it passes CreateInstance, this
     * instance's handle deletes the native object when it is released.
     */
    public SoAlgorithms () {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
