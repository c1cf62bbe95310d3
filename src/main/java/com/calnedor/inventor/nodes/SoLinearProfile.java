/*
 * Wraps a native profile node that adds no fields of its own. Construction is just the
 * lock-guarded native constructor, followed by SoProfile's setup and initializeFields.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * 具有线性剖面的 SoProfile 节点。
 */
public class SoLinearProfile extends SoProfile {

    static native String getClassTypeId();

    /**
     * 构造函数。
     */
    public SoLinearProfile() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native long ctorImpl();

    /**
     * The lock is held only for the native call, and finally releases it if ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoLinearProfile(Inventor.ConstructorCommand ordinaryConstructor, long resourceHandle) {
        super(ordinaryConstructor, resourceHandle);

        // 初始化非托管分配的托管字段。
        initializeFields();
    }

}
