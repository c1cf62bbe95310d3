/*
 * Wraps a native label field node whose 2D points, strings, float values and layout options sit in
 * native fields, reached from Java through public field wrappers. Option enums read their integer
 * codes from native getters, and deprecated int constants copy those codes. Every public
 * constructor ends in the protected constructor, which binds the eight field wrappers by native
 * field name. The array-taking constructors first pass the arrays and enum codes to a native
 * constructor under ObjectManager.globalLock. setFormat keeps the Java format object in a private
 * field and passes its native handle, and getFormat reads the handle back from native code.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoLabelField extends PoGraphMaster {

	public enum Justifications implements IntegerValuedEnum {
		/**
		 * As with the other enums here, the codes come from native getters during class
		 * initialization, so the declaration order of the constants says nothing about their
		 * integer codes.
		 */
		LEFT(getLEFT()),
		RIGHT(getRIGHT()),
		CENTER(getCENTER()),
		;

		private static native int getCENTER();

		private int value;

		Justifications(int value) {
			this.value = value;
		}

		private static native int getLEFT();

		private static native int getRIGHT();

		/**
		 * @deprecated replaced by {@link #valueOf(int)}
		 */
		@Deprecated
		public static Justifications fromValue(int value) {
			return valueOf(value);
		}

		public static Justifications valueOf(int value) {
			// Mapping back from an integer code goes through the shared helper given this enum's
			// class; the constructors below use the same lookup when they build their default
			// arguments.
			return IntegerValuedEnumHelper.fromIntValue(Justifications.class, value);
		}

		public int getValue() {
			return value;
		}
	}

	public enum VerticalJustifications implements IntegerValuedEnum {
		/**
		 * Five vertical justification constants; BASE is the one filled in by the six-argument
		 * constructor.
		 */
		TOP(getTOP()),
		CAP(getCAP()),
		HALF(getHALF()),
		BASE(getBASE()),
		BOTTOM(getBOTTOM()),
		; 

		private static native int getBASE();

		private static native int getBOTTOM();

		private int value;

		VerticalJustifications(int value) {
			this.value = value;
		}

		private static native int getTOP();

		private static native int getCAP();

		private static native int getHALF();

		/**
		 * @deprecated replaced by {@link #valueOf(int)}
		 */
		@Deprecated
		public static VerticalJustifications fromValue(int value) {
			return valueOf(value);
		}

		public static VerticalJustifications valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(VerticalJustifications.class, value);
		}

		public int getValue() {
			return value;
		}

	}

	public enum CoordinateTypes implements IntegerValuedEnum {
		/**
		 * No constructor argument sets coordinateType, so after construction it is changed only
		 * through the coordinateType field wrapper.
		 */
		COORDINATE_IN_DOMAIN(getCOORDINATEINDOMAIN()),
		COORDINATE_IN_CURRENT_UNIT(getCOORDINATEINCURRENTUNIT()),
		;

		private int value;

		CoordinateTypes(int value) {
			this.value = value;
		}

		private static native int getCOORDINATEINCURRENTUNIT();

		private static native int getCOORDINATEINDOMAIN();

		/**
		 * @deprecated replaced by {@link #valueOf(int)}
		 */
		@Deprecated
		public static CoordinateTypes fromValue(int value) {
			return valueOf(value);
		}

		public static CoordinateTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(CoordinateTypes.class, value);
		}

		public int getValue() {
			return value;
		}
	}

	public enum ConcatTypes implements IntegerValuedEnum {
		/**
		 * STRING_BEFORE_VALUE is the concatenation type filled in by the four-argument
		 * constructor.
		 */
		STRING_BEFORE_VALUE(getSTRINGBEFOREVALUE()),
		VALUE_BEFORE_STRING(getVALUEBEFORESTRING()),
		STRING_ABOVE_VALUE(getSTRINGABOVEVALUE()),
		VALUE_ABOVE_STRING(getVALUEABOVESTRING()),
		;

		private static native int getVALUEABOVESTRING();

		private int value;

		ConcatTypes(int value) {
			this.value = value;
		}

		private static native int getSTRINGABOVEVALUE();

		private static native int getSTRINGBEFOREVALUE();

		private static native int getVALUEBEFORESTRING();

		/**
		 * @deprecated replaced by {@link #valueOf(int)}
		 */
		@Deprecated
		public static ConcatTypes fromValue(int value) {
			return valueOf(value);
		}

		public static ConcatTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ConcatTypes.class, value);
		}

		public int getValue() {
			return value;
		}
	}

    /* Field enums */

    /**
     * @deprecated replaced by {@link PoLabelField.Justifications#LEFT}.
     */
    @Deprecated
    public static final int LEFT = Justifications.LEFT.getValue();

    /**
     * @deprecated replaced by {@link PoLabelField.Justifications#RIGHT}.
     */
    @Deprecated
    public static final int RIGHT = Justifications.RIGHT.getValue();

    /**
     * @deprecated replaced by {@link PoLabelField.Justifications#CENTER}.
     */
    @Deprecated
    public static final int CENTER = Justifications.CENTER.getValue();

    /**
     * @deprecated replaced by {@link PoLabelField.VerticalJustifications#TOP}.
     */
    @Deprecated
    public static final int TOP = VerticalJustifications.TOP.getValue();

    /**
     * @deprecated replaced by {@link PoLabelField.VerticalJustifications#CAP}.
     */
    @Deprecated
    public static final int CAP = VerticalJustifications.CAP.getValue();

    /**
     * @deprecated replaced by {@link PoLabelField.VerticalJustifications#HALF}.
     */
    @Deprecated
    public static final int HALF = VerticalJustifications.HALF.getValue();

    /**
     * @deprecated replaced by {@link PoLabelField.VerticalJustifications#BASE}.
     */
    @Deprecated
    public static final int BASE = VerticalJustifications.BASE.getValue();

    /**
     * @deprecated replaced by {@link PoLabelField.VerticalJustifications#BOTTOM}.
     */
    @Deprecated
    public static final int BOTTOM = VerticalJustifications.BOTTOM.getValue();

    /**
     * @deprecated replaced by {@link PoLabelField.CoordinateTypes#COORDINATE_IN_DOMAIN}.
     */
    @Deprecated
    public static final int COORDINATE_IN_DOMAIN = CoordinateTypes.COORDINATE_IN_DOMAIN.getValue();

    /**
     * @deprecated replaced by {@link PoLabelField.CoordinateTypes#COORDINATE_IN_CURRENT_UNIT}.
     */
    @Deprecated
    public static final int COORDINATE_IN_CURRENT_UNIT = CoordinateTypes.COORDINATE_IN_CURRENT_UNIT.getValue();

    /**
     * @deprecated replaced by {@link PoLabelField.ConcatTypes#STRING_BEFORE_VALUE}.
     */
    @Deprecated
    public static final int STRING_BEFORE_VALUE = ConcatTypes.STRING_BEFORE_VALUE.getValue();

    /**
     * @deprecated replaced by {@link PoLabelField.ConcatTypes#VALUE_BEFORE_STRING}.
     */
    @Deprecated
    public static final int VALUE_BEFORE_STRING = ConcatTypes.VALUE_BEFORE_STRING.getValue();

    /**
     * @deprecated replaced by {@link PoLabelField.ConcatTypes#STRING_ABOVE_VALUE}.
     */
    @Deprecated
    public static final int STRING_ABOVE_VALUE = ConcatTypes.STRING_ABOVE_VALUE.getValue();

    /**
     * @deprecated replaced by {@link PoLabelField.ConcatTypes#VALUE_ABOVE_STRING}.
     */
    @Deprecated
    public static final int VALUE_ABOVE_STRING = ConcatTypes.VALUE_ABOVE_STRING.getValue();

    /* Fields */

    /** SoMFVec2f point */
    public final SoMFVec2f point;

    /** SoMFString string */
    public final SoMFString string;

    /** SoMFFloat value */
    public final SoMFFloat value;

    /** SoSFEnum<PoLabelField.ConcatTypes> concatType */
    public final SoSFEnum<ConcatTypes> concatType;

    /** SoSFFloat fontSize */
    public final SoSFFloat fontSize;

    /** SoSFEnum<PoLabelField.Justifications> justification */
    public final SoSFEnum<Justifications> justification;

    /** SoSFEnum<PoLabelField.VerticalJustifications> verticalJustification */
    public final SoSFEnum<VerticalJustifications> verticalJustification;

    /** SoSFEnum<PoLabelField.CoordinateTypes> coordinateType */
    public final SoSFEnum<CoordinateTypes> coordinateType;

    /*-- Native methods ---*/

	private static native long ctorImpl();

	/**
	 * The point count travels as a separate argument, which the caller takes from point.length,
	 * next to the points passed as an Object array; the enum options arrive as their integer
	 * codes.
	 */
	private static native long ctorImpl1(
			int point_length,
			Object[] point,
			String[] string,
			float[] value,
			float fontSize,
			int concatType,
			int justification,
			int verticalJustification
	);

	/**
	 * The lock is taken before the arguments are converted, so a null point array or a null enum
	 * argument throws NullPointerException inside the try block, and the finally block still
	 * releases the lock. For example, point = null fails at point.length before native code runs.
	 */
	private static long ctorImpl1Sync(SbVec2f[] point,
								 String[] string,
								 float[] value,
								 float fontSize,
								 ConcatTypes concatType,
								 Justifications justification,
								 VerticalJustifications verticalJustification) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1(
					point.length,
					point,
					string,
					value,
					fontSize,
					concatType.getValue(),
					justification.getValue(),
					verticalJustification.getValue()
			);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Same locked pattern as ctorImpl1Sync but with no arguments; the no-argument constructor uses
	 * it.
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
    protected PoLabelField(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        // The eight final fields below are assigned only after the superclass and initializeFields
        // have run, each from the handle that getNativeResourceHandle returns.
        super(command, nativeResourceHandle);
        initializeFields();

        /* Fields */
        point = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "point"));
        string = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "string"));
        value = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "value"));
        // The enum class passed with each enum wrapper lets it convert native codes into
        // ConcatTypes, Justifications, VerticalJustifications or CoordinateTypes constants.
        concatType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "concatType"), ConcatTypes.class);
        fontSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "fontSize"));
        justification = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "justification"), Justifications.class);
        verticalJustification = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "verticalJustification"), VerticalJustifications.class);
        coordinateType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "coordinateType"), CoordinateTypes.class);
    }

    /** Get the class type id */
	static native String getClassTypeId();



	/** Keeps a Java reference to the format passed to setFormat. */
	private PbNumericDisplayFormat format;

	//--native methods ---//
	private static native void setFormatImpl(long target, long format);

	/**
	 * Returns the native handle of the attached format, which getFormat turns into a Java wrapper.
	 */
	private static native long getFormatImpl(long target);



	/**
     * Returns the nodekit catalog for the nodekit.
     */
	public static SoNodekitCatalog getClassNodekitCatalog() {
		ObjectManager.globalLock.lock();
		try {
			// The catalog belongs to the class, so this static getter needs no instance; the
			// global lock covers both the native call and the wrapping.
			return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}


	public PoLabelField() {
		// No values are passed to native code, so the fields keep the native node's initial
		// values.
		this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
	}

	public PoLabelField(SbVec2f[] point, String[] string, float[] value, float fontSize) {
		// Each shorter constructor adds one default and delegates to the next: the four-argument
		// form adds STRING_BEFORE_VALUE, the five-argument form adds LEFT and the six-argument
		// form adds BASE. So new PoLabelField(p, s, v, 10f) reaches the seven-argument constructor
		// with those three defaults, each obtained through a valueOf(getValue()) round trip on its
		// code.
		this(point,string,value,fontSize,ConcatTypes.valueOf(ConcatTypes.STRING_BEFORE_VALUE.getValue()));
	}

	public PoLabelField(SbVec2f[] point, String[] string, float[] value, float fontSize, ConcatTypes concatType) {
		this(point,string,value,fontSize,concatType,Justifications.valueOf(Justifications.LEFT.getValue()));
	}

	public PoLabelField(SbVec2f[] point, String[] string, float[] value, float fontSize, ConcatTypes concatType, Justifications justification) {
		this(point,string,value,fontSize,concatType,justification,VerticalJustifications.valueOf(VerticalJustifications.BASE.getValue()));
	}

	public PoLabelField(SbVec2f[] point, String[] string, float[] value, float fontSize, ConcatTypes concatType, Justifications justification, VerticalJustifications verticalJustification) {
		// The native node is built from the arrays first, under the global lock, and its handle
		// then flows into the protected constructor that binds the field wrappers.
		this(Inventor.ConstructorCommand.CreateInstance,ctorImpl1Sync(point, string, value, fontSize, concatType, justification, verticalJustification));
    }

	public void setFormat(PbNumericDisplayFormat format) {
		// Stores the Java reference first, then hands native code the format's handle; a null
		// format stores null here and sends Inventor.ZeroHandle.
		this.format=format;
		// Uses the instance's acquireLock and releaseLock on the global lock, whereas the static
		// helpers in this file call lock and unlock directly.
		acquireLock(ObjectManager.globalLock);
		try {
			setFormatImpl(getNativeResourceHandle(), (format!=null?format.getNativeResourceHandle():Inventor.ZeroHandle));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public PbNumericDisplayFormat getFormat() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The result is built from the handle that native code reports, not from the format
			// field, so it reflects the native node's current format.
			return ObjectManager.getManagedObjectFor(PbNumericDisplayFormat.class, getFormatImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
