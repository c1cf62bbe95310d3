/*
 * Wraps a native cross-contour node built on PoMesh3D and exposes its single plane field as a Java
 * field bound to the native instance. The public constructor first creates the native object under
 * the global lock, then hands its handle to the protected constructor, which attaches to that
 * handle and binds the field by its native name.
 */
package com.calnedor.meshviz.data;

import com.calnedor.inventor.Inventor;

public class PoMeshCrossContour extends PoMesh3D {

    /**
     * Plane.
     */
    public final  com.calnedor.inventor.fields.SoSFPlane plane;


	protected PoMeshCrossContour(final Inventor.ConstructorCommand cmd, final long handle) {
	        super(cmd,handle);
        	initializeFields();

        // The string must match the native field's name, since the field handle is looked up by
        // that name.
        plane  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFPlane.class,
        getFieldHandle(getNativeResourceHandle(), "plane" ));}

	static native String getClassTypeId();



	/**
     * Direct access to the native function impl for {@link #getClassNodekitCatalog()}.
     */
    private static native long getClassNodekitCatalogImpl();

    /**
     * Retrieves the nodekit catalog for a most-derived class of this type.
     */
    public static com.calnedor.inventor.nodekits.SoNodekitCatalog getClassNodekitCatalog() {
        // The global lock covers both the native call and the wrapping of its handle, and the
        // finally block releases it even if either step throws.
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            long handle = getClassNodekitCatalogImpl();
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodekits.SoNodekitCatalog.class, handle);
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
	
	public PoMeshCrossContour() {
			// The native instance is created before this object's own constructor body runs, and
			// its handle is then passed to the protected constructor.
			this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		}

    private static native long ctorImpl();

    /**
     * Creates the native instance while holding the global lock.
     */
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
}
