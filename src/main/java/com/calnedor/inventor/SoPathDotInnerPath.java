/*
 * Holds the locking for the twelve path calls every view shares. Each package-private wrapper
 * locks ObjectManager.globalLock, forwards its arguments unchanged to the matching protected hook,
 * and unlocks in finally. Nodes and paths travel in and out as raw long handles. A subclass
 * supplies only the hooks, so these wrappers fix one lock, call, unlock order for all views.
 */
package com.calnedor.inventor;

import com.calnedor.internal.ObjectManager;

/**
 * Native calls shared by the three views of SoPath (full, regular and nodekit). Each call takes
 * the path's handle and runs under the global lock; every view's class declares its own natives,
 * so one native path answers through the view that is asked.
 */
abstract class SoPathDotInnerPath
{
    /**
     * Hooks a view implements; within this class each is called by exactly one wrapper, and only
     * while that wrapper holds the global lock.
     */
    protected abstract void setHeadImpl(long path, long head);
    protected abstract long getHeadImpl(long path);
    protected abstract void appendPathImpl(long path, long toAppend);
    protected abstract void popImpl(long path);
    protected abstract int getLengthImpl(long path);
    protected abstract void truncateImpl(long path, int newLength);
    protected abstract boolean containsPathImpl(long path, long other);
    protected abstract int findForkImpl(long path, long other);
    protected abstract long getTailImpl(long path);
    protected abstract long getNodeImpl(long path, int index);
    protected abstract long getNodeFromTailImpl(long path, int index);
    protected abstract long copyImpl(long path, int first, int length);

    /**
     * lock() sits before try, so if taking the lock throws, finally is skipped and no unlock is
     * issued for a lock this thread never acquired.
     */
    void setHead(long path, long head) {
        ObjectManager.globalLock.lock();
        try {
            setHeadImpl(path, head);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    long getHead(long path) {
        ObjectManager.globalLock.lock();
        try {
            return getHeadImpl(path);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * toAppend is the other path's native handle, not a Java path object.
     */
    void appendPath(long path, long toAppend) {
        ObjectManager.globalLock.lock();
        try {
            appendPathImpl(path, toAppend);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    void pop(long path) {
        ObjectManager.globalLock.lock();
        try {
            popImpl(path);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    int getLength(long path) {
        ObjectManager.globalLock.lock();
        try {
            return getLengthImpl(path);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * newLength goes to the hook unchanged; this class checks no range on it.
     */
    void truncate(long path, int newLength) {
        ObjectManager.globalLock.lock();
        try {
            truncateImpl(path, newLength);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    boolean containsPath(long path, long other) {
        ObjectManager.globalLock.lock();
        try {
            return containsPathImpl(path, other);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The fork index is returned exactly as the hook reports it, with no translation here.
     */
    int findFork(long path, long other) {
        ObjectManager.globalLock.lock();
        try {
            return findForkImpl(path, other);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    long getTail(long path) {
        ObjectManager.globalLock.lock();
        try {
            return getTailImpl(path);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    long getNode(long path, int index) {
        ObjectManager.globalLock.lock();
        try {
            return getNodeImpl(path, index);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    long getNodeFromTail(long path, int index) {
        ObjectManager.globalLock.lock();
        try {
            return getNodeFromTailImpl(path, index);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * first and length are passed unchecked, and the hook's result comes back as a raw long
     * handle.
     */
    long copy(long path, int first, int length) {
        ObjectManager.globalLock.lock();
        try {
            return copyImpl(path, first, length);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
