/*
 * Wraps a native interpolator node that has an integer key field, a boolean input field and one
 * output. The public constructor creates the native node while holding the global lock. It then
 * hands the resulting handle to the protected constructor, which binds each native field to a
 * managed Java object.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;

public class SoVRMLIntegerTrigger extends SoVRMLInterpolator {


    private static native long ctorImpl();
    /**
     * Only the native allocation runs under ObjectManager.globalLock. The lock is released in
     * finally before the handle reaches the constructor chain.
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
     * The three wrappers are final, so they must be assigned here, after super and
     * initializeFields have set up the native resource handle they are looked up from.
     */
    protected SoVRMLIntegerTrigger(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long implHandle) {
        super(cmd, implHandle);
        initializeFields();
        this.integerKey = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "integerKey"));
        this.set_boolean = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "set_boolean"));
        // The output is fetched through its own native getter rather than a getFieldHandle name
        // lookup, and is wrapped as SoVRMLInterpOutput, not as a field type.
        this.triggerValue = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoVRMLInterpOutput.class, getTriggerValueFieldHandle(getNativeResourceHandle()));
    }

    static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoSFInt32 integerKey;
    public final com.calnedor.inventor.fields.SoSFBool set_boolean;

    public SoVRMLIntegerTrigger() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public final SoVRMLInterpOutput triggerValue;
    private static native long getTriggerValueFieldHandle(long thisHandle);
}
