/*
 * Base wrapper for native vector outputs: opens and closes the hard copy file and decides how the
 * native peer is released. openFile returns the native success flag while closeFile returns
 * nothing, and both hold the global lock through acquireLock and releaseLock around the native
 * call. createHandleForNativeResource gives CreateInstance objects a nested handle that deletes
 * the peer under the global lock.
 */
package com.calnedor.hardcopy;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Defines the common interface for all vector output classes.
 * These classes provide vector based output to various formats.
 */
public class SoVectorOutput extends Inventor
{
    /**
     * Shadows com.calnedor.internal.NativeResourceHandle within this class, which is why the other
     * branch names the package in full.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long peer);

        public NativeResourceHandle(Inventor owner, long peer, ConstructorCommand command)
        {
            super(owner, peer, command);
        }

        @Override
        protected void deleteNativeHandle(long peer)
        {
            // Holds the global lock for the delete, as every other native call in this class does.
            ObjectManager.globalLock.lock();
            try
            {
                deleteNativeHandleImpl(peer);
            }
            finally
            {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long peer)
    {
        // Only peers created by this side, such as the one from the public constructor, get the
        // deleting handle; any other command gets the internal package's handle.
        if (command == ConstructorCommand.CreateInstance)
        {
            return new NativeResourceHandle(this, peer, command);
        }
        else
        {
            return new com.calnedor.internal.NativeResourceHandle(this, peer, command);
        }
    }

    private static native long ctorImpl();

    /**
     * Static so it can run inside the this(...) argument, before any instance exists; the lock
     * covers only ctorImpl.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean openFileImpl(long peer, java.lang.String fileName);

    private static native void closeFileImpl(long peer);

    protected SoVectorOutput(ConstructorCommand command, long handle)
    {
        super(command, handle);
        initializeFields();
    }

    public SoVectorOutput()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Open the hard copy file.
     */
    public boolean openFile(java.lang.String fileName)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return openFileImpl(getNativeResourceHandle(), fileName);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Close the hard copy file.
     */
    public void closeFile()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            closeFileImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
