/*
 * Wraps a native text property node for Java: the enums and their deprecated int twins take their
 * numbers from native getters when the classes initialize, and each public field is a managed
 * wrapper bound to one named field of the native node. Construction runs one way: the public
 * constructor gets a native handle from ctorImplSync under the global lock, and the protected
 * constructor passes it to SoNode, calls initializeFields, then binds the thirteen fields in
 * order. Fields holding an enum choice or a bit mask also receive their enum class when bound.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFBool;
import com.calnedor.inventor.fields.SoMFColorRGBA;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec2i32;

public class SoTextProperty extends com.calnedor.inventor.nodes.SoNode {
	/**
	 * Each constant's int comes from a private native getter called while the enum class
	 * initializes, so getValue returns the native number rather than the ordinal; valueOf(int)
	 * maps a native number back to a constant through IntegerValuedEnumHelper.
	 */
	public enum AlignmentHs implements IntegerValuedEnum { LEFT(getLEFT()),CENTER(getCENTER()),RIGHT(getRIGHT());     private int value;
	AlignmentHs(int value) { this.value = value; }
	private static native int getRIGHT();
	private static native int getLEFT();
	private static native int getCENTER();
	/**
	 * Only forwards to valueOf(int), so both behave alike on every input, including a number that
	 * matches no constant.
	 */
	@Deprecated  public static AlignmentHs fromValue(int value) { return valueOf(value); }
	public static AlignmentHs valueOf(int value) { return IntegerValuedEnumHelper.<AlignmentHs>fromIntValue(AlignmentHs.class, value); }
	public int getValue() { return value;  }
	}
	/**
	 * These deprecated ints call the same native getters again instead of reading a constant's
	 * getValue, so they share the enum's source; calling a static method of AlignmentHs also makes
	 * that nested enum initialize first.
	 */
	@Deprecated  public static final int LEFT = AlignmentHs.getLEFT();
	@Deprecated  public static final int CENTER = AlignmentHs.getCENTER();
	@Deprecated  public static final int RIGHT = AlignmentHs.getRIGHT();
	public enum AlignmentVs implements IntegerValuedEnum { TOP(getTOP()),HALF(getHALF()),BASE(getBASE()),BOTTOM(getBOTTOM());     private int value;
	AlignmentVs(int value) { this.value = value; }
	private static native int getBOTTOM();
	private static native int getBASE();
	private static native int getTOP();
	private static native int getHALF();
	@Deprecated  public static AlignmentVs fromValue(int value) { return valueOf(value); }
	public static AlignmentVs valueOf(int value) { return IntegerValuedEnumHelper.<AlignmentVs>fromIntValue(AlignmentVs.class, value); }
	public int getValue() { return value;  }
	}
	@Deprecated  public static final int TOP = AlignmentVs.getTOP();
	@Deprecated  public static final int HALF = AlignmentVs.getHALF();
	@Deprecated  public static final int BASE = AlignmentVs.getBASE();
	@Deprecated  public static final int BOTTOM = AlignmentVs.getBOTTOM();
	/**
	 * Getter names drop the underscores of the constant names, for example LEFT_TO_RIGHT reads
	 * getLEFTTORIGHT, so a new constant needs a native getter named the same way.
	 */
	public enum Orientations implements IntegerValuedEnum { LEFT_TO_RIGHT(getLEFTTORIGHT()),RIGHT_TO_LEFT(getRIGHTTOLEFT()),TOP_TO_BOTTOM(getTOPTOBOTTOM()),BOTTOM_TO_TOP(getBOTTOMTOTOP());     private int value;
	Orientations(int value) { this.value = value; }
	private static native int getBOTTOMTOTOP();
	private static native int getTOPTOBOTTOM();
	private static native int getLEFTTORIGHT();
	private static native int getRIGHTTOLEFT();
	@Deprecated  public static Orientations fromValue(int value) { return valueOf(value); }
	public static Orientations valueOf(int value) { return IntegerValuedEnumHelper.<Orientations>fromIntValue(Orientations.class, value); }
	public int getValue() { return value;  }
	}
	@Deprecated  public static final int LEFT_TO_RIGHT = Orientations.getLEFTTORIGHT();
	@Deprecated  public static final int RIGHT_TO_LEFT = Orientations.getRIGHTTOLEFT();
	@Deprecated  public static final int TOP_TO_BOTTOM = Orientations.getTOPTOBOTTOM();
	@Deprecated  public static final int BOTTOM_TO_TOP = Orientations.getBOTTOMTOTOP();
	/**
	 * These values feed the style field, which is a SoSFBitMask rather than an SoSFEnum like the
	 * alignment and orientation fields.
	 */
	public enum Styles implements IntegerValuedEnum { NONE(getNONE()),UNDERLINE(getUNDERLINE()),STRIKETHROUGH(getSTRIKETHROUGH()),DOUBLE_STRIKETHROUGH(getDOUBLESTRIKETHROUGH()),BACK_FRAME(getBACKFRAME()),BACK_FRAME_LINE(getBACKFRAMELINE()),OVERLINE(getOVERLINE());     private int value;
	Styles(int value) { this.value = value; }
	private static native int getBACKFRAMELINE();
	private static native int getBACKFRAME();
	private static native int getOVERLINE();
	private static native int getUNDERLINE();
	private static native int getNONE();
	private static native int getDOUBLESTRIKETHROUGH();
	private static native int getSTRIKETHROUGH();
	@Deprecated  public static Styles fromValue(int value) { return valueOf(value); }
	public static Styles valueOf(int value) { return IntegerValuedEnumHelper.<Styles>fromIntValue(Styles.class, value); }
	public int getValue() { return value;  }
	}
	@Deprecated  public static final int NONE = Styles.getNONE();
	@Deprecated  public static final int UNDERLINE = Styles.getUNDERLINE();
	@Deprecated  public static final int STRIKETHROUGH = Styles.getSTRIKETHROUGH();
	@Deprecated  public static final int DOUBLE_STRIKETHROUGH = Styles.getDOUBLESTRIKETHROUGH();
	@Deprecated  public static final int BACK_FRAME = Styles.getBACKFRAME();
	@Deprecated  public static final int BACK_FRAME_LINE = Styles.getBACKFRAMELINE();
	@Deprecated  public static final int OVERLINE = Styles.getOVERLINE();
	/**
	 * No field in this class is typed with StyleColorType; its numbers reach callers only through
	 * getValue or the deprecated ints below.
	 */
	public enum StyleColorType implements IntegerValuedEnum { UNDERLINE_COLOR(getUNDERLINECOLOR()),STRIKETHROUGH_COLOR(getSTRIKETHROUGHCOLOR()),DOUBLE_STRIKETHROUGH_COLOR(getDOUBLESTRIKETHROUGHCOLOR()),BACK_FRAME_COLOR(getBACKFRAMECOLOR()),BACK_FRAME_LINE_COLOR(getBACKFRAMELINECOLOR()),OVERLINE_COLOR(getOVERLINECOLOR()),NUM_EFFECTS_COLORS(getNUMEFFECTSCOLORS());     private int value;
	StyleColorType(int value) { this.value = value; }
	private static native int getOVERLINECOLOR();
	private static native int getBACKFRAMELINECOLOR();
	private static native int getNUMEFFECTSCOLORS();
	private static native int getSTRIKETHROUGHCOLOR();
	private static native int getUNDERLINECOLOR();
	private static native int getBACKFRAMECOLOR();
	private static native int getDOUBLESTRIKETHROUGHCOLOR();
	@Deprecated  public static StyleColorType fromValue(int value) { return valueOf(value); }
	public static StyleColorType valueOf(int value) { return IntegerValuedEnumHelper.<StyleColorType>fromIntValue(StyleColorType.class, value); }
	public int getValue() { return value;  }
	}
	@Deprecated  public static final int UNDERLINE_COLOR = StyleColorType.getUNDERLINECOLOR();
	@Deprecated  public static final int STRIKETHROUGH_COLOR = StyleColorType.getSTRIKETHROUGHCOLOR();
	@Deprecated  public static final int DOUBLE_STRIKETHROUGH_COLOR = StyleColorType.getDOUBLESTRIKETHROUGHCOLOR();
	@Deprecated  public static final int BACK_FRAME_COLOR = StyleColorType.getBACKFRAMECOLOR();
	@Deprecated  public static final int BACK_FRAME_LINE_COLOR = StyleColorType.getBACKFRAMELINECOLOR();
	@Deprecated  public static final int OVERLINE_COLOR = StyleColorType.getOVERLINECOLOR();
	@Deprecated  public static final int NUM_EFFECTS_COLORS = StyleColorType.getNUMEFFECTSCOLORS();
	/**
	 * Each field is final, assigned once in the protected constructor from
	 * ObjectManager.getManagedObjectFor with the native field's handle, never built with new.
	 */
	public final SoSFFloat aliasingFactor;
	public final SoSFEnum<AlignmentHs> alignmentH;
	public final SoSFEnum<AlignmentVs> alignmentV;
	public final SoSFFloat backFrameLineWidth;
	public final SoSFBool kerning;
	public final SoSFEnum<Orientations> orientation;
	public final SoSFVec2i32 textureQualityRange;
	/**
	 * A bit mask typed by Styles, while alignmentH, alignmentV and orientation each hold a single
	 * enum choice.
	 */
	public final SoSFBitMask<Styles> style;
	/**
	 * This and styleColorsUseCurrentMaterial are multi-valued SoMF types, unlike the single-valued
	 * SoSF fields around them.
	 */
	public final SoMFColorRGBA styleColors;
	public final SoSFFloat margin;
	public final SoMFBool styleColorsUseCurrentMaterial;
	public final SoSFFloat characterSpacing;
	public final SoSFBool enableTextAccumulation;
	private static native long ctorImpl();
	/**
	 * Holds ObjectManager.globalLock only around the native allocation and releases it in finally,
	 * so an exception from ctorImpl still frees the lock; the lock is already released by the time
	 * the Java constructor binds the fields.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl(); 
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
/** Internal constructor for Java instance wrapping native resource */
	@SuppressWarnings("unchecked")
	protected SoTextProperty(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
		// Every binding below reads the handle back through getNativeResourceHandle rather than
		// the parameter, and initializeFields runs before any of those lookups.
		super(command, nativeResourceHandle);
		initializeFields();
		// The quoted string is the name used to find the field on the native node, so it, not the
		// Java field name, decides the binding; passing the raw wrapper class yields an unchecked
		// result, which the constructor's suppression covers.
		this.aliasingFactor = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "aliasingFactor"));
		// The extra enum class argument is passed only for alignmentH, alignmentV, orientation and
		// style, the four fields typed by an enum.
		this.alignmentH = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "alignmentH"), SoTextProperty.AlignmentHs.class);
		this.alignmentV = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "alignmentV"), SoTextProperty.AlignmentVs.class);
		this.backFrameLineWidth = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "backFrameLineWidth"));
		this.kerning = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "kerning"));
		this.orientation = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "orientation"), SoTextProperty.Orientations.class);
		this.textureQualityRange = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "textureQualityRange"));
		this.style = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "style"), SoTextProperty.Styles.class);
		this.styleColors = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFColorRGBA.class, getFieldHandle(getNativeResourceHandle(), "styleColors"));
		this.margin = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "margin"));
		this.styleColorsUseCurrentMaterial = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFBool.class, getFieldHandle(getNativeResourceHandle(), "styleColorsUseCurrentMaterial"));
		this.characterSpacing = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "characterSpacing"));
		this.enableTextAccumulation = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enableTextAccumulation"));
		}
		/**
		 * The no-arg constructor allocates the native node first and then wraps it with
		 * CreateInstance as the command; getClassTypeId is answered by native code.
		 */
		static native String getClassTypeId(); 	public SoTextProperty() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
