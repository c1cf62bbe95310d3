/*
 * Exposes a native model-matrix element to Java as a set of thin wrappers, each of which converts
 * its Java arguments to native handles or float arrays and calls a matching native method while
 * holding ObjectManager.globalLock. Instance methods act on this element's own native object
 * through getNativeResourceHandle(), while the public static methods act on whatever element a
 * traversal state and node identify. Methods that return a matrix allocate a fresh SbMatrix and
 * let native code fill its backing array. The protected no-argument constructor lets a Java
 * subclass create its own native element and register its runtime class with the native type
 * system.
 */
package com.calnedor.inventor.elements;

/**
 * Java wrapper for the CalneDor C++ object SoModelMatrixElement.
 */
public class SoModelMatrixElement extends com.calnedor.inventor.elements.SoAccumulatedElement{
  static {
    // Runs once, when the JVM initializes this class, so native-side setup happens before any
    // native method of this class can be reached.
    nativeDerivedClassInit();
  }

  /**
   * Registers a Java subclass instance with native code; the returned int is the class stack index
   * that the no-argument constructor saves through ElementManager.
   */
  private static native int initCustomClass(long nativeObject, com.calnedor.inventor.Inventor object, 
    boolean wrapperFlag, String nativeTypeName, int expectedSlot);

  private static native void nativeDerivedClassInit();

  private static native long ctorImpl();
  /**
   * The lock is taken in a static helper because Java requires this(...) to be the constructor's
   * first statement, so the native allocation must happen inside that call's argument expression.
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
   * Handles are passed as longs and math values as the float arrays behind SbMatrix, SbVec3f and
   * SbRotation; parameters named ret are output buffers that native code writes into.
   */
  private static native void makeIdentityImpl(long stateHandle, long nodeHandle);
  private static native long copyMatchInfoImpl(long thisHandle);
  private static native void getImpl(long stateHandle, float[] ret);
  private static native boolean matchesImpl(long thisHandle, long eltHandle);
  private static native void setCullMatrixImpl(long stateHandle, long nodeHandle, float[] matrix);
  private static native void scaleEltByImpl(long thisHandle, float[] sclFactor);
  private static native void pushImpl(long thisHandle, long stateHandle);
  private static native void setImpl(long stateHandle, long nodeHandle, float[] matrix, boolean multLeft);
  private static native void rotateByImpl(long stateHandle, long nodeHandle, float[] rotation);
  private static native void pushMatrixEltImpl(long thisHandle, float[] ret);
  private static native void setEltImpl(long thisHandle, float[] matrix, boolean multLeft);
  private static native void popMatrixImpl(long stateHandle, float[] matrix);
  private static native void getCombinedCullMatrixImpl(long stateHandle, float[] ret);
  private static native void translateEltByImpl(long thisHandle, float[] translation);
  private static native void initImpl(long thisHandle, long stateHandle);
  private static native void updateShaderStateMatrixImpl(long thisHandle, long stateHandle);
  private static native void popMatrixEltImpl(long thisHandle, float[] matrix);
  private static native void makeEltIdentityImpl(long thisHandle);
  private static native void multEltImpl(long thisHandle, float[] matrix);
  private static native void rotateEltByImpl(long thisHandle, float[] rotation);
  private static native void scaleByImpl(long stateHandle, long nodeHandle, float[] scale);
  private static native void translateByImpl(long stateHandle, long nodeHandle, float[] translation);
  private static native void multImpl(long stateHandle, long nodeHandle, float[] matrix);
  private static native void pushMatrixImpl(long stateHandle, float[] ret);

  /**
   * Passes the command, upcast class name and arguments on to the superclass, then runs
   * initializeFields() once the base part is built.
   */
  protected SoModelMatrixElement(com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand,
      String upcastClass, Object... args) {
    super(ctorCommand, upcastClass, args);
    initializeFields();

  }
  

