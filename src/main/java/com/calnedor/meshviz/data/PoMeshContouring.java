package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.graph.PbMiscTextAttr;
import com.calnedor.meshviz.graph.PbNumericDisplayFormat;

/**
 * Java wrapper over a native contouring node; every public field below is a managed view of a
 * native field looked up by name, so each name string must match the native field exactly.
 */
public class PoMeshContouring extends PoMesh2D {

	/**
	 * See {@link PoMeshContouring}.
	 */
	public enum AnnotPaths  implements IntegerValuedEnum
	{
		/**
		 * Each constant's int value comes from native code at class initialization, so the native
		 * library must be loaded before this enum is first touched.
		 */
		TANGENTIAL_PATH(getTANGENTIALPATH()),
		HORIZONTAL_PATH(getHORIZONTALPATH()),
		VERTICAL_PATH(getVERTICALPATH()),
		
		/**
		 * The empty constant list ends here, and the stray semicolon after the native declarations
		 * is an empty member, which Java allows.
		 */
		;

		private native static int getVERTICALPATH();
		private native static int getTANGENTIALPATH();
		private native static int getHORIZONTALPATH();
		;
		private int value;
		private AnnotPaths(int value) {
			this.value = value;
		}
		
		@Deprecated
		public static AnnotPaths fromValue(int intValue) {
			return valueOf(intValue);
		}
		/**
		 * Retrieves an instance of PoMeshContouring.AnnotPaths for a given int value
		 */
		public static AnnotPaths valueOf(int intValue) {
			// Maps a native int back to its constant; the result for an int that matches no
			// constant is decided by IntegerValuedEnumHelper.
			return IntegerValuedEnumHelper.fromIntValue(AnnotPaths.class, intValue);
		}
		public int getValue() {
			return this.value;
		}
	}

	/**
	 * See {@link PoMeshContouring}.
	 */
	public enum AnnotCrossStatusType  implements IntegerValuedEnum
	{
		CROSS_CONTOUR(getCROSSCONTOUR()),
		CROSS_MINOR_CONTOUR(getCROSSMINORCONTOUR()),
		DONT_CROSS_CONTOUR(getDONTCROSSCONTOUR()),
		
		;

		private native static int getDONTCROSSCONTOUR();
		private native static int getCROSSCONTOUR();
		private native static int getCROSSMINORCONTOUR();
		;
		private int value;
		private AnnotCrossStatusType(int value) {
			this.value = value;
		}
		
