/*
 * Java peer for a native element that tracks texture coordinates for each texture unit and sends
 * them for rendering. getType and send without a unit use unit 0 and delegate to the unit-taking
 * overloads. getInstance looks up the element's native instance in a state and maps it to its
 * managed Java object. Every native call runs under ObjectManager.globalLock, and a null state or
 * previous element becomes Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoGLTextureCoordinate3Element extends SoTextureCoordinate3Element {
  static{
    // Runs once at class load, so native class setup precedes any constructor call.
    nativeDerivedClassInit();
  }

  @Override
  public SoTextureCoordinate3Element.CoordTypes	getType() {
    // Unit 0 is the default: getType() gives the same result as getType(0).
    return this.getType(0);}

  public void	send(int index) {
    // send(7) is the same as send(7, 0), sending coordinate index 7 for unit 0.
    this.send(index, 0);}

  @Override
  protected void init(com.calnedor.inventor.misc.SoState state) {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null state is passed as Inventor.ZeroHandle.
      initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
  }

  protected SoGLTextureCoordinate3Element(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    this.initializeFields();
  }

  protected SoGLTextureCoordinate3Element(Inventor.ConstructorCommand command, String constructorTypeId, Object... params) {
    super(command, constructorTypeId, params); 
    this.initializeFields();
  }

  static native String getClassTypeId();

  private static native void initImpl(long nativeResourceHandle, long state);

  private native static long ctorImpl();

  private static native void nativeDerivedClassInit();

  private static native int initCustomClass(long nativeResourceHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

  private native static int getClassStackIndexImpl();

  /**
   * For internal use.
   * @deprecated do not use
   */
  @Deprecated
  public static int getClassStackIndex() {
    ObjectManager.globalLock.lock();
    try {
      // Returns the native stack index for this class. The lock is released in finally even if the
      // native call throws.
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
   * Returns the coordinate type as a raw int, which getType(int) converts to a CoordTypes
   * constant.
   */
  private native static int getTypeImpl(long nativeResourceHandle,
                                        int unit);

  private native static void pushImpl(long nativeResourceHandle,
                                      long state);

  /**
   * Returns a native element handle, not a Java object; getInstance maps it to the peer.
   */
  private native static long getInstanceImpl(long state);

  private native static void popImpl(long nativeResourceHandle,
                                     long state,
                                     long prevTopElement);

  private native static void sendImpl(long nativeResourceHandle,
                                      int index,
                                      int unit);

  protected SoGLTextureCoordinate3Element() {
    // ctorImplSync runs as an argument, so the native object is created under the lock before the
    // delegated constructor stores the handle and calls initializeFields.
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class<?> peerClass = this.getClass();
    // The stack index returned for the runtime class, which may be a subclass, is saved, and any
    // index already saved for that class is handed back to initCustomClass.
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
  public SoTextureCoordinate3Element.CoordTypes	getType(int unit)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      // The native int is converted through IntegerValuedEnumHelper.fromIntValue into a CoordTypes
      // constant. For example, getType() reaches getTypeImpl(handle, 0), and the result is mapped
      // to its enum constant.
      return IntegerValuedEnumHelper.fromIntValue(SoTextureCoordinate3Element.CoordTypes.class,getTypeImpl(getNativeResourceHandle(),unit));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void send(int index, int unit)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      // index and unit are passed unchanged; this wrapper checks neither value.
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
      // A null state becomes Inventor.ZeroHandle.
      pushImpl(getNativeResourceHandle(),state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Returns the instance of this element in the given state.
   */
  public static SoGLTextureCoordinate3Element getInstance(com.calnedor.inventor.misc.SoState state)
  {
  ObjectManager.globalLock.lock();
  try {
    // state is converted to a handle (ZeroHandle when null), the native lookup returns an element
    // handle, and ObjectManager.getManagedObjectFor resolves that handle to a
    // SoGLTextureCoordinate3Element.
    return ObjectManager.getManagedObjectFor(SoGLTextureCoordinate3Element.class, getInstanceImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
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
      // state and prevTopElement are null-checked separately; each null is sent as
      // Inventor.ZeroHandle.
      popImpl(getNativeResourceHandle(),state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,prevTopElement != null ? prevTopElement.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
