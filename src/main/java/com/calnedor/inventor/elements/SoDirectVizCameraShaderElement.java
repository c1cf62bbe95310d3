/*
 * Wraps a native replaced-element that keeps track of one camera shader node for a traversal
 * state. The static set records any SoNode, and the static get returns the current value as a
 * managed SoDirectVizCameraShader. The instance setShader assigns a shader to one element object.
 * Native calls all run while ObjectManager.globalLock is held, and null arguments become
 * Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.directviznodes.SoDirectVizCameraShader;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoDirectVizCameraShaderElement
  extends SoReplacedElement {
  static {
    // One-time native class setup when the class loads, before any constructor or static call
    // runs.
    nativeDerivedClassInit();
  }

  private native static void setImpl(long stateHandle, long nodeHandle);

  private native static long getImpl(long stateHandle);

  private native static long ctorImpl();

  private native static void initImpl(long thisHandle, long stateHandle);

  private native static int initCustomClass(long nativeObjectHandle,
      Inventor managedInstance, boolean subclassed, String typeId,
      int classStackIndex);

  private native static void nativeDerivedClassInit();

  /**
   * The global lock is taken here, not through acquireLock, because the call happens before an
   * instance exists.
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

  private native static int getClassStackIndexImpl();

  private native static void setShaderImpl(long thisHandle,
      long shaderHandle);

  protected SoDirectVizCameraShaderElement(Inventor.ConstructorCommand
      command, String typeId, Object... args) {
    super(command, typeId, args);
    initializeFields();
  }

  protected SoDirectVizCameraShaderElement(Inventor.ConstructorCommand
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
   * Creates the native object through ctorImplSync, passes its handle to the handle-taking
   * constructor, then registers the runtime class. The stack index that comes back is kept in
   * ElementManager for later instances.
   */
  protected SoDirectVizCameraShaderElement() {
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class<?> classObject = getClass();
    ElementManager.saveClassStackIndex(classObject,
        initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.
            processCustomClass(classObject), NativeTypeMap.getNativeTypeName(
                classObject), ElementManager.getSavedClassStackIndex
            (classObject)));
  }

  /**
   * Accepts any SoNode, not only a camera shader. The node's handle, or the zero handle when node
   * is null, is written into the state.
   */
  public static void set(SoState state, SoNode node) {
    ObjectManager.globalLock.lock();
    try {
      setImpl(state != null ? state.getNativeResourceHandle() :
          Inventor.ZeroHandle, node != null ? node.
          getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    finally {
      ObjectManager.globalLock.unlock();
    }
  }

  public static SoDirectVizCameraShader get(SoState state) {
    ObjectManager.globalLock.lock();
    try {
      // The native getter returns a handle, which ObjectManager turns into a managed
      // SoDirectVizCameraShader.
      return ObjectManager.getManagedObjectFor(SoDirectVizCameraShader.class,
          getImpl(state != null ? state.getNativeResourceHandle
              () : Inventor.ZeroHandle));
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

  public void setShader(SoDirectVizCameraShader shader) {
    acquireLock(ObjectManager.globalLock);
    try {
      // Unlike the static set, this works on one element object, and its parameter type is the
      // shader class. A null shader is sent as the zero handle.
      setShaderImpl(getNativeResourceHandle(), shader != null ? shader.
          getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
