package com.calnedor.meshviz.data;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

/**
  * Carte de niveaux.
 */
public class PoMeshLevelSurf extends PoMesh3D {

	/**
	 * See {@link SurfOrientations}.
	 * @deprecated
	 * use {@link SurfOrientations}.ORIENTED_TO_MIN instead
	 */
	@Deprecated
	public static final int ORIENTED_TO_MIN = SurfOrientations.getORIENTEDTOMIN();
	/**
	 * See {@link SurfOrientations}.
	 * @deprecated
	 * use {@link SurfOrientations}.ORIENTED_TO_MAX instead
	 */
	@Deprecated
	public static final int ORIENTED_TO_MAX = SurfOrientations.getORIENTEDTOMAX();
	
	/**
	 * See {@link PoMeshLevelSurf}.
	 */
	public enum SurfOrientations  implements IntegerValuedEnum
	{
		/**
		 * The two orientation values come from native code when the class loads, so their order in
		 * Java implies nothing about the ints.
		 */
		ORIENTED_TO_MIN(getORIENTEDTOMIN()),
		ORIENTED_TO_MAX(getORIENTEDTOMAX()),
		
		;

		private native static int getORIENTEDTOMIN();
		private native static int getORIENTEDTOMAX();
		;
		private int value;
		private SurfOrientations(int value) {
			this.value = value;
		}
		
		@Deprecated
		public static SurfOrientations fromValue(int intValue) {
			return valueOf(intValue);
		}
		/**
		 * Retrieves an instance of PoMeshLevelSurf.SurfOrientations for a given int value
		 */
		public static SurfOrientations valueOf(int intValue) {
			// Converts an int read from the surfOrientation field back to its enum constant.
			return IntegerValuedEnumHelper.fromIntValue(SurfOrientations.class, intValue);
		}
		public int getValue() {
			return this.value;
		}
	}
    /**
     * Orientation of the level surface.
     */
    public final  com.calnedor.inventor.fields.SoSFEnum<SurfOrientations> surfOrientation;

    /**
     * Level value.
     */
    public final  com.calnedor.inventor.fields.SoSFFloat levelValue;

    /**
     * Fields values index.
     */
    public final  com.calnedor.inventor.fields.SoSFInt32 valuesIndexForLevel;


	protected PoMeshLevelSurf(final Inventor.ConstructorCommand cmd, final long handle) {
	        super(cmd,handle);
        	initializeFields();

        // The enum class is passed so that surfOrientation reads and writes SurfOrientations
        // constants, not raw ints.
        surfOrientation  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class,
        getFieldHandle(getNativeResourceHandle(), "surfOrientation"), PoMeshLevelSurf.SurfOrientations.class );
        levelValue  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class,
        getFieldHandle(getNativeResourceHandle(), "levelValue" ));
        // All three field names are looked up on the native node, so a typo here leaves the field
        // unbound.
        valuesIndexForLevel  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class,
        getFieldHandle(getNativeResourceHandle(), "valuesIndexForLevel" ));}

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
	
	public PoMeshLevelSurf() {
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
