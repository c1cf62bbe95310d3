package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * A 2D arrow nodekit.
 * <p>
 * PoArrow is a simple 2D arrow, that can be placed for example in a PoViewport. It works with a value expressed in a PoAxis coordinate system.
 * <p>
 * To edit the nodekit geometry and appearance, proceed as follows:
 * <p>
 * Use the PoArrow::point field to set the different positions of the arrow.
 * <p>
 * Use the PoArrow::startPatternType, PoArrow::endPatternType, PoArrow::patternWidth and PoArrow::patternHeight fields to set the appearance of the two ends of the arrow.
 * 
 * <pre>
 * inventor type PoArrow (PoArrow)   
 *  	 split part parts (PbGraphics)
 *  	 ...
 *  	 endSplit part parts
 *  	
 * 	 ...
 * 	 
 * 	endOfType
 * </pre>
 * 
 * 
 */
public class PoArrow extends  PoGraphMaster 
{
    /**
     * Enumeration of supported patternType values
     */
 public enum PatternTypes implements IntegerValuedEnum {
        /**
         * No pattern drawn at the extremity.
         */
        NO_PATTERN(getNOPATTERN()), 
        /**
         * Simple sense triangle pattern drawn at the extremity.
         */
        DIRECT_TRIANGLE(getDIRECTTRIANGLE()), 
        /**
         * Indirect sense triangle pattern drawn at the extremity.
         */
        INDIRECT_TRIANGLE(getINDIRECTTRIANGLE()),
        /**
         * Rectangle pattern drawn at the extremity.
         */
        RECTANGLE(getRECTANGLE());

        /**
         * Native values are cached here once; they must match the native enum, since field values
         * are stored as these integers.
         */
        private int value;
        PatternTypes(int value) {
            this.value = value;
        }
        private static native int getNOPATTERN();
        private static native int getDIRECTTRIANGLE();
        private static native int getINDIRECTTRIANGLE();
        private static native int getRECTANGLE();
        
        @Deprecated
        public static PatternTypes fromValue(int value) { return PatternTypes.valueOf(value); } 
        public static PatternTypes valueOf(int value) { 
        	return IntegerValuedEnumHelper.fromIntValue(PatternTypes.class, value); 
        }
        public int getValue()  { return value; }
    }

	/**
	 * @deprecated
	 */
	@Deprecated
	public final static int NO_PATTERN = PatternTypes.NO_PATTERN.getValue();
	/**
	 * @deprecated
	 */
	@Deprecated
	public final static int DIRECT_TRIANGLE = PatternTypes.DIRECT_TRIANGLE.getValue();
	/**
	 * @deprecated
	 */
	@Deprecated
	public final static int INDIRECT_TRIANGLE = PatternTypes.INDIRECT_TRIANGLE.getValue();
	/**
	 * @deprecated
	 */
	@Deprecated
	public final static int RECTANGLE = PatternTypes.RECTANGLE.getValue();

	/**
	 * Array of 2D points used for drawing the arrow.
	 * <dl><dt>default</dt><dd>no point</dd></dl>
	 */
	public final SoMFVec2f point;
	/**
	 * Type of the first pattern.
	 * <dl><dt>default</dt><dd>NO_PATTERN</dd></dl>
	 */
	public final SoSFEnum<PatternTypes> startPatternType;
	/**
	 * Type of the last pattern.
	 * <dl><dt>default</dt><dd>NO_PATTERN</dd></dl>
	 */
	public final SoSFEnum<PatternTypes> endPatternType;
	/**
	 * Width of the pattern.
	 * <dl><dt>default</dt><dd>0.05</dd></dl>
	 */
	public final SoSFFloat patternWidth;
	/**
	 * Height of the pattern.
	 * <dl><dt>default</dt><dd>0.03</dd></dl>
	 */
	public final SoSFFloat patternHeight;
	
	
	
