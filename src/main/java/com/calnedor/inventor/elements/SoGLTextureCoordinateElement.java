/*
 * Java peer for a native element that holds the current texture coordinates for each texture unit
 * and sends them for rendering. The unit-less getType and send use unit 0 through the two-argument
 * overloads. getInstance fetches the native element from a state and resolves it to its managed
 * Java peer. Each native call holds ObjectManager.globalLock, and a null state or previous element
 * becomes Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoGLTextureCoordinateElement extends SoTextureCoordinateElement {
  static{
    // Runs once when the class is loaded, before any instance is built or any native call is made
    // on this class.
    nativeDerivedClassInit();
  }

  @Override
  public SoTextureCoordinateElement.CoordTypes getType() {
    // Unit 0 is the default: getType() returns the same as getType(0).
    return this.getType(0);}

  public void send(int index) {
    // For example, send(3) calls send(3, 0), sending coordinate index 3 for unit 0.
    this.send(index, 0);}

  @Override
  protected void init(com.calnedor.inventor.misc.SoState state) {
    acquireLock(ObjectManager.globalLock);
    try {
      // init(null) passes Inventor.ZeroHandle as the state instead of throwing.
      initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
  }

  protected SoGLTextureCoordinateElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    this.initializeFields();
  }

  protected SoGLTextureCoordinateElement(Inventor.ConstructorCommand command, String constructorTypeId, Object... params) {
    super(command, constructorTypeId, params); 
    this.initializeFields();
  }

  static native String getClassTypeId();

  private native static void pushImpl(long nativeResourceHandle,
                                      long state);

  private native static void popImpl(long nativeResourceHandle,
                                     long state,
                                     long prevTopElement);

  private static native void initImpl(long nativeResourceHandle,
                                      long state);

  private static native void nativeDerivedClassInit();

  private static native int initCustomClass(long nativeResourceHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

  private native static long ctorImpl();

  private static native void sendImpl(long nativeResourceHandle,
                                      int index,
                                      int unit);

  /**
   * Returns a raw native handle; getInstance turns it into the managed Java object.
   */
  private native static long getInstanceImpl(long state);

  private native static int getClassStackIndexImpl();

  /**
   * For internal use.
   * @deprecated do not use
   */
  @Deprecated
  public static int getClassStackIndex() {
    ObjectManager.globalLock.lock();
    try {
      // The lock is released in finally, so a native exception cannot leave globalLock held.
      return getClassStackIndexImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  // A utility method for performing synchronized access to native methods.
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }


  /**
   * Returns the coordinate type as an int, which getType(int) maps to a CoordTypes constant.
   */
  private native static int getTypeImpl(long nativeResourceHandle,
                                        int unit);

  protected SoGLTextureCoordinateElement() {
    // ctorImplSync is evaluated as an argument, so the native object is created under the lock and
    // its handle stored by the delegated constructor before initializeFields runs.
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class<?> peerClass = this.getClass();
    // The index returned for the runtime class is saved, and any index already saved for that
    // class is passed back into initCustomClass when another instance is built.
    ElementManager.saveClassStackIndex(peerClass, initCustomClass(getNativeResourceHandle(), this,
        NativeTypeMap.processCustomClass(peerClass),
        NativeTypeMap.getNativeTypeName(peerClass),
        ElementManager.getSavedClassStackIndex(peerClass)));
  }

  /**
   * Returns data type coords are currently in.
   * @see #send
   */
  @Override
  public SoTextureCoordinateElement.CoordTypes getType(int unit)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      // The int from getTypeImpl for the given unit is converted by
      // IntegerValuedEnumHelper.fromIntValue into the matching CoordTypes constant.
      return IntegerValuedEnumHelper.fromIntValue(SoTextureCoordinateElement.CoordTypes.class,getTypeImpl(getNativeResourceHandle(),unit));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void send(int index, int unit)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      // index and unit reach native code unchanged, with no range check here.
      sendImpl(getNativeResourceHandle(),index,unit);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Overrides superclass behavior
   */
  @Override
  public void push(com.calnedor.inventor.misc.SoState state)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null state is sent as Inventor.ZeroHandle.
      pushImpl(getNativeResourceHandle(),state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Returns the instance of this element in the given state.
   */
  public static SoGLTextureCoordinateElement getInstance(com.calnedor.inventor.misc.SoState state)
  {
  ObjectManager.globalLock.lock();
  try {
    // A null state becomes Inventor.ZeroHandle. The native element handle that comes back is
    // resolved by ObjectManager.getManagedObjectFor to a SoGLTextureCoordinateElement.
    return ObjectManager.getManagedObjectFor(SoGLTextureCoordinateElement.class, getInstanceImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
  } finally {
    ObjectManager.globalLock.unlock();
  }
}

  @Override
  public void pop(com.calnedor.inventor.misc.SoState state,
                  com.calnedor.inventor.elements.SoElement prevTopElement )
  {
    acquireLock(ObjectManager.globalLock);
    try {
      // Both handles are null-checked independently, so pop(null, prev) still passes prev's
      // handle.
      popImpl(getNativeResourceHandle(),state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,prevTopElement != null ? prevTopElement.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
