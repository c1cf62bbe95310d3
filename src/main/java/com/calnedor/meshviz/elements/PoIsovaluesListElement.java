/*
 * Java wrapper for a native scene-state element that holds the current isovalues list. The static
 * set and get methods convert Java objects to native handles (Inventor.ZeroHandle for null) and
 * back, and each holds ObjectManager.globalLock around its native call. The no-argument
 * constructor creates the native object under the lock, then registers the runtime class and
 * stores the stack index it returns in ElementManager.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.graph.PbIsovaluesList;

/**
 PoIsovaluesListElement is an SoElement that stores isovalue list information.
 It is set in the state by PoIsovaluesList nodes
 and can be queried using PoIsovaluesListElement::get(). Nodes that
 have some concept of isovalues must do the following:
 <OL>
 <LI> Call PoIsovaluesListElement::get() to determine the current isovalues list.
 </OL>
 */
public class PoIsovaluesListElement extends SoReplacedElement {
  /**
   Sets the current isovalues list.
  */
  public static void set(SoState state, SoNode someNodeInstance, PbIsovaluesList newIsovaluesList) {
    ObjectManager.globalLock.lock();
    try { 
      // Each of the three arguments may be null. A null argument is sent as Inventor.ZeroHandle
      // rather than throwing, and what that means is left to the native setter.
      setImpl(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle, someNodeInstance != null ? someNodeInstance.getNativeResourceHandle():Inventor.ZeroHandle, newIsovaluesList != null ? newIsovaluesList.getNativeResourceHandle():Inventor.ZeroHandle); }
    finally { ObjectManager.globalLock.unlock(); };
  };

  @Deprecated
  public static int getClassStackIndex() { 
    ObjectManager.globalLock.lock();
    try { return getClassStackIndexImpl(); }
    finally { ObjectManager.globalLock.unlock(); }
  }

  // Returns the current isovalues list
  public static PbIsovaluesList get(SoState state) {
    ObjectManager.globalLock.lock();
    try { 
      // The native getter returns a handle, not an object. getManagedObjectFor maps that handle to
      // the matching PbIsovaluesList on the Java side while the lock is still held.
      return ObjectManager.<PbIsovaluesList>getManagedObjectFor(PbIsovaluesList.class, getImpl(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle)); }
    finally { ObjectManager.globalLock.unlock(); }
  }

  private static native void setImpl(long stateHandle, long someNodeInstance, long newIsovaluesList);
  private static native int getClassStackIndexImpl();
  private static native long getImpl(long stateHandle);

  static { nativeDerivedClassInit(); };
  private static native void nativeDerivedClassInit();
  /**
   * Wraps ctorImpl so that native construction is serialized with the other locked calls. It is
   * used only by the no-argument constructor.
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
  protected PoIsovaluesListElement(Inventor.ConstructorCommand command, String creationInfo, Object ... initValues) {
    super(command, creationInfo, initValues);
    initializeFields();
  }
  
  /**
   @exclude
   */
  protected PoIsovaluesListElement(Inventor.ConstructorCommand command, long nativeObject) { 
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
  protected PoIsovaluesListElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    // getClass gives the runtime class, so a subclass built through this constructor is registered
    // under its own class rather than under PoIsovaluesListElement.
    Class javaClass = this.getClass();
    // The previously saved index is passed in, and the index initCustomClass returns replaces it.
    // A later instance of the same class therefore starts from the stored value.
    ElementManager.saveClassStackIndex(javaClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(javaClass), NativeTypeMap.getNativeTypeName(javaClass), ElementManager.getSavedClassStackIndex(javaClass)));
  }


}
