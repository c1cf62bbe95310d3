/*
 * Exposes a native label chart node to Java. Each option enum reads its integer codes from native
 * getters, and the node's settings live in native fields that Java reaches through wrapper
 * objects. The public constructor creates the native node under ObjectManager.globalLock and
 * passes the returned handle to the protected constructor. That constructor runs the superclass
 * setup and initializeFields, then binds each public field wrapper by looking up a native field by
 * name. The deprecated int constants copy the enum codes, so they hold the same numbers as the
 * matching enum constants.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoLabel extends PoChart {

	public enum ValueTypes implements IntegerValuedEnum {
		/**
		 * Each constant's code is fetched from native code while the enum class initializes, so
		 * the native implementation must be linked by then; an unlinked native method throws
		 * UnsatisfiedLinkError and the enum class fails to initialize.
		 */
		VALUE(getVALUE()),
		NAME(getNAME()),
		;

		private int value;

		private static native int getNAME();

		private static native int getVALUE();

		/**
		 * @deprecated replaced by {@link #valueOf(int)}
		 */
		@Deprecated
		public static ValueTypes fromValue(int value) {
			// Kept for older callers; it returns exactly what valueOf(int) returns for the same
			// code.
			return valueOf(value);
		}

		public static ValueTypes valueOf(int value) {
			// Overloads the generated valueOf(String) with a lookup by integer code; the search
			// over this enum's constants is done by the shared helper, as it is for every enum in
			// these files.
			return IntegerValuedEnumHelper.fromIntValue(ValueTypes.class, value);
		}

		ValueTypes(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	public enum Positions implements IntegerValuedEnum {
		VALUE_POS(getVALUEPOS()),
		MIDDLE_POS(getMIDDLEPOS()),
		THRESHOLD_POS(getTHRESHOLDPOS()),
		;

		private static native int getTHRESHOLDPOS();

		private int value;

		Positions(int value) {
			this.value = value;
		}

		private static native int getVALUEPOS();

		private static native int getMIDDLEPOS();

		/**
		 * @deprecated replaced by {@link #valueOf(int)}
		 */
		@Deprecated
		public static Positions fromValue(int value) {
			return valueOf(value);
		}

		public static Positions valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Positions.class, value);
		}

		public int getValue() {
			return value;
		}
	}

	public enum AxisType implements IntegerValuedEnum {
		X(getX()),
		Y(getY()),
		;

		private int value;

		AxisType(int value) {
			this.value = value;
		}

		private static native int getY();

		private static native int getX();

		/**
		 * @deprecated replaced by {@link #valueOf(int)}
		 */
		@Deprecated
		public static AxisType fromValue(int value) {
			return valueOf(value);
		}

		public static AxisType valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(AxisType.class, value);
		}

		public int getValue() {
			return value;
		}
	}

    /* Fields enums */

    /**
     * @deprecated replaced by {@link PoLabel.ValueTypes#VALUE}.
     */
    @Deprecated
    public static final int VALUE = ValueTypes.VALUE.getValue();

    /**
     * @deprecated replaced by {@link PoLabel.ValueTypes#NAME}.
     */
    @Deprecated
    public static final int NAME = ValueTypes.NAME.getValue();

    /**
     * @deprecated replaced by {@link PoLabel.Positions#VALUE_POS}.
     */
    @Deprecated
    public static final int VALUE_POS = Positions.VALUE_POS.getValue();

    /**
     * @deprecated replaced by {@link PoLabel.Positions#MIDDLE_POS}.
     */
    @Deprecated
    public static final int MIDDLE_POS = Positions.MIDDLE_POS.getValue();

    /**
     * @deprecated replaced by {@link PoLabel.Positions#THRESHOLD_POS}.
     */
    @Deprecated
    public static final int THRESHOLD_POS = Positions.THRESHOLD_POS.getValue();

    /**
     * @deprecated replaced by {@link PoLabel.AxisType#X}.
     */
    @Deprecated
    public static final int X = AxisType.X.getValue();

    /**
     * @deprecated replaced by {@link PoLabel.AxisType#Y}.
     */
    @Deprecated
    public static final int Y = AxisType.Y.getValue();

    /* Fields */

    /** SoSFEnum<PoLabel.AxisType> axis */
    public final SoSFEnum<AxisType> axis;

    /** SoSFBitMask<PoLabel.ValueTypes> valueType */
    public final SoSFBitMask<ValueTypes> valueType;

    /** SoSFEnum<PoLabel.Positions> position */
    public final SoSFEnum<Positions> position;

    /** SoSFInt32 stringsIndex */
    public final SoSFInt32 stringsIndex;

    /** SoSFFloat threshold */
    public final SoSFFloat threshold;

    /** SoMFVec3f offset */
    public final SoMFVec3f offset;

    /** SoSFFloat fontSize */
    public final SoSFFloat fontSize;

    /*-- Native methods ---*/
	private static native long ctorImpl();

	/**
	 * Static because it runs as the argument of this(...) in the public constructor, before any
	 * instance exists; the finally block releases the global lock even when the native constructor
	 * throws, so a failed creation cannot leave the lock held.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getClassNodekitCatalogImpl();

    /**
     * Creates a managed java object for the given native handle as created by
     * another JNI method. The constructor command indicate how this method was
     * called
     */
    protected PoLabel(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        // The handle reaches the superclass first; the final fields below are assigned only
        // afterwards, each exactly once, from the handle that getNativeResourceHandle returns.
        super(command, nativeResourceHandle);
        initializeFields();

        /* Fields */
        stringsIndex = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "stringsIndex"));
        // Enum and bit-mask wrappers also receive the enum class so they can turn native integer
        // codes into constants; valueType is a bit mask, so it can hold several ValueTypes codes
        // combined rather than one.
        axis = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "axis"), AxisType.class);
        valueType = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "valueType"), ValueTypes.class);
        position = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "position"), Positions.class);
        threshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "threshold"));
        offset = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "offset"));
        fontSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "fontSize"));
    }

    /** Get the class type id */
	static native String getClassTypeId();


	/**
     * Returns the nodekit catalog for the nodekit.
     */
	public static SoNodekitCatalog getClassNodekitCatalog() {
		ObjectManager.globalLock.lock();
		try {
			// Returns a wrapper for the catalog that belongs to the class rather than to one
			// instance; the lock covers both the native call and the wrapping.
			return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}



	/**
     * Constructor
     */
	public PoLabel() {
		// The native node is created first, and its handle then flows into the protected
		// constructor, which binds the field wrappers.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
