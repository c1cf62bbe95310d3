/*
 * Extends the perspective camera wrapper with two float fields and two boolean fields taken from
 * the native stereo camera. The public constructor allocates the native node under the global
 * lock, and the protected one binds each field by name once the superclass has recorded the
 * handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoStereoCamera extends SoPerspectiveCamera {

    public final SoSFFloat offset;

    public final SoSFFloat balance;

    public final SoSFBool balanceNearFrac;

    public final SoSFBool absoluteAdjustments;

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * Static so the lock can be taken while the this(...) argument is evaluated; finally releases
     * it even when ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoStereoCamera() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoStereoCamera(Inventor.ConstructorCommand cstrCommand, long nativeHandle) {
        super(cstrCommand, nativeHandle);
        initializeFields();

        // Each lookup reads the handle set by super, so these lines cannot move above that call.
        this.offset = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "offset"));
        this.balance = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "balance"));
        this.balanceNearFrac = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "balanceNearFrac"));
        this.absoluteAdjustments = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "absoluteAdjustments"));
    }

}
