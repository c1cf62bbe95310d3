package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * The SoSpotLight node defines a spotlight light source. A spotlight lies at a
 * fixed location and points in a fixed direction (attenuated by an exponent
 * depending on the angle from the direction vector). The light has a cutoff
 * angle beyond which the light intensity is 0.0.
 */
public class SoSpotLight extends SoLight {

    public final SoSFVec3f location;
    public final SoSFVec3f direction;

    public final SoSFFloat dropOffRate, cutOffAngle;

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * Native creation is serialized through ObjectManager.globalLock, so concurrent constructors
     * cannot interleave native calls.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoSpotLight() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Subclasses and wrappers pass an existing handle here; the field lookups below need that
     * handle to be live.
     */
    protected SoSpotLight(Inventor.ConstructorCommand cstrCommand,
            long nativeHandle) {
        super(cstrCommand, nativeHandle);
        initializeFields();

        this.location = ObjectManager.getManagedObjectFor(SoSFVec3f.class,
                getFieldHandle(getNativeResourceHandle(), "location"));
        this.direction = ObjectManager.getManagedObjectFor(SoSFVec3f.class,
                getFieldHandle(getNativeResourceHandle(), "direction"));
        // dropOffRate and cutOffAngle share one declaration but are bound to separate native
        // fields by name.
        this.dropOffRate = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "dropOffRate"));
        this.cutOffAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "cutOffAngle"));
    }

}
