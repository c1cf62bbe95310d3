/*
 * Wraps a native group of 3D axes with an axis type and a title for each of x, y and z, and no
 * vertical-axis field. Public constructors reach the protected (cmd, handle) constructor with a
 * handle made by a native constructor while ObjectManager.globalLock is held. That constructor
 * binds each public SoSFVec3f and SoSFString field to the native field with the same name. The
 * AxisTypes codes, and their deprecated int copies, are read from native getters when the classes
 * are initialized.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

@SuppressWarnings("deprecation")
public class PoGroup6Axis3 extends PoBaseAxis {

  // Enums
  @Deprecated
  public static final int LINEAR = AxisTypes.getLINEAR();
  @Deprecated
  public static final int LOGARITHMIC = AxisTypes.getLOGARITHMIC();
  /**
   * Scale type per axis. valueOf(int) returns the constant whose native code matches, through
   * IntegerValuedEnumHelper.
   */
  public enum  AxisTypes implements IntegerValuedEnum{

    LINEAR(getLINEAR()),
    LOGARITHMIC(getLOGARITHMIC());

    private static native int getLOGARITHMIC();

    private static native int getLINEAR();

    AxisTypes(int value) {
      this.value = value;
    }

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


  // Fields
  public final SoSFVec3f start;
  public final SoSFVec3f end;
  public final SoSFVec3f gradStart;
  public final SoSFVec3f gradEnd;
  public final SoSFString xTitle;
  public final SoSFString yTitle;
  public final SoSFString zTitle;

  // Constructors
  private static native long ctorImpl();

  /**
   * Vectors arrive as float arrays, axis types as integer codes, and titles as strings that may be
   * null.
   */
  private static native long ctorImpl1(float[] _start, float[] _end, int _xAxisType, int _yAxisType, int _zAxisType,
      String _xTitle, String _yTitle, String _zTitle);

  /**
   * Creates the native node with its defaults. finally releases globalLock even if the native call
   * throws.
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
   * Null vectors pass through as null arrays. A null axis type throws NullPointerException at
   * getValue() before the native call is made, and finally still releases the lock.
   */
  private static long ctorImpl1Sync(SbVec3f _start, SbVec3f _end, AxisTypes _xAxisType,
      AxisTypes _yAxisType, AxisTypes _zAxisType, String _xTitle, String _yTitle, String _zTitle) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1(_start != null ? _start.array : null, _end != null ? _end.array : null, _xAxisType.getValue(),
          _yAxisType.getValue(), _zAxisType.getValue(), _xTitle, _yTitle, _zTitle);
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  @SuppressWarnings("unchecked")
  protected PoGroup6Axis3(ConstructorCommand cmd, long handle) {
    super(cmd, handle);
    initializeFields();
    start = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "start"));
    end = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "end"));
    gradStart = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "gradStart"));
    gradEnd = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "gradEnd"));
    xTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "xTitle"));
    yTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "yTitle"));
    zTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "zTitle"));
  }

  // Type Methods
  static native String getClassTypeId();

  /**
   * Only zTitle is left null.
   */
  public PoGroup6Axis3(SbVec3f _start, SbVec3f _end, AxisTypes _xAxisType, AxisTypes _yAxisType,
      AxisTypes _zAxisType, String _xTitle, String _yTitle) {
      this(_start, _end, _xAxisType, _yAxisType, _zAxisType, _xTitle, _yTitle,  
          (String)null);
  }

  public PoGroup6Axis3(SbVec3f _start, SbVec3f _end, AxisTypes _xAxisType, AxisTypes _yAxisType,
      AxisTypes _zAxisType, String _xTitle) {
      this(_start, _end, _xAxisType, _yAxisType, _zAxisType, _xTitle,  
          (String)null, (String)null);
  }

  /**
   * All three titles are null.
   */
  public PoGroup6Axis3(SbVec3f _start, SbVec3f _end, AxisTypes _xAxisType, AxisTypes _yAxisType,
      AxisTypes _zAxisType) {
      this(_start, _end, _xAxisType, _yAxisType, _zAxisType,  
        (String)null, (String)null, (String)null);
  }

  private static native long getClassNodekitCatalogImpl();

  /**
   * Returns the class nodekit catalog, wrapped as a managed object, while globalLock is held.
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
   * Builds the native node from all arguments before handing its handle to the protected
   * constructor.
   */
  public PoGroup6Axis3(SbVec3f _start, SbVec3f _end, AxisTypes _xAxisType, AxisTypes _yAxisType,
      AxisTypes _zAxisType, String _xTitle, String _yTitle, String _zTitle) {
    this(ConstructorCommand.CreateInstance,
      ctorImpl1Sync(_start, _end, _xAxisType, _yAxisType, _zAxisType, _xTitle, _yTitle, _zTitle));
  }

  public PoGroup6Axis3() {
    this(ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
