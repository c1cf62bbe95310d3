/*
 * Wraps a native axis-group node that has three 3D axes. Its start, end, graduation range,
 * vertical-axis choice and three titles are exposed as public field objects. Every public
 * constructor ends in the protected (cmd, handle) constructor. The handle comes from a native
 * constructor called while ObjectManager.globalLock is held. The protected constructor then binds
 * each public field to the native field with the same string name. Enum constants and the
 * deprecated int constants get their integer codes from native getters when the classes are
 * initialized, so those codes are only known at run time.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

@SuppressWarnings("deprecation")
public class PoGroup3Axis3 extends PoBaseAxis {

  // Enums
  @Deprecated
  public static final int LINEAR = AxisTypes.getLINEAR();
  @Deprecated
  public static final int LOGARITHMIC = AxisTypes.getLOGARITHMIC();
  @Deprecated
  public static final int X_AXIS = AxisNames.getXAXIS();
  @Deprecated
  public static final int Y_AXIS = AxisNames.getYAXIS();
  @Deprecated
  public static final int Z_AXIS = AxisNames.getZAXIS();
  /**
   * Scale type for each axis. Each constant's code comes from a native getter, and valueOf(int)
   * maps a code back to its constant through IntegerValuedEnumHelper.
   */
  public enum  AxisTypes implements IntegerValuedEnum{

    LINEAR(getLINEAR()),
    LOGARITHMIC(getLOGARITHMIC());

    private static native int getLOGARITHMIC();

    private static native int getLINEAR();

    AxisTypes(int value) {
      this.value = value;
    }

    /**
     * Deprecated alias that only forwards to valueOf(int).
     */
    @Deprecated
    public static AxisTypes fromValue(int value) {
      return valueOf(value);
    }

    public static AxisTypes valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(AxisTypes.class, value);
    }

    public int getValue() {
      return value;
    }

    private int value;
  };
  /**
   * Selects which axis is vertical and backs the verticalAxisName field. Its codes come from
   * native getters in the same pattern as AxisTypes.
   */
  public enum  AxisNames implements IntegerValuedEnum{

    X_AXIS(getXAXIS()),
    Y_AXIS(getYAXIS()),
    Z_AXIS(getZAXIS());

    private static native int getZAXIS();

    AxisNames(int value) {
      this.value = value;
    }

    private static native int getXAXIS();

    private static native int getYAXIS();

    @Deprecated
    public static AxisNames fromValue(int value) {
      return valueOf(value);
    }

    public static AxisNames valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(AxisNames.class, value);
    }

    public int getValue() {
      return value;
    }

    private int value;
  };


  // Fields
  public final SoSFVec3f start;
  public final SoSFVec3f end;
  public final SoSFVec3f gradStart;
  public final SoSFVec3f gradEnd;
  public final SoSFEnum<AxisNames> verticalAxisName;
  public final SoSFString xTitle;
  public final SoSFString yTitle;
  public final SoSFString zTitle;

  // Constructors
  private static native long ctorImpl();

  /**
   * Vectors cross into native code as raw float arrays and enums as their integer codes.
   */
  private static native long ctorImpl1(float[] _start, float[] _end, int _xAxisType, int _yAxisType, int _zAxisType,
      int _verticalAxisName, String _xTitle, String _yTitle, String _zTitle);

  /**
   * Creates the native node with its defaults. The lock is released in finally, so a failing
   * native call does not leave globalLock held.
   */
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * A null start or end is passed on as a null array. All three axis types and the vertical axis
   * name must be non-null: getValue() is called on each before the native call, so a null throws
   * NullPointerException while the lock is held, and finally then releases it.
   */
  private static long ctorImpl1Sync(SbVec3f _start, SbVec3f _end, AxisTypes _xAxisType,
      AxisTypes _yAxisType, AxisTypes _zAxisType, AxisNames _verticalAxisName, String _xTitle, String _yTitle, String _zTitle) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1(_start != null ? _start.array : null, _end != null ? _end.array : null, _xAxisType.getValue(),
          _yAxisType.getValue(), _zAxisType.getValue(), _verticalAxisName.getValue(), _xTitle, _yTitle, _zTitle);
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  @SuppressWarnings("unchecked")
  protected PoGroup3Axis3(ConstructorCommand cmd, long handle) {
    super(cmd, handle);
    initializeFields();
    start = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "start"));
    end = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "end"));
    gradStart = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "gradStart"));
    gradEnd = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "gradEnd"));
    verticalAxisName = (SoSFEnum<AxisNames>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "verticalAxisName"), com.calnedor.meshviz.graph.PoGroup3Axis3.AxisNames.class);
    xTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "xTitle"));
    yTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "yTitle"));
    zTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "zTitle"));
  }

  // Type Methods
  static native String getClassTypeId();

  /**
   * Leaves yTitle and zTitle null.
   */
  public PoGroup3Axis3(SbVec3f _start, SbVec3f _end, AxisTypes _xAxisType, AxisTypes _yAxisType,
      AxisTypes _zAxisType, AxisNames _verticalAxisName, String _xTitle) {
      this(_start, _end, _xAxisType, _yAxisType, _zAxisType, _verticalAxisName, _xTitle,  
          (String)null, (String)null);
  }

  public PoGroup3Axis3(SbVec3f _start, SbVec3f _end, AxisTypes _xAxisType, AxisTypes _yAxisType,
      AxisTypes _zAxisType, AxisNames _verticalAxisName, String _xTitle, String _yTitle) {
      this(_start, _end, _xAxisType, _yAxisType, _zAxisType, _verticalAxisName, _xTitle, _yTitle,  
          (String)null);
  }

  public PoGroup3Axis3(SbVec3f _start, SbVec3f _end, AxisTypes _xAxisType, AxisTypes _yAxisType,
      AxisTypes _zAxisType, AxisNames _verticalAxisName) {
      this(_start, _end, _xAxisType, _yAxisType, _zAxisType, _verticalAxisName,  
          (String)null, (String)null, (String)null);
  }

  /**
   * Sets the vertical axis to the AxisNames constant found by Z_AXIS's integer code, and sets all
   * three titles to null.
   */
  public PoGroup3Axis3(SbVec3f _start, SbVec3f _end, AxisTypes _xAxisType, AxisTypes _yAxisType,
      AxisTypes _zAxisType) {
      this(_start, _end, _xAxisType, _yAxisType, _zAxisType,  
        AxisNames.valueOf(AxisNames.Z_AXIS.getValue()),  
        (String)null, (String)null, (String)null);
  }

  private static native long getClassNodekitCatalogImpl();

  /**
   * Returns the class-wide nodekit catalog, wrapping the native pointer as a managed object while
   * globalLock is held.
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
   * Builds the native node from all arguments in ctorImpl1Sync first, then passes its handle to
   * the protected constructor.
   */
  public PoGroup3Axis3(SbVec3f _start, SbVec3f _end, AxisTypes _xAxisType, AxisTypes _yAxisType,
      AxisTypes _zAxisType, AxisNames _verticalAxisName, String _xTitle, String _yTitle, String _zTitle) {
    this(ConstructorCommand.CreateInstance,
      ctorImpl1Sync(_start, _end, _xAxisType, _yAxisType, _zAxisType, _verticalAxisName, _xTitle, _yTitle, _zTitle));
  }

  public PoGroup3Axis3() {
    this(ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
