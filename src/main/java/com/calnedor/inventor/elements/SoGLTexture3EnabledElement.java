/*
 * Java peer for a native element that switches 3D texturing on or off. Loading the class runs the
 * native class setup once, and the no-argument constructor creates the native object and registers
 * the peer class's stack index. The init, send and pop methods each hold ObjectManager.globalLock
 * for the whole native call. A null state or previous element is passed to native code as
 * Inventor.ZeroHandle instead of being dereferenced.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGLTexture3EnabledElement extends SoTexture3EnabledElement {
  static{
    // Runs once when the class is loaded, before any constructor or other native call on this
    // type, so the native class data is in place before ctorImpl creates an object.
    nativeDerivedClassInit();
  }

  @Override
  protected void init(com.calnedor.inventor.misc.SoState state) {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null state does not throw: init(null) calls initImpl(handle, Inventor.ZeroHandle).
      initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
  }

  protected SoGLTexture3EnabledElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    this.initializeFields();
  }

  protected SoGLTexture3EnabledElement(Inventor.ConstructorCommand command, String constructorTypeId, Object... params) {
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


  private native static void popImpl(long nativeResourceHandle,
                                     long state,
                                     long prevTopElement);

  private native static void sendImpl(long nativeResourceHandle,
                                      boolean enable);

  protected SoGLTexture3EnabledElement() {
    // ctorImplSync is evaluated as an argument, so the native object is created under the global
    // lock before the delegated constructor stores its handle and calls initializeFields.
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class<?> peerClass = this.getClass();
    // Uses the runtime class, which may be a subclass, and hands in any stack index already saved
    // for that class; the index initCustomClass returns is saved back for the next instance.
    ElementManager.saveClassStackIndex(peerClass, initCustomClass(getNativeResourceHandle(), this,
        NativeTypeMap.processCustomClass(peerClass),
        NativeTypeMap.getNativeTypeName(peerClass),
        ElementManager.getSavedClassStackIndex(peerClass)));
  }

  /**
   * Enables/disables texturing using 3D textures.
   * @see #get
   * @see #getDefault
   */ 
  public void send(boolean on)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      // Only this element's handle and the flag reach native code; no state is passed.
      sendImpl(getNativeResourceHandle(),on);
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
      // The two null checks are independent, so pop(null, null) sends two Inventor.ZeroHandle
      // values.
      popImpl(getNativeResourceHandle(),state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,prevTopElement != null ? prevTopElement.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
