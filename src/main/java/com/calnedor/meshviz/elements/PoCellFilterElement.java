package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.nodes.PoCellFilter;

/**
 PoCellFilterElement is an SoElement that stores cell filter information.
 It is set in the state by PoCellFilter nodes
 and can be queried using PoCellFilterElement::get(). Nodes that
 have some concept of cell filtering must do the following:
 <OL>
 <LI> Call PoCellFilterElement::get() to determine the current cell filter state.
 </OL>
 */
public class PoCellFilterElement extends SoReplacedElement {
  /**
   Sets the current cell filter
  */
  public static void set(SoState state, SoNode someNodeInstance) { 
    ObjectManager.globalLock.lock();
    try { 
      // The lock guards the native call. A null state or node becomes Inventor.ZeroHandle instead
      // of raising an exception in Java.
      setImpl(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle, someNodeInstance != null ? someNodeInstance.getNativeResourceHandle():Inventor.ZeroHandle); }
    finally { ObjectManager.globalLock.unlock(); };
  };

  /**
   * Both the read and the native call happen under the global lock.
   */
  @Deprecated
  public static int getClassStackIndex() { 
    ObjectManager.globalLock.lock();
    try { return getClassStackIndexImpl(); }
    finally { ObjectManager.globalLock.unlock(); }
  }

  /**
   Returns the current cell filter or NULL if none.
  */
  public static PoCellFilter get(SoState state) {
    ObjectManager.globalLock.lock();
    try { 
      // The native handle is turned into the Java wrapper registered for it by ObjectManager. The
      // documented result when no filter is set is NULL. A null state is passed on as
      // Inventor.ZeroHandle.
      return ObjectManager.<PoCellFilter>getManagedObjectFor(PoCellFilter.class, getImpl(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle));
    } finally { ObjectManager.globalLock.unlock(); }
  };
  
  private static native int getClassStackIndexImpl();

  /**
   * Takes only the state and node handles, so set() has no filter argument. The native side
   * decides what is stored.
   */
  private static native void setImpl(long stateHandle, long someNodeInstance);
  private static native long getImpl(long state);

  static { nativeDerivedClassInit(); };
  private static native void nativeDerivedClassInit();
  /**
   * Runs inside this() before the superclass constructor, so only static, lock-guarded native work
   * happens here.
   */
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
  protected PoCellFilterElement(Inventor.ConstructorCommand command, String creationInfo, Object ... initValues) {
    super(command, creationInfo, initValues);
    initializeFields();
  }
  
  /**
   @exclude
   */
  protected PoCellFilterElement(Inventor.ConstructorCommand command, long nativeObject) { 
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
  protected PoCellFilterElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class javaClass = this.getClass();
    // Needs the native handle built by ctorImplSync(). The stack index saved for this class goes
    // in, and the index returned replaces it.
    ElementManager.saveClassStackIndex(javaClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(javaClass), NativeTypeMap.getNativeTypeName(javaClass), ElementManager.getSavedClassStackIndex(javaClass)));
  }

}
