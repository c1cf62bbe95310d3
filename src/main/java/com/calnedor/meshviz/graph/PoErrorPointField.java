package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
  <p>A point field with mesh data.
  <p>poErrorPointField is a node that defines a point field with mesh data. It is derived from <a href="PoGraphMaster.html">poGraphMaster</a>.

 */
public class PoErrorPointField
        extends PoGraphMaster
{
    public final SoMFVec2f point;
    public final SoMFFloat errorX;
    public final SoMFFloat errorY;
    /**
       The shape type 
    */
    public final SoSFEnum<ShapeTypes> shapeType;

    /**
       The skeleton type 
    */
    public final SoSFEnum<SkeletonTypes> skeletonType;

    static native String getClassTypeId();

    private static native long ctorImpl1(
    int pointCount,
    Object[] pointArray,
    float[] errorXArray,
    float[] errorYArray,
    int shapeTypesValue,
    int skeletonTypesValue);

    /**
       Constructs a poErrorPointField object to represent column points and errors with a rectangle shape and a cross 1 skeleton.
       @param x  An SbVec2f array for the column points. 
       @param errorX A floatArray for the errors of the X column.
       @param errorY  A floatArray errors for the Y column.
    */
    public PoErrorPointField(
      SbVec2f[] x,
      float[] errorX,
      float[] errorY)
    {
        // The round trip through getValue and valueOf returns the same constant, so this passes
        // RECTANGLE_SHAPE and CROSS1_SKELETON.
        this(
          x,
          errorX,
          errorY,
          PoErrorPointField.ShapeTypes.valueOf(PoErrorPointField.ShapeTypes.RECTANGLE_SHAPE.getValue()),
          PoErrorPointField.SkeletonTypes.valueOf(PoErrorPointField.SkeletonTypes.CROSS1_SKELETON.getValue()));
    }

    /**
       Constructs a poErrorPointField object to represent column points and errors with a specified shape and a cross 1 skeleton.
       @param x  An SbVec2f array for the column points. 
       @param errorX A floatArray for the errors of the X column.
       @param errorY  A floatArray errors for the Y column.
       @param shape. The shape type.
    */
    public PoErrorPointField(
      SbVec2f[] x,
      float[] errorX,
      float[] errorY,
      ShapeTypes shape)
    {
        // Only the skeleton defaults here; a null shape reaches ctorImpl1Sync and fails there on
        // shape.getValue().
        this(
          x,
          errorX,
          errorY,
          shape,
          PoErrorPointField.SkeletonTypes.valueOf(PoErrorPointField.SkeletonTypes.CROSS1_SKELETON.getValue()));
    }

    /**
       Constructs a poErrorPointField object to represent column points and errors with a specified shape and a specified skeleton.
       @param x  An SbVec2f array for the column points. 
       @param errorX A floatArray for the errors of the X column.
       @param errorY  A floatArray errors for the Y column.
       @param shape. The shape type.
       @param skeleton. The skeleton type.
    */
    public PoErrorPointField(
      SbVec2f[] x,
      float[] errorX,
      float[] errorY,
      ShapeTypes shape,
      SkeletonTypes skeleton)
    {
        // The native object is created under the global lock before the Java wrapper binds its
        // fields to it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(x, errorX, errorY, shape, skeleton));
    }

    private static native long ctorImpl();

    /**
       Constructs a poErrorPointField object without argument.
    */
    public PoErrorPointField()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Field wrappers are looked up by name on the native node, so each string must match a field
     * the native class declares.
     */
    protected PoErrorPointField(Inventor.ConstructorCommand ctorCommand, long handle)
    {
        super(ctorCommand, handle);
        // Fields are initialized after the superclass constructor and before any field handle is
        // fetched by name.
        initializeFields() ;
        point = ObjectManager.getManagedObjectFor(SoMFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "point")));
        errorX = ObjectManager.getManagedObjectFor(SoMFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "errorX")));
        errorY = ObjectManager.getManagedObjectFor(SoMFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "errorY")));
        // The enum class is passed so the SoSFEnum wrapper can map native integers to ShapeTypes
        // constants.
        shapeType = (SoSFEnum<ShapeTypes>)ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "shapeType")), ShapeTypes.class);
        skeletonType = (SoSFEnum<SkeletonTypes>)ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "skeletonType")), SkeletonTypes.class);
    }

    /**
     * The value for the shape type.
     */
    public static enum ShapeTypes implements IntegerValuedEnum
    {
    	
        /**  no shape. */
        NO_SHAPE(ShapeTypes.getNOSHAPE()),
    	
        /**  rectangle shape. */
        RECTANGLE_SHAPE(ShapeTypes.getRECTANGLESHAPE()),
    	
        /**  quandrangle shape. */
        QUADRANGLE_SHAPE(ShapeTypes.getQUADRANGLESHAPE()),
    	
        /**  ellipse shape. */
        ELLIPSE_SHAPE(ShapeTypes.getELLIPSESHAPE());

        /**
         * Each constant holds the integer the native library uses for it, read once when the enum
         * class loads.
         */
        private int m_intValue;

        ShapeTypes(int intValue)
        {
            m_intValue = intValue;
        }

        private native static int getNOSHAPE();
        private native static int getRECTANGLESHAPE();
        private native static int getQUADRANGLESHAPE();
        private native static int getELLIPSESHAPE();

        public int getValue()
        {
            return m_intValue;
        }

        @Deprecated
        public static ShapeTypes fromValue(int value)
        {
          return valueOf(value);
        }

        /**
         * Maps a native integer back to its constant; the result for an integer with no matching
         * constant depends on IntegerValuedEnumHelper.
         */
        public static ShapeTypes valueOf(int value)
        {
          return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, value);
        }

    };
    /**  no shape. */
    /**
     * @deprecated Use {@link ShapeTypes#NO_SHAPE} instead
     */
    @Deprecated
    public static final int NO_SHAPE = ShapeTypes.getNOSHAPE();
    /**  rectangle shape. */
    /**
     * @deprecated Use {@link ShapeTypes#RECTANGLE_SHAPE} instead
     */
    @Deprecated
    public static final int RECTANGLE_SHAPE = ShapeTypes.getRECTANGLESHAPE();
    /**  quandrangle shape. */
    /**
     * @deprecated Use {@link ShapeTypes#QUADRANGLE_SHAPE} instead
     */
    @Deprecated
    public static final int QUADRANGLE_SHAPE = ShapeTypes.getQUADRANGLESHAPE();
    /**  ellipse shape. */
    /**
     * @deprecated Use {@link ShapeTypes#ELLIPSE_SHAPE} instead
     */
    @Deprecated
    public static final int ELLIPSE_SHAPE = ShapeTypes.getELLIPSESHAPE();
    /**
     * The value for the skeleton type.
     */
    public static enum SkeletonTypes implements IntegerValuedEnum
    {
    	
        /**  no skeleton. */
        NO_SKELETON(SkeletonTypes.getNOSKELETON()),
    	
        /**  cross 1 skeleton. */
        CROSS1_SKELETON(SkeletonTypes.getCROSS1SKELETON()),
    	
        /**  cross 2 skeleton. */
        CROSS2_SKELETON(SkeletonTypes.getCROSS2SKELETON()),
    	
        /**  cross 3 skeleton. */
        CROSS3_SKELETON(SkeletonTypes.getCROSS3SKELETON()),
    	
        /**  bar skeleton. */
        BAR_SKELETON(SkeletonTypes.getBARSKELETON());

        /**
         * Each constant holds the native integer for its skeleton, read once when the enum class
         * loads.
         */
        private int m_intValue;

        SkeletonTypes(int intValue)
        {
            m_intValue = intValue;
        }

        private native static int getNOSKELETON();
        private native static int getCROSS1SKELETON();
        private native static int getCROSS2SKELETON();
        private native static int getCROSS3SKELETON();
        private native static int getBARSKELETON();

        public int getValue()
        {
            return m_intValue;
        }

        @Deprecated
        public static SkeletonTypes fromValue(int value)
        {
          return valueOf(value);
        }

        /**
         * Maps a native integer back to its constant through IntegerValuedEnumHelper.
         */
        public static SkeletonTypes valueOf(int value)
        {
          return IntegerValuedEnumHelper.fromIntValue(SkeletonTypes.class, value);
        }

    };
    /**  no skeleton. */
    /**
     * @deprecated Use {@link SkeletonTypes#NO_SKELETON} instead
     */
    @Deprecated
    public static final int NO_SKELETON = SkeletonTypes.getNOSKELETON();
    /**  cross 1 skeleton. */
    /**
     * @deprecated Use {@link SkeletonTypes#CROSS1_SKELETON} instead
     */
    @Deprecated
    public static final int CROSS1_SKELETON = SkeletonTypes.getCROSS1SKELETON();
    /**  cross 2 skeleton. */
    /**
     * @deprecated Use {@link SkeletonTypes#CROSS2_SKELETON} instead
     */
    @Deprecated
    public static final int CROSS2_SKELETON = SkeletonTypes.getCROSS2SKELETON();
    /**  cross 3 skeleton. */
    /**
     * @deprecated Use {@link SkeletonTypes#CROSS3_SKELETON} instead
     */
    @Deprecated
    public static final int CROSS3_SKELETON = SkeletonTypes.getCROSS3SKELETON();
    /**  bar skeleton. */
    /**
     * @deprecated Use {@link SkeletonTypes#BAR_SKELETON} instead
     */
    @Deprecated
    public static final int BAR_SKELETON = SkeletonTypes.getBARSKELETON();

    private static native long getClassNodekitCatalogImpl();

    /**
       Receives the nodekit catalog for the poErrorPointField.
       @return the nodekit catalog for the poErrorPointField
    */
    public static SoNodekitCatalog getClassNodekitCatalog()
    {
    // The catalog lookup and wrapper creation share the global lock with every native constructor
    // in this package.
    ObjectManager.globalLock.lock();
    try
    {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, Long.valueOf(getClassNodekitCatalogImpl()));
    }
    finally
    {
        ObjectManager.globalLock.unlock();
    }
    }


    /**
     * Creates the native node with default field values under the global lock.
     */
    private static long ctorImplSync()
    {
    ObjectManager.globalLock.lock();
    try
    {
        return ctorImpl();
    }
    finally
    {
        ObjectManager.globalLock.unlock();
    }
    }

    /**
     * The point count comes from x.length, so errorX and errorY are expected to have at least that
     * many entries; a null x, shape or skeleton throws NullPointerException before any native
     * call.
     */
    private static long ctorImpl1Sync(
    SbVec2f[] x,
    float[] errorX,
    float[] errorY,
    ShapeTypes shape,
    SkeletonTypes skeleton)
    {
    ObjectManager.globalLock.lock();
    try
    {
        // Enums cross into native code as their integer values, not as Java objects.
        return ctorImpl1(x.length, x, errorX, errorY, shape.getValue(), skeleton.getValue());
    }
    finally
    {
        ObjectManager.globalLock.unlock();
    }
    }
}
