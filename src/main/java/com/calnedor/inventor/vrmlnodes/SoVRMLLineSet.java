/*
 * Wraps a native line-set node. coord and color are single-node fields that hold other nodes, and
 * vertexCount is a multi-valued integer field. Construction allocates natively under the global
 * lock, then binds the fields.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;

public class SoVRMLLineSet extends SoVRMLNode {


    /**
     * Native allocation is serialized on ObjectManager.globalLock. The handle is passed on after
     * the lock is released.
     */
    private static long ctorImplSync()  {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl();

    protected SoVRMLLineSet(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long implHandle) {
        super(cmd, implHandle);
        initializeFields();
        // coord and color are both SoSFNode, so each holds a reference to another node rather than
        // data. vertexCount holds many integers.
        this.coord = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "coord"));
        this.color = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "color"));
        this.vertexCount = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "vertexCount"));
    }

    static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoSFNode coord;
    public final com.calnedor.inventor.fields.SoSFNode color;
    public final com.calnedor.inventor.fields.SoMFInt32 vertexCount;

    public SoVRMLLineSet() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
