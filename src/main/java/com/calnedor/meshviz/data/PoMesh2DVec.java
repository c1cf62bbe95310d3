/*
 * Exposes a native vector-drawing mesh node to Java. Seven enums and a block of deprecated int
 * constants take their integer codes from static native getters, so no code number is written in
 * Java. The public no-argument constructor runs the native constructor under the global
 * ObjectManager lock. The protected constructor then looks up each of the twenty field handles by
 * name through the node's native handle and wraps it as a managed object, typed with an enum class
 * where the field holds an enum.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/** Extension of PoMesh2D for vector representations.
 * Its fields set the vector density, the elimination of too small or too long vectors,
 * and the shape, size and coloring of the vector bodies and of their start and end arrows.
 */
public class PoMesh2DVec extends PoMesh2D
{
	/**
	 * Each constant's code is fetched from a native getter when the enum class initializes, so the
	 * native code must already be linked the first time this enum, or any constant below that
	 * reads from it, is touched.
	 */
	public enum EliminationStatusType implements IntegerValuedEnum {
		NONE		(getNONE()),
		TOO_SMALL	(getTOOSMALL()),
		TOO_LONG	(getTOOLONG()),
		TOO_SMALL_OR_LONG	(getTOOSMALLORLONG());
		private native static int	getNONE();
		private native static int	getTOOSMALL();
		private native static int	getTOOLONG();
		private native static int	getTOOSMALLORLONG();
		private int value;
		private EliminationStatusType(int value){ this.value = value;}
		/**
		 * Deprecated alias that only forwards to valueOf(int), so both give the same result for
		 * any code, including a code that matches no constant.
		 */
		@Deprecated
		public static EliminationStatusType fromValue(int value) {
			return EliminationStatusType.valueOf(value);
		}
		/**
		 * Maps a native integer code back to its constant by handing this enum's class to the
		 * shared helper; what comes back for a code no constant carries is decided in the helper,
		 * not here.
		 */
		public static EliminationStatusType valueOf(int value) {
			return IntegerValuedEnumHelper.<EliminationStatusType>fromIntValue(EliminationStatusType.class, value);
		}
		/**
		 * Returns the code captured in the constructor; the deprecated int constants of the outer
		 * class are read from the same native getters.
		 */
		@Override
		public int getValue() {return this.value;}
	}
	/**
	 * Same pattern as EliminationStatusType: codes come from native getters at class
	 * initialization, and the reverse lookup goes through the shared helper.
	 */
	public enum BodyShapes implements IntegerValuedEnum {
		NO_BODY		(getNOBODY()),
		LINE		(getLINE()),
		CYLINDER	(getCYLINDER());
		private native static int	getNOBODY();
		private native static int	getLINE();
		private native static int	getCYLINDER();
		private int value;
		private BodyShapes(int value){ this.value = value;}
		@Deprecated
		public static BodyShapes fromValue(int value) {
			return BodyShapes.valueOf(value);
		}
		public static BodyShapes valueOf(int value) {
			return IntegerValuedEnumHelper.<BodyShapes>fromIntValue(BodyShapes.class, value);
		}
		@Override
		public int getValue() {return this.value;}
	}
	/**
	 * Two choices for bodyLengthType; the numeric factor paired with it is the separate float
	 * field bodyLengthFactor.
	 */
	public enum BodyLengthTypes implements IntegerValuedEnum {
		CONSTANT_LENGTH	(getCONSTANTLENGTH()),
		RELATIVE_LENGTH	(getRELATIVELENGTH());
		private native static int	getCONSTANTLENGTH();
		private native static int	getRELATIVELENGTH();
		private int value;
		private BodyLengthTypes(int value){ this.value = value;}
		@Deprecated
		public static BodyLengthTypes fromValue(int value) {
			return BodyLengthTypes.valueOf(value);
		}
		public static BodyLengthTypes valueOf(int value) {
			return IntegerValuedEnumHelper.<BodyLengthTypes>fromIntValue(BodyLengthTypes.class, value);
		}
		@Override
		public int getValue() {return this.value;}
	}
	/**
	 * Two choices for bodyRadiusType, paired with the float field bodyRadiusFactor.
	 */
	public enum BodyRadiusTypes implements IntegerValuedEnum {
		CONSTANT_RADIUS	(getCONSTANTRADIUS()),
		RELATIVE_RADIUS	(getRELATIVERADIUS());
		private native static int	getCONSTANTRADIUS();
		private native static int	getRELATIVERADIUS();
		private int value;
		private BodyRadiusTypes(int value){ this.value = value;}
		@Deprecated
		public static BodyRadiusTypes fromValue(int value) {
			return BodyRadiusTypes.valueOf(value);
		}
		public static BodyRadiusTypes valueOf(int value) {
			return IntegerValuedEnumHelper.<BodyRadiusTypes>fromIntValue(BodyRadiusTypes.class, value);
		}
		@Override
		public int getValue() {return this.value;}
	}
	/**
	 * Eleven head shapes; this one enum types both startArrowShape and endArrowShape, so a change
	 * here affects both ends of a vector.
	 */
	public enum ArrowShapes implements IntegerValuedEnum {
		NO_SHAPE	(getNOSHAPE()),
		POINT		(getPOINT()),
		CHEVRON		(getCHEVRON()),
		TRIANGLE	(getTRIANGLE()),
		RECTANGLE	(getRECTANGLE()),
		CONE		(getCONE()),
		BOX			(getBOX()),
		SPHERE		(getSPHERE()),
		INDIRECT_CHEVRON	(getINDIRECTCHEVRON()),
		INDIRECT_TRIANGLE	(getINDIRECTTRIANGLE()),
		INDIRECT_CONE		(getINDIRECTCONE());
		private native static int	getNOSHAPE();
		private native static int	getPOINT();
		private native static int	getCHEVRON();
		private native static int	getTRIANGLE();
		private native static int	getRECTANGLE();
		private native static int	getCONE();
		private native static int	getBOX();
		private native static int	getSPHERE();
		private native static int	getINDIRECTCHEVRON();
		private native static int	getINDIRECTTRIANGLE();
		private native static int	getINDIRECTCONE();
		private int value;
		private ArrowShapes(int value){ this.value = value;}
		@Deprecated
		public static ArrowShapes fromValue(int value) {
			return ArrowShapes.valueOf(value);
		}
		public static ArrowShapes valueOf(int value) {
			return IntegerValuedEnumHelper.<ArrowShapes>fromIntValue(ArrowShapes.class, value);
		}
		@Override
		public int getValue() {return this.value;}
	}
	/**
	 * Types both startArrowHeightType and endArrowHeightType.
	 */
	public enum ArrowHeightTypes implements IntegerValuedEnum {
		CONSTANT_HEIGHT	(getCONSTANTHEIGHT()),
		RELATIVE_HEIGHT	(getRELATIVEHEIGHT());
		private native static int	getCONSTANTHEIGHT();
		private native static int	getRELATIVEHEIGHT();
		private int value;
		private ArrowHeightTypes(int value){ this.value = value;}
		@Deprecated
		public static ArrowHeightTypes fromValue(int value) {
			return ArrowHeightTypes.valueOf(value);
		}
		public static ArrowHeightTypes valueOf(int value) {
			return IntegerValuedEnumHelper.<ArrowHeightTypes>fromIntValue(ArrowHeightTypes.class, value);
		}
		@Override
		public int getValue() {return this.value;}
	}
	/**
	 * Used for bodyColoringType as well as both arrow coloring fields, so the body has no coloring
	 * enum of its own and any constant added here becomes a choice for all three.
	 */
	public enum ArrowColoringTypes implements IntegerValuedEnum {
		CONSTANT_COLOR		(getCONSTANTCOLOR()),
		MODULE_MAPPING_COLOR(getMODULEMAPPINGCOLOR()),
		SCALAR_MAPPING_COLOR(getSCALARMAPPINGCOLOR());
		private native static int	getCONSTANTCOLOR();
		private native static int	getMODULEMAPPINGCOLOR();
		private native static int	getSCALARMAPPINGCOLOR();
		private int value;
		private ArrowColoringTypes(int value){ this.value = value;}
		@Deprecated
		public static ArrowColoringTypes fromValue(int value) {
			return ArrowColoringTypes.valueOf(value);
		}
		public static ArrowColoringTypes valueOf(int value) {
			return IntegerValuedEnumHelper.<ArrowColoringTypes>fromIntValue(ArrowColoringTypes.class, value);
		}
		@Override
		public int getValue() {return this.value;}
	}
	/**
	 * Plain int mirrors of the enum codes for callers that still pass ints. Each calls the getter
	 * on its enum, which initializes that enum class while this class initializes.
	 */
	@Deprecated
	public static final int NONE = EliminationStatusType.getNONE();
	@Deprecated
	public static final int TOO_SMALL = EliminationStatusType.getTOOSMALL();
	@Deprecated
	public static final int TOO_LONG = EliminationStatusType.getTOOLONG();
	@Deprecated
	public static final int TOO_SMALL_OR_LONG = EliminationStatusType.getTOOSMALLORLONG();
	/**
	 * The body-shape mirrors read BodyShapes' getters rather than the enum constants, so they hold
	 * the same native-supplied numbers without going through getValue.
	 */
	@Deprecated
	public static final int NO_BODY = BodyShapes.getNOBODY();
	@Deprecated
	public static final int LINE = BodyShapes.getLINE();
	@Deprecated
	public static final int CYLINDER = BodyShapes.getCYLINDER();
	@Deprecated
	public static final int CONSTANT_LENGTH = BodyLengthTypes.getCONSTANTLENGTH();
	@Deprecated
	public static final int RELATIVE_LENGTH = BodyLengthTypes.getRELATIVELENGTH();
	@Deprecated
	public static final int CONSTANT_RADIUS = BodyRadiusTypes.getCONSTANTRADIUS();
	@Deprecated
	public static final int RELATIVE_RADIUS = BodyRadiusTypes.getRELATIVERADIUS();
	/**
	 * Arrow-shape mirrors; there are eleven, one per ArrowShapes constant.
	 */
	@Deprecated
	public static final int NO_SHAPE = ArrowShapes.getNOSHAPE();
	@Deprecated
	public static final int POINT = ArrowShapes.getPOINT();
	@Deprecated
	public static final int CHEVRON = ArrowShapes.getCHEVRON();
	@Deprecated
	public static final int TRIANGLE = ArrowShapes.getTRIANGLE();
	@Deprecated
	public static final int RECTANGLE = ArrowShapes.getRECTANGLE();
	@Deprecated
	public static final int CONE = ArrowShapes.getCONE();
	@Deprecated
	public static final int BOX = ArrowShapes.getBOX();
	@Deprecated
	public static final int SPHERE = ArrowShapes.getSPHERE();
	@Deprecated
	public static final int INDIRECT_CHEVRON = ArrowShapes.getINDIRECTCHEVRON();
	@Deprecated
	public static final int INDIRECT_TRIANGLE = ArrowShapes.getINDIRECTTRIANGLE();
	@Deprecated
	public static final int INDIRECT_CONE = ArrowShapes.getINDIRECTCONE();
	@Deprecated
	public static final int CONSTANT_HEIGHT = ArrowHeightTypes.getCONSTANTHEIGHT();
	@Deprecated
	public static final int RELATIVE_HEIGHT = ArrowHeightTypes.getRELATIVEHEIGHT();
	/**
	 * The coloring mirrors apply to body and arrow coloring alike, as their enum does.
	 */
	@Deprecated
	public static final int CONSTANT_COLOR = ArrowColoringTypes.getCONSTANTCOLOR();
	@Deprecated
	public static final int MODULE_MAPPING_COLOR = ArrowColoringTypes.getMODULEMAPPINGCOLOR();
	@Deprecated
	public static final int SCALAR_MAPPING_COLOR = ArrowColoringTypes.getSCALARMAPPINGCOLOR();
	/**
	 * Public handles to the native node's fields. Each is final and assigned once in the protected
	 * constructor, so a new field needs both a declaration here and a matching lookup there.
	 */
	public final SoSFInt32 density;
	/**
	 * Typed by EliminationStatusType. It sits next to the two float fields minLength and
	 * maxLength, which are looked up the same way.
	 */
	public final SoSFEnum<EliminationStatusType> eliminationStatus;
	public final SoSFFloat minLength;
	public final SoSFFloat maxLength;
	public final SoSFEnum<BodyShapes> bodyShape;
	public final SoSFEnum<BodyLengthTypes> bodyLengthType;
	public final SoSFFloat bodyLengthFactor;
	public final SoSFEnum<BodyRadiusTypes> bodyRadiusType;
	public final SoSFFloat bodyRadiusFactor;
	/**
	 * Typed by ArrowColoringTypes, the same enum the start and end arrow coloring fields use.
	 */
	public final SoSFEnum<ArrowColoringTypes> bodyColoringType;
	/**
	 * The start and end arrows each get the same five settings: shape, height type, height factor,
	 * radius factor and coloring type.
	 */
	public final SoSFEnum<ArrowShapes> startArrowShape;
	public final SoSFEnum<ArrowHeightTypes> startArrowHeightType;
	public final SoSFFloat startArrowHeightFactor;
	public final SoSFFloat startArrowRadiusFactor;
	public final SoSFEnum<ArrowColoringTypes> startArrowColoringType;
	public final SoSFEnum<ArrowShapes> endArrowShape;
	public final SoSFEnum<ArrowHeightTypes> endArrowHeightType;
	public final SoSFFloat endArrowHeightFactor;
	public final SoSFFloat endArrowRadiusFactor;
	public final SoSFEnum<ArrowColoringTypes> endArrowColoringType;
	/**
	 * Returns a raw native pointer, which getClassNodekitCatalog wraps as a managed object.
	 */
	private static native long getClassNodekitCatalogImpl();
	/**
	 * Creates the native node while holding the global ObjectManager lock and returns its handle;
	 * the finally releases the lock even if ctorImpl throws. It is static so that it can be
	 * evaluated as the argument to this(...) before any instance exists.
	 */
	private static long ctorImplSync() {ObjectManager.globalLock.lock(); try{return ctorImpl();} finally{ObjectManager.globalLock.unlock();}}
	private native static long ctorImpl();
	/**
	 * Binds a native node: super receives the handle first, initializeFields runs next, and only
	 * then are the field handles fetched. The quoted name strings are what tie each Java field to
	 * its native counterpart; the Java field name itself plays no part in the lookup.
	 */
	protected PoMesh2DVec(Inventor.ConstructorCommand cc, long ptr) 
	{	super(cc, ptr);
		this.initializeFields();
		// Each lookup reads the native handle again from getNativeResourceHandle, so that handle
		// must already be set by the super call.
		this.density = ObjectManager.getManagedObjectFor(SoSFInt32.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "density")));
		// Enum fields pass their enum class as a third argument, which binds the SoSFEnum wrapper
		// to that enum type.
		this.eliminationStatus = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "eliminationStatus")), EliminationStatusType.class);
		this.minLength = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "minLength")));
		this.maxLength = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "maxLength")));
		this.bodyShape = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "bodyShape")), BodyShapes.class);
		this.bodyLengthType = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "bodyLengthType")), BodyLengthTypes.class);
		this.bodyLengthFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "bodyLengthFactor")));
		this.bodyRadiusType = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "bodyRadiusType")), BodyRadiusTypes.class);
		this.bodyRadiusFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "bodyRadiusFactor")));
		this.bodyColoringType = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "bodyColoringType")), ArrowColoringTypes.class);
		this.startArrowShape = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "startArrowShape")), ArrowShapes.class);
		this.startArrowHeightType = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "startArrowHeightType")), ArrowHeightTypes.class);
		this.startArrowHeightFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "startArrowHeightFactor")));
		this.startArrowRadiusFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "startArrowRadiusFactor")));
		this.startArrowColoringType = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "startArrowColoringType")), ArrowColoringTypes.class);
		this.endArrowShape = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "endArrowShape")), ArrowShapes.class);
		this.endArrowHeightType = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "endArrowHeightType")), ArrowHeightTypes.class);
		this.endArrowHeightFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "endArrowHeightFactor")));
		this.endArrowRadiusFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "endArrowRadiusFactor")));
		this.endArrowColoringType = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(this.getFieldHandle(this.getNativeResourceHandle().longValue(), "endArrowColoringType")), ArrowColoringTypes.class);
	}
	native static java.lang.String getClassTypeId();
	/**
	 * The public path: ctorImplSync runs first under the lock, then its handle is passed with
	 * CreateInstance into the protected constructor, which binds the fields after the lock has
	 * been released.
	 */
	public PoMesh2DVec() {this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());}
	/**
	 * Static, so it needs no instance. Fetching the native pointer and wrapping it both happen
	 * under the global lock, and the finally releases the lock even when either step throws.
	 */
	public static SoNodekitCatalog getClassNodekitCatalog()  { ObjectManager.globalLock.lock(); 
	  try {  return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, Long.valueOf(getClassNodekitCatalogImpl()));  }
	  finally {ObjectManager.globalLock.unlock();}  }
};
