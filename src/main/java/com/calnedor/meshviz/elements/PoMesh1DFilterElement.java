package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.nodes.PoMesh1DFilter;

/**
 PoMesh1DFilterElement is an SoElement that stores line filter information.
 It is set in the state by PoMesh1DFilter nodes
 and can be queried using PoMesh1DFilterElement::get(). Shape nodes that
 have some concept of line filtering must do the following:
 <OL>
 <LI> Call PoMesh1DFilterElement::get() to determine the current line filter state.
 </OL>
 */
public class PoMesh1DFilterElement extends SoReplacedElement {
  /**
   Sets the current mesh1D filter
  */
  public static void set(SoState state, SoNode someNodeInstance, PoMesh1DFilter newMesh1DFilter) { 
    ObjectManager.globalLock.lock();
    try { 
      // A null filter is sent as Inventor.ZeroHandle, as are a null state or node. Everything
      // happens under the global lock.
      setImpl(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle, someNodeInstance != null ? someNodeInstance.getNativeResourceHandle():Inventor.ZeroHandle, newMesh1DFilter != null ? newMesh1DFilter.getNativeResourceHandle():Inventor.ZeroHandle); }
    finally { ObjectManager.globalLock.unlock(); };
  };

  /**
   Returns the current mesh1D filter (NULL if none).
  */
  public static PoMesh1DFilter get(SoState state) {   
    // The documented result is NULL when no filter is set, as opposed to getDefault(), which needs
    // no state.
    ObjectManager.globalLock.lock();
    try { 
      return ObjectManager.<PoMesh1DFilter>getManagedObjectFor(PoMesh1DFilter.class, getImpl(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle)); }
    finally { ObjectManager.globalLock.unlock(); }
  }

  /**
   Returns the default mesh1D filter.
  */
  public static PoMesh1DFilter getDefault() { 
    // Takes no state. The native default handle is mapped to its managed PoMesh1DFilter under the
    // global lock.
    ObjectManager.globalLock.lock();
    try { 
      return ObjectManager.<PoMesh1DFilter>getManagedObjectFor(PoMesh1DFilter.class, getDefaultImpl()); }
    finally { ObjectManager.globalLock.unlock(); }
  }

  private static native void setImpl(long stateHandle, long someNodeInstance, long newMesh1DFilter);
  private static native long getImpl(long stateHandle);
  private static native long getDefaultImpl();
 
  static { nativeDerivedClassInit(); };
  private static native void nativeDerivedClassInit();
  /**
   * Native construction under the global lock, run from this() before super().
   */
  private static long ctorImplSync() { 
    ObjectManager.globalLock.lock();
    try { return ctorImpl(); }
    finally { ObjectManager.globalLock.unlock(); }
  }
        private static native int initCustomClass(long self, Inventor unconfinedSelf, boolean isCustomImplementation, String nativeTypeId, int customStackIndex);
  private static native long ctorImpl();
  private static native int getClassStackIndexImpl();
  
  /**
   @exclude
   */
  protected PoMesh1DFilterElement(Inventor.ConstructorCommand command, String creationInfo, Object ... initValues) {
    super(command, creationInfo, initValues);
    initializeFields();
  }
  
  /**
   @exclude
   */
  protected PoMesh1DFilterElement(Inventor.ConstructorCommand command, long nativeObject) { 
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
  protected PoMesh1DFilterElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class javaClass = this.getClass();
    // Order matters: the handle from ctorImplSync() must exist. The saved per-class stack index
    // goes in and the returned one replaces it.
    ElementManager.saveClassStackIndex(javaClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(javaClass), NativeTypeMap.getNativeTypeName(javaClass), ElementManager.getSavedClassStackIndex(javaClass)));
  }

  /**
   * Returns the native stack index while holding the global lock.
   */
  @Deprecated
  public static int getClassStackIndex() { 
    ObjectManager.globalLock.lock();
    try { return getClassStackIndexImpl(); }
    finally { ObjectManager.globalLock.unlock(); }
  }
  
  
}
