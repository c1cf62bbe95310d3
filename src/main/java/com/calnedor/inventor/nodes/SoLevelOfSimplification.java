/*
 * Extends SoLOD with two more native fields, percentages and numTriangles, so SoLOD's protected
 * constructor binds range and center before these. Construction follows the same pattern: native
 * creation under ObjectManager.globalLock, then binding each field by name from the handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * 具有多个不同复杂度的模型和简化信息的容器节点。
 */
public class SoLevelOfSimplification extends SoLOD {

    public final SoMFFloat percentages;

    public final SoSFInt32 numTriangles;

    static native String getClassTypeId();

    /**
     * 构造函数。
     * @param numChildren 子级的初始数量。
     */
    public SoLevelOfSimplification(int numChildren) {
        // Calls this class's own ctorImpl1Sync, because SoLOD's private helper of the same name is
        // not visible here.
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
     * 构造函数。
     */
    public SoLevelOfSimplification() {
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
     * Going through super runs SoLOD's field binding first. initializeFields is then called again
     * at this level before percentages and numTriangles are bound.
     */
    protected SoLevelOfSimplification(Inventor.ConstructorCommand ordinaryConstructor, long resourceHandle) {
        super(ordinaryConstructor, resourceHandle);

        // 初始化非托管分配的托管字段。
        initializeFields();

        long safeHandle = getNativeResourceHandle();

        percentages = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(safeHandle, "percentages"));
        numTriangles = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(safeHandle, "numTriangles"));
    }

}
