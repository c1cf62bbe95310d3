package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.fields.SoMFColor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFShort;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 *  PoPieChart produces a piechart.
 *  <p> The pie chart has an associated set of slice. The
 *  number of slices is improved according to the values of
 *  fields SliceText, SliceColor and SliceValue. 
 *  <p> First color SliceColor[0] is associated with slice SliceText[0]
 *  and value SliceValue[0], second color SliceColor[1] is associated with
 *  slice SliceText[1] and value SliceValue[1] and so on.
 *  The percentage associated to a slice is
 *  automatically computed as the ratio between the value associate
 *  at the slice and the sum of all values. The size of a slice is
 *  proportional to its associated value.
 *  <p>
 *  Note : Sometimes there are quality problems, depending on values
 *         in format fields.<br>
 *         Try to change values in format fields or use an instance of
 *	 PbDefaultMiscTextAttr and change textBackground field to TRUE.  
 *	 But also in this case there can be no success.
 *  @see PbDefaultMiscTextAttr
 *  @see PbNumericDisplayFormat
 *  @see PbMiscTextAttr
 *
 */
public class PoPieChart extends PoGraphMaster {

	/**
	 *  Integer value representing the allowed pie chart
	 *  Internal Annotation position.
	 *  @see #intAnnotPosition
	 *  @see #fromValue(int)
	 *  @see ExtAnnotPositions
	 *  @see IntegerValuedEnum
	 *  @see Alignments
	 */
	public static enum IntAnnotPositions implements IntegerValuedEnum {
		/**
		 * Labels are written radially.
		 */
		RADIAL_INT_POS(getRADIALINTPOS()), 
		/**
		 * Labels are written parallel to horizontal axis.
		 */
		HOR_INT_POS(getHORINTPOS());
		/**
		 * Each constant's integer comes from native code when the enum class loads, so the Java
		 * side never hard-codes it and always matches the native enumeration; the native library
		 * must be loaded before this enum is first touched.
		 */
		private static native int getRADIALINTPOS();
		private static native int getHORINTPOS();
		private int value;
		/**
		 * The native integer is the only state an entry carries, and it is what gets stored in the
		 * SoSFEnum field and what valueOf matches against.
		 */
		private IntAnnotPositions(int v) {
			this.value = v;
		}
		@Override
		public int getValue() {
			return this.value;
		}
			/**
		     * Returns the enum value with a given integer value.
		     * @param v the integer value of the enum.
		     * @return a value of the enum.
		     * @deprecated use valueof instead.
		     */
			@Deprecated
		    public static IntAnnotPositions fromValue(int v) {
		    	// Kept only for old callers; it delegates to valueOf, so both return the same
		    	// entry for the same integer.
		    	return valueOf(v);
		    }

