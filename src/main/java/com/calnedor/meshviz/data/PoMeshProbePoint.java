package com.calnedor.meshviz.data;

import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.misc.callbacks.PoProbeCB;

/**
  * Sonde ponctuelle.
 */
public class PoMeshProbePoint extends PoMesh {

    /**
     * Current position of the probe point.
     */
    public final  com.calnedor.inventor.fields.SoSFVec3f position;

    /**
     * Tolerance (in pixels) to pick the point.
     */
    public final  com.calnedor.inventor.fields.SoSFFloat tolerance;
	
	/**
     * Direct access to the native function impl for {@link #setMotionCallback(PoProbeCB, Object)}.
     */
	private static native void setMotionCallbackImpl(long handle, PoProbeCB cb, Object obj);
	
	/**
	 * Specifie the callback for motion on this point
	 * @param callback the callback to set
     * @param userData a user data to be passed to the callback
	 */
	public void setMotionCallback(PoProbeCB callback, Object userData) {
		// The callback and user data go straight to native code without the global lock, unlike
		// the setters in the sibling classes; the Java side keeps no reference to either.
		this.setMotionCallbackImpl(this.getNativeResourceHandle(), callback, userData);
	}
	
	/**
     * Direct access to the native function impl for {@link #setChangeCellCallback(PoProbeCB, Object)}.
     */
	private static native void setChangeCellCallbackImpl(long handle, PoProbeCB cb, Object userData);
	
	/**
	 * Specifie the callback for change cell event on this point
	 * @param callback the callback to set
	 * @param userData a user data to be passed to the callback
	 */
	public void setChangeCellCallback(PoProbeCB callback, Object userData) {
		// As for the motion callback, this is passed through with no lock and no Java-side
		// reference.
		this.setChangeCellCallbackImpl(this.getNativeResourceHandle(), callback, userData);
	}
	
	/**
     * Direct access to the native function impl for {@link #setEnterMeshCallback(PoProbeCB, Object)}.
     */
	private static native void setEnterMeshCallbackImpl(long handle, PoProbeCB cb, Object userData);
	
	/**
	 * Specifie the callback for enter mesh event on this point
	 * @param callback the callback to set
	 * @param userData a user data to be passed to the callback
	 */
	public void setEnterMeshCallback(PoProbeCB callback, Object userData) {
		// The user data object is passed to native code unchanged.
		this.setEnterMeshCallbackImpl(this.getNativeResourceHandle(), callback, userData);
	}
	
	/**
     * Direct access to the native function impl for {@link #setLeaveMeshCallback(PoProbeCB, Object)}.
     */
	private static native void setLeaveMeshCallbackImpl(long handle, PoProbeCB cb, Object userData);
	
	/**
	 * Specifie the callback for leave mesh event on this point
	 * @param callback the callback to set
	 * @param userData a user data to be passed to the callback
	 */
	public void setLeaveMeshCallback(PoProbeCB callback, Object userData) {
		// This is registered the same way as the other three probe callbacks.
		this.setLeaveMeshCallbackImpl(this.getNativeResourceHandle(), callback, userData);
	}


	/**
	 * The probe extends PoMesh directly, so only position and tolerance are bound here on top of
	 * the inherited fields.
	 */
	protected PoMeshProbePoint(final Inventor.ConstructorCommand cmd, final long handle) {
	        super(cmd,handle);
        	initializeFields();

        position  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3f.class,
        getFieldHandle(getNativeResourceHandle(), "position" ));
        // The tolerance field is in pixels, per its description, unlike the eye-coordinate sizes
        // used in contouring.
        tolerance  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class,
        getFieldHandle(getNativeResourceHandle(), "tolerance" ));}

	static native String getClassTypeId();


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
	
	/**
	 * The native probe is created under the global lock before the fields are bound.
	 */
	public PoMeshProbePoint() {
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
