/*
 * Implements the full view's path calls in native code. Its twelve overriding natives fill the
 * abstract hooks of SoPathDotInnerPath, whose wrappers take the global lock before dispatching
 * here. The eleven calls the base class lacks are private static natives. Each is reached only
 * through the package-private wrapper below that drops the Impl suffix (or Class becomes the
 * wrapper's ending). That wrapper locks ObjectManager.globalLock, makes the call and unlocks in
 * finally, so a native exception still frees the lock.
 */
package com.calnedor.inventor;

import com.calnedor.internal.ObjectManager;

/**
 * Native calls of the full view of SoPath (SoPath.full).
 */
final class SoPathDotFullPath extends SoPathDotInnerPath
{
    /**
     * These are instance natives because only instance methods can implement the base class's
     * abstract hooks; the base class's locked wrappers reach them by dynamic dispatch.
     */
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

    /**
     * Static, and so bound to this class alone; they have no hook in the base class and are called
     * only from the wrappers below.
     */
    private static native boolean containsNodeClassImpl(long path, String className);
    private static native long getNodeClassImpl(long path, String className);
    private static native int getIndexClassImpl(long path, String className);
    private static native void appendImpl(long path, int childIndex);
    private static native void appendNodeImpl(long path, long node);
    private static native void pushImpl(long path, int childIndex);
    private static native int getIndexImpl(long path, int i);
    private static native int getIndexFromTailImpl(long path, int i);
    private static native boolean containsNodeImpl(long path, long node);
    private static native int getInstanceIndexImpl(long path, int i);
    private static native int getInstanceIndexFromTailImpl(long path, int i);

    /**
     * The node class goes to native code by name as a String; looking up that name, and what
     * happens when it matches no class, is left to the native side.
     */
    boolean containsNodeClass(long path, String className) {
        ObjectManager.globalLock.lock();
        try {
            return containsNodeClassImpl(path, className);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns the matching node as a raw native handle, not as a Java node object.
     */
    long getNodeClass(long path, String className) {
        ObjectManager.globalLock.lock();
        try {
            return getNodeClassImpl(path, className);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    int getIndexClass(long path, String className) {
        ObjectManager.globalLock.lock();
        try {
            return getIndexClassImpl(path, className);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    void append(long path, int childIndex) {
        ObjectManager.globalLock.lock();
        try {
            appendImpl(path, childIndex);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Takes the node as its native handle, whereas append above takes a child index.
     */
    void appendNode(long path, long node) {
        ObjectManager.globalLock.lock();
        try {
            appendNodeImpl(path, node);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    void push(long path, int childIndex) {
        ObjectManager.globalLock.lock();
        try {
            pushImpl(path, childIndex);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * i is passed unchanged; this wrapper does no range check on it.
     */
    int getIndex(long path, int i) {
        ObjectManager.globalLock.lock();
        try {
            return getIndexImpl(path, i);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    int getIndexFromTail(long path, int i) {
        ObjectManager.globalLock.lock();
        try {
            return getIndexFromTailImpl(path, i);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    boolean containsNode(long path, long node) {
        ObjectManager.globalLock.lock();
        try {
            return containsNodeImpl(path, node);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    int getInstanceIndex(long path, int i) {
        ObjectManager.globalLock.lock();
        try {
            return getInstanceIndexImpl(path, i);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * i reaches the native call unchanged; this wrapper adds only the locking.
     */
    int getInstanceIndexFromTail(long path, int i) {
        ObjectManager.globalLock.lock();
        try {
            return getInstanceIndexFromTailImpl(path, i);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
