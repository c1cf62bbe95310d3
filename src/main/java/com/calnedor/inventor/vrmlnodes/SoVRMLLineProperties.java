/*
 * Wraps a native line-properties node with applied, lineType and linewidthScaleFactor fields. The
 * public constructor allocates the native node under the global lock, and the protected
 * constructor binds each field by its native name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;

public class SoVRMLLineProperties extends SoVRMLNode {


    private static native long ctorImpl();
    /**
     * Holds ObjectManager.globalLock only for the native allocation. The lock is released in
     * finally even if ctorImpl throws.
     */
    private static long ctorImplSync()  {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * lineType is a 32-bit integer field and linewidthScaleFactor a float field. Each is looked up
     * through getFieldHandle by its exact native name.
     */
    protected SoVRMLLineProperties(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long implHandle) {
        super(cmd, implHandle);
        initializeFields();
        this.applied = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "applied"));
        this.lineType = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "lineType"));
        this.linewidthScaleFactor = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "linewidthScaleFactor"));

    }

    static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoSFBool applied;
    public final com.calnedor.inventor.fields.SoSFInt32 lineType;
    public final com.calnedor.inventor.fields.SoSFFloat linewidthScaleFactor;

    public SoVRMLLineProperties() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
