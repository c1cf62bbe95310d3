/*
 * Java peer for a native element that switches texture mapping on or off. Class load runs the
 * native class setup once. The no-argument constructor creates the native object under the global
 * lock and registers the runtime class's stack index. The init, send and pop methods forward this
 * element's handle and the state handle to native code while holding ObjectManager.globalLock, and
 * any null argument object is passed as Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGLTextureEnabledElement extends SoTextureEnabledElement {
  static{
    // Runs once when the class is loaded, before any instance is built.
    nativeDerivedClassInit();
  }

  protected SoGLTextureEnabledElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    this.initializeFields();
  }

  protected SoGLTextureEnabledElement(Inventor.ConstructorCommand command, String constructorTypeId, Object... params) {
    super(command, constructorTypeId, params); 
    this.initializeFields();
  }

  static native String getClassTypeId();

  private native static long ctorImpl();

  private static native void initImpl(long nativeResourceHandle, long state);

  private static native void nativeDerivedClassInit();

  private static native int initCustomClass(long nativeResourceHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

  /**
   * Unlike init, this call takes the state as well as the flag, so send needs the caller's state.
   */
  private native static void sendImpl(long nativeResourceHandle,
                                      long state,
                                      boolean on);

  private native static void popImpl(long nativeResourceHandle,
                                     long state,
                                     long prevTopElement);

  private native static int getClassStackIndexImpl();

  private static long ctorImplSync() {
    // The native object is created while globalLock is held, and the lock is released in finally
    // if ctorImpl throws.
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }


  protected SoGLTextureEnabledElement() {
    // ctorImplSync is evaluated before the delegated constructor runs, so the handle already
    // exists when it is stored and initializeFields is called.
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class<?> peerClass = this.getClass();
    // Saves the stack index initCustomClass returns for the runtime class, passing back any index
    // already saved for that class.
    ElementManager.saveClassStackIndex(peerClass, initCustomClass(getNativeResourceHandle(), this,
        NativeTypeMap.processCustomClass(peerClass),
        NativeTypeMap.getNativeTypeName(peerClass),
        ElementManager.getSavedClassStackIndex(peerClass)));
  }

  /**
   * Initializes element.
   */
  @Override
  protected void init(com.calnedor.inventor.misc.SoState state)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null state becomes Inventor.ZeroHandle; for example, init(null) calls initImpl(handle,
      // ZeroHandle).
      initImpl(getNativeResourceHandle(),state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Enable/disable texture mapping.
   */
  public void send(com.calnedor.inventor.misc.SoState state, boolean enable)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      // With a null state the flag is still sent, along with Inventor.ZeroHandle as the state
      // handle.
      sendImpl(getNativeResourceHandle(),state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,enable);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  @Override
  public void pop(com.calnedor.inventor.misc.SoState state,
                  com.calnedor.inventor.elements.SoElement prevTopElement )
  {
    acquireLock(ObjectManager.globalLock);
    try {
      // state and prevTopElement are null-checked independently before the native call.
      popImpl(getNativeResourceHandle(),state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,prevTopElement != null ? prevTopElement.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * For internal use.
   * @deprecated do not use
   */
  @Deprecated
  public static int getClassStackIndex() {
    ObjectManager.globalLock.lock();
    try {
      // Static, so the lock is taken on globalLock directly and released in finally.
      return getClassStackIndexImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }
}
