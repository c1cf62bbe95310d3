/*
 * Wraps a native dragger object for Java. Each instance holds a native handle, and each instance
 * call passes that handle to a static native method. Getters, setters and the catalog lookup run
 * their native call inside ObjectManager.globalLock and release it in a finally block, so the lock
 * is freed even when the native call throws. The constructor binds two public field wrappers by
 * name. The TrackerDirectModes enum maps the native integer codes to Java constants and back.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.misc.callbacks.SoDraggerCB;
import com.calnedor.inventor.nodekits.SoInteractionKit;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoDragger
  extends SoInteractionKit
{

  /**
   * Registers f together with userData for the value-changed event; removeValueChangedCallback
   * takes the same f and userData pair.
   */
  public void addValueChangedCallback(SoDraggerCB f, Object userData)
  {
    // The Long from getNativeResourceHandle is unboxed here, so a null handle throws
    // NullPointerException before any native code runs.
    this.addValueChangedCallbackImpl(this.getNativeResourceHandle().longValue(), f, userData);

  }

  private static native void addValueChangedCallbackImpl(long nativeHandle, SoDraggerCB f, Object userData);

  public void removeValueChangedCallback(SoDraggerCB f, Object userData)
  {
    this.removeValueChangedCallbackImpl(this.getNativeResourceHandle().longValue(), f, userData);

  }

  private static native void removeValueChangedCallbackImpl(long nativeHandle, SoDraggerCB f, Object userData);

  /**
   * Start, motion and finish callbacks follow the same add and remove pattern as value-changed,
   * each with its own pair of native methods.
   */
  public void addStartCallback(SoDraggerCB f, Object userData)
  {
    this.addStartCallbackImpl(this.getNativeResourceHandle().longValue(), f, userData);

  }

  private static native void addStartCallbackImpl(long nativeHandle, SoDraggerCB f, Object userData);

  public void removeStartCallback(SoDraggerCB f, Object userData)
  {
    this.removeStartCallbackImpl(this.getNativeResourceHandle().longValue(), f, userData);

  }

  private static native void removeStartCallbackImpl(long nativeHandle, SoDraggerCB f, Object userData);

  public void addMotionCallback(SoDraggerCB f, Object userData)
  {
    this.addMotionCallbackImpl(this.getNativeResourceHandle().longValue(), f, userData);

  }

  private static native void addMotionCallbackImpl(long nativeHandle, SoDraggerCB f, Object userData);

  public void removeMotionCallback(SoDraggerCB f, Object userData)
  {
    this.removeMotionCallbackImpl(this.getNativeResourceHandle().longValue(), f, userData);

  }

  private static native void removeMotionCallbackImpl(long nativeHandle, SoDraggerCB f, Object userData);

  public void addFinishCallback(SoDraggerCB f, Object userData)
  {
    this.addFinishCallbackImpl(this.getNativeResourceHandle().longValue(), f, userData);

  }

  private static native void addFinishCallbackImpl(long nativeHandle, SoDraggerCB f, Object userData);

  public void removeFinishCallback(SoDraggerCB f, Object userData)
  {
    this.removeFinishCallbackImpl(this.getNativeResourceHandle().longValue(), f, userData);

  }

  private static native void removeFinishCallbackImpl(long nativeHandle, SoDraggerCB f, Object userData);

  /**
   * setMinGestureImpl backs setMinGesture(int) and setMinGestureImpl1 backs setMinGesture(float);
   * the suffix keeps the two native names apart.
   */
  private static native void setMinGestureImpl(long nativeHandle, int gestureMovement);

  private static native void setMinGestureImpl1(long nativeHandle, float gestureMovement);

  private static native int getTrackerDirectModeImpl(long nativeHandle);

  private static native int getInitialTrackerDirectModeImpl();

  private static native int getMinGestureImpl(long nativeHandle);

  /**
   * Works on a flat float array: getMotionMatrix hands over the backing array of a new SbMatrix
   * for native code to fill, and setMotionMatrix hands over the caller's array.
   */
  private static native void setMotionMatrixImpl(long nativeHandle, float[] flattenedMotionMatrix);

  private static native void setTrackerDirectModeImpl(long nativeHandle, int mode);

  private static native boolean enableValueChangedCallbacksImpl(long nativeHandle, boolean onOff);

  private static native void getMotionMatrixImpl(long nativeHandle, float[] flattenedMotionMatrix);

  private static native float getMinGestureFloatImpl(long nativeHandle);

  private static native void setMinScaleImpl(float val);

  private static native long getClassNodekitCatalogImpl();

  private static native void setInitialTrackerDirectModeImpl(int mode);

  private static native float getMinScaleImpl();

  /**
   * The integer for each constant is read from native code when the enum class initializes. The
   * native library must therefore be loaded before any constant, or any deprecated int constant
   * below, is first touched; otherwise the native getter fails during class initialization.
   */
  public enum TrackerDirectModes
    implements IntegerValuedEnum
  {
    NONE(getNONE()),
    MOVE(getMOVE()),
    ROTATE(getROTATE()),
    FREE(getFREE()),
    DEFAULT(getDEFAULT());

    private int value;

    private static native int getFREE();

    private static native int getDEFAULT();

    private TrackerDirectModes(int value)
    {
      this.value = value;
    }

    private static native int getNONE();
    private static native int getMOVE();
    private static native int getROTATE();

    public int getValue()
    {
      return this.value;
    }

    @Deprecated
    public static TrackerDirectModes fromValue(int intValue)
    {
      return IntegerValuedEnumHelper.fromIntValue( TrackerDirectModes.class, intValue );
    }

    /**
     * Looks up the constant whose getValue equals intValue through IntegerValuedEnumHelper;
     * fromValue above is the deprecated name for the same lookup.
     */
    public static TrackerDirectModes valueOf(int intValue)
    {
      return IntegerValuedEnumHelper.fromIntValue( TrackerDirectModes.class, intValue );
    }
  }
  /**
   * Plain int copies of the enum codes, taken from the same native getters. Calling a static
   * method of TrackerDirectModes here also forces that enum to initialize.
   */
  @Deprecated
  public static final int NONE = TrackerDirectModes.getNONE();
  @Deprecated
  public static final int MOVE = TrackerDirectModes.getMOVE();
  @Deprecated
  public static final int ROTATE = TrackerDirectModes.getROTATE();
  @Deprecated
  public static final int FREE = TrackerDirectModes.getFREE();
  @Deprecated
  public static final int DEFAULT = TrackerDirectModes.getDEFAULT();
  /**
   * Java wrappers for two fields of the native object. Because they are final, they are bound once
   * in the constructor and never reassigned.
   */
  public final SoSFBool isActive;
  public final SoSFBool enableCallbacks;

  /**
   * super must run first so that a native handle exists for getFieldHandle. Each lookup asks for
   * the native field pointer by its exact name, such as "isActive", and ObjectManager returns the
   * SoSFBool object for that pointer.
   */
  protected SoDragger(Inventor.ConstructorCommand command, long handle)
  {
    super(command, handle);
    this.initializeFields();
    long cppFieldPtr;
    cppFieldPtr = this.getFieldHandle(this.getNativeResourceHandle().longValue(), "isActive");
    // Two statements share this line: the first stores isActive, the second fetches the pointer
    // for enableCallbacks into the reused cppFieldPtr.
    this.isActive = ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(cppFieldPtr)); cppFieldPtr = this.getFieldHandle(this.getNativeResourceHandle().longValue(), "enableCallbacks");
    this.enableCallbacks = ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(cppFieldPtr));
  }

  static native String getClassTypeId();

  /**
   * Resets the class-wide initial mode to DEFAULT. DEFAULT's integer is mapped back to a constant
   * through valueOf and passed to the overload, which takes the lock.
   */
  public static void setInitialTrackerDirectMode()
  {
    setInitialTrackerDirectMode(TrackerDirectModes.valueOf(TrackerDirectModes.DEFAULT.getValue()));
  }

  /**
   * Per-instance counterpart of the method above: it maps DEFAULT through valueOf and delegates to
   * setTrackerDirectMode(TrackerDirectModes).
   */
  public void setTrackerDirectMode()
  {
    setTrackerDirectMode(TrackerDirectModes.valueOf(TrackerDirectModes.DEFAULT.getValue()));
  }

  
  /**
   * Static, class-wide setting. A static method cannot call the inherited instance helpers
   * acquireLock and releaseLock, so it calls lock and unlock on globalLock directly.
   */
  public static void setMinScale(float val) {
    ObjectManager.globalLock.lock();
    try {
      setMinScaleImpl(val);
    }
    finally {
      ObjectManager.globalLock.unlock(); } 
  }

  public static float getMinScale() { ObjectManager.globalLock.lock();
    try { return getMinScaleImpl();
    }
    finally {
      ObjectManager.globalLock.unlock(); } 
  }

  /**
   * mode must be non-null. A null mode throws NullPointerException at getValue while the lock is
   * held, and the finally block still releases the lock.
   */
  public static void setInitialTrackerDirectMode(TrackerDirectModes mode)
  {
    ObjectManager.globalLock.lock();
    try
    {
      setInitialTrackerDirectModeImpl(mode.getValue());
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  
  /**
   * Returns a new SbMatrix on each call, filled by native code through its backing array while the
   * lock is held.
   */
  public SbMatrix getMotionMatrix() {
    SbMatrix flattenedMotionMatrix = new SbMatrix();
    acquireLock(ObjectManager.globalLock);
    try {
      getMotionMatrixImpl(getNativeResourceHandle().longValue(), flattenedMotionMatrix.array);
    }
    finally {
      releaseLock(ObjectManager.globalLock); }

    return flattenedMotionMatrix;
  }

  /**
   * The integer code is converted to a constant inside the try, so the lock is released only after
   * the lookup has finished.
   */
  public TrackerDirectModes getTrackerDirectMode() {
    acquireLock(ObjectManager.globalLock);
    try {
      return IntegerValuedEnumHelper.fromIntValue(TrackerDirectModes.class, 
        getTrackerDirectModeImpl(getNativeResourceHandle().longValue()));
    }
    finally
    {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Static, so subclasses that declare their own getClassNodekitCatalog hide this one rather than
   * override it. The class named in the call decides which catalog comes back.
   */
  public static SoNodekitCatalog getClassNodekitCatalog() {
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, Long.valueOf(getClassNodekitCatalogImpl())); } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * A null matrix is forwarded as a null array rather than throwing on the Java side.
   */
  public void setMotionMatrix(SbMatrix flattenedMotionMatrix)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      setMotionMatrixImpl(getNativeResourceHandle().longValue(), flattenedMotionMatrix != null ? flattenedMotionMatrix.array : null);
    }
    finally
    {
      releaseLock(ObjectManager.globalLock);
    }
    
  }

  /**
   * The int reader; getMinGestureFloat below reads through its own separate native call.
   */
  public int getMinGesture() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getMinGestureImpl(getNativeResourceHandle().longValue());
    }
    finally
    {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public float getMinGestureFloat()
  {
    acquireLock(ObjectManager.globalLock);
    try {
      return getMinGestureFloatImpl(getNativeResourceHandle().longValue());
    }
    finally
    {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Passes onOff to native code and returns its boolean result unchanged.
   */
  public boolean enableValueChangedCallbacks(boolean onOff)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      return enableValueChangedCallbacksImpl(getNativeResourceHandle().longValue(), onOff);
    }
    finally
    {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * The overload is chosen by argument type. A float such as 2.5f selects this method and
   * setMinGestureImpl1, while an int such as 3 selects setMinGesture(int) and setMinGestureImpl.
   */
  public void setMinGesture(float gestureMovement)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      setMinGestureImpl1(getNativeResourceHandle().longValue(), gestureMovement);
    }
    finally
    {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Static reader of the class-wide mode, so it locks globalLock directly. The native code is
   * converted to a constant inside the try.
   */
  public static TrackerDirectModes getInitialTrackerDirectMode()
  {
    ObjectManager.globalLock.lock();
    try {
      return IntegerValuedEnumHelper.fromIntValue(TrackerDirectModes.class, 
        getInitialTrackerDirectModeImpl());
    }
    finally
    {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * mode.getValue() runs inside the try, so a null mode throws NullPointerException after the lock
   * is acquired; the finally block still releases it.
   */
  public void setTrackerDirectMode(TrackerDirectModes mode)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      setTrackerDirectModeImpl(getNativeResourceHandle().longValue(), mode.getValue());
    }
    finally
    {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setMinGesture(int gestureMovement)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      setMinGestureImpl(getNativeResourceHandle().longValue(), gestureMovement);
    }
    finally
    {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
