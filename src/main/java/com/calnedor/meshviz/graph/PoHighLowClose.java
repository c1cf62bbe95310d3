/*
 * Wraps a native high-low-close chart node. It holds x positions and high, low and close values as
 * multi-valued float fields, plus the horizontal position of the close bar. Both public
 * constructors create the native node while ObjectManager.globalLock is held and pass its handle
 * to the protected constructor, which binds the fields by native field name. Close-bar positions
 * are enum constants whose integer codes come from native getters when the classes are
 * initialized.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

@SuppressWarnings("deprecation")
public class PoHighLowClose extends PoGraphMaster {

  // Enums
  @Deprecated
  public static final int LEFT = HorCloseBarPositions.getLEFT();
  @Deprecated
  public static final int MIDDLE = HorCloseBarPositions.getMIDDLE();
  @Deprecated
  public static final int RIGHT = HorCloseBarPositions.getRIGHT();
  /**
   * Horizontal placement of the close bar, backing horCloseBarPosition. valueOf(int) turns a
   * native code back into its constant.
   */
  public enum  HorCloseBarPositions implements IntegerValuedEnum{

    LEFT(getLEFT()),
    MIDDLE(getMIDDLE()),
    RIGHT(getRIGHT());

    private static native int getRIGHT();

    HorCloseBarPositions(int value) {
      this.value = value;
    }

    private static native int getLEFT();

    private static native int getMIDDLE();

    @Deprecated
    public static HorCloseBarPositions fromValue(int value) {
      return valueOf(value);
    }

    public static HorCloseBarPositions valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(HorCloseBarPositions.class, value);
    }

    public int getValue() {
      return value;
    }

    private int value;
  };


  // Fields
  public final SoMFFloat valuesX;
  public final SoMFFloat valuesHigh;
  public final SoMFFloat valuesLow;
  public final SoMFFloat valuesClose;
  public final SoSFEnum<HorCloseBarPositions> horCloseBarPosition;

  // Constructors
  private static native long ctorImpl1(int _horCloseBarPosition, float[] _valuesX, float[] _valuesHigh,
      float[] _valuesLow, float[] _valuesClose);

  private static native long ctorImpl();

  private static native long getClassNodekitCatalogImpl();

  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * The arrays are handed to native code as given, with no null check or length comparison in
   * Java. globalLock is released in finally.
   */
  private static long ctorImpl1Sync(int _horCloseBarPosition, float[] _valuesX,
      float[] _valuesHigh, float[] _valuesLow, float[] _valuesClose) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1(_horCloseBarPosition, _valuesX, _valuesHigh, _valuesLow, _valuesClose);
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  @SuppressWarnings("unchecked")
  protected PoHighLowClose(ConstructorCommand cmd, long handle) {
    super(cmd, handle);
    initializeFields();
    valuesX = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "valuesX"));
    valuesHigh = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "valuesHigh"));
    valuesLow = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "valuesLow"));
    valuesClose = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "valuesClose"));
    horCloseBarPosition = (SoSFEnum<HorCloseBarPositions>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "horCloseBarPosition"), com.calnedor.meshviz.graph.PoHighLowClose.HorCloseBarPositions.class);
  }

  // Type Methods
  static native String getClassTypeId();

  public PoHighLowClose() {
    this(ConstructorCommand.CreateInstance, ctorImplSync());
  }

  /**
   * The position is an int code, for example HorCloseBarPositions.MIDDLE.getValue() or the
   * deprecated MIDDLE constant.
   */
  public PoHighLowClose(int _horCloseBarPosition, float[] _valuesX, float[] _valuesHigh,
      float[] _valuesLow, float[] _valuesClose) {
    this(ConstructorCommand.CreateInstance,
      ctorImpl1Sync(_horCloseBarPosition, _valuesX, _valuesHigh, _valuesLow, _valuesClose));
  }

  /**
   * Returns the class nodekit catalog, fetched under globalLock and wrapped as a managed object.
   */
  public static SoNodekitCatalog getClassNodekitCatalog() {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
}
