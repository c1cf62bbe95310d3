/*
 * Java binding for a native linear polar axis that adds a step, a graduation fit mode and a
 * numeric display format to the polar axis settings. Constructors create the native node under
 * ObjectManager's global lock, and the four-argument form delegates with a step of 0. The
 * protected constructor binds step and gradFit by name after the parent has bound its own fields.
 * The format is set and read through native calls, and the Java object last passed to setFormat is
 * kept in a private field.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoPolarLinAxis extends PoPolarAxis {

  /**
   * Both constants take their integers from native getters at class load, and the deprecated int
   * constants below call the same getters, so the native library must be loaded before either is
   * used.
   */
  public static enum GradFits implements IntegerValuedEnum {
    GRAD_FIT(getGRADFIT()),
    GRAD_UNFIT(getGRADUNFIT())
    ;

    private GradFits(int v) {value = v;}

    @Deprecated
    public static GradFits fromValue(int value){ return GradFits.valueOf(value); }
    public static GradFits valueOf(int value) {return IntegerValuedEnumHelper.fromIntValue(GradFits.class, value);}
    private int value;
    public int getValue() {return value;}

    private static native int getGRADFIT();
    private static native int getGRADUNFIT();
  }

  @Deprecated
  public static final int GRAD_FIT = GradFits.getGRADFIT();
  @Deprecated
  public static final int GRAD_UNFIT = GradFits.getGRADUNFIT();

  protected PoPolarLinAxis(ConstructorCommand cmd, long handle) {
    super(cmd, handle);
    initializeFields();
    // Runs after super, so PoPolarAxis has already bound its fields; only the two fields added
    // here are looked up.
    step = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "step"));
    gradFit = (SoSFEnum<GradFits>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "gradFit"), GradFits.class);
  }

  private final static native long ctorImpl(
  );

  public PoPolarLinAxis() {this(ConstructorCommand.CreateInstance, ctorImplSync());}

  /**
   * The helper is static so the native node exists before this(...) chains to the protected
   * constructor; the finally block releases the lock even if creation throws.
   */
  private static long ctorImplSync() {
      ObjectManager.globalLock.lock();
      try {
        return ctorImpl();
      } finally {
          ObjectManager.globalLock.unlock();
      }
    }

  private final static native long ctorImpl1(
  float offset,
  float startRadius,
  float endRadius,
  float theta,
  float step
  );
  public PoPolarLinAxis(float offset, float startRadius, float endRadius, float theta, float step) {this(ConstructorCommand.CreateInstance, ctorImpl1Sync(offset, startRadius, endRadius, theta, step));}

  private static long ctorImpl1Sync(float offset, float startRadius, float endRadius, float theta, float step) {
      ObjectManager.globalLock.lock();
      try {
        return ctorImpl1(offset, startRadius, endRadius, theta, step);
      } finally {
          ObjectManager.globalLock.unlock();
      }
    }


/**
 * Delegates to the five-argument constructor with a step of 0, so this form also creates its node
 * under the global lock.
 */
public PoPolarLinAxis(float offset, float startRadius, float endRadius, float theta) { this(offset, startRadius, endRadius, theta, 0); }

  public final SoSFFloat step;

  static native String getClassTypeId();


  private final static native long getClassNodekitCatalogImpl(
  );


  public static SoNodekitCatalog getClassNodekitCatalog() {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private final static native float getStepImpl(
  long handle
  );

  /**
   * Reads the step through its own native call rather than through the step field wrapper.
   */
  public float getStep() {
    acquireLock(ObjectManager.globalLock);
    try {return getStepImpl(getNativeResourceHandle());} finally {releaseLock(ObjectManager.globalLock);}
  }
  /**
   * Holds a Java reference to the last format passed to setFormat, including null.
   */
  private PbNumericDisplayFormat m_format_setFormat;

  private final static native void setFormatImpl(
     long handle, long v
  );
  /**
   * Stores v before taking the lock, and sends a null format to the native node as the zero
   * handle.
   */
  public void setFormat(PbNumericDisplayFormat v) {
    m_format_setFormat = v;
    acquireLock(ObjectManager.globalLock);
    try {setFormatImpl(getNativeResourceHandle(), (v != null) ? v.getNativeResourceHandle() : Inventor.ZeroHandle);} finally {releaseLock(ObjectManager.globalLock);}
  }

  public final SoSFEnum<GradFits> gradFit;
  private final static native long getFormatImpl(
    long s
  );
  /**
   * Wraps whatever handle the native node returns, so the result reflects the native state rather
   * than m_format_setFormat.
   */
  public PbNumericDisplayFormat getFormat() {
    acquireLock(ObjectManager.globalLock);
    try {return ObjectManager.getManagedObjectFor(PbNumericDisplayFormat.class, getFormatImpl(getNativeResourceHandle()));} finally {releaseLock(ObjectManager.globalLock);}
  }
}
