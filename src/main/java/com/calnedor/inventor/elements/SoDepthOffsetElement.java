/*
 * Java wrapper for a native float-valued state element with depth-offset settings. It has static
 * accessors for a single factor, a factor/units/maxZOffset triple and a separate maximum offset,
 * all reading or writing a given SoState. Instance methods init, push and pop forward to native
 * code for one element object. Every native call runs while ObjectManager.globalLock is held, and
 * a null state or element is passed as Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoDepthOffsetElement
  extends SoFloatElement {
  static {
    // Runs native class setup once at class load, before any other native method in this class is
    // used.
    nativeDerivedClassInit();
  }

  /**
   * Locks around the native constructor so the call can run as the argument of this(...) in the
   * no-argument constructor, before the object exists.
   */
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private native static float getMaxOffsetImpl(long stateHandle);

  private native static long ctorImpl();

  private native static float getImpl(long stateHandle);

  private native static void setMaxOffsetImpl(long stateHandle,
      float maxZOffset);

  private native static void initImpl(long thisHandle, long stateHandle);

  private native static int initCustomClass(long nativeObjectHandle,
      Inventor managedInstance, boolean subclassed, String typeId,
      int classStackIndex);

  private native static void nativeDerivedClassInit();

  private native static void popImpl(long thisHandle, long stateHandle,
      long prevTopElementHandle);

  private native static void pushImpl(long thisHandle, long stateHandle);

  private native static void setImpl(long stateHandle, float factor);

  private native static void setImpl1(long stateHandle, float factor,
      float units, float maxZOffset);

  private native static int getClassStackIndexImpl();

  protected SoDepthOffsetElement(Inventor.ConstructorCommand command,
      long nativeObjectHandle) {
    super(command, nativeObjectHandle);
    initializeFields();
  }

  protected SoDepthOffsetElement(Inventor.ConstructorCommand command,
      String typeId, Object... args) {
    super(command, typeId, args);
    initializeFields();
  }

  static native String getClassTypeId();

  @Override
  protected void init(SoState state) {
    acquireLock(ObjectManager.globalLock);
    try {
      initImpl(getNativeResourceHandle(), state != null ? state.
          getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * The native object is created first and its handle handed to the handle-taking constructor.
   * Only after that is the runtime class registered with initCustomClass, and the stack index it
   * returns is stored in ElementManager for that class.
   */
  protected SoDepthOffsetElement() {
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class<?> classObject = getClass();
    ElementManager.saveClassStackIndex(classObject,
        initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.
            processCustomClass(classObject), NativeTypeMap.getNativeTypeName(
                classObject), ElementManager.getSavedClassStackIndex
            (classObject)));
  }

  /**
   * Returns the float that the native getter reads from the state; a null state is sent as the
   * zero handle.
   */
  public static float get(SoState state) {
    ObjectManager.globalLock.lock();
    try {
      return getImpl(state != null ? state.
          getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Goes to setImpl1 with all three values. The one-argument overload below instead goes to
   * setImpl and passes the factor alone.
   */
  public static void set(SoState state, float factor, float units,
      float maxZOffset) {
    ObjectManager.globalLock.lock();
    try {
      setImpl1(state != null ? state.getNativeResourceHandle() :
          Inventor.ZeroHandle, factor, units, maxZOffset);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Reads the maximum offset independently of get; the two values come from separate native
   * getters.
   */
  public static float getMaxOffset(SoState state) {
    ObjectManager.globalLock.lock();
    try {
      return getMaxOffsetImpl(state != null ? state.getNativeResourceHandle
          () : Inventor.ZeroHandle);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Writes only the maximum offset and passes no factor or units.
   */
  public static void setMaxOffset(SoState state, float maxZOffset) {
    ObjectManager.globalLock.lock();
    try {
      setMaxOffsetImpl(state != null ? state.getNativeResourceHandle() :
          Inventor.ZeroHandle, maxZOffset);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * The single-value form maps to setImpl, which receives only the state handle and the factor.
   */
  public static void set(SoState state, float factor) {
    ObjectManager.globalLock.lock();
    try {
      setImpl(state != null ? state.getNativeResourceHandle() : Inventor
          .ZeroHandle, factor);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  @Override
  public void pop(SoState state, SoElement prevTopElement) {
    acquireLock(ObjectManager.globalLock);
    try {
      // Both the state and the previous top element become handles, each replaced by the zero
      // handle when null.
      popImpl(getNativeResourceHandle(), state != null ? state.
          getNativeResourceHandle() : Inventor.ZeroHandle, prevTopElement != null ? prevTopElement.
          getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  @Deprecated
  public static int getClassStackIndex() {
    ObjectManager.globalLock.lock();
    try {
      return getClassStackIndexImpl();
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  @Override
  public void push(SoState state) {
    acquireLock(ObjectManager.globalLock);
    try {
      pushImpl(getNativeResourceHandle(), state != null ? state.
          getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
