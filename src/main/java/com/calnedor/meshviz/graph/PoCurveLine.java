/*
 * Wraps a native curve-line chart node and exposes its thickness index, thickness binding and
 * thickness factor as managed Java fields. Creation goes through ctorImplSync, which calls the
 * native constructor while holding ObjectManager's global lock. The resulting handle flows to the
 * protected constructor, which defers to PoChart, runs initializeFields and then wraps each field
 * found by its native name. Subclasses such as PoCurveFilling pass their own handle through the
 * protected constructor, so these fields belong to the subclass's node.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoCurveLine extends PoChart {
  /**
   * Constants get their integers from native getters at enum initialization; getValue returns that
   * integer, and valueOf maps one back through IntegerValuedEnumHelper.
   */
  public enum ThicknessBindings implements IntegerValuedEnum {
    PER_PART_THICKNESS(getPERPARTTHICKNESS()),
    PER_VERTEX_THICKNESS(getPERVERTEXTHICKNESS());

    ThicknessBindings(int value) {
      this.value = value;
    }

    private static native int getPERPARTTHICKNESS();

    private static native int getPERVERTEXTHICKNESS();

    @Deprecated public static ThicknessBindings fromValue(int value) { return valueOf(value); }
    public static ThicknessBindings valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(ThicknessBindings.class, value); }
    public int getValue() {
      return value;
    }

    private int value = -1;
  }

  /**
   * Deprecated int forms of the binding values, computed from the same native getters the enum
   * constants use.
   */
  @Deprecated public static final int PER_PART_THICKNESS = ThicknessBindings.getPERPARTTHICKNESS();
  @Deprecated public static final int PER_VERTEX_THICKNESS = ThicknessBindings.getPERVERTEXTHICKNESS();

  /** Index of the thickness used for the curve line. */
  public final SoSFInt32 thicknessIndex;

  /** Specifies if thickness is defined for chart parts or for vertices. */
  public final SoSFEnum<ThicknessBindings> thicknessBinding;

  /** Defines a thickness factor for the curve line. */
  public final SoSFFloat thicknessFactor;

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
  protected PoCurveLine(Inventor.ConstructorCommand constructorCommand, long nativeHandle) {
    super(constructorCommand, nativeHandle);
    initializeFields();
    this.thicknessIndex = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "thicknessIndex"));
    // Unlike the numeric fields, the enum field is wrapped with ThicknessBindings.class as an
    // extra argument, which ties it to SoSFEnum<ThicknessBindings>.
    this.thicknessBinding = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "thicknessBinding"), ThicknessBindings.class);
    this.thicknessFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "thicknessFactor"));
  }
  static native String getClassTypeId();
  public static SoNodekitCatalog getClassNodekitCatalog()
  {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
  public PoCurveLine() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }
}
