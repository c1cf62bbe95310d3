package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

/**
  * Section graphique remplie.
 */
public class PoMeshCrossSection extends PoMesh3D {

	/**
	 * See {@link CrossSectionMethods}.
	 * @deprecated
	 * use {@link CrossSectionMethods}.DEFAULT instead
	 */
	@Deprecated
	public static final int DEFAULT = CrossSectionMethods.getDEFAULT();
	/**
	 * See {@link CrossSectionMethods}.
	 * @deprecated
	 * use {@link CrossSectionMethods}.ISOSURFACE instead
	 */
	@Deprecated
	public static final int ISOSURFACE = CrossSectionMethods.getISOSURFACE();
	/**
	 * See {@link CrossSectionMethods}.
	 * @deprecated
	 * use {@link CrossSectionMethods}.INTERSECTION instead
	 */
	@Deprecated
	public static final int INTERSECTION = CrossSectionMethods.getINTERSECTION();
	
	/**
	 * See {@link PoMeshCrossSection}.
	 */
	public enum CrossSectionMethods  implements IntegerValuedEnum
	{
		/**
		 * As in the other enums, these values are fetched from native code when the class loads,
		 * not fixed in Java.
		 */
		DEFAULT(getDEFAULT()),
		ISOSURFACE(getISOSURFACE()),
		INTERSECTION(getINTERSECTION()),
		
		;

		private native static int getDEFAULT();
		private native static int getISOSURFACE();
		private native static int getINTERSECTION();
		;
		private int value;
		private CrossSectionMethods(int value) {
			this.value = value;
		}
		
		@Deprecated
		public static CrossSectionMethods fromValue(int intValue) {
			return valueOf(intValue);
		}
		/**
		 * Retrieves an instance of PoMeshCrossSection.CrossSectionMethods for a given int value
		 */
		public static CrossSectionMethods valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(CrossSectionMethods.class, intValue);
		}
		public int getValue() {
			return this.value;
		}
	}
    /**
     * Plane.
     */
    public final  com.calnedor.inventor.fields.SoSFPlane plane;


	protected PoMeshCrossSection(final Inventor.ConstructorCommand cmd, final long handle) {
	        super(cmd,handle);
        	initializeFields();

        plane  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFPlane.class,
        getFieldHandle(getNativeResourceHandle(), "plane" ));}

	static native String getClassTypeId();




	

    /**
     * Direct access to the native function impl for {@link #setCrossSectionMethod(CrossSectionMethods)}.
     */
    private static native void setCrossSectionMethodImpl(long thisHandle, int method);
	
	/**
	 * Sets the default cross section method on this poMesh
	 * 
	 */
	public void setCrossSectionMethod() {
		// Converting DEFAULT to an int and back yields the DEFAULT constant itself, unless another
		// constant shares the same native value.
		setCrossSectionMethod(CrossSectionMethods.valueOf(CrossSectionMethods.DEFAULT.getValue()));
	}
	
	/**
	 * A null method throws NullPointerException at getValue(), after the global lock is taken; the
	 * finally block still releases it.
	 */
	public void setCrossSectionMethod(CrossSectionMethods method) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			// Only the int value crosses into native code, and the method is not stored on the
			// Java side.
			setCrossSectionMethodImpl(this.getNativeResourceHandle(), method.getValue());
		} finally {
			this.releaseLock(ObjectManager.globalLock);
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
	
	public PoMeshCrossSection() {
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
