/*
 * Wraps a native axis-group node built from 2D vectors, with two axis types and x and y titles.
 * Each public constructor gets a native handle while ObjectManager.globalLock is held and passes
 * it to the protected constructor. That constructor binds the public SoSFVec2f and SoSFString
 * fields by native field name. Axis type codes are read from native getters when the classes are
 * initialized.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

@SuppressWarnings("deprecation")
public class PoGroup4Axis extends PoBaseAxis {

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
  public final SoSFVec2f start;
  public final SoSFVec2f end;
  public final SoSFVec2f gradStart;
  public final SoSFVec2f gradEnd;
  public final SoSFString xTitle;
  public final SoSFString yTitle;

  // Constructors
  private static native long ctorImpl();

  /**
   * Vectors arrive as float arrays, axis types as integer codes, and titles as strings that may be
   * null.
   */
  private static native long ctorImpl1(float[] _start, float[] _end, int _xAxisType, int _yAxisType, String _xTitle,
      String _yTitle);

  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * start and end may be null and are passed as null arrays. Both axis types must be non-null,
   * because getValue() is called on them before the native call. The lock is always released in
   * finally.
   */
  private static long ctorImpl1Sync(SbVec2f _start, SbVec2f _end, AxisTypes _xAxisType,
      AxisTypes _yAxisType, String _xTitle, String _yTitle) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1(_start != null ? _start.array : null, _end != null ? _end.array : null, _xAxisType.getValue(),
          _yAxisType.getValue(), _xTitle, _yTitle);
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  @SuppressWarnings("unchecked")
  protected PoGroup4Axis(ConstructorCommand cmd, long handle) {
    super(cmd, handle);
    initializeFields();
    start = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "start"));
    end = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "end"));
    gradStart = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "gradStart"));
    gradEnd = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "gradEnd"));
    xTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "xTitle"));
    yTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "yTitle"));
  }

  // Type Methods
  static native String getClassTypeId();

  /**
   * Leaves yTitle null.
   */
  public PoGroup4Axis(SbVec2f _start, SbVec2f _end, AxisTypes _xAxisType, AxisTypes _yAxisType,
      String _xTitle) {
      this(_start, _end, _xAxisType, _yAxisType, _xTitle,  
          (String)null);
  }

  /**
   * Both titles are null.
   */
  public PoGroup4Axis(SbVec2f _start, SbVec2f _end, AxisTypes _xAxisType, AxisTypes _yAxisType) {
      this(_start, _end, _xAxisType, _yAxisType,  
        (String)null, (String)null);
  }

  private static native long getClassNodekitCatalogImpl();

  /**
   * Fetches the class nodekit catalog under globalLock and wraps it as a managed object.
   */
  public static SoNodekitCatalog getClassNodekitCatalog() {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  public PoGroup4Axis(SbVec2f _start, SbVec2f _end, AxisTypes _xAxisType, AxisTypes _yAxisType,
      String _xTitle, String _yTitle) {
    this(ConstructorCommand.CreateInstance,
      ctorImpl1Sync(_start, _end, _xAxisType, _yAxisType, _xTitle, _yTitle));
  }

  /**
   * Creates the native node with its default values for every field.
   */
  public PoGroup4Axis() {
    this(ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
