/*
 * Java wrapper for a native rotation node whose four fields, rotation0, rotation1, speed and on,
 * are bound to Java field objects. The public constructor first creates the native instance under
 * the global lock through ctorImplSync. It then hands the returned handle to the protected
 * constructor, which passes it up the SoRotation chain and resolves each field by its native name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFRotation;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SoPendulum extends SoRotation {
    public final SoSFRotation rotation0     ;   // Initial orientation for this rotation.
    public final SoSFRotation rotation1     ;
    public final SoSFFloat speed            ;   // Time to go from 0 to 1
    public final SoSFBool on                ;   // If false, pendulum stops

    // Each field is found by looking up its handle on the native node by name and wrapping that
    // handle with ObjectManager, so each string must match the native field name exactly.
    protected SoPendulum(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        this.rotation0 = ObjectManager.getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(), "rotation0"));
        this.rotation1 = ObjectManager.getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(), "rotation1"));
        this.speed = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "speed"));
        this.on = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "on"));
    }

    private static  native long ctorImpl();
    static  native String getClassTypeId();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Constructor
     */
    public SoPendulum() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