		    /**
		     * Returns the enum value with a given integer value.
		     * @param v the integer value of the enum.
		     * @return a value of the enum.
		     *
		     */
		    public static IntAnnotPositions valueOf(int v) {
		    	// Looks up the entry whose native integer equals v rather than its ordinal,
		    	// because the two need not coincide.
		    	return IntegerValuedEnumHelper.fromIntValue(IntAnnotPositions.class, v);
		    }
	};
	/**
	 *  Integer value representing the allowed pie chart
	 *  External Annotation position.
	 *  @see #extAnnotPosition
	 *  @see #fromValue(int)
	 *  @see IntegerValuedEnum
	 *  @see Alignments
	 *  @see IntAnnotPositions
	 */
	public static enum ExtAnnotPositions implements IntegerValuedEnum {
		/**
		 * Labels are written radially.
		 */
		RADIAL_EXT_POS(getRADIALEXTPOS()), 
		/**
		 * Labels are written parallel to horizontal axis.
		 */
		HOR_EXT_POS(getHOREXTPOS()), 
		/**
		 * Labels are written parallel to horizontal axis and aligned.
		 */
		HOR_ALIGNED_EXT_POS(getHORALIGNEDEXTPOS()), 
		/**
		 * Labels are written parallel to vertical axis and aligned.
		 */
		VERT_ALIGNED_EXT_POS(getVERTALIGNEDEXTPOS()), 
		/**
		 * Labels are written in a square and aligned.
		 */
		SQUARE_ALIGNED_EXT_POS(getSQUAREALIGNEDEXTPOS());
		/**
		 * As with the internal positions, these five integers are fetched from native code when
		 * the class loads, so the Java values always follow the native enumeration.
		 */
		private static native int getRADIALEXTPOS();
		private static native int getHOREXTPOS();
		private static native int getHORALIGNEDEXTPOS();
		private static native int getVERTALIGNEDEXTPOS();
		private static native int getSQUAREALIGNEDEXTPOS();
		private int value;
		private ExtAnnotPositions(int v) {
			this.value = v;
		}
		@Override
		public int getValue() {
			return this.value;
		}
			/**
		     * Returns the enum value with a given integer value.
		     * @param v the integer value of the enum.
		     * @return a value of the enum.
		     * @deprecated use valueof instead.
		     */
			@Deprecated
		    public static ExtAnnotPositions fromValue(int v) {
		    	// Deprecated alias that gives exactly the result of valueOf.
		    	return valueOf(v);
		    }

		    /**
		     * Returns the enum value with a given integer value.
		     * @param v the integer value of the enum.
		     * @return a value of the enum.
		     *
		     */
		    public static ExtAnnotPositions valueOf(int v) {
		    	// Matches on the native integer, not on the declaration order, so reordering the
		    	// entries above does not change the lookup.
		    	return IntegerValuedEnumHelper.fromIntValue(ExtAnnotPositions.class, v);
		    }
	};
	/**
	 *  Integer value representing the allowed pie chart
	 *  annotation alignment.
	 *  @see #intAnnotAlignment
	 *  @see #extAnnotAlignment
	 *  @see #fromValue(int)
	 *  @see IntegerValuedEnum
	 */
	public static enum Alignments implements IntegerValuedEnum {
		/**
		 * The label is left aligned.
		 */
		LEFT_ALIGN(getLEFTALIGN()), 
		/**
		 * The label is center aligned.
		 */
		CENTER_ALIGN(getCENTERALIGN()), 
		/**
		 * The label is right aligned.
		 */
		RIGHT_ALIGN(getRIGHTALIGN()), 
		/**
		 * The label is aligned toward inside of the pie chart.
		 */
		INWARDS_ALIGN(getINWARDSALIGN()), 
		/**
		 * The label is aligned toward outside of the pie chart.
		 */
		OUTWARDS_ALIGN(getOUTWARDSALIGN());
		/**
		 * The getters are declared in a different order from the entries, which does no harm,
		 * since each entry names its own getter.
		 */
		private static native int getINWARDSALIGN();
		private static native int getOUTWARDSALIGN();
		private static native int getLEFTALIGN();
		private static native int getCENTERALIGN();
		private static native int getRIGHTALIGN();
		private int value;
		private Alignments(int v) {
			this.value = v;
		}
		@Override
		public int getValue() {
			return this.value;
		}
			/**
		     * Returns the enum value with a given integer value.
		     * @param v the integer value of the enum.
		     * @return a value of the enum.
		     * @deprecated use valueof instead.
		     */
			@Deprecated
		    public static Alignments fromValue(int v) {
		    	// Deprecated alias kept for older callers; it delegates to valueOf.
		    	return valueOf(v);
		    }