  /**
   * Wraps an existing native object by handle; the no-argument constructor reaches this with
   * CreateFromInstance and a freshly allocated handle.
   */
  protected SoModelMatrixElement(com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand,
      long nativeObject) {
    super(ctorCommand, nativeObject);
    initializeFields();
    
  }

  
  /**
   * A null state is sent to native code as Inventor.ZeroHandle rather than causing a Java
   * exception; init, matches and push follow the same pattern.
   */
  protected void updateShaderStateMatrix(com.calnedor.inventor.misc.SoState state) {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      updateShaderStateMatrixImpl(getNativeResourceHandle(),
        (null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle());
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  /**
   * Pushes the element's matrix and returns the pushed matrix.
   */
  protected com.calnedor.inventor.SbMatrix pushMatrixElt() {
    // Native code writes the pushed matrix into this new object's array, so the caller gets an
    // independent SbMatrix and not a view of native memory.
    com.calnedor.inventor.SbMatrix __value = new com.calnedor.inventor.SbMatrix();

    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      pushMatrixEltImpl(getNativeResourceHandle(),
      __value.array);
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
    return __value;
  }

  /**
   * A null matrix is forwarded as a null array, so whether null is accepted depends on the native
   * side; the other element-level matrix, vector and rotation methods forward null in the same
   * way.
   */
  protected void popMatrixElt(com.calnedor.inventor.SbMatrix matrix) {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      popMatrixEltImpl(getNativeResourceHandle(),
      (null == matrix) ? null : matrix.array);
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  protected void makeEltIdentity() {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      makeEltIdentityImpl(getNativeResourceHandle());
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  /**
   * Native code returns a handle, which ObjectManager.getManagedObjectFor turns into a Java
   * SoElement wrapper.
   */
  protected com.calnedor.inventor.elements.SoElement copyMatchInfo() {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.elements.SoElement.class,
          copyMatchInfoImpl(getNativeResourceHandle()));
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  protected void init(com.calnedor.inventor.misc.SoState state) {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      initImpl(getNativeResourceHandle(),
        (null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle());
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  /**
   * The result is whatever matchesImpl reports for this element and the given one; a null elt is
   * sent as ZeroHandle.
   */
  protected boolean matches(SoElement elt) {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      return matchesImpl(getNativeResourceHandle(),
        (null == elt) ? com.calnedor.inventor.Inventor.ZeroHandle : elt.getNativeResourceHandle());
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  protected void scaleEltBy(com.calnedor.inventor.SbVec3f sclFactor) {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      scaleEltByImpl(getNativeResourceHandle(),
      (null == sclFactor) ? null : sclFactor.array);
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  protected void multElt(com.calnedor.inventor.SbMatrix matrix) {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      multEltImpl(getNativeResourceHandle(),
      (null == matrix) ? null : matrix.array);
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  /**
   * multLeft is forwarded unchanged as setEltImpl's third argument.
   */
  protected void setElt(com.calnedor.inventor.SbMatrix matrix, boolean multLeft) {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      setEltImpl(getNativeResourceHandle(),
      (null == matrix) ? null : matrix.array, multLeft);
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  /**
   * Shorthand for setElt(matrix, true).
   */
  protected void setElt(com.calnedor.inventor.SbMatrix matrix) {
    setElt(matrix, true);
  }

  protected void rotateEltBy(com.calnedor.inventor.SbRotation rotation) {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      rotateEltByImpl(getNativeResourceHandle(),
      (null == rotation) ? null : rotation.array);
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  protected void translateEltBy(com.calnedor.inventor.SbVec3f translation) {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      translateEltByImpl(getNativeResourceHandle(),
      (null == translation) ? null : translation.array);
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  /**
   * Static methods have no instance to call acquireLock on, so they lock and unlock
   * ObjectManager.globalLock directly, with finally ensuring the unlock even if the native call
   * throws.
   */
  public static void scaleBy(com.calnedor.inventor.misc.SoState state, 
    com.calnedor.inventor.nodes.SoNode node, com.calnedor.inventor.SbVec3f scale) {
    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      scaleByImpl((null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle(),
      (null == node) ? com.calnedor.inventor.Inventor.ZeroHandle : node.getNativeResourceHandle(),
      (null == scale) ? null : scale.array);
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Both state and node go through the same null-to-ZeroHandle mapping used by every static method
   * here.
   */
  public static void makeIdentity(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.nodes.SoNode node) {
    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      makeIdentityImpl((null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle(),
      (null == node) ? com.calnedor.inventor.Inventor.ZeroHandle : node.getNativeResourceHandle());
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
  }

  public static void rotateBy(com.calnedor.inventor.misc.SoState state, 
    com.calnedor.inventor.nodes.SoNode node, com.calnedor.inventor.SbRotation rotation) {
    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      rotateByImpl((null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle(),
      (null == node) ? com.calnedor.inventor.Inventor.ZeroHandle : node.getNativeResourceHandle(),
      (null == rotation) ? null : rotation.array);
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
  }

  public static void translateBy(com.calnedor.inventor.misc.SoState state, 
    com.calnedor.inventor.nodes.SoNode node, com.calnedor.inventor.SbVec3f translation) {
    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      translateByImpl((null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle(),
      (null == node) ? com.calnedor.inventor.Inventor.ZeroHandle : node.getNativeResourceHandle(),
      (null == translation) ? null : translation.array);
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Unlike get, this setter takes a node handle as well as the state.
   */
  public static void setCullMatrix(com.calnedor.inventor.misc.SoState state, 
    com.calnedor.inventor.nodes.SoNode node, com.calnedor.inventor.SbMatrix matrix) {
    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      setCullMatrixImpl((null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle(),
      (null == node) ? com.calnedor.inventor.Inventor.ZeroHandle : node.getNativeResourceHandle(),
      (null == matrix) ? null : matrix.array);
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
  }

  public static void mult(com.calnedor.inventor.misc.SoState state, 
    com.calnedor.inventor.nodes.SoNode node, com.calnedor.inventor.SbMatrix matrix) {
    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      multImpl((null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle(),
      (null == node) ? com.calnedor.inventor.Inventor.ZeroHandle : node.getNativeResourceHandle(),
      (null == matrix) ? null : matrix.array);
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Follows the same fill-a-new-SbMatrix pattern as get and pushMatrix, reading through the state
   * handle only.
   */
  public static com.calnedor.inventor.SbMatrix getCombinedCullMatrix(com.calnedor.inventor.misc.SoState state) {
    com.calnedor.inventor.SbMatrix __value = new com.calnedor.inventor.SbMatrix();

    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      getCombinedCullMatrixImpl((null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle(),
      __value.array);
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
    return __value;
  }

  /**
   * Returns the current model matrix of the traversal state.
   */
  public static com.calnedor.inventor.SbMatrix get(com.calnedor.inventor.misc.SoState state) {
    // Allocating the result before taking the lock keeps Java object creation out of the locked
    // section.
    com.calnedor.inventor.SbMatrix __value = new com.calnedor.inventor.SbMatrix();

    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      getImpl((null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle(),
      __value.array);
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
    return __value;
  }

  /**
   * Shorthand for the four-argument set with the flag true.
   */
  public static void set(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.nodes.SoNode node, 
    com.calnedor.inventor.SbMatrix matrix) {
    set(state, node, matrix, true);
  }

  /**
   * The boolean is passed to setImpl unchanged as its fourth argument.
   */
  public static void set(com.calnedor.inventor.misc.SoState state, 
    com.calnedor.inventor.nodes.SoNode node, com.calnedor.inventor.SbMatrix matrix, boolean multRight) {
    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      setImpl((null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle(),
      (null == node) ? com.calnedor.inventor.Inventor.ZeroHandle : node.getNativeResourceHandle(),
      (null == matrix) ? null : matrix.array,
      multRight);
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Pushes the current element matrix onto the state's stack and returns it.
   */
  public static  com.calnedor.inventor.SbMatrix pushMatrix(com.calnedor.inventor.misc.SoState state) {
    // The returned matrix is a new Java object, so the caller can keep it and hand it back to
    // popMatrix later.
    com.calnedor.inventor.SbMatrix __value = new com.calnedor.inventor.SbMatrix();

    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      pushMatrixImpl((null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle(),
      __value.array);
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
    return __value;
  }

  /**
   * Pops the element matrix from the state's stack.
   */
  public static void popMatrix(com.calnedor.inventor.misc.SoState state, 
    com.calnedor.inventor.SbMatrix matrix) {
    // A null matrix reaches native code as a null array.
    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      popMatrixImpl((null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle(),
      (null == matrix) ? null : matrix.array);
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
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
    // The native value is read under the global lock like every other native call here.
    com.calnedor.internal.ObjectManager.globalLock.lock();
    try {
      return getClassStackIndexImpl();
    } finally {
      com.calnedor.internal.ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Pushes this element onto the given state through pushImpl; a null state is sent as ZeroHandle.
   */
  public void push(com.calnedor.inventor.misc.SoState state) {
    acquireLock(com.calnedor.internal.ObjectManager.globalLock);
    try {
      pushImpl(getNativeResourceHandle(),
        (null == state) ? com.calnedor.inventor.Inventor.ZeroHandle : state.getNativeResourceHandle());
    } finally {
      releaseLock(com.calnedor.internal.ObjectManager.globalLock);
    }
  }

  /**
   * Creates the native element and registers the runtime Java class with the
   * native type system, keeping its stack index.
   */
  protected SoModelMatrixElement() {
    // ctorImplSync() runs before any superclass constructor, so the native object exists by the
    // time the wrapper binds to its handle.
    this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class customClass = getClass();
    // The stack index saved for this runtime class is read before registration and handed to
    // initCustomClass as its expected slot.
    int classStackIndex = com.calnedor.internal.ElementManager.getSavedClassStackIndex(customClass);
    // The index returned by native registration replaces the saved one, so later instances of the
    // same subclass pass it as their expected slot.
    com.calnedor.internal.ElementManager.saveClassStackIndex(customClass, initCustomClass(getNativeResourceHandle(), 
      this, com.calnedor.internal.NativeTypeMap.processCustomClass(customClass), 
      com.calnedor.internal.NativeTypeMap.getNativeTypeName(customClass), classStackIndex));
  }
}
