/*
 * Wraps a native histogram node. Each public field is a Java wrapper on a native field, looked up
 * by name when the object is built. Every enum constant and deprecated int constant takes its
 * integer from a native getter when its class is initialized. The format, text-attribute and
 * data-mapping accessors pass native handles across while holding the global ObjectManager lock,
 * and each of the three setters also keeps the Java object it was given in a private field. The
 * nested enums turn those native integers into typed values for the SoSFEnum fields, and the
 * deprecated static ints repeat the same numbers for code that still uses raw values.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFColor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoHistogram extends PoGraphMaster {

	/**
	 * Both constants read their integers from native getters during enum initialization, so the
	 * numbers come from the loaded native library and not from declaration order or ordinal.
	 */
	public enum Types implements IntegerValuedEnum {
		X(getX()), Y(getY());

		private int value;

		Types(int value) {
			this.value = value;
		}

		private static native int getY();
		private static native int getX();

		@Deprecated
		public static Types fromValue(int value) {
			return valueOf(value);
		}

		/**
		 * Finds the constant whose native integer equals value by delegating to
		 * IntegerValuedEnumHelper. What happens for an integer that no constant carries is up to
		 * that helper.
		 */
		public static Types valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Types.class, value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}
	private static native long getFormatImpl(long nativeHandle);
	/**
	 * Reads the format from the native node on each call instead of returning the field cached by
	 * setFormat. The returned handle is mapped to a wrapper by ObjectManager while the global lock
	 * is held, so the native call and the wrapper lookup run as one locked step.
	 */
	public PbNumericDisplayFormat getFormat() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(PbNumericDisplayFormat.class, getFormatImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Follows the same pattern as Types, with ten placement constants whose integers come from
	 * native getters. Both valuePosition and namePosition are typed with this enum.
	 */
	public enum Positions implements IntegerValuedEnum {
		POS_TOP_OUT(getPOSTOPOUT()), POS_TOP_IN(getPOSTOPIN()), POS_BOTTOM_OUT(getPOSBOTTOMOUT()), POS_BOTTOM_IN(getPOSBOTTOMIN()), POS_RIGHT_OUT(getPOSRIGHTOUT()), POS_RIGHT_IN(getPOSRIGHTIN()), POS_LEFT_OUT(getPOSLEFTOUT()), POS_LEFT_IN(getPOSLEFTIN()), POS_CENTER(getPOSCENTER()), POS_DEPEND(getPOSDEPEND());

		private int value;

		private static native int getPOSLEFTIN();
		private static native int getPOSLEFTOUT();
		private static native int getPOSCENTER();
		Positions(int value) {
			this.value = value;
		}

		private static native int getPOSDEPEND();
		private static native int getPOSRIGHTIN();
		private static native int getPOSTOPIN();
		private static native int getPOSTOPOUT();
		private static native int getPOSBOTTOMOUT();
		private static native int getPOSRIGHTOUT();
		private static native int getPOSBOTTOMIN();

		@Deprecated
		public static Positions fromValue(int value) {
			return valueOf(value);
		}

		public static Positions valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Positions.class, value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}
	private static native void setFormatImpl(long nativeHandle, long formatHandle);
	private static native long getClassNodekitCatalogImpl();
	/**
	 * Takes ObjectManager.globalLock directly rather than through acquireLock, since no instance
	 * is involved. It wraps the class-wide catalog handle that the native call returns.
	 */
	public static SoNodekitCatalog getClassNodekitCatalog() {
		ObjectManager.globalLock.lock();
		try {
			return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Raw-int copy of Types.X, read from the same native getter that supplied that constant's
	 * value.
	 */
	@Deprecated
	public static final int X = Types.getX();

	@Deprecated
	public static final int Y = Types.getY();
	/**
	 * These public fields are final and are assigned once in the protected constructor. Each one
	 * wraps the native field whose name string matches the Java field name.
	 */
	public final SoSFVec2f start;
	public final SoSFFloat end;
	public final SoSFEnum<Types> type;
	public final SoMFColor color;
	public final SoSFEnum<Colorings> coloring;
	public final SoSFEnum<Visibilities> valueVisibility;
	public final SoSFEnum<Positions> valuePosition;
	public final SoSFEnum<TextPaths> valuePath;
	public final SoSFFloat valueFontSize;
	public final SoSFString valueFontName;
	public final SoSFBool valueAddStringVisibility;
	public final SoSFString valueAddString;
	public final SoSFEnum<Visibilities> nameVisibility;
	public final SoSFEnum<Positions> namePosition;
	public final SoSFEnum<TextPaths> namePath;
	public final SoSFFloat nameFontSize;
	public final SoSFString nameFontName;
	public final SoSFEnum<BarSpaceTypes> barSpaceType;
	public final SoSFFloat barSpaceValue;

	@Deprecated
	public static final int POS_TOP_OUT = Positions.getPOSTOPOUT();

	@Deprecated
	public static final int POS_TOP_IN = Positions.getPOSTOPIN();

	@Deprecated
	public static final int POS_BOTTOM_OUT = Positions.getPOSBOTTOMOUT();

	@Deprecated
	public static final int POS_BOTTOM_IN = Positions.getPOSBOTTOMIN();

	@Deprecated
	public static final int POS_RIGHT_OUT = Positions.getPOSRIGHTOUT();

	@Deprecated
	public static final int POS_RIGHT_IN = Positions.getPOSRIGHTIN();

	@Deprecated
	public static final int POS_LEFT_OUT = Positions.getPOSLEFTOUT();

	@Deprecated
	public static final int POS_LEFT_IN = Positions.getPOSLEFTIN();

	@Deprecated
	public static final int POS_CENTER = Positions.getPOSCENTER();

	@Deprecated
	public static final int POS_DEPEND = Positions.getPOSDEPEND();
	/**
	 * Keeps the last object passed to setMiscTextAttr reachable from this node. getMiscTextAttr
	 * does not read this field; it asks the native node instead.
	 */
	private PbMiscTextAttr miscTextAttr;

	public enum Visibilities implements IntegerValuedEnum {
		VISIBILITY_OFF(getVISIBILITYOFF()), VISIBILITY_ON(getVISIBILITYON());

		private int value;

		Visibilities(int value) {
			this.value = value;
		}

		private static native int getVISIBILITYON();
		private static native int getVISIBILITYOFF();

		@Deprecated
		public static Visibilities fromValue(int value) {
			return valueOf(value);
		}

		public static Visibilities valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Visibilities.class, value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	@Deprecated
	public static final int VISIBILITY_OFF = Visibilities.getVISIBILITYOFF();
	private static native void setMiscTextAttrImpl(long nativeHandle, long miscTextAttrHandle);
	private static native long getMiscTextAttrImpl(long nativeHandle);
	/**
	 * Stores the reference first, then passes its native handle to the node under the global lock.
	 * A null argument is sent as Inventor.ZeroHandle instead of a handle.
	 */
	public void setMiscTextAttr(PbMiscTextAttr miscTextAttr) {
		this.miscTextAttr = miscTextAttr;
		acquireLock(ObjectManager.globalLock);
		try {
			// The handle object is unboxed with longValue, because the native setter takes a
			// primitive long.
			setMiscTextAttrImpl(getNativeResourceHandle(), miscTextAttr != null ? miscTextAttr.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Deprecated
	public static final int VISIBILITY_ON = Visibilities.getVISIBILITYON();
	private PbDataMapping dataMapping;

	/**
	 * Fetches the handle back from the native node and maps it to a wrapper through ObjectManager.
	 * The result therefore comes from native state, not from the miscTextAttr field.
	 */
	public PbMiscTextAttr getMiscTextAttr() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(PbMiscTextAttr.class, getMiscTextAttrImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private PbNumericDisplayFormat format;

	private static native long getDataMappingImpl(long nativeHandle);
	/**
	 * Works like getFormat for the data mapping: the native handle is wrapped by ObjectManager
	 * while the global lock is held.
	 */
	public PbDataMapping getDataMapping() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(PbDataMapping.class, getDataMappingImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Five text directions with integers supplied by native getters. The valuePath and namePath
	 * fields use this enum.
	 */
	public enum TextPaths implements IntegerValuedEnum {
		PATH_RIGHT(getPATHRIGHT()), PATH_LEFT(getPATHLEFT()), PATH_UP(getPATHUP()), PATH_DOWN(getPATHDOWN()), PATH_DEPEND(getPATHDEPEND());

		private int value;

		private static native int getPATHDOWN();
		private static native int getPATHDEPEND();
		TextPaths(int value) {
			this.value = value;
		}

		private static native int getPATHRIGHT();
		private static native int getPATHLEFT();
		private static native int getPATHUP();

		@Deprecated
		public static TextPaths fromValue(int value) {
			return valueOf(value);
		}

		public static TextPaths valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(TextPaths.class, value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}
	private static native void setDataMappingImpl(long nativeHandle, long dataMappingHandle);

	/**
	 * Mirrors setMiscTextAttr. It keeps the Java reference in dataMapping, then sends its handle
	 * under the global lock, or Inventor.ZeroHandle when the argument is null.
	 */
	public void setDataMapping(PbDataMapping dataMapping) {
		this.dataMapping = dataMapping;
		acquireLock(ObjectManager.globalLock);
		try {
			setDataMappingImpl(getNativeResourceHandle(), dataMapping != null ? dataMapping.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Deprecated
	public static final int PATH_RIGHT = TextPaths.getPATHRIGHT();

	@Deprecated
	public static final int PATH_LEFT = TextPaths.getPATHLEFT();

	@Deprecated
	public static final int PATH_UP = TextPaths.getPATHUP();

	@Deprecated
	public static final int PATH_DOWN = TextPaths.getPATHDOWN();

	@Deprecated
	public static final int PATH_DEPEND = TextPaths.getPATHDEPEND();

	/**
	 * Two spacing modes for the barSpaceType field, with integers taken from native getters.
	 */
	public enum BarSpaceTypes implements IntegerValuedEnum {
		REL_SPACE(getRELSPACE()), FIXED_SPACE(getFIXEDSPACE());

		private int value;

		BarSpaceTypes(int value) {
			this.value = value;
		}

		private static native int getFIXEDSPACE();
		private static native int getRELSPACE();

		@Deprecated
		public static BarSpaceTypes fromValue(int value) {
			return valueOf(value);
		}

		public static BarSpaceTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(BarSpaceTypes.class, value);
		}

		@Override
		public int getValue() {
			return value;
		}
	} public void setFormat(PbNumericDisplayFormat format) {
		// Caching the reference before the lock and the native call means the field is already
		// updated even if setFormatImpl later throws. A null format is then sent as
		// Inventor.ZeroHandle.
		this.format = format;
		acquireLock(ObjectManager.globalLock);
		try {
			setFormatImpl(getNativeResourceHandle(), format != null ? format.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Deprecated
	public static final int REL_SPACE = BarSpaceTypes.getRELSPACE();

	@Deprecated
	public static final int FIXED_SPACE = BarSpaceTypes.getFIXEDSPACE();

	/**
	 * Two coloring modes with native-supplied integers, used as the typed values of the coloring
	 * field.
	 */
	public enum Colorings implements IntegerValuedEnum {
		COLOR_LIST(getCOLORLIST()), DATA_MAPPING(getDATAMAPPING());

		private int value;

		Colorings(int value) {
			this.value = value;
		}

		private static native int getDATAMAPPING();
		private static native int getCOLORLIST();

		@Deprecated
		public static Colorings fromValue(int value) {
			return valueOf(value);
		}

		public static Colorings valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Colorings.class, value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	@Deprecated
	public static final int COLOR_LIST = Colorings.getCOLORLIST();

	@Deprecated
	public static final int DATA_MAPPING = Colorings.getDATAMAPPING();
	/**
	 * Takes an existing native handle. The superclass binds it and initializeFields runs before
	 * any field is looked up, because every lookup below calls getNativeResourceHandle on the node
	 * that has just been bound.
	 */
	protected PoHistogram(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		// Each lookup passes a name string that must match a field on the native node. The
		// SoSFEnum lookups also pass the enum class, so each wrapper is typed with that enum.
		start = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "start"));
		end = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "end"));
		type = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "type"), Types.class);
		color = ObjectManager.getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "color"));
		coloring = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "coloring"), Colorings.class);
		valueVisibility = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "valueVisibility"), Visibilities.class);
		valuePosition = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "valuePosition"), Positions.class);
		valuePath = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "valuePath"), TextPaths.class);
		valueFontSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "valueFontSize"));
		valueFontName = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "valueFontName"));
		valueAddStringVisibility = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "valueAddStringVisibility"));
		valueAddString = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "valueAddString"));
		nameVisibility = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "nameVisibility"), Visibilities.class);
		namePosition = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "namePosition"), Positions.class);
		namePath = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "namePath"), TextPaths.class);
		nameFontSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "nameFontSize"));
		nameFontName = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "nameFontName"));
		barSpaceType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "barSpaceType"), BarSpaceTypes.class);
		barSpaceValue = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "barSpaceValue"));
	}

	static native String getClassTypeId();
}
