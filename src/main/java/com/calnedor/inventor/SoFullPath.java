/*
 * Exposes a path object whose length, tail node and per-level indices are read from a native peer,
 * and which pop changes. Each public method takes ObjectManager.globalLock, passes the handle from
 * getNativeResourceHandle to one static native function, and releases the lock in a finally block
 * so an exception from native code cannot leave it held. Node results come back from native code
 * as raw long handles and are turned into SoNode objects by ObjectManager.getManagedObjectFor
 * before the lock is released.
 */
package com.calnedor.inventor;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.nodes.SoNode;

public class SoFullPath extends SoPath
{
    /**
     * The handle and constructor command are passed to the superclass constructor, then the
     * fields are initialized.
     */
    protected SoFullPath(ConstructorCommand constructorCommand, long nativeHandle) {
        super(constructorCommand, nativeHandle);
        initializeFields();
    }


    private static native long getTailImpl(long nativeHandle);
    public SoNode getTail ()
    {
        SoNode returnValue;
        acquireLock(ObjectManager.globalLock);
        try {
            // The native call yields only a handle; both that call and the wrap into a managed
            // SoNode run while the lock is held.
            returnValue = ObjectManager.getManagedObjectFor(SoNode.class, getTailImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return returnValue;
    }

    private static native void popImpl(long nativeHandle);
    public void pop ()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // Nothing is returned, so the effect is only visible through later calls such as
            // getLength or getTail.
            popImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int getIndexFromTailImpl(long nativeHandle, int index);
    public int getIndexFromTail (int index)
    {
        int returnValue;
        acquireLock(ObjectManager.globalLock);
        try {
            // The Java side does no range check on index; it is handed to native code as given.
            returnValue = getIndexFromTailImpl(getNativeResourceHandle(), index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return returnValue;
    }

    private static native int getInstanceIndexFromTailImpl(long nativeHandle, int index);
    public int getInstanceIndexFromTail (int index)
    {
        int returnValue;
        acquireLock(ObjectManager.globalLock);
        try {
            returnValue = getInstanceIndexFromTailImpl(getNativeResourceHandle(), index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return returnValue;
    }

    private static native long getNodeFromTailImpl(long nativeHandle, int index);
    public SoNode getNodeFromTail (int index)
    {
        SoNode returnValue;
        acquireLock(ObjectManager.globalLock);
        try {
            // Same lookup as getTail, but the node is picked by index, which is passed through
            // unchecked.
            returnValue = ObjectManager.getManagedObjectFor(SoNode.class, getNodeFromTailImpl(getNativeResourceHandle(), index));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return returnValue;
    }

    private static native int getLengthImpl(long nativeHandle);
    public int getLength ()
    {
        int returnValue;
        acquireLock(ObjectManager.globalLock);
        try {
            returnValue = getLengthImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);

        }
        // returnValue is returned only after the finally block has already released the lock.
        return returnValue;
    }


}
