/*
 * Java peer for a native element that holds the texture combiner settings: four numbered stages
 * and three lettered ones, each with a mode and an operation, plus two float constants and a
 * constant color. The static set call writes these values into a given state on behalf of a node.
 * The push, pop and init methods forward this element's handle and the state handle to native
 * code. Every call runs under ObjectManager.globalLock, and a null state, node or previous element
 * is passed as Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4f;

public class SoGLTextureCombinerElement extends SoTextureCombinerElement {
  static{
    // Runs once at class load, before ctorImpl or any other native call on this class.
    nativeDerivedClassInit();
  }

  protected SoGLTextureCombinerElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    this.initializeFields();
  }

  protected SoGLTextureCombinerElement(Inventor.ConstructorCommand command, String constructorTypeId, Object... params) {
    super(command, constructorTypeId, params); 
    this.initializeFields();
  }

  static native String getClassTypeId();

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
    // The lock is released in finally, so an exception from the native call cannot leave
    // globalLock held.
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


  /**
   * The native signatures take raw handles rather than Java objects; each public wrapper turns its
   * objects into handles, with null mapped to Inventor.ZeroHandle.
   */
  private native static void pushImpl(long nativeResourceHandle,
                                      long state);

  private native static void popImpl(long nativeResourceHandle,
                                     long state,
                                     long prevTopElement);

  private native static void initImpl(long nativeResourceHandle,
                                      long state);

  /**
   * The order here matches the order set passes its arguments: mode1 and operation1 through modeC
   * and operationC, then both float constants and the color array.
   */
  private native static void setImpl(long state,
                                     long node,
                                     int mode1,
                                     int operation1,
                                     int mode2,
                                     int operation2,
                                     int mode3,
                                     int operation3,
                                     int mode4,
                                     int operation4,
                                     int modeA,
                                     int operationA,
                                     int modeB,
                                     int operationB,
                                     int modeC,
                                     int operationC,
                                     float constant1,
                                     float constant2,
                                     float[] constant);

  protected SoGLTextureCombinerElement() {
    // ctorImplSync runs first as an argument, so the native object exists and its handle is stored
    // by the delegated constructor before initializeFields and class registration.
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class<?> peerClass = this.getClass();
    // The stack index returned by initCustomClass for the runtime class is saved, and the index
    // already saved for that class is handed back in on later constructions.
    ElementManager.saveClassStackIndex(peerClass, initCustomClass(getNativeResourceHandle(), this,
        NativeTypeMap.processCustomClass(peerClass),
        NativeTypeMap.getNativeTypeName(peerClass),
        ElementManager.getSavedClassStackIndex(peerClass)));
  }

  @Override
  protected void init(com.calnedor.inventor.misc.SoState state) {
    acquireLock(ObjectManager.globalLock);
    try {
      // For example, init(null) calls initImpl(handle, Inventor.ZeroHandle) rather than throwing.
      initImpl(getNativeResourceHandle(),state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Sets the texture combiner pipeline parameters in the state.
   */
  public static void set(com.calnedor.inventor.misc.SoState state,
                         com.calnedor.inventor.nodes.SoNode node, 
                         int mode1, 
                         int operation1,
                         int mode2, 
                         int operation2,
                         int mode3, 
                         int operation3,
                         int mode4, 
                         int operation4,
                         int modeA, 
                         int operationA,
                         int modeB, 
                         int operationB,
                         int modeC, 
                         int operationC,
                         float texConst1, float texConst2, SbVec4f constColor)
{
  // set is static and has no element instance, so it locks globalLock directly; the lock is held
  // until setImpl returns or throws.
  ObjectManager.globalLock.lock();
  try {
    // A null node becomes Inventor.ZeroHandle. A null constColor is sent as a null array, and a
    // non-null one passes its array field. All fourteen mode and operation ints and both float
    // constants go through unchanged.
    setImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,node != null ? node.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,mode1,operation1,mode2,operation2,mode3,operation3,mode4,operation4,modeA,operationA,modeB,operationB,modeC,operationC,texConst1,texConst2,constColor != null ? constColor.array : null);
  } finally {
    ObjectManager.globalLock.unlock();
  }
}

  @Override
  public void push(com.calnedor.inventor.misc.SoState state)
  {
    acquireLock(ObjectManager.globalLock);
    try {
      // push forwards only this element's handle and the state; the values set wrote are handled
      // on the native side.
      pushImpl(getNativeResourceHandle(),state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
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
      // state and prevTopElement are checked for null separately, so pop(state, null) still passes
      // the real state handle.
      popImpl(getNativeResourceHandle(),state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,prevTopElement != null ? prevTopElement.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