		@Deprecated
		public static AnnotCrossStatusType fromValue(int intValue) {
			return valueOf(intValue);
		}
		/**
		 * Retrieves an instance of PoMeshContouring.AnnotCrossStatusType for a given int value
		 */
		public static AnnotCrossStatusType valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(AnnotCrossStatusType.class, intValue);
		}
		public int getValue() {
			return this.value;
		}
	}

	/**
	 * See {@link AnnotPaths}.
	 * @deprecated
	 * use {@link AnnotPaths}.TANGENTIAL_PATH instead
	 */
	@Deprecated
	public static final int TANGENTIAL_PATH = AnnotPaths.getTANGENTIALPATH();
	/**
	 * See {@link AnnotPaths}.
	 * @deprecated
	 * use {@link AnnotPaths}.HORIZONTAL_PATH instead
	 */
	@Deprecated
	public static final int HORIZONTAL_PATH = AnnotPaths.getHORIZONTALPATH();
	/**
	 * See {@link AnnotPaths}.
	 * @deprecated
	 * use {@link AnnotPaths}.VERTICAL_PATH instead
	 */
	@Deprecated
	public static final int VERTICAL_PATH = AnnotPaths.getVERTICALPATH();

	/**
	 * See {@link AnnotCrossStatusType}.
	 * @deprecated
	 * use {@link AnnotCrossStatusType}.CROSS_CONTOUR instead
	 */
	@Deprecated
	public static final int CROSS_CONTOUR = AnnotCrossStatusType.getCROSSCONTOUR();
	/**
	 * See {@link AnnotCrossStatusType}.
	 * @deprecated
	 * use {@link AnnotCrossStatusType}.CROSS_MINOR_CONTOUR instead
	 */
	@Deprecated
	public static final int CROSS_MINOR_CONTOUR = AnnotCrossStatusType.getCROSSMINORCONTOUR();
	/**
	 * See {@link AnnotCrossStatusType}.
	 * @deprecated
	 * use {@link AnnotCrossStatusType}.DONT_CROSS_CONTOUR instead
	 */
	@Deprecated
	public static final int DONT_CROSS_CONTOUR = AnnotCrossStatusType.getDONTCROSSCONTOUR();

    /**
     * The period (counted in isolines) between two levels with annotation.
     */
    public final  com.calnedor.inventor.fields.SoSFUShort majorPeriod;

    /**
     * The rank of the first level with annotation.
     */
    public final  com.calnedor.inventor.fields.SoSFUShort firstMajor;

    /**
     * Flag for the visibility of the annotations.
     */
    public final  com.calnedor.inventor.fields.SoSFBool annotIsVisible;

    /**
     * Geometry of the path of the annotations.
     */
    public final  com.calnedor.inventor.fields.SoSFEnum<AnnotPaths> annotPath;

    /**
     * Status for the cross with a contour.
     */
    public final  com.calnedor.inventor.fields.SoSFEnum<AnnotCrossStatusType> annotCrossStatus;

    /**
     * Flag for the display of the annotation background.
     */
    public final  com.calnedor.inventor.fields.SoSFBool annotIsBackground;

    /**
     * Flag for the clipping of the contour by the annotation.
     */
    public final  com.calnedor.inventor.fields.SoSFBool annotIsContourClip;

    /**
     * Minimum gap between two annotations (in eye coordinates unit).
     */
    public final  com.calnedor.inventor.fields.SoSFFloat annotGap;

    /**
     * The annotations cannot be displayed on area inside the clipping polygon.
     */
    public final  com.calnedor.inventor.fields.SoMFVec2f annotClippingPolygon;

    /**
     * Height of the annotations font (in eye coordinates unit).
     */
    public final  com.calnedor.inventor.fields.SoSFFloat annotFontSize;

    /**
     * Factor of the annotations font.
     */
    public final  com.calnedor.inventor.fields.SoSFFloat annotFontFactor;

	/**
     * The numeric display format for the PoMeshContouring value
     */
	private PbNumericDisplayFormat format;
	/**
	 * Keeps a Java reference to the last attribute object passed in, so it stays reachable on the
	 * Java side while the native node uses it.
	 */
	private PbMiscTextAttr textAttr;

	   /**
     * Direct access to the native function impl for {@link #setMiscTextAttr(PbMiscTextAttr)}.
     */
    private static native void setMiscTextAttrImpl(long thisHandle, long miscTextAttrHandle);

    /**
     * Direct access to the native function impl for {@link #getMiscTextAttr()}.
     */
    private static native long getMiscTextAttrImpl(long thisHandle);

	/**
	 * Fields are bound only after super() has produced the native handle and initializeFields()
	 * has run, because each lookup needs that handle.
	 */
	protected PoMeshContouring(final Inventor.ConstructorCommand cmd, final long handle) {
	        super(cmd,handle);
        	initializeFields();

        majorPeriod  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFUShort.class,
        getFieldHandle(getNativeResourceHandle(), "majorPeriod" ));
        firstMajor  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFUShort.class,
        getFieldHandle(getNativeResourceHandle(), "firstMajor" ));
        annotIsVisible  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class,
        getFieldHandle(getNativeResourceHandle(), "annotIsVisible" ));
        // Enum fields also take the enum class, so that raw native ints read from the field can be
        // mapped back to AnnotPaths constants.
        annotPath  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class,
        getFieldHandle(getNativeResourceHandle(), "annotPath"), PoMeshContouring.AnnotPaths.class );
        annotCrossStatus  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class,
        getFieldHandle(getNativeResourceHandle(), "annotCrossStatus"), PoMeshContouring.AnnotCrossStatusType.class );
        annotIsBackground  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class,
        getFieldHandle(getNativeResourceHandle(), "annotIsBackground" ));
        annotIsContourClip  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class,
        getFieldHandle(getNativeResourceHandle(), "annotIsContourClip" ));
        annotGap  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class,
        getFieldHandle(getNativeResourceHandle(), "annotGap" ));
        annotClippingPolygon  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec2f.class,
        getFieldHandle(getNativeResourceHandle(), "annotClippingPolygon" ));
        annotFontSize  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class,
        getFieldHandle(getNativeResourceHandle(), "annotFontSize" ));
        annotFontFactor  = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class,
        getFieldHandle(getNativeResourceHandle(), "annotFontFactor" ));}

	static native String getClassTypeId();


	/**
	 * Set the MiscTextAttr for this PoMeshContouring object
	 * @param miscTextAttr
	 */
	public void setMiscTextAttr(PbMiscTextAttr miscTextAttr) {
		// The Java reference is updated before the native call and outside the lock, so it changes
		// even if the native call then throws.
		textAttr = miscTextAttr;
		this.acquireLock(ObjectManager.globalLock);
		try {
			// Null detaches the attribute by passing Inventor.ZeroHandle instead of a real native
			// handle.
			setMiscTextAttrImpl(this.getNativeResourceHandle(), (miscTextAttr != null) ? miscTextAttr.getNativeResourceHandle() : Inventor.ZeroHandle);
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
        // This is static and has no instance, so it locks the global lock directly instead of
        // using acquireLock.
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            long handle = getClassNodekitCatalogImpl();
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodekits.SoNodekitCatalog.class, handle);
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
	
	public PoMeshContouring() {
			// The native object is created under the global lock before the Java wrapper exists,
			// and its handle is then passed to the protected constructor.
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
	 * Returns the NumericDisplayFormat object associated to this PoMeshContouring object.
	 *
	 */
	 public PbNumericDisplayFormat getFormat()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            long handle = getFormatImpl(this.getNativeResourceHandle());
            // This wraps whatever handle native code reports now, so it need not be the same
            // object last passed to setFormat.
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(PbNumericDisplayFormat.class, handle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
	
	/**
	 * Returns the MiscTextAttr object associated to this PoMeshContouring object.
	 *
	 */
	 public PbMiscTextAttr getMiscTextAttr()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            long handle = getMiscTextAttrImpl(this.getNativeResourceHandle());
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(PbMiscTextAttr.class, handle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Direct access to the native function impl for {@link #getFormat()}.
     */
    private static native long getFormatImpl(long thisHandle);
	
	/**
     * Direct access to the native function impl for {@link #setFormat(PbNumericDisplayFormat)}.
     */
    private static native void setFormatImpl(long thisHandle, long formatHandle);
	
	/**
	 * Sets the NumericDisplayFormat object associated to this PoMeshContouring object.
	 * @param format the associated PbNumericDisplayFormat
	 */
	public void setFormat(PbNumericDisplayFormat format) {
		// As in setMiscTextAttr, the Java reference is kept and a null format is sent to native
		// code as Inventor.ZeroHandle.
		this.format = format;
		this.acquireLock(ObjectManager.globalLock);
		try {
			setFormatImpl(this.getNativeResourceHandle(), (format != null) ? format.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
}