		    /**
		     * Returns the enum value with a given integer value.
		     * @param v the integer value of the enum.
		     * @return a value of the enum.
		     *
		     */
		    public static Alignments valueOf(int v) {
		    	// The same Alignments type serves both intAnnotAlignment and extAnnotAlignment, so
		    	// one lookup covers both fields.
		    	return IntegerValuedEnumHelper.fromIntValue(Alignments.class, v);
		    }
	};
	/**
	 *  Integer value representing the allowed pie chart
	 *  Percentage status
	 *  @see #sliceGroupFlagMin
	 *  @see #fromValue(int)
	 *  @see IntegerValuedEnum
	 */
	public static enum PercentStatus implements IntegerValuedEnum {
		/**
		 * Slices with an associated value less than sliceGroupMinValue
		 * are grouped in a single slice. Actually this is not active and
		 * all slices are drawn.
		 * A future implementation could use this field.
		 *
		 */
		ABSOLUTE(getABSOLUTE()), 
		/**
		 * Slices with a percentage value less than sliceGroupMinValue
		 * are grouped in a single slice. Actually this is not active and
		 * all slices are drawn.
		 * A future implementation could use this field.
		 *
		 */
		PERCENTAGE(getPERCENTAGE());
		/**
		 * Both values come from native code; the grouping these describe is not applied, so they
		 * only fill sliceGroupFlagMin.
		 */
		private static native int getPERCENTAGE();
		private static native int getABSOLUTE();
		private int value;
		private PercentStatus(int v) {
			this.value = v;
		}
		@Override
		public int getValue() {
			return this.value;
		}
			/**
		     * Returns the enum value with a given integer value.
		     * @param v the integer value of the enum.
		     * @return a value of the enum.
		     * @deprecated use valueof instead.
		     */
			@Deprecated
		    public static PercentStatus fromValue(int v) {
		    	// Deprecated alias that delegates to valueOf.
		    	return valueOf(v);
		    }

		    /**
		     * Returns the enum value with a given integer value.
		     * @param v the integer value of the enum.
		     * @return a value of the enum.
		     *
		     */
		    public static PercentStatus valueOf(int v) {
		    	// Matches the native integer stored in sliceGroupFlagMin back to its entry.
		    	return IntegerValuedEnumHelper.fromIntValue(PercentStatus.class, v);
		    }

		};
	