  	static native String getClassTypeId();
	private static native long getClassNodekitCatalogImpl();
	private static native long ctorImpl();
	private static long ctorImplSync()  {
	    ObjectManager.globalLock.lock();
	    try {
	        return ctorImpl();
	    } finally {
	        ObjectManager.globalLock.unlock();
	    }
	}
	/**
	 * The point count is passed separately alongside the array, so native code reads exactly
	 * numPoints entries.
	 */
	private static native long ctorImpl1(int numPoints, Object[] point, int startPattern, int endPattern, float width, float height);
	/**
	 * A null points array or pattern throws NullPointerException here, inside the lock, and the
	 * finally block releases the lock.
	 */
	private static long ctorImpl1Sync(SbVec2f[] vec, PatternTypes startPattern, PatternTypes endPattern, float width, float height)  {
	    ObjectManager.globalLock.lock();
	    try {
	        // An empty array gives length 0, which creates an arrow with no points, the same as
	        // the field's default.
	        return ctorImpl1(vec.length, vec, startPattern.getValue(), endPattern.getValue(), width, height);
	    } finally {
	        ObjectManager.globalLock.unlock();
	    }
	}

	
	
		
	protected PoArrow(Inventor.ConstructorCommand c, long hObject) {
	    super(c, hObject);
	
	    initializeFields();
	

		// Field wrappers are bound only after initializeFields(), so overrides called during
		// construction see these finals as null.
		point = ObjectManager.getManagedObjectFor(SoMFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "point")));
		// Both pattern fields share the PatternTypes class so their integers decode the same way.
		startPatternType = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "startPatternType")), PatternTypes.class);
		endPatternType = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "endPatternType")), PatternTypes.class);
		patternWidth = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "patternWidth")));
		patternHeight = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "patternHeight")));
	}
	

	/**
	 * Constructor.
	 */
	public PoArrow()
	{
	    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	/**
	 * Constructor.
	 * @param points Array of 2D arrow positions
	 */
	public PoArrow(SbVec2f[] points)
	{	
		// Defaults NO_PATTERN at both ends, matching the documented field defaults.
		this(points, PatternTypes.NO_PATTERN, PatternTypes.NO_PATTERN);
	}
	
	/**
	 * Constructor.
	 * @param points Array of 2D arrow positions
	 * @param startPattern Type of the first pattern
	 */
	public PoArrow(SbVec2f[] points, PatternTypes startPattern)
	{
		this(points, startPattern, PatternTypes.NO_PATTERN);
	}
	
	/**
	* Constructor.
	* @param points Array of 2D arrow positions
	* @param startPattern Type of the first pattern
	* @param endPattern Type of the last pattern
	*
	*/
	public PoArrow(SbVec2f[] points, PatternTypes startPattern, PatternTypes endPattern)
	{
		// 0.05 and 0.03 repeat the documented patternWidth and patternHeight defaults; change them
		// together with those docs.
		this(points, startPattern, endPattern, 0.05f, 0.03f);
	}
	
	/**
	 * Constructor.
	 * @param points Array of 2D arrow positions
	 * @param startPattern Type of the first pattern
	 * @param endPattern Type of the last pattern
	 * @param width Width of the pattern
	 */
	public PoArrow(SbVec2f[] points, PatternTypes startPattern, PatternTypes endPattern, float width)
	{
		// Only the width is given, so the height keeps its 0.03 default.
		this(points, startPattern, endPattern, width, 0.03f);
	}
	
	/**
	 * Constructor.
	 * @param points Array of 2D arrow positions
	 * @param startPattern Type of the first pattern
	 * @param endPattern Type of the last pattern
	 * @param width Width of the pattern
	 * @param height Height of the pattern
	 */
	public PoArrow(SbVec2f[] points, PatternTypes startPattern, PatternTypes endPattern, float width, float height)
	{
	    // Every points-based constructor ends here; the default constructor instead uses the
	    // native no-argument path.
	    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(points, startPattern, endPattern, width, height));
	}
	

	
	
	/**
	 *  Returns the nodekit catalog for the node class (not for the instances !).
	 * 
	 * @return the node type catalog
	 */
  	public static SoNodekitCatalog getClassNodekitCatalog() {
  		ObjectManager.globalLock.lock();
	    try {
	        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class,
	         Long.valueOf(getClassNodekitCatalogImpl()));
	    } finally {
	        ObjectManager.globalLock.unlock();
	    }
  	}


}
