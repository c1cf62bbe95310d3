package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.graph.PbDomain;

/**
 PoDomainElement is an SoElement that stores a default domain node.
 It is set in the state by PoDomain nodes
 and can be queried using PoDomainElement::get(). Nodes that
 have some concept of domain must do the following:
 <OL>
 <LI> Call PoDomainElement::get() to determine the current domain node.
 </OL>
 */
public class PoDomainElement extends SoReplacedElement {
  /**
   Sets the current domain.
  */
  public static void set(SoState state, SoNode someNodeInstance, PbDomain newDomain) { 
    ObjectManager.globalLock.lock();
    try { 
      // Null arguments are each mapped to Inventor.ZeroHandle and sent to native code. The global
      // lock spans only the native call and is released in finally.
      setImpl(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle, someNodeInstance != null ? someNodeInstance.getNativeResourceHandle():Inventor.ZeroHandle, newDomain != null ? newDomain.getNativeResourceHandle():Inventor.ZeroHandle); }
    finally { ObjectManager.globalLock.unlock(); };
  };

  /**
   * The index comes from native code under the global lock.
   */
  @Deprecated
  public static int getClassStackIndex() { 
    ObjectManager.globalLock.lock();
    try { return getClassStackIndexImpl(); }
    finally { ObjectManager.globalLock.unlock(); }
  }

  /**
   Returns the current domain node.
   If the state has not been updated with the configuration node for this element,
   the default configuration node is returned.
   */
  public static PbDomain get(SoState state) {   
    ObjectManager.globalLock.lock();
    try { 
      // The handle is mapped back to its managed PbDomain. When the state was never updated by a
      // domain node, the documented result is the default domain, not null.
      return ObjectManager.<PbDomain>getManagedObjectFor(PbDomain.class, getImpl(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle)); }
    finally { ObjectManager.globalLock.unlock(); }
  }

  private static native void setImpl(long stateHandle, long someNodeInstance, long newDomain);
  private static native int getClassStackIndexImpl();
  private static native long getImpl(long stateHandle);

  static { nativeDerivedClassInit(); };
  private static native void nativeDerivedClassInit();
  /**
   * Native construction is serialized by the global lock. It runs before super() because it is the
   * argument to this().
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
  protected PoDomainElement(Inventor.ConstructorCommand command, String creationInfo, Object ... initValues) {
    super(command, creationInfo, initValues);
    initializeFields();
  }
  
  /**
   @exclude
   */
  protected PoDomainElement(Inventor.ConstructorCommand command, long nativeObject) { 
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
  protected PoDomainElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class javaClass = this.getClass();
    // Requires the native handle created above. The class's saved stack index is exchanged for the
    // one returned by initCustomClass.
    ElementManager.saveClassStackIndex(javaClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(javaClass), NativeTypeMap.getNativeTypeName(javaClass), ElementManager.getSavedClassStackIndex(javaClass)));
  }
}
