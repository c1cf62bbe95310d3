package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * A 3D arrow nodekit.
 * <p>
 * PoArrow3 is a simple 3D arrow, that can be placed for example in a PoViewport. It works with a value expressed in a PoAxis coordinate system.
 * <p>
 * To edit the nodekit geometry and appearance, proceed as follows:
 * <p>
 * Use the PoArrow3::point field to set the different positions of the arrow.
 * <p>
 * Use the PoArrow3::startPatternType, PoArrow3::endPatternType, PoArrow3::patternWidth and PoArrow3::patternHeight fields to set the appearance of the two ends of the arrow.
 * 
 */
public class PoArrow3 extends  PoGraphMaster 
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
         * This enum is separate from PoArrow.PatternTypes; the two are not interchangeable even
         * though they have the same constant names.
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
        /**
         * Decodes integers stored in the start and end pattern fields of a 3D arrow.
         */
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
	 * Array of 3D points used for drawing the arrow.
	 * <dl><dt>default</dt><dd>no point</dd></dl>
	 */
	public final SoMFVec3f point;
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
		 * This matches PoArrow's signature except that the array holds SbVec3f; the native side
		 * must read three components per entry.
		 */
		private static native long ctorImpl1(int numPoints, Object[] point, int startPattern, int endPattern, float width, float height);
		private static long ctorImpl1Sync(SbVec3f[] vec, PatternTypes startPattern, PatternTypes endPattern, float width, float height)  {
		    ObjectManager.globalLock.lock();
		    try {
		        // A null array or pattern fails on vec.length or getValue() before the native
		        // call, and the lock is still released.
		        return ctorImpl1(vec.length, vec, startPattern.getValue(), endPattern.getValue(), width, height);
		    } finally {
		        ObjectManager.globalLock.unlock();
		    }
		}
		private static native long getClassNodekitCatalogImpl();
		
		protected PoArrow3(Inventor.ConstructorCommand c, long hObject) {
		    super(c, hObject);
		
		    initializeFields();
		

			// The point field is an SoMFVec3f here, unlike the 2D arrow, so its values are
			// SbVec3f.
			point = ObjectManager.getManagedObjectFor(SoMFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "point")));
			startPatternType = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "startPatternType")), PatternTypes.class);
			endPatternType = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "endPatternType")), PatternTypes.class);
			patternWidth = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "patternWidth")));
			patternHeight = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "patternHeight")));
		}
		

	/**
	 * Constructor.
	 */
	public PoArrow3()
	{
	    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	/**
	 * Constructor.
	 * @param points Array of 3D arrow positions
	 */
	public PoArrow3(SbVec3f[] points)
	{	
		// With points alone, NO_PATTERN is used at both ends and the default sizes apply.
		this(points, PatternTypes.NO_PATTERN, PatternTypes.NO_PATTERN);
	}
	
	/**
	 * Constructor.
	 * @param points Array of 3D arrow positions
	 * @param startPattern Type of the first pattern
	 */
	public PoArrow3(SbVec3f[] points, PatternTypes startPattern)
	{
		this(points, startPattern, PatternTypes.NO_PATTERN);
	}
	
	/**
	* Constructor.
	* @param points Array of 3D arrow positions
	* @param startPattern Type of the first pattern
	* @param endPattern Type of the last pattern
	*
	*/
	public PoArrow3(SbVec3f[] points, PatternTypes startPattern, PatternTypes endPattern)
	{
		// The default sizes 0.05 and 0.03 must match the documented field defaults and the 2D
		// arrow.
		this(points, startPattern, endPattern, 0.05f, 0.03f);
	}
	
	/**
	 * Constructor.
	 * @param points Array of 3D arrow positions
	 * @param startPattern Type of the first pattern
	 * @param endPattern Type of the last pattern
	 * @param width Width of the pattern
	 */
	public PoArrow3(SbVec3f[] points, PatternTypes startPattern, PatternTypes endPattern, float width)
	{
		// The height falls back to 0.03 when only the width is given.
		this(points, startPattern, endPattern, width, 0.03f);
	}
	
	/**
	 * Constructor.
	 * @param points Array of 3D arrow positions
	 * @param startPattern Type of the first pattern
	 * @param endPattern Type of the last pattern
	 * @param width Width of the pattern
	 * @param height Height of the pattern
	 */
	public PoArrow3(SbVec3f[] points, PatternTypes startPattern, PatternTypes endPattern, float width, float height)
	{
	    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(points, startPattern, endPattern, width, height));
	}


	/**
	 * Returns the nodekit catalog for the node class (not for the instances !).
	 *
	 * @return the node type catalog
	 */
  	public static SoNodekitCatalog getClassNodekitCatalog() {
  		// The lock guards the native catalog lookup and the wrapper creation together.
  		ObjectManager.globalLock.lock();
	    try {
	        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class,
	         Long.valueOf(getClassNodekitCatalogImpl()));
	    } finally {
	        ObjectManager.globalLock.unlock();
	    }
  	}

}
