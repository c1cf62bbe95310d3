/*
 * Wraps a native spot-light dragger and exposes three of its fields: a rotation, a translation and
 * a float angle. The public constructor creates the native object under ObjectManager.globalLock
 * and hands the handle to the protected constructor. That constructor calls initializeFields and
 * then binds each wrapper by its native field name. The class-level nodekit catalog is returned
 * under the same lock.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoSpotLightDragger
    extends SoDragger
{
    /**
     * These three wrappers are final and each is assigned once in the protected constructor.
     */
    public final SoSFRotation rotation;
    public final SoSFVec3f translation;
    public final SoSFFloat angle;
    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();

    public SoSpotLightDragger()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * This is a static helper because this(...) must be the constructor's first statement.
     * Evaluating it as that call's argument puts native creation inside the lock, and finally
     * unlocks on any exception.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoSpotLightDragger(Inventor.ConstructorCommand synchronizer, long handle)
    {
        super(synchronizer, handle);
        initializeFields();
        // Each lookup is keyed only by its literal string, so "rotation", "translation" and
        // "angle" must match the native field names exactly.
        rotation = ObjectManager.<SoSFRotation>getManagedObjectFor(SoSFRotation.class,  getFieldHandle(this.getNativeResourceHandle(), "rotation"));
        translation = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, getFieldHandle(this.getNativeResourceHandle(), "translation"));
        angle = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class,  getFieldHandle(this.getNativeResourceHandle(), "angle"));
    }

    public static SoNodekitCatalog getClassNodekitCatalog()
    {
        ObjectManager.globalLock.lock();
        try
        {
            // Takes the lock directly, as there is no instance, and wraps the returned native
            // catalog pointer in a managed SoNodekitCatalog.
            return ObjectManager.<SoNodekitCatalog>getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
}
