/*
 * Wraps a native group node with a float list, range, and a 3D vector, center. Each public
 * constructor (default, or with an initial child count) calls its native constructor while holding
 * ObjectManager.globalLock. The protected constructor then binds both fields to Java wrappers
 * through their native field names. SoLevelOfSimplification builds on this class.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * 提供多个子节点的细节级别 (LOD) 支持的节点。
 */
public class SoLOD extends SoGroup{
    public final SoMFFloat range;

    public final SoSFVec3f center;

    static native String getClassTypeId();

    /**
     * 构造函数。
     */
    public SoLOD() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * 构造函数。
     * @param numChildren 子级的初始数量。
     */
    public SoLOD(int numChildren) {
        // numChildren goes to native code as is, with no check here for zero or negative values.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(numChildren));
    }

    private static native long ctorImpl1(int numChildren);

    private static long ctorImpl1Sync(int numChildren) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(numChildren);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * range and center are both looked up with the one handle from getNativeResourceHandle, after
     * initializeFields has run.
     */
    protected SoLOD(Inventor.ConstructorCommand ordinaryConstructor, long resourceHandle) {
        super(ordinaryConstructor, resourceHandle);

        // 初始化非托管分配的托管字段。
        initializeFields();

        long safeHandle = getNativeResourceHandle();

        range = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(safeHandle, "range"));
        center = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(safeHandle, "center"));
    }

}
