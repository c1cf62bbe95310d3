/*
 * Wraps a native level-of-detail group with range, center and level fields and methods that count,
 * find, get, add, insert, remove and replace its level children. Each method passes this node's
 * native handle, and the handle of any SoNode argument, to native code while holding
 * ObjectManager.globalLock. A null SoNode is sent as ZeroHandle. Both public constructors allocate
 * the native group under the lock first; the protected constructor then binds the three fields by
 * name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.nodes.SoNode;

public class SoVRMLLOD extends SoVRMLParent {

    /**
     * Overloads are told apart by suffix. removeLevelImpl takes an index while removeLevelImpl1
     * takes a node handle. replaceLevelImpl takes an index and a node, while replaceLevelImpl1
     * takes the old and new node handles.
     */
    private static native int findLevelImpl(long thisHandle, long levelHandle);
    private static native int getNumLevelsImpl(long thisHandle);
    private static native long getLevelImpl(long thisHandle, int index);
    private static native void insertLevelImpl(long thisHandle, long ptrHandle, int index);
    private static native void removeLevelImpl1(long thisHandle, long ptrHandle);
    private static native void removeAllLevelsImpl(long thisHandle);
    private static native void replaceLevelImpl(long thisHandle, int index, long ptrHandle);
    private static native void replaceLevelImpl1(long thisHandle, long oldLevelHandle, long newLevelHandle);
    private static native void removeLevelImpl(long thisHandle, int index);
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl();
    /**
     * Same lock pattern as ctorImplSync, but it forwards numLevels to the native constructor.
     * Nothing in Java checks the value.
     */
    private static long ctorImpl1Sync(int numLevels) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(numLevels);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl1(int numLevels);
    private static native void addLevelImpl(long thisHandle, long ptrHandle);

    protected SoVRMLLOD(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long implHandle) {
        super(cmd, implHandle);
        initializeFields();
        // range is multi-valued floats, center a single vector, and level a multi-node field, each
        // bound by its native field name.
        this.range = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "range"));
        this.center = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "center"));
        this.level = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFNode.class, getFieldHandle(getNativeResourceHandle(), "level"));
    }

    static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoMFFloat range;
    public final com.calnedor.inventor.fields.SoSFVec3f center;
    public final com.calnedor.inventor.fields.SoMFNode level;

    /**
     * Builds the native group through ctorImpl1 with numLevels, then binds fields through the
     * protected constructor like the no-argument constructor.
     */
    public SoVRMLLOD(int numLevels) {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(numLevels));
    }

    /**
     * Returns whatever count native code reports. No cached size is kept on the Java side.
     */
    public int getNumLevels() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumLevelsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the int that native code reports for where ptr sits among the levels. A null ptr is
     * looked up as ZeroHandle.
     */
    public int findLevel(SoNode ptr) {
        acquireLock(ObjectManager.globalLock);
        try {
            return findLevelImpl(getNativeResourceHandle(), (ptr != null) ? ptr.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The index goes straight to native code with no range check here. The returned pointer is
     * wrapped as SoNode by ObjectManager.
     */
    public SoNode getLevel(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            final long retLong = getLevelImpl(getNativeResourceHandle(), index);
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoNode.class, retLong);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Removes by node identity. Compare removeLevel(int), which removes by position and calls
     * removeLevelImpl instead.
     */
    public void removeLevel(SoNode ptr) {
        acquireLock(ObjectManager.globalLock);
        try {
            removeLevelImpl1(getNativeResourceHandle(), (ptr != null) ? ptr.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Clears every level in one native call while holding the lock once.
     */
    public void removeAllLevels() {
        acquireLock(ObjectManager.globalLock);
        try {
            removeAllLevelsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Replaces by position. Note the argument order is index then node, the reverse of
     * insertLevel.
     */
    public void replaceLevel(int index, SoNode ptr) {
        acquireLock(ObjectManager.globalLock);
        try {
            replaceLevelImpl(getNativeResourceHandle(), index, (ptr != null) ? ptr.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * No-argument variant, allocated through ctorImpl with no level count.
     */
    public SoVRMLLOD() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Appends ptr as a level. A null ptr is forwarded as ZeroHandle rather than rejected.
     */
    public void addLevel(SoNode ptr) {
        acquireLock(ObjectManager.globalLock);
        try {
            addLevelImpl(getNativeResourceHandle(), (ptr != null) ? ptr.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Argument order is node then index here, unlike replaceLevel(int, SoNode).
     */
    public void insertLevel(SoNode ptr, int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            insertLevelImpl(getNativeResourceHandle(), (ptr != null) ? ptr.getNativeResourceHandle() : ZeroHandle, index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Positional removal. The index is passed unchecked to removeLevelImpl.
     */
    public void removeLevel(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            removeLevelImpl(getNativeResourceHandle(), index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Replaces the existing child oldLevel with newLevel; either may be null and is then sent as
     * ZeroHandle.
     */
    public void replaceLevel(SoNode oldLevel, SoNode newLevel) {
        acquireLock(ObjectManager.globalLock);
        try {
            replaceLevelImpl1(getNativeResourceHandle(), (oldLevel != null) ? oldLevel.getNativeResourceHandle() : ZeroHandle, (newLevel != null) ? newLevel.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
