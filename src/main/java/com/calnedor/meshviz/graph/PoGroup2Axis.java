package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
  <p>Logarithmic/Linear X-Y chart axis.
  <p>poGroup2Axis is a node that defines a logarithmic/linear X-Y chart axis. It is derived from <a href="PoBaseAxis.html">poBaseAxis</a>.
 */
public class PoGroup2Axis
        extends PoBaseAxis
{
    public final SoSFVec2f start;

    public final SoSFVec2f end;

    /**
       X-Y chart gradient start position. 
    */
    public final SoSFVec2f gradStart;

    /**
       X-Y chart gradient end position. 
    */
    public final SoSFVec2f gradEnd;

    /**
       X axis name. 
    */
    public final SoSFString xTitle;

    /**
       Y axis name. 
    */
    public final SoSFString yTitle;

    /**
       Axis type values.
    */
    public static enum AxisTypes implements IntegerValuedEnum
    {
    	
    	
        /**  linear scale. */
        LINEAR(AxisTypes.getLINEAR()),
    	
    	
        /**  logarithmic scale. */
        LOGARITHMIC(AxisTypes.getLOGARITHMIC());

        /**
         * Holds the native integer for the scale type, read once when the enum class loads.
         */
        private int m_intValue;

        AxisTypes(int intValue)
        {
            m_intValue = intValue;
        }

        private native static int getLINEAR();
        private native static int getLOGARITHMIC();

        public int getValue()
        {
            return m_intValue;
        }

        @Deprecated
        public static AxisTypes fromValue(int value)
        {
          return valueOf(value);
        }

        /**
         * Converts a native integer back to LINEAR or LOGARITHMIC through IntegerValuedEnumHelper.
         */
        public static AxisTypes valueOf(int value)
        {
          return IntegerValuedEnumHelper.fromIntValue(AxisTypes.class, value);
        }

    };
    /**  linear scale. */
    /**
     * @deprecated Use {@link AxisTypes#LINEAR} instead
     */
    @Deprecated
    public static final int LINEAR = AxisTypes.getLINEAR();
    /**  logarithmic scale. */
    /**
     * @deprecated Use {@link AxisTypes#LOGARITHMIC} instead
     */
    @Deprecated
    public static final int LOGARITHMIC = AxisTypes.getLOGARITHMIC();

    static native String getClassTypeId();

    private static native long ctorImpl1(
    float[] startArray,
    float[] endArray,
    int xTypeValue,
    int yTypeValue,
    String xTitle,
    String yTitle);

    private static native long ctorImpl();

    /**
       Constructs a poGroup2Axis object without title.
       @param start  The axis start position.
       @param end  The axis end position.
       @param xType  The X scale type.
       @param yType  The Y scale type.
    */
    public PoGroup2Axis(
      SbVec2f start,
      SbVec2f end,
      AxisTypes xType,
      AxisTypes yType)
    {
          // Titles default to null, and the null is passed straight through to native code.
          this(start, end, xType, yType, (String)null, (String)null);
    }

    /**
       Constructs a poGroup2Axis object without Y title.
       @param start  The axis start position.
       @param end  The axis end position.
       @param xType  The X scale type.
       @param yType  The Y scale type.
       @param xTitle  The X axis name.
    */
    public PoGroup2Axis(
      SbVec2f start,
      SbVec2f end,
      AxisTypes xType,
      AxisTypes yType,
      String xTitle)
    {
          // Only the Y title defaults to null here.
          this(start, end, xType, yType, xTitle, (String)null);
    }

    /**
       Constructs a poGroup2Axis object.
       @param start  The axis start position.
       @param end  The axis end position.
       @param xType  The X scale type.
       @param yType  The Y scale type.
       @param xTitle  The X axis name.
       @param yTitle  The Y axis name.
    */
    public PoGroup2Axis(
      SbVec2f start,
      SbVec2f end,
      AxisTypes xType,
      AxisTypes yType,
      String xTitle,
      String yTitle)
    {
        // The native axis exists before the wrapper binds its start, end, gradient and title
        // fields.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(start, end, xType, yType, xTitle, yTitle));
    }

    /**
       Constructs a poGroup2Axis without argument.
    */
    public PoGroup2Axis()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Six fields are bound by name to the native node after the superclass and initializeFields
     * have run.
     */
    protected PoGroup2Axis(Inventor.ConstructorCommand ctorCommand, long handle)
    {
        super(ctorCommand, handle);
        initializeFields() ;
        start = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "start")));
        end = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "end")));
        gradStart = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "gradStart")));
        gradEnd = ObjectManager.getManagedObjectFor(SoSFVec2f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "gradEnd")));
        xTitle = ObjectManager.getManagedObjectFor(SoSFString.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "xTitle")));
        yTitle = ObjectManager.getManagedObjectFor(SoSFString.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "yTitle")));
    }

    private native static long getClassNodekitCatalogImpl();

    /**
       Receives the nodekit catalog for the poGroup2Axis.
       @return the nodekit catalog for the poGroup2Axis
    */
    public static SoNodekitCatalog getClassNodekitCatalog()
    {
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
     * Creates the default native axis under the global lock.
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

    private static long ctorImpl1Sync(
    SbVec2f start,
    SbVec2f end,
    AxisTypes xType,
    AxisTypes yType,
    String xTitle,
    String yTitle)
    {
    ObjectManager.globalLock.lock();
    try
    {
        // A null start or end reaches native code as a null array, while a null xType or yType
        // throws NullPointerException before the native call.
        return ctorImpl1(start != null ? start.array : null, end != null ? end.array : null, xType.getValue(), yType.getValue(), xTitle, yTitle);
    }
    finally
    {
        ObjectManager.globalLock.unlock();
    }
    }
}
