/*
 * Wraps a native non-indexed shape and exposes its numVertices integer list to Java. The public
 * constructor calls the native constructor under ObjectManager.globalLock. The protected
 * constructor binds numVertices by its native field name after initializeFields.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

/**
 * 生成一组折线的形状节点。
 */
public class SoLineSet extends SoNonIndexedShape {

    public final SoMFInt32 numVertices;

    static native String getClassTypeId();

    /**
     * 构造函数。
     */
    public SoLineSet() {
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
     * Subclasses can pass their own handle here, and numVertices is then bound from that handle.
     */
    protected SoLineSet(Inventor.ConstructorCommand ordinaryConstructor, long resourceHandle) {
        super(ordinaryConstructor, resourceHandle);

        // 初始化非托管分配的托管字段。
        initializeFields();

        long safeHandle = getNativeResourceHandle();

        numVertices = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(safeHandle, "numVertices"));
    }

}