	/**
	 * Labels are written radially.
	 * @see #intAnnotPosition
	 * @deprecated please use PoPieChart.IntAnnotPositions.RADIAL_INT_POS.getValue() instead.
	 */
	@Deprecated
	public static final int RADIAL_INT_POS = IntAnnotPositions.RADIAL_INT_POS.getValue();
	/**
	 * Labels are written parallel to horizontal axis.
	 * @see #intAnnotPosition
	 * @deprecated please use PoPieChart.IntAnnotPositions.HOR_INT_POS.getValue() instead.
	 */
	@Deprecated
	public static final int HOR_INT_POS = IntAnnotPositions.HOR_INT_POS.getValue();
	/**
	 * Labels are written radially.
	 * @see #extAnnotPosition
	 * @deprecated please use PoPieChart.ExtAnnotPositions.RADIAL_EXT_POS.getValue() instead.
	 */
	@Deprecated
	public static final int RADIAL_EXT_POS = ExtAnnotPositions.RADIAL_EXT_POS.getValue();
	/**
	 * Labels are written parallel to horizontal axis.
	 * @see #extAnnotPosition
	 * @deprecated please use PoPieChart.ExtAnnotPositions.HOR_EXT_POS.getValue() instead.
	 */
	@Deprecated
	public static final int HOR_EXT_POS = ExtAnnotPositions.HOR_EXT_POS.getValue();
	/**
	 * Labels are written parallel to horizontal axis and aligned.
	 * @see #extAnnotPosition
	 * @deprecated please use PoPieChart.ExtAnnotPositions.HOR_ALIGNED_EXT_POS.getValue() instead.
	 */
	@Deprecated
	public static final int HOR_ALIGNED_EXT_POS = ExtAnnotPositions.HOR_ALIGNED_EXT_POS.getValue();
	/**
	 * Labels are written parallel to vertical axis and aligned.
	 * @see #extAnnotPosition
	 * @deprecated please use PoPieChart.ExtAnnotPositions.VERT_ALIGNED_EXT_POS.getValue() instead.
	 */
	@Deprecated
	public static final int VERT_ALIGNED_EXT_POS = ExtAnnotPositions.VERT_ALIGNED_EXT_POS.getValue();
	/**
	 * Labels are written in a square and aligned.
	 * @see #extAnnotPosition
	 * @deprecated please use PoPieChart.ExtAnnotPositions.SQUARE_ALIGNED_EXT_POS.getValue() instead.
	 */
	@Deprecated
	public static final int SQUARE_ALIGNED_EXT_POS = ExtAnnotPositions.SQUARE_ALIGNED_EXT_POS.getValue();
	/**
	 * The label is left aligned.
	 * @see #intAnnotAlignment
	 * @see #extAnnotAlignment
	 * @deprecated please use PoPieChart.Alignments.LEFT_ALIGN.getValue() instead.
	 */
	@Deprecated
	public static final int LEFT_ALIGN = Alignments.LEFT_ALIGN.getValue();
	/**
	 * The label is center aligned.
	 * @see #intAnnotAlignment
	 * @see #extAnnotAlignment
	 * @deprecated please use PoPieChart.Alignments.CENTER_ALIGN.getValue() instead.
	 */
	@Deprecated
	public static final int CENTER_ALIGN = Alignments.CENTER_ALIGN.getValue();
	/**
	 * The label is right aligned.
	 * @see #intAnnotAlignment
	 * @see #extAnnotAlignment
	 * @deprecated please use PoPieChart.Alignments.RIGHT_ALIGN.getValue() instead.
	 */
	@Deprecated
	public static final int RIGHT_ALIGN = Alignments.RIGHT_ALIGN.getValue();
	/**
	 * The label is aligned toward inside of the pie chart.
	 * @see #intAnnotAlignment
	 * @see #extAnnotAlignment
	 * @deprecated please use PoPieChart.Alignments.INWARDS_ALIGN.getValue() instead.
	 */
	@Deprecated
	public static final int INWARDS_ALIGN = Alignments.INWARDS_ALIGN.getValue();
	/**
	 * The label is aligned toward outside of the pie chart.
	 * @see #intAnnotAlignment
	 * @see #extAnnotAlignment
	 * @deprecated please use PoPieChart.Alignments.OUTWARDS_ALIGN.getValue() instead.
	 */
	@Deprecated
	public static final int OUTWARDS_ALIGN = Alignments.OUTWARDS_ALIGN.getValue();
	/**
	 * Slices with an associated value less than sliceGroupMinValue
	 * are grouped in a single slice. Actually this is not active and
	 * all slices are drawn.
	 * A future implementation could use this field.
	 * @see #sliceGroupFlagMin
	 * @deprecated please use PoPieChart.PercentStatus.ABSOLUTE.getValue() instead.
	 */
	@Deprecated
	public static final int ABSOLUTE = PercentStatus.ABSOLUTE.getValue();
	/**
	 * Slices with a percentage value less than sliceGroupMinValue
	 * are grouped in a single slice. Actually this is not active and
	 * all slices are drawn.
	 * A future implementation could use this field.
	 * @see #sliceGroupFlagMin
	 * @deprecated please use PoPieChart.PercentStatus.PERCENTAGE.getValue() instead.
	 */
	@Deprecated
	public static final int PERCENTAGE = PercentStatus.PERCENTAGE.getValue();
    /**
     * Radius of circle defining the pie chart.
     */
    public final SoSFFloat radius;
    /**
     * Slice Text field.
     * It is the label associated with
     * each slice through a correspondence between indexes.
     */
    public final SoMFString sliceText;
    /**
     * Slice Value field.
     * It is the value associated with
     * each slice through a correspondence between indexes.
     * A percentage value is computed as the ratio between the value
     * and the sum of all values associated at all slices.
     */
    public final SoMFFloat sliceValue;
    /**
     * Color associated with each slice .
     */
    public final SoMFColor sliceColor;
// Annotation fields (the annotations are internal
// to pie chart)

