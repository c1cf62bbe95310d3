/*
 * Java-side wrapper for a native state element that holds depth-buffer settings: depth testing on
 * or off, depth writing on or off, a comparison function and a two-float depth range. The static
 * set overloads write these settings into a traversal state. The instance methods init, push, pop,
 * matches, copyMatchInfo and setElt act on a single element object. Every path turns Java objects
 * into native handles, with null becoming Inventor.ZeroHandle, and makes its native call while
 * ObjectManager.globalLock is held. Comparison functions appear both as the DepthWriteFunctions
 * enum and as deprecated int constants, and both take their numbers from the same native getters.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoDepthBuffer;

public class SoDepthBufferElement
  extends SoElement {
  //------------------------------------------------------------------------
  //Local Enum DepthWriteFunctions
  //------------------------------------------------------------------------
  public enum DepthWriteFunctions implements IntegerValuedEnum {


    /**
     * Each constant's int is fetched from a native getter when the enum class initializes, so the
     * numbers match the native side rather than the Java ordinal. Code must therefore use
     * getValue(), not ordinal(), when passing a function across.
     */
    NEVER(getNEVER()), LESS(getLESS()), EQUAL(getEQUAL()), LEQUAL(getLEQUAL
        ()), GREATER(getGREATER()), NOTEQUAL(getNOTEQUAL()), GEQUAL(getGEQUAL
        ()), ALWAYS(getALWAYS());

    private int value;

    DepthWriteFunctions(int value) {
      this.value = value;
    }

    @Deprecated
    /**
     @return The enum value for a given int
     @deprecated Use DepthWriteFunctions.valueOf(int intValue) instead
     */
    public static DepthWriteFunctions fromValue(int intValue) {
      // Kept only for older callers; it returns exactly what valueOf(int) returns for the same
      // input.
      return valueOf(intValue);
    }

    /**
     @return The enum value for a given int
     */
    public static DepthWriteFunctions valueOf(int intValue) {
      // Lookup is delegated to the shared helper, which maps a native int back to the constant
      // whose getValue() equals it. For example, passing the int that getLESS() returned yields
      // LESS.
      return IntegerValuedEnumHelper.fromIntValue(DepthWriteFunctions .
          class, intValue);
    }

    /**
     @return The int for this enum value
     */
    @Override
    public int getValue() {
      return value;
    }

    private static native int getNEVER();

    private static native int getLESS();

    private static native int getEQUAL();

    private static native int getLEQUAL();

    private static native int getGREATER();

    private static native int getNOTEQUAL();

    private static native int getGEQUAL();

    private static native int getALWAYS();
  }

  /**
   * Each deprecated int equals the getValue() of the enum constant with the same name, because
   * both are read from the same native getter. They exist for callers still passing raw ints.
   */
  @Deprecated
  public static final int NEVER = DepthWriteFunctions.getNEVER();

  @Deprecated
  public static final int LESS = DepthWriteFunctions.getLESS();

  @Deprecated
  public static final int EQUAL = DepthWriteFunctions.getEQUAL();

  @Deprecated
  public static final int LEQUAL = DepthWriteFunctions.getLEQUAL();

  @Deprecated
  public static final int GREATER = DepthWriteFunctions.getGREATER();

  @Deprecated
  public static final int NOTEQUAL = DepthWriteFunctions.getNOTEQUAL();

  @Deprecated
  public static final int GEQUAL = DepthWriteFunctions.getGEQUAL();

  @Deprecated
  public static final int ALWAYS = DepthWriteFunctions.getALWAYS();

  static {
    // Runs once when the class loads, before any constructor or static native call in this class,
    // so the native class setup is in place for them.
    nativeDerivedClassInit();
  }

  private native static void setEltImpl(long thisHandle, long nodeHandle,
      boolean depthOn, boolean depthWriteOn, int depthFunc, float[] depthRange);

  private native static void setImpl1(long stateHandle, long nodeHandle,
      boolean depthOn, boolean depthWriteOn, int depthFunc, float[] depthRange);

  private native static void initImpl(long thisHandle, long stateHandle);

  private native static boolean matchesImpl(long objectHandle,
      long eltHandle);

  private native static long ctorImpl();

  private native static long copyMatchInfoImpl(long thisHandle);

  /**
   * Wraps the native constructor in the global lock. The constructor below uses it because it runs
   * as an argument to this(...), where no instance exists yet to call acquireLock on.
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

  private native static int initCustomClass(long nativeObjectHandle,
      Inventor managedInstance, boolean subclassed, String typeId,
      int classStackIndex);

  private native static void nativeDerivedClassInit();

  private native static int getClassStackIndexImpl();

  private native static void pushImpl(long thisHandle, long stateHandle);

  private native static void setImpl(long stateHandle, boolean depthOn,
      boolean depthWriteOn, int depthFunc, float[] depthRange);

  private native static void popImpl(long thisHandle, long stateHandle,
      long prevTopElementHandle);

  protected SoDepthBufferElement(Inventor.ConstructorCommand command,
      String typeId, Object... args) {
    super(command, typeId, args);
    initializeFields();
  }

  protected SoDepthBufferElement(Inventor.ConstructorCommand command,
      long nativeObjectHandle) {
    super(command, nativeObjectHandle);
    initializeFields();
  }

  static native String getClassTypeId();

  /**
   * Construction happens in two stages. First, ctorImplSync creates the native object and its
   * handle reaches the handle-taking constructor. Then the runtime class (a subclass when one is
   * being built) is registered with initCustomClass, together with any stack index already saved
   * for that class. The index it returns is saved back in ElementManager for later instances of
   * the same class.
   */
  protected SoDepthBufferElement() {
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class<?> classObject = getClass();
    ElementManager.saveClassStackIndex(classObject,
        initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.
            processCustomClass(classObject), NativeTypeMap.getNativeTypeName(
                classObject), ElementManager.getSavedClassStackIndex
            (classObject)));
  }

  protected void setElt(SoDepthBuffer node, boolean depthOn,
      boolean depthWriteOn, DepthWriteFunctions depthFunc,
      SbVec2f depthRange) {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null node or depthRange is sent as a zero handle or a null array. depthFunc is
      // dereferenced with getValue(), so passing null throws NullPointerException before the
      // native call and leaves the element unchanged.
      setEltImpl(getNativeResourceHandle(), node != null ? node.
          getNativeResourceHandle() : Inventor.ZeroHandle, depthOn,
          depthWriteOn, depthFunc.getValue(), depthRange != null ?
          depthRange.array : null);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  @Override
  protected SoElement copyMatchInfo() {
    acquireLock(ObjectManager.globalLock);
    try {
      // The native call returns a handle, and ObjectManager maps it to the managed SoElement
      // representing that native object.
      return ObjectManager.getManagedObjectFor(SoElement.class,
          copyMatchInfoImpl(getNativeResourceHandle()));
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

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

  @Override
  protected boolean matches(SoElement elt) {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null elt is sent as the zero handle; the comparison itself is done entirely on the
      // native side.
      return matchesImpl(getNativeResourceHandle(), elt != null ? elt.
          getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  @Override
  public void pop(SoState state, SoElement prevTopElement) {
    acquireLock(ObjectManager.globalLock);
    try {
      // The previous top element is passed by handle so the native pop can use it; a null one
      // becomes the zero handle.
      popImpl(getNativeResourceHandle(), state != null ? state.
          getNativeResourceHandle() : Inventor.ZeroHandle, prevTopElement != null ? prevTopElement.
          getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public static void set(SoState state, boolean depthOn,
      boolean depthWriteOn, DepthWriteFunctions depthFunc,
      SbVec2f depthRange) {
    // Static methods lock ObjectManager.globalLock directly because there is no instance on which
    // to call acquireLock. Unlocking in finally releases the lock even if the native call throws.
    ObjectManager.globalLock.lock();
    try {
      setImpl(state != null ? state.getNativeResourceHandle() :
          Inventor.ZeroHandle, depthOn, depthWriteOn, depthFunc.getValue(),
          depthRange != null ? depthRange.array : null);
    }
    finally {
      ObjectManager.globalLock.unlock();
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

  /**
   * Same as the four-setting set, but it also passes the source node's handle and goes through
   * setImpl1. Again, depthFunc must not be null.
   */
  public static void set(SoState state, SoDepthBuffer node,
      boolean depthOn, boolean depthWriteOn, DepthWriteFunctions depthFunc,
      SbVec2f depthRange) {
    ObjectManager.globalLock.lock();
    try {
      setImpl1(state != null ? state.getNativeResourceHandle() :
          Inventor.ZeroHandle, node != null ? node.
          getNativeResourceHandle() : Inventor.ZeroHandle, depthOn,
          depthWriteOn, depthFunc.getValue(), depthRange != null ? depthRange.
          array : null);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }
}
