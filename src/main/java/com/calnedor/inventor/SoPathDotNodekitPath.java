/*
 * Binds the native path operations for node kits. The inherited hooks of SoPathDotInnerPath are
 * native overrides. The two kit operations are private static natives, reached only through
 * package-private wrappers that take paths and kits as long handles and hold
 * ObjectManager.globalLock for the whole native call.
 */
package com.calnedor.inventor;

import com.calnedor.internal.ObjectManager;

/**
 * Native calls of the nodekit view of SoPath (SoPath.nodekit), which appends and finds node kits.
 */
final class SoPathDotNodekitPath extends SoPathDotInnerPath
{
    @Override protected native void setHeadImpl(long path, long head);
    @Override protected native long getHeadImpl(long path);
    @Override protected native void appendPathImpl(long path, long toAppend);
    @Override protected native void popImpl(long path);
    @Override protected native int getLengthImpl(long path);
    @Override protected native void truncateImpl(long path, int newLength);
    @Override protected native boolean containsPathImpl(long path, long other);
    @Override protected native int findForkImpl(long path, long other);
    @Override protected native long getTailImpl(long path);
    @Override protected native long getNodeImpl(long path, int index);
    @Override protected native long getNodeFromTailImpl(long path, int index);
    @Override protected native long copyImpl(long path, int first, int length);

    private static native void appendBaseKitImpl(long path, long kit);
    private static native boolean containsBaseKitImpl(long path, long kit);

    void appendBaseKit(long path, long kit) {
        // The lock is taken before the try, so a lock() that fails never reaches the finally and
        // never unlocks a lock it doesn't hold. Once the lock is held, the finally frees it even
        // if the native call throws.
        ObjectManager.globalLock.lock();
        try {
            appendBaseKitImpl(path, kit);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    boolean containsBaseKit(long path, long kit) {
        ObjectManager.globalLock.lock();
        try {
            return containsBaseKitImpl(path, kit);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