    /**
     * Internal Annotation position.
     * Allowed values are RADIAL_INT_POS and HOR_INT_POS
     * @see IntAnnotPositions
     */
    public final SoSFEnum<IntAnnotPositions> intAnnotPosition;
    /**
     * Internal Annotation alignment.
     * Allowed values are LEFT_ALIGN, CENTER_ALIGN, RIGHT_ALIGN,
 *                     INWARDS_ALIGN and OUTWARDS_ALIGN.
     * @see Alignments
     */
    public final SoSFEnum<Alignments> intAnnotAlignment;
    /**
     * Show the text on the slice.
     */
    public final SoSFBool intAnnotTextVisibility;
    /**
     * Show the value on the slice.
     */
    public final SoSFBool intAnnotValueVisibility;
    /**
     * Show the percentage on the slice.
     */
    public final SoSFBool intAnnotPercentVisibility;
    /**
     * Show the added string on the slice, if any.
     */
    public final SoSFBool intAnnotAddStringVisibility;
    /**
     * Added string; this could be appended to text,
     * value and percentage.
     */
    public final SoSFString intAnnotAddString;
    /**
     * Name of the font to use for text annotation.
     */
    public final  SoSFString intAnnotTextFontName;
    /**
     * Font size to use for text annotation.
     */
    public final SoSFFloat intAnnotTextFontSize;
    /**
     * Name of the font to use for value annotation.
     */
    public final SoSFString intAnnotValueFontName;
    /**
     * Font size to use for value annotation.
     */
    public final SoSFFloat intAnnotValueFontSize;
    /**
     * Name of the font to use for percentage annotation.
     */
    public final SoSFString intAnnotPercentFontName;
    /**
     * Font size to use for percentage annotation.
     */
    public final SoSFFloat intAnnotPercentFontSize;
    /**
     * Radial distance -- 1.0 is slice radius, 0 is any.
     * Used when the annotation position is RADIAL_INT_POS.
     */
    public final SoSFFloat intAnnotDistance;
    /**
     * External Annotation position.
     * Allowed values are RADIAL_EXT_POS, HOR_EXT_POS,
 *                     HOR_ALIGNED_EXT_POS, VERT_ALIGNED_EXT_POS,
 *			SQUARE_ALIGNED_EXT_POS.
     * @see ExtAnnotPositions 
     */
    public final SoSFEnum<ExtAnnotPositions> extAnnotPosition;
    /**
     * External Annotation alignment.
     * Allowed values are LEFT_ALIGN, CENTER_ALIGN, RIGHT_ALIGN,
 *                     INWARDS_ALIGN and OUTWARDS_ALIGN.
     * @see Alignments
     */
    public final SoSFEnum<Alignments> extAnnotAlignment;
    /**
     * Show the text on the slice.
     */
    public final SoSFBool extAnnotTextVisibility;
    /**
     * Show the value on the slice.
     */
    public final SoSFBool extAnnotValueVisibility;
    /**
     * Show the percentage on the slice.
     */
    public final SoSFBool extAnnotPercentVisibility;
    /**
     * Show the added string on the slice, if any.
     */
    public final SoSFBool extAnnotAddStringVisibility;
    /**
     * Added string; this could be appended to text,
     * value and percentage.
     */
    public final SoSFString extAnnotAddString;
    /**
     * Name of the font to use for text annotation.
     */
    public final SoSFString extAnnotTextFontName;
    /**
     * Font size to use for text annotation.
     */
    public final SoSFFloat extAnnotTextFontSize;
    /**
     * Name of the font to use for value annotation.
     */
    public final SoSFString extAnnotValueFontName;
    /**
     * Font size to use for value annotation.
     */
    public final SoSFFloat extAnnotValueFontSize;
    /**
     * Name of the font to use for percentage annotation.
     */
    public final SoSFString extAnnotPercentFontName;
    /**
     * Font size to use for percentage annotation.
     */
    public final SoSFFloat extAnnotPercentFontSize;
    /**
     * Radial distance --  radius*distance1, 0 is any
     * Used when the annotation position is RADIAL_EXT_POS.
     * For RADIAL_EXT_POS distances must be bigger than
     * 0, suggested a distance of 0.25.
     */
    public final SoSFFloat extAnnotDistance1;
    /**
     * Linear distance --  radius*distance2, 0 is any
     * Used when the annotation position is HOR_EXT_POS.
     * For HOR_EXT_POS distances must be bigger than
     * 0, suggested a distance of 0.25.
     */
    public final SoSFFloat extAnnotDistance2;
    /**
     * Linear distance --  radius*distance3, 0 is any
     * Used when the annotation position is HOR_ALIGNED_EXT_POS
     * or VERT_ALIGNED_EXT_POS  or SQUARE_ALIGNED_EXT_POS.
     * For these type of annotations distances must be bigger than
     * 0, suggested a distance of 0.25.
     */
    public final SoSFFloat extAnnotDistance3;
    /**
     * Show an arrow between the annotation and each slice.
     */
    public final SoSFBool arrowVisibility;
    /**
     * Height of the arrow associated with an annotation.
     */
    public final SoSFFloat arrowHeight;
    /**
     * Width of the arrow associated with an annotation.
     */
    public final SoSFFloat arrowWidth;

// Same information about the slice group

