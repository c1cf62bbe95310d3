/*
 * Java wrapper for a native scene-state element that records bevel edge settings. The static set
 * method turns its SoState and SoNode arguments into native handles, using Inventor.ZeroHandle for
 * null ones, and passes them with the enable flag, angle, radius flags and radius to a native
 * setter. Constructors either adopt an existing native object or, in the no-argument form, create
 * one and register the Java class with the native side.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.nodes.PoBevelEdge;

/**
 PoBevelEdgeElement is an SoElement that stores bevel edge information. It is set in
 the state by PoBevelEdge nodes.
 */
public class PoBevelEdgeElement extends SoReplacedElement {
  /**
   Sets the current bevel edge parameters.
   */
  public static void set(SoState state, SoNode someNodeInstance, boolean enable, float decreaseAngle, PoBevelEdge.RadiusFlags radiusFlags, float radius) { 
    // The lock is taken before any handle is read, and the finally clause releases it even if the
    // native call throws.
    ObjectManager.globalLock.lock();
    try { 
      // radiusFlags is dereferenced without a null check, so a null value throws
      // NullPointerException here; the finally clause still unlocks.
      setImpl(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle, someNodeInstance != null ? someNodeInstance.getNativeResourceHandle():Inventor.ZeroHandle, enable, decreaseAngle, radiusFlags.getValue(), radius); }
    finally { ObjectManager.globalLock.unlock(); };
  };
  
  private static native void setImpl(long state, long someNodeInstance, boolean enable, float decreaseAngle, int radiusFlags, float radius);

  static { nativeDerivedClassInit(); };
  /**
   * Runs from the static initializer when the class loads, before any set call or constructor can
   * reach the native methods.
   */
  private static native void nativeDerivedClassInit();
  private static long ctorImplSync() { 
    ObjectManager.globalLock.lock();
    try { return ctorImpl(); }
    finally { ObjectManager.globalLock.unlock(); }
  }
  private static native long ctorImpl();
        private static native int initCustomClass(long self, Inventor unconfinedSelf, boolean isCustomImplementation, String nativeTypeId, int customStackIndex);
  
  /**
   @exclude
   */
  protected PoBevelEdgeElement(Inventor.ConstructorCommand command, String creationInfo, Object ... initValues) {
    super(command, creationInfo, initValues);
    initializeFields();
  }
  
  /**
   @exclude
   */
  protected PoBevelEdgeElement(Inventor.ConstructorCommand command, long nativeObject) { 
    super(command, nativeObject);
    initializeFields();
  }
  /**
   @exclude
   */
  static native String getClassTypeId();
  /**
   @exclude
   */
  protected PoBevelEdgeElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class javaClass = this.getClass();
    // Feeds the stack index saved for this runtime class into initCustomClass and saves the
    // returned index back, so each subclass keeps its own entry.
    ElementManager.saveClassStackIndex(javaClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(javaClass), NativeTypeMap.getNativeTypeName(javaClass), ElementManager.getSavedClassStackIndex(javaClass)));
  }

  /**
   @exclude
   */
  @Deprecated
  public static int getClassStackIndex() { 
    ObjectManager.globalLock.lock();
    try { return getClassStackIndexImpl(); }
    finally { ObjectManager.globalLock.unlock(); }
  }
  
  private static native int getClassStackIndexImpl();
}
