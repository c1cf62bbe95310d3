/*
 * Wraps a native object that selects the GPU for rendering, given as a CUDA device UUID string.
 * The public constructor creates the native object under ObjectManager.globalLock before the Java
 * superclass constructor runs. createHandleForNativeResource gives such instances a handle that
 * deletes the native object through deleteNativeHandleImpl.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * The RenderAreaHardware identifies the GPU to use.
 * 
 */
public class RenderAreaHardware extends Inventor
{

    /**
     * Sets the GPU to use.
     * 
     * @param cudaDeviceUUID is the GPU to use.
     *
     */
    public void 
    setGpu(
            String  cudaDeviceUUID        ) {
        
        acquireLock(ObjectManager.globalLock);
        try {

            // The UUID string goes to native unchanged, and null is not rejected.
            setGpuImpl(getNativeResourceHandle(),                     cudaDeviceUUID                   );

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
    }
    
    static private native void 
    setGpuImpl(
          long  handle,          String  cudaDeviceUUID
    );

   private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        @Override
        protected void deleteNativeHandle(long handle) 
        {
            ObjectManager.globalLock.lock();
            try
            {
                deleteNativeHandleImpl(handle);                
            } finally {
                ObjectManager.globalLock.unlock();
            }
            
        }
        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor wrappedObject, long nativeResourceHandle, ConstructorCommand command) {
            super(wrappedObject, nativeResourceHandle, command);
        }
    }
    
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeResourceHandle) 
    {
        AbstractNativeResourceHandle ret = null;
        // As in RenderArea, only CreateInstance gets the nested deletable handle, and other
        // commands get the generic internal handle class.
        if (ConstructorCommand.CreateInstance != command)  {
            ret = new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
        } else {
            ret = new NativeResourceHandle(this, nativeResourceHandle, command);
        }
        
        return ret;
    }

    static private native long ctorImpl();
    
    static private long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        // Starts as ZeroHandle, but if ctorImpl throws, the exception propagates after unlock and
        // no handle is returned.
        long ret = ZeroHandle;
        try {
            ret = ctorImpl();

        } finally {
            ObjectManager.globalLock.unlock();
        }        
        
        return ret;
    }
    
    protected RenderAreaHardware(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);

        initializeFields();
    }

    
    /**
     * Creates the RenderAreaHardware object.
     */
    public RenderAreaHardware()
    {
        // ctorImplSync is static, so it can run as an argument to this(...) before any instance
        // state exists: the native object is made first, then wrapped.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
