/*
 * Wraps a native node that carries a single name field, label. The public constructor creates the
 * native node under ObjectManager.globalLock, and the protected constructor binds label to an
 * SoSFName wrapper by its field name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFName;

/**
 * 存储标签名称的节点。
 */
public class SoLabel extends SoNode {

    /**
     * 标识名称。
     */
    public final SoSFName label;

    static native String getClassTypeId();

    /**
     * 构造函数。
     */
    public SoLabel() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native long ctorImpl();

    /**
     * finally releases the global lock even when ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoLabel(Inventor.ConstructorCommand ordinaryConstructor, long resourceHandle) {
        super(ordinaryConstructor, resourceHandle);

        // 初始化非托管分配的托管字段。
        initializeFields();

        long safeHandle = getNativeResourceHandle();

        label = ObjectManager.getManagedObjectFor(SoSFName.class, getFieldHandle(safeHandle, "label"));
    }

}
