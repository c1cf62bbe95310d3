/*
 * Wraps a native curve-filling node that adds an orientation, a threshold and a width on top of
 * the thickness settings inherited from PoCurveLine. The no-argument constructor creates the
 * native node under ObjectManager's global lock and passes the handle up the constructor chain.
 * PoCurveLine's constructor therefore wraps the thickness fields of this same node before this
 * class wraps its own three fields by name. The Orientations enum and the deprecated int constants
 * read their integers from the same native getters.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoCurveFilling extends PoCurveLine {
  public enum Orientations implements IntegerValuedEnum {
    HORIZONTAL(getHORIZONTAL()),
    VERTICAL(getVERTICAL());

    Orientations(int value) {
      this.value = value;
    }

    private static native int getHORIZONTAL();

    private static native int getVERTICAL();

    @Deprecated public static Orientations fromValue(int value) { return valueOf(value); }
    /**
     * Converts a native integer into an Orientations constant via IntegerValuedEnumHelper; the
     * deprecated fromValue delegates here.
     */
    public static Orientations valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(Orientations.class, value); }
    public int getValue() {
      return value;
    }

    private int value = -1;
  }

  /*
   * Specifies line curve filling orientation.
   */
  @Deprecated public static final int HORIZONTAL = Orientations.getHORIZONTAL();
  @Deprecated public static final int VERTICAL = Orientations.getVERTICAL();

  /** Orientation of the curve filling. */
  public final SoSFEnum<Orientations> orientation;

  /** Threshold value of the filling. */
  public final SoSFFloat threshold;

  /** Defines the width of the filling. */
  public final SoSFFloat width;

  private static native long getClassNodekitCatalogImpl();
  private static native long ctorImpl();
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  protected PoCurveFilling(Inventor.ConstructorCommand constructorCommand, long nativeHandle) {
    super(constructorCommand, nativeHandle);
    // initializeFields has already run inside PoCurveLine's constructor, so it runs once per level
    // of this chain, each time before that level wraps its own fields.
    initializeFields();
    this.threshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "threshold"));
    this.width = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "width"));
    this.orientation = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "orientation"), Orientations.class);
  }
  static native String getClassTypeId();
  /**
   * Holds the global lock around both the native catalog lookup and its wrapping, and the finally
   * block releases it even if wrapping throws.
   */
  public static SoNodekitCatalog getClassNodekitCatalog()
  {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  public PoCurveFilling() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
