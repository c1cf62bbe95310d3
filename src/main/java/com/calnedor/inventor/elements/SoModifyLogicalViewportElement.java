/*
 * Wraps a native element that holds a four-component logical viewport in the traversal state,
 * giving static access to set it, read it and read its default, each filled through an SbVec4f's
 * float array. Every native call runs under ObjectManager.globalLock, and null state arguments are
 * sent as Inventor.ZeroHandle. The protected no-argument constructor allocates a native element
 * and registers the Java subclass with the native type system, saving the stack index that comes
 * back.
 */
package com.calnedor.inventor.elements;

/**
 * Java wrapper for the CalneDor C++ object SoModifyLogicalViewportElement.
 */
public class SoModifyLogicalViewportElement extends com.calnedor.inventor.elements.SoElement{
  static {
    // Runs once at class initialization, before any native method of this class is used.
    nativeDerivedClassInit();
  }

  private static native int initCustomClass(long nativeObject, com.calnedor.inventor.Inventor object, 
    boolean wrapperFlag, String nativeTypeName, int expectedSlot);

  private static native void nativeDerivedClassInit();

  private static native long ctorImpl();
  /**
   * Static so it can run inside the this(...) argument list, which Java requires to be the
   * constructor's first statement.
   */
  private static long ctorImplSync() {
    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
       return ctorImpl();
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
  }

  static native String getClassTypeId();

  /**
   * The float[] parameters are the four-value arrays behind SbVec4f; getImpl and getDefaultImpl
   * write into theirs.
   */
  private static native void setImpl(long stateHandle, float[] vp);
  private static native long copyMatchInfoImpl(long thisHandle);
  private static native void getImpl(long stateHandle, float[] ret);
  private static native boolean matchesImpl(long thisHandle, long elt);
  private static native void getDefaultImpl(float[] ret);
  private static native void initImpl(long thisHandle, long stateHandle);

  /**
   * Hands construction to SoElement, then runs initializeFields() on the new wrapper.
   */
  protected SoModifyLogicalViewportElement(com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand,
      String upcastClass, Object... args) {
    super(ctorCommand, upcastClass, args);
    initializeFields();

  }
  

  protected SoModifyLogicalViewportElement(com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand,
      long nativeObject) {
    super(ctorCommand, nativeObject);
    initializeFields();
    
  }

  
  /**
   * Initializes the data.
   */
  protected void init(com.calnedor.inventor.misc.SoState state) {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      initImpl(getNativeResourceHandle(),
        (null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle());
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  protected boolean matches(SoElement elt) {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      // A null elt is sent as ZeroHandle, leaving the outcome to native code.
      return matchesImpl(getNativeResourceHandle(),
        (null == elt) ? com.calnedor.inventor.Inventor.ZeroHandle : elt.getNativeResourceHandle());
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  protected com.calnedor.inventor.elements.SoElement copyMatchInfo() {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      // The native handle from copyMatchInfoImpl is turned into a Java SoElement by
      // ObjectManager.getManagedObjectFor.
      return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.elements.SoElement.class,
          copyMatchInfoImpl(getNativeResourceHandle()));
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  /**
   * A null vp is forwarded as a null array instead of being rejected in Java.
   */
  public static void set(com.calnedor.inventor.misc.SoState state, 
    com.calnedor.inventor.SbVec4f vp) {
    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      setImpl((null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle(),
      (null == vp) ? null : vp.array);
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
  }

  public static com.calnedor.inventor.SbVec4f get(com.calnedor.inventor.misc.SoState state) {
    // Native code fills this fresh vector, so each call returns its own SbVec4f.
    com.calnedor.inventor.SbVec4f vp = new com.calnedor.inventor.SbVec4f();

    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      getImpl((null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle(),
      vp.array);
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
    return vp;
  }

  private static native int getClassStackIndexImpl();

  /**
   * Obtains the base data stack index of this class. Used when identifying element 
   * instances on the Open Inventor traversal state stack.
   * @return An integer that represents the stack index. 
   * @deprecated 
   */
  @Deprecated
  public static int getClassStackIndex() {
    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      return getClassStackIndexImpl();
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Returns default value of element.
   */
  public static com.calnedor.inventor.SbVec4f getDefault() {
    // Needs no state: native code writes the default directly into the new vector's array.
    com.calnedor.inventor.SbVec4f __value = new com.calnedor.inventor.SbVec4f();
    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      getDefaultImpl(__value.array);
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
    return __value;
  }

  /**
   * Creates the native element and registers the runtime Java class with the
   * native type system, keeping its stack index.
   */
  protected SoModifyLogicalViewportElement() {
    this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class customClass = getClass();
    // The saved index for the runtime class is passed to initCustomClass, and the index it returns
    // is saved for that class.
    int classStackIndex = com.calnedor.internal.ElementManager.getSavedClassStackIndex(customClass);
    com.calnedor.internal.ElementManager.saveClassStackIndex(customClass, initCustomClass(getNativeResourceHandle(), 
      this, com.calnedor.internal.NativeTypeMap.processCustomClass(customClass), 
      com.calnedor.internal.NativeTypeMap.getNativeTypeName(customClass), classStackIndex));
  }
}
