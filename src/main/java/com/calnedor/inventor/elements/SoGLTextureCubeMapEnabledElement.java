/*
 * Java peer for a native element that switches cube-map texturing on or off. Loading the class
 * runs the native class setup. The no-argument constructor creates the native object under the
 * global lock and then registers the runtime class's stack index. The init, send and pop methods
 * hold ObjectManager.globalLock around each native call and map a null state or previous element
 * to Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGLTextureCubeMapEnabledElement extends SoTextureCubeMapEnabledElement {
  static{
    // Runs once at class load, so native class data exists before ctorImpl creates any object.
    nativeDerivedClassInit();
  }

  @Override
  protected void init(com.calnedor.inventor.misc.SoState state) {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null state reaches initImpl as Inventor.ZeroHandle.
      initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
  }

  protected SoGLTextureCubeMapEnabledElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    this.initializeFields();
  }

  protected SoGLTextureCubeMapEnabledElement(Inventor.ConstructorCommand command, String constructorTypeId, Object... params) {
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
      // The lock is held only for the native lookup and is released in finally even if it throws.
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

  protected SoGLTextureCubeMapEnabledElement() {
    // ctorImplSync runs as an argument, so the native object is created under the lock before the
    // delegated constructor stores the handle and calls initializeFields.
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class<?> peerClass = this.getClass();
    // The index initCustomClass returns for the runtime class, which may be a subclass, is saved,
    // and any index saved earlier for that class is handed back in.
    ElementManager.saveClassStackIndex(peerClass, initCustomClass(getNativeResourceHandle(), this,
        NativeTypeMap.processCustomClass(peerClass),
        NativeTypeMap.getNativeTypeName(peerClass),
        ElementManager.getSavedClassStackIndex(peerClass)));
  }

  /**
   * Enables/disables texturing using cubemap textures.
   * @see #get
   * @see #getDefault
   */ 
  public void send(boolean on)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      // Only the element handle and the flag are passed; send takes no state.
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
      // state and prevTopElement are checked separately, so each null becomes its own
      // Inventor.ZeroHandle.
      popImpl(getNativeResourceHandle(),state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,prevTopElement != null ? prevTopElement.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
