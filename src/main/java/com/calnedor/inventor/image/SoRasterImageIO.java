/*
 * Abstract Java wrapper over a native raster image I/O object. The constructor hands the native
 * handle to the Inventor base, and createHandleForNativeResource picks the handle object that
 * manages it; for objects this side created, that handle frees the native object under the global
 * lock.
 */
package com.calnedor.inventor.image;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * CalneDor Java counterpart to the Inventor class <code>SoRasterImageIO</code>
 */
public abstract class SoRasterImageIO extends Inventor
{
    static native String getClassTypeId();

    protected SoRasterImageIO(Inventor.ConstructorCommand constructorType, long nativeResourceHandle)
    {
        super(constructorType, nativeResourceHandle);
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructorType, long resourceHandle)
    {
        // Only CreateInstance, which subclass public constructors such as SoRasterImageFile pass
        // with a freshly made native object, gets the deleting handle; other commands get the
        // shared internal handle class instead.
        if (constructorType == ConstructorCommand.CreateInstance)
        {
            return new NativeResourceHandle(this, resourceHandle, constructorType);
        }
        else
        {
            return new com.calnedor.internal.NativeResourceHandle(this, resourceHandle, constructorType);
        }
    }

    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long nativeResourceHandle);

        public NativeResourceHandle(Inventor owningObject, long nativeResourceHandle, ConstructorCommand constructorType)
        {
            super(owningObject, nativeResourceHandle, constructorType);
        }

        @Override
        protected void deleteNativeHandle(long nativeResourceHandle)
        {
            // Deletion takes the same global lock the instance methods acquire, so freeing the
            // native object cannot overlap another native call.
            ObjectManager.globalLock.lock();
            try {deleteNativeHandleImpl(nativeResourceHandle);}
            finally {ObjectManager.globalLock.unlock();}
        }
    }
}
