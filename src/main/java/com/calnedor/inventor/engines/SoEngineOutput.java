/*
 * Wraps a native engine output. Its methods query the output's connection type and its owning
 * engine, and switch the output on or off, each one under the global lock.
 * createHandleForNativeResource chooses how the native resource is handled. An instance created
 * from Java with CreateInstance gets the nested deletable handle, which frees the native object
 * under globalLock. Any other command gets the generic handle from the internal package.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoEngineOutput extends Inventor
{
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,
            long handle) {
        // Only CreateInstance selects the nested handle, whose deleteNativeHandle calls native
        // deletion. Every other ConstructorCommand falls through to the generic handle type.
        if (command == ConstructorCommand.CreateInstance)
        {
            return new NativeResourceHandle(this, handle, command);
        }
        // The package name is spelled out in full because the nested class below shadows the
        // simple name NativeResourceHandle.
        return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
    }
    
    private static native String getConnectionTypeImpl(long enginePtr);
    private static native long getContainerImpl(long enginePtr);
    private static native void enableImpl(long enginePtr, boolean enable);
    private static native boolean isEnabledImpl(long enginePtr);

    protected SoEngineOutput(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    /**
     * The native side returns a type name, and NativeTypeMap maps that name to a Java class. The
     * cast to Class<? extends Inventor> is unchecked, so the mapping must only produce Inventor
     * subclasses.
     */
    @SuppressWarnings("unchecked")
    public Class<? extends Inventor> getConnectionClass()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return (Class<? extends Inventor>) NativeTypeMap.getJavaClass(
                    getConnectionTypeImpl(getNativeResourceHandle()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void enable(boolean doEnable)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            enableImpl(getNativeResourceHandle(), doEnable);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native pointer of the owning engine is wrapped as an SoEngine, using the same
     * ObjectManager path that engines use for their own outputs.
     */
    public SoEngine getContainer()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return ObjectManager.getManagedObjectFor(
                    SoEngine.class, 
                    getContainerImpl(getNativeResourceHandle()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean isEnabled()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return isEnabledImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * This handle owns the native output and is used only for instances built with CreateInstance.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long nativeResourceHandle);
        public NativeResourceHandle(Inventor instance, long nativeResourceHandle,
                ConstructorCommand command)
        {
            super(instance, nativeResourceHandle, command);
        }

        /**
         * Deletion takes globalLock.lock() directly rather than the instance helpers, because this
         * runs in the handle and not in an Inventor instance.
         */
        @Override
        protected void deleteNativeHandle(long nativeResourceHandle)
        {
            ObjectManager.globalLock.lock();
            try
            {
                deleteNativeHandleImpl(nativeResourceHandle);
            }
            finally
            {
                ObjectManager.globalLock.unlock();
            }
        }
    }
}
