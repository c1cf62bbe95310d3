/*
 * Wraps a native switch node that adds a whichInteractiveChild integer field to those of SoSwitch.
 * Each of the two public constructors picks a native constructor, with or without an initial child
 * index, and runs it under ObjectManager.globalLock. It hands the returned handle to the protected
 * constructor, which binds the field wrapper by its native name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * 用于在场景图中选择子节点的选择节点。
 */
public class SoInteractiveSwitch extends SoSwitch {

    public final SoSFInt32 whichInteractiveChild;

    static native String getClassTypeId();

    /**
     * 构造函数。
     */
    public SoInteractiveSwitch(int whichInteractiveChild) {
        // The index is passed to native code unchanged, with no range check in Java.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(whichInteractiveChild));
    }

    private static native long ctorImpl1(int whichInteractiveChild);

    private static long ctorImpl1Sync(int whichInteractiveChild) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(whichInteractiveChild);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * 构造函数。
     */
    public SoInteractiveSwitch() {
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
     * whichInteractiveChild is assigned only after super and initializeFields return, so
     * superclass construction never sees it set.
     */
    protected SoInteractiveSwitch(Inventor.ConstructorCommand ordinaryConstructor, long resourceHandle) {
        super(ordinaryConstructor, resourceHandle);

        // 初始化非托管分配的托管字段。
        initializeFields();

        long safeHandle = getNativeResourceHandle();

        whichInteractiveChild = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(safeHandle, "whichInteractiveChild"));
    }

}
