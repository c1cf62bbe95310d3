package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.graph.PbDataMapping;

/**
 PoDataMappingElement is an SoElement that stores a default data mapping node.
 It is set in the state by PoDataMapping nodes
 and can be queried using PoDataMappingElement::get(). Nodes that
 have some concept of data mapping must do the following:
 <OL>
 <LI> Call PoDataMappingElement::get() to determine the current data mapping node.
 </OL>
 */
public class PoDataMappingElement extends SoReplacedElement {
  /**
   Sets the current data mapping node.
  */
  public static void set(SoState state, SoNode someNodeInstance, PbDataMapping newDataMapping) { 
    ObjectManager.globalLock.lock();
    try { 
      // Each of the three references may be null and is then sent as Inventor.ZeroHandle. A null
      // mapping is therefore passed to native code rather than rejected. The lock is released in
      // finally.
      setImpl(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle, someNodeInstance != null ? someNodeInstance.getNativeResourceHandle():Inventor.ZeroHandle, newDataMapping != null ? newDataMapping.getNativeResourceHandle():Inventor.ZeroHandle); }
    finally { ObjectManager.globalLock.unlock(); };
  };

  /**
   * Wraps getClassStackIndexImpl() in the global lock, like every other native entry point in this
   * class.
   */
  @Deprecated
  public static int getClassStackIndex() { 
    ObjectManager.globalLock.lock();
    try { return getClassStackIndexImpl(); }
    finally { ObjectManager.globalLock.unlock(); }
  }

  /**
   Returns the current data mapping node.
   If the state not updated with the configuration node for this element,
   the default configuration node is returned.
   */
  public static PbDataMapping get(SoState state) {   
    ObjectManager.globalLock.lock();
    try { 
      // The handle returned natively is mapped to its managed PbDataMapping wrapper. Per the doc
      // above, an unset state yields the default mapping node. No null check is made on the state
      // beyond the Inventor.ZeroHandle substitution.
      return ObjectManager.<PbDataMapping>getManagedObjectFor(PbDataMapping.class, getImpl(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle)); }
    finally { ObjectManager.globalLock.unlock(); }
  }

  private static native void setImpl(long stateHandle, long someNodeInstance, long newDataMapping);
  private static native int getClassStackIndexImpl();
  private static native long getImpl(long stateHandle);

  static { nativeDerivedClassInit(); };
  private static native void nativeDerivedClassInit();
  /**
   * Called from this() in the no-argument constructor. The native object therefore exists before
   * the super constructor and initializeFields() run.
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
  protected PoDataMappingElement(Inventor.ConstructorCommand command, String creationInfo, Object ... initValues) {
    super(command, creationInfo, initValues);
    initializeFields();
  }
  
  /**
   @exclude
   */
  protected PoDataMappingElement(Inventor.ConstructorCommand command, long nativeObject) { 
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
  protected PoDataMappingElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class javaClass = this.getClass();
    // Order matters: the native handle must already exist. The per-class saved stack index is
    // read, passed to native code, and overwritten with the result.
    ElementManager.saveClassStackIndex(javaClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(javaClass), NativeTypeMap.getNativeTypeName(javaClass), ElementManager.getSavedClassStackIndex(javaClass)));
  }
}
