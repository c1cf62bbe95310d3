/*
 * Wraps a native group node with a float list field, screenArea. Here the private lock-guarded
 * helpers come before the constructors, but the flow is the same as in the sibling nodes. A public
 * constructor chooses the default or the child-count native constructor, and the protected
 * constructor binds screenArea.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;

/**
 * 具有多个不同复杂度的模型的容器节点。
 */
public class SoLevelOfDetail extends SoGroup {

    public final SoMFFloat screenArea;

    static native String getClassTypeId();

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
     * Used only by SoLevelOfDetail(int), and numChildren is forwarded without validation.
     */
    private static native long ctorImpl1(int numChildren);

    private static long ctorImpl1Sync(int numChildren) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(numChildren);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoLevelOfDetail(Inventor.ConstructorCommand ordinaryConstructor, long resourceHandle) {
        super(ordinaryConstructor, resourceHandle);

        // 初始化非托管分配的托管字段。
        initializeFields();

        long safeHandle = getNativeResourceHandle();

        screenArea = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(safeHandle, "screenArea"));
    }

    /**
     * 构造函数。
     */
    public SoLevelOfDetail() {
        // ctorImplSync runs as an argument to this(...), so the native node exists before any Java
        // constructor body executes.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * 使用特定子级数量构造的构造函数。
     * @param numChildren 子级的初始数量。
     */
    public SoLevelOfDetail(int numChildren) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(numChildren));
    }

}
