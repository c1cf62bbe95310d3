/*
 * Gives static access to the product name and version reported by native code, and chooses how the
 * native peer of an instance is released. Both static getters hold the global lock only for the
 * native call and release it in finally. createHandleForNativeResource picks the deleting nested
 * handle only for CreateInstance, so peers allocated by this side are freed through
 * deleteNativeHandleImpl.
 */
package com.calnedor.hardcopy;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoHardCopy extends Inventor
{
    /**
     * Nested handle whose deleteNativeHandle frees the peer; its name shadows
     * com.calnedor.internal.NativeResourceHandle inside this class.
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
            // Deletion takes the global lock directly, the same lock every other native call here
            // holds.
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
        if (command == ConstructorCommand.CreateInstance)
        {
            return new NativeResourceHandle(this, peer, command);
        }
        else
        {
            // Spelled out in full because the unqualified name would resolve to the nested class
            // above.
            return new com.calnedor.internal.NativeResourceHandle(this, peer, command);
        }
    }

    private static native String getProductNameImpl();

    private static native String getVersionImpl();

    protected SoHardCopy(ConstructorCommand command, long handle)
    {
        super(command, handle);
        initializeFields();
    }

    /**
     * Get the Product Name of the product the application is currently using.
     */
    public static String getProductName()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return getProductNameImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Get the Version of the product the application is currently using.
     */
    public static String getVersion()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return getVersionImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
}
