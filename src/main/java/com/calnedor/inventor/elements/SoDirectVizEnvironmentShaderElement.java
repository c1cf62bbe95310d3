/*
 * Wraps a native replaced-element that tracks one environment shader node per traversal state. The
 * static set stores a node handle, and get reads it back as a managed
 * SoDirectVizEnvironmentShader. The instance setShader acts on a single element instead of on the
 * state. Native calls all happen under ObjectManager.globalLock, and null references become
 * Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.directviznodes.SoDirectVizEnvironmentShader;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoDirectVizEnvironmentShaderElement
  extends SoReplacedElement {
  static {
    // The static initializer performs native class setup once, before any instance is built or any
    // static native method is called.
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
   * Because it is evaluated as an argument to this(...), this helper uses the lock directly rather
   * than the instance acquireLock.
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

  protected SoDirectVizEnvironmentShaderElement(Inventor.ConstructorCommand
      command, String typeId, Object... args) {
    super(command, typeId, args);
    initializeFields();
  }

  protected SoDirectVizEnvironmentShaderElement(Inventor.ConstructorCommand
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
   * Construction goes in order: the native object is created, its handle is wrapped, and the
   * runtime class is registered. The stack index returned by initCustomClass is then saved per
   * class in ElementManager.
   */
  protected SoDirectVizEnvironmentShaderElement() {
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class<?> classObject = getClass();
    ElementManager.saveClassStackIndex(classObject,
        initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.
            processCustomClass(classObject), NativeTypeMap.getNativeTypeName(
                classObject), ElementManager.getSavedClassStackIndex
            (classObject)));
  }

  /**
   * Takes any SoNode and writes its handle, or the zero handle when node is null, into the given
   * state.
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

  public static SoDirectVizEnvironmentShader get(SoState state) {
    ObjectManager.globalLock.lock();
    try {
      // The handle from the native getter is mapped by ObjectManager to a managed
      // SoDirectVizEnvironmentShader.
      return ObjectManager.getManagedObjectFor(SoDirectVizEnvironmentShader.
          class, getImpl(state != null ? state.
              getNativeResourceHandle() : Inventor.ZeroHandle));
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

  public void setShader(SoDirectVizEnvironmentShader shader) {
    acquireLock(ObjectManager.globalLock);
    try {
      // Assigns the shader to this element itself, not through a state; null is sent as the zero
      // handle.
      setShaderImpl(getNativeResourceHandle(), shader != null ? shader.
          getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
