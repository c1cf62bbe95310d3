package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.graph.PbDateFormatMapping;

/**
 PoDateFormatMappingElement is an SoElement that stores a default date format mapping node.
 It is set in the state by PoDateFormatMapping nodes
 and can be queried using PoDateFormatMappingElement::get(). Nodes that
 have some concept of date format mapping must do the following:
 <OL>
 <LI> Call PoDateFormatMappingElement::get() to determine the current date format mapping node.
 </OL>
 */
public class PoDateFormatMappingElement extends SoReplacedElement {
  /**
   Sets the current date format mapping node.
  */
  public static void set(SoState state, SoNode someNodeInstance, PbDateFormatMapping newDataMapping) { 
    ObjectManager.globalLock.lock();
    try { 
      // A null node or mapping becomes Inventor.ZeroHandle. The parameter is named newDataMapping
      // but carries a PbDateFormatMapping handle. All three conversions happen under the global
      // lock.
      setImpl(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle, someNodeInstance != null ? someNodeInstance.getNativeResourceHandle():Inventor.ZeroHandle, newDataMapping != null ? newDataMapping.getNativeResourceHandle():Inventor.ZeroHandle); }
    finally { ObjectManager.globalLock.unlock(); };
  };

  /**
   * Lock-guarded wrapper around the native stack index lookup.
   */
  @Deprecated
  public static int getClassStackIndex() { 
    ObjectManager.globalLock.lock();
    try { return getClassStackIndexImpl(); }
    finally { ObjectManager.globalLock.unlock(); }
  }

  /**
   Returns the current date format mapping node.
   If the state not updated with the configuration node for this element,
   the default configuration node is returned.
   */
  public static PbDateFormatMapping get(SoState state) {   
    ObjectManager.globalLock.lock();
    try { 
      // Converts the native handle into the ObjectManager-managed PbDateFormatMapping. An unset
      // state is documented to give the default node rather than null.
      return ObjectManager.<PbDateFormatMapping>getManagedObjectFor(PbDateFormatMapping.class, getImpl(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle)); }
    finally { ObjectManager.globalLock.unlock(); }
  }

  private static native void setImpl(long stateHandle, long someNodeInstance, long newDataMapping);
  private static native int getClassStackIndexImpl();
  private static native long getImpl(long stateHandle);

  static { nativeDerivedClassInit(); };
  private static native void nativeDerivedClassInit();
  /**
   * The native constructor runs under the global lock, inside this() and before the superclass
   * constructor.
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
  protected PoDateFormatMappingElement(Inventor.ConstructorCommand command, String creationInfo, Object ... initValues) {
    super(command, creationInfo, initValues);
    initializeFields();
  }
  
  /**
   @exclude
   */
  protected PoDateFormatMappingElement(Inventor.ConstructorCommand command, long nativeObject) { 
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
  protected PoDateFormatMappingElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class javaClass = this.getClass();
    // Uses the handle from ctorImplSync(). The stack index saved for this Java class is passed in,
    // and the returned index is saved in its place.
    ElementManager.saveClassStackIndex(javaClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(javaClass), NativeTypeMap.getNativeTypeName(javaClass), ElementManager.getSavedClassStackIndex(javaClass)));
  }
}
