package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * The {@code PoCircle3CenterRadius} class is a 3D circle node kit<br/>
 * defined by center coordinates, radius and a normal vector.<br/>
 * No line containing parts is defined in the kit, so it is<br/>
 * just a parent node kit more complete than its base class {@code PoCircle3}.<br/>
 */
public class PoCircle3CenterRadius extends PoCircle3 {

    /** coordinate of the center of the circle. */
    public final SoSFVec3f center;
    /** Radius of the circle (non zero value). */
    public final SoSFFloat radius;
    /** Normal vector of the circle plane (non zero value). */
    public final SoSFVec3f normal;

    private static native  long ctorImpl();
    /**
     * The default native node is created under the global lock.
     */
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Instantiate a {@code nullptr} node type.<br/>
     */
    public PoCircle3CenterRadius() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Vectors cross the native boundary as raw float arrays, and null is passed through as-is.
     */
    private static native  long ctorImpl1(float[] _center,float _radius,float[] _normal);
    private static long ctorImpl1Sync(com.calnedor.inventor.SbVec3f _center,float _radius,com.calnedor.inventor.SbVec3f _normal) {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            // A null center or normal reaches the native side as a null array instead of throwing
            // here; what follows is decided by the native code.
            return ctorImpl1((_center != null) ? _center.array : null,_radius,(_normal != null) ? _normal.array : null);
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Initialization of fields with given values.
     * @param _center coordinate of the center of the circle.<br>
     * @param _radius Radius of the circle (non zero value).<br>
     * @param _normal Normal vector of the circle plane (non zero value).<br>
     */
    public PoCircle3CenterRadius(com.calnedor.inventor.SbVec3f _center,float _radius,com.calnedor.inventor.SbVec3f _normal) {
        // The radius and the normal are documented as needing non-zero values, but neither is
        // checked on the Java side.
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(_center,_radius,_normal));
    }

    private static native  long getClassNodekitCatalogImpl();
    public static SoNodekitCatalog getClassNodekitCatalog() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class,
                                                     getClassNodekitCatalogImpl());
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Binds center, radius and normal to the native fields by name once the base state is ready.
     */
    protected PoCircle3CenterRadius(
            com.calnedor.inventor.Inventor.ConstructorCommand command,
            long handle) {
        super(command, handle);
        initializeFields();
        center = ObjectManager
                .getManagedObjectFor(SoSFVec3f.class, getFieldHandle(
                        getNativeResourceHandle(), "center"));
        radius = ObjectManager
                .getManagedObjectFor(SoSFFloat.class, getFieldHandle(
                        getNativeResourceHandle(), "radius"));
        normal = ObjectManager
                .getManagedObjectFor(SoSFVec3f.class, getFieldHandle(
                        getNativeResourceHandle(), "normal"));

    }
    static native String getClassTypeId();
}
