package com.calnedor.meshviz.data;

import com.calnedor.inventor.Inventor;

/**
  * Section graphique remplie.
 */
public class PoMeshFilled extends PoMesh2D {

    /**
     * Whether an overall normal is used.
     */
    public final  com.calnedor.inventor.fields.SoSFBool useOverallNormal;


	/**
	 * Same binding order as the other nodes: native handle, then initializeFields(), then the
	 * field lookup by name.
	 */
	protected PoMeshFilled(final Inventor.ConstructorCommand cmd, final long handle) {
	        super(cmd,handle);
        	initializeFields();

        // The native field name "useOverallNormal" must match exactly for the lookup to succeed.
        useOverallNormal  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class,
        getFieldHandle(getNativeResourceHandle(), "useOverallNormal" ));}

	static native String getClassTypeId();



	public PoMeshFilled() {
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

	/**
     * Direct access to the native function impl for {@link #getClassNodekitCatalog()}.
     */
    private static native long getClassNodekitCatalogImpl();

    /**
     * Retrieves the nodekit catalog for a most-derived class of this type.
     */
    public static com.calnedor.inventor.nodekits.SoNodekitCatalog getClassNodekitCatalog() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            long handle = getClassNodekitCatalogImpl();
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodekits.SoNodekitCatalog.class, handle);
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
}
