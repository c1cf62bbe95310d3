/*
 * Wraps a native accumulated element that gathers light shaders for a traversal state. The static
 * add appends one shader's handle to the state. The static get returns every collected entry as a
 * Vector of managed SoNode objects. The instance methods init, push and pop forward to native code
 * for one element, and every native call runs while ObjectManager.globalLock is held.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.directviznodes.SoDirectVizShader;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

import java.util.Vector;

public class SoDirectVizLightShaderElement
  extends SoAccumulatedElement {
  static {
    // Native class setup runs once when the class loads, before any other native call in this
    // class.
    nativeDerivedClassInit();
  }

  /**
   * Locks directly because it runs as an argument to this(...), before the instance exists.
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

  /**
   * Returns one handle per entry in the state's current list; get converts them into managed
   * nodes.
   */
  private native static long[] getImpl(long stateHandle);

  private native static long ctorImpl();

  private native static int initCustomClass(long nativeObjectHandle,
      Inventor managedInstance, boolean subclassed, String typeId,
      int classStackIndex);

  private native static void nativeDerivedClassInit();

  private native static void popImpl(long thisHandle, long stateHandle,
      long prevTopElementHandle);

  private native static void pushImpl(long thisHandle, long stateHandle);

  private native static void initImpl(long thisHandle, long stateHandle);

  private native static void addImpl(long stateHandle, long shaderHandle);

  private native static int getClassStackIndexImpl();

  protected SoDirectVizLightShaderElement(Inventor.ConstructorCommand
      command, String typeId, Object... args) {
    super(command, typeId, args);
    initializeFields();
  }

  protected SoDirectVizLightShaderElement(Inventor.ConstructorCommand
      command, long nativeObjectHandle) {
    super(command, nativeObjectHandle);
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
   * The native object is created under the lock and its handle wrapped. After that, the runtime
   * class is registered and the resulting stack index is saved in ElementManager.
   */
  protected SoDirectVizLightShaderElement() {
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class<?> classObject = getClass();
    ElementManager.saveClassStackIndex(classObject,
        initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.
            processCustomClass(classObject), NativeTypeMap.getNativeTypeName(
                classObject), ElementManager.getSavedClassStackIndex
            (classObject)));
  }

  /**
   * The native side returns an array of handles, which toVector turns into managed SoNode objects.
   */
  public static Vector<SoNode> get(SoState state) {
    ObjectManager.globalLock.lock();
    try {
      return toVector(SoNode.class, getImpl(state != null ?
          state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  @Override
  public void pop(SoState state, SoElement prevTopElement) {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null state or previous top element is sent as the zero handle.
      popImpl(getNativeResourceHandle(), state != null ? state.
          getNativeResourceHandle() : Inventor.ZeroHandle, prevTopElement != null ? prevTopElement.
          getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Adds one shader handle to the state, so several add calls build up the list that get returns.
   * A null shader is sent as the zero handle.
   */
  public static void add(SoState state, SoDirectVizShader
      shader) {
    ObjectManager.globalLock.lock();
    try {
      addImpl(state != null ? state.getNativeResourceHandle() :
          Inventor.ZeroHandle, shader != null ? shader.
          getNativeResourceHandle() : Inventor.ZeroHandle);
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
}