    /**
     * Actually this is not active and
     * all slices are drawn.
     * A future implementation could use this field.
     */
    public final SoSFBool sliceGroupActive;
    /**
     * Minimum value of percentage/absolute values allowed for
     * drawing a slice. Is used jointly with sliceGroupFlagMin.
     * Actually this is not active and
     * all slices are drawn.
     * A future implementation could use this field.
     */
    public final SoSFFloat sliceGroupMinValue;
    /**
     * Set the type of value used for comparing with sliceGroupMinValue.
     * Actually this is not active and
     * all slices are drawn.
     * A future implementation could use this field.
     * @see PercentStatus
     */
    public final SoSFEnum<PercentStatus> sliceGroupFlagMin;
    /**
     *  Default string used for showing grouped slices; this string is
     *  initialized with a suitable string containing the associated
     *  threshold representing the min allowed value of percentage/absolute
     *  values: PLEASE DO NOT CHANGE THIS FIELD.
     *  Actually this is not active and
     *  all slices are drawn.
     *  A future implementation could use this field.
     */
    public final SoSFString sliceGroupString;
// Slice indexes to be translated and their translation value

    /**
     * Vector of indexes used for translate slices.
     */
    public final SoMFShort sliceToTranslateNumber;
    /**
     * Vector of translation values used for translate slices.
     */
    public final SoMFFloat sliceToTranslateValue;
    /**
     * Slice minimum angle step expressed in radiants.
     */
    public final SoSFFloat sliceAngleStep;
    
    /**
     * Returning a value of the slice to translate vector
     */
    public float getSliceToTranslate(int i) {
    	// Every native call on this node runs under the global object lock, so native state is not
    	// touched from two threads at once; the finally block releases the lock even if the native
    	// call throws.
    	acquireLock(ObjectManager.globalLock);
		try {
			// Index i is passed to native code without a check on the Java side, so any range rule
			// is the native side's.
			return getSliceToTranslateImpl(getNativeResourceHandle().longValue(), i);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    private static native float getSliceToTranslateImpl(long handle, int i);

    /**
     * Setting a value of the slice to translate vector
     */
    public void setSliceToTranslate(int i, float value) {
    	// The write goes to native state under the same global lock as the read, so a concurrent
    	// get sees either the old value or the new one.
    	acquireLock(ObjectManager.globalLock);
		try {
			setSliceToTranslateImpl(getNativeResourceHandle().longValue(), i, value);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
    private static native void setSliceToTranslateImpl(long handle, int i, float value);

    /**
     * Get a reference to the format instance.
     */
    public PbNumericDisplayFormat getFormat() {

    	// Looks the native format pointer up in the object manager, so the caller gets the Java
    	// wrapper tied to that native object rather than the one kept in the field below.
    	acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.<PbNumericDisplayFormat>getManagedObjectFor(PbNumericDisplayFormat.class, getFormatImpl(getNativeResourceHandle().longValue()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
    private static native long getFormatImpl(long handle);
    
	/**
     * Returns the nodekit catalog of this class.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
		// Static method with no instance, so it takes the global lock directly instead of going
		// through acquireLock.
		ObjectManager.globalLock.lock();
		try {
			return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
		} finally {
			ObjectManager.globalLock.unlock();
		}
    }
    private static native long getClassNodekitCatalogImpl();
    
    /**
     * Keeps a reference to the format instance set on this node.
     */
    private PbNumericDisplayFormat format;
    
    /**
     * Set a numeric format instance.
     */
	public void setFormat(PbNumericDisplayFormat format) {
		
		// The Java reference is stored before the native call so the wrapper stays reachable while
		// native code points at it; a null format is passed as the zero handle.
		this.format = format;
		acquireLock(ObjectManager.globalLock);
		try {
			setFormatImpl(getNativeResourceHandle().longValue(), 
					(format != null) ? format.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setFormatImpl(long handle, long formatHandle);
	
	/**
	 * Get pick slice number.
	 * @param path the path to the origin
	 * @return the number of the slice below the mouse.
	 */
	public int getPickedSliceNumber(SoPath path) {
		// A one-element array serves as an out-parameter, so the native call can return a success
		// flag and the slice index together.
		int[] result = new int[1];
		boolean ok;
		
		// The path handle is read inside the lock; a null path is sent as the zero handle, and
		// native code then decides whether the pick succeeds.
		acquireLock(ObjectManager.globalLock);
		try {
			ok = getPickedSliceNumberImpl(getNativeResourceHandle().longValue(),
				(path != null) ? path.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
						result);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		// When native code reports failure, including a path that does not reach a slice, no index
		// is returned and the method throws instead, so callers must catch the exception or pass a
		// path that hits this chart.
		if (ok) {
			return result[0];
		} else {
		throw new IllegalArgumentException();}
	}
	private static native boolean getPickedSliceNumberImpl(long handle, long path, int[] result);
	
    /**
     * Keeps a reference to the text attributes instance set on this node.
     */
    private PbMiscTextAttr miscTextAttr;

	 /**
	  * Sets the text attributes used for annotations; null clears them by sending the zero handle.
	  */
	 public void setMiscTextAttr (PbMiscTextAttr mi)
	    { 
		// The Java reference is kept so the attribute wrapper is not collected while native code
		// still refers to it.
		miscTextAttr = mi;
		acquireLock(ObjectManager.globalLock); 
		try{
		setMiscTextAttrImpl(getNativeResourceHandle().longValue(), (mi != null) ? 
		mi.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		}finally{releaseLock(ObjectManager.globalLock);}
	     } 
	 private static native void setMiscTextAttrImpl(long handle,
			 long mi);

	/**
	 * Returns the wrapper the object manager holds for the native pointer, which may not be the
	 * object given to setMiscTextAttr.
	 */
	public PbMiscTextAttr getMiscTextAttr()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.<PbMiscTextAttr>getManagedObjectFor(PbMiscTextAttr.class, 
			getMiscTextAttrImpl(getNativeResourceHandle().longValue()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	} private static native long getMiscTextAttrImpl(long handle);
	
    /* package private */ static native String getClassTypeId();
    /**
     * The base constructor must run first so the native handle exists; initializeFields comes
     * next, and only then is each public field bound by its native field name.
     */
    protected PoPieChart(Inventor.ConstructorCommand cmd, long h) {
        super(cmd, h);
        initializeFields();
        // Each field name string must match the native field name exactly, or the lookup returns a
        // handle for a field that does not exist.
        this.radius = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "radius"));
        this.sliceText = ObjectManager.<SoMFString>getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "sliceText"));
        this.sliceValue = ObjectManager.<SoMFFloat>getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "sliceValue"));
        this.sliceColor = ObjectManager.<SoMFColor>getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle().longValue(), "sliceColor"));
        // Enum fields also get their Java enum class, so reads and writes convert through the
        // native integers fetched above.
        this.intAnnotPosition = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotPosition"), IntAnnotPositions.class);
        this.intAnnotAlignment = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotAlignment"), Alignments.class);
        this.intAnnotTextVisibility = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotTextVisibility"));
        this.intAnnotValueVisibility = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotValueVisibility"));
        this.intAnnotPercentVisibility = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotPercentVisibility"));
        this.intAnnotAddStringVisibility = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotAddStringVisibility"));
        this.intAnnotAddString = ObjectManager.<SoSFString>getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotAddString"));
        this.intAnnotTextFontName = ObjectManager.<SoSFString>getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotTextFontName"));
        this.intAnnotTextFontSize = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotTextFontSize"));
        this.intAnnotValueFontName = ObjectManager.<SoSFString>getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotValueFontName"));
        this.intAnnotValueFontSize = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotValueFontSize"));
        this.intAnnotPercentFontName = ObjectManager.<SoSFString>getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotPercentFontName"));
        this.intAnnotPercentFontSize = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotPercentFontSize"));
        this.intAnnotDistance = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "intAnnotDistance"));
        this.extAnnotPosition = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotPosition"), ExtAnnotPositions.class);
        this.extAnnotAlignment = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotAlignment"), Alignments.class);
        this.extAnnotTextVisibility = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotTextVisibility"));
        this.extAnnotValueVisibility = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotValueVisibility"));
        this.extAnnotPercentVisibility = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotPercentVisibility"));
        this.extAnnotAddStringVisibility = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotAddStringVisibility"));
        this.extAnnotAddString = ObjectManager.<SoSFString>getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotAddString"));
        this.extAnnotTextFontName = ObjectManager.<SoSFString>getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotTextFontName"));
        this.extAnnotTextFontSize = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotTextFontSize"));
        this.extAnnotValueFontName = ObjectManager.<SoSFString>getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotValueFontName"));
        this.extAnnotValueFontSize = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotValueFontSize"));
        this.extAnnotPercentFontName = ObjectManager.<SoSFString>getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotPercentFontName"));
        this.extAnnotPercentFontSize = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotPercentFontSize"));
        this.extAnnotDistance1 = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotDistance1"));
        this.extAnnotDistance2 = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotDistance2"));
        this.extAnnotDistance3 = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "extAnnotDistance3"));
        this.arrowVisibility = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "arrowVisibility"));
        this.arrowHeight = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "arrowHeight"));
        this.arrowWidth = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "arrowWidth"));
        this.sliceGroupActive = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "sliceGroupActive"));
        this.sliceGroupMinValue = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "sliceGroupMinValue"));
        this.sliceGroupFlagMin = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(), "sliceGroupFlagMin"), PercentStatus.class);
        this.sliceGroupString = ObjectManager.<SoSFString>getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "sliceGroupString"));
        this.sliceToTranslateNumber = ObjectManager.<SoMFShort>getManagedObjectFor(SoMFShort.class, getFieldHandle(getNativeResourceHandle().longValue(), "sliceToTranslateNumber"));
        this.sliceToTranslateValue = ObjectManager.<SoMFFloat>getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "sliceToTranslateValue"));
        this.sliceAngleStep = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "sliceAngleStep"));
    }

}
