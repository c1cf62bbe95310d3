/*
 * Java wrapper for a native scene-state element that holds label rendering hints. set converts the
 * state and node to native handles (Inventor.ZeroHandle for null), turns both enum arguments into
 * ints, and forwards them with the font name and two flags to a native setter under
 * ObjectManager.globalLock. The class exposes no getter, so reading the hints is left to native
 * code.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.nodes.PoLabelHints;

/**
 PoLabelHintsElement: element used to configure the rendering of labels
 annotations.
 */
public class PoLabelHintsElement extends SoReplacedElement {
  /**
   Sets the label hints parameters.
   */
  public static void set(SoState state, SoNode someNodeInstance, PoLabelHints.LabelPaths paths, PoLabelHints.Justifications justifications, 
                         String fontName, boolean antialiasing, boolean hidden) {
    ObjectManager.globalLock.lock();
    try { 
      // paths and justifications are dereferenced directly, so either being null throws
      // NullPointerException before the native call; fontName is passed through unchecked.
      setImpl1(state != null ? state.getNativeResourceHandle():Inventor.ZeroHandle, someNodeInstance != null ? someNodeInstance.getNativeResourceHandle():Inventor.ZeroHandle, paths.getValue(), justifications.getValue(), fontName, antialiasing, hidden);
    }
    finally { ObjectManager.globalLock.unlock(); };
  };

  /**
   * Takes the enum values as plain ints, so the native side sees only what getValue returns.
   */
  private static native void setImpl1(long stateHandle, long someNodeInstance, int paths, int justifications, 
                                            String fontName, boolean antialiasing, boolean hidden);

  static { nativeDerivedClassInit(); };
  private static native void nativeDerivedClassInit();
  /**
   * Serializes native construction through the same global lock that guards set and
   * getClassStackIndex.
   */
  private static long ctorImplSync() { 
    ObjectManager.globalLock.lock();
    try { return ctorImpl(); }
    finally { ObjectManager.globalLock.unlock(); }
  }
  private static native long ctorImpl();
        private static native int initCustomClass(long self, Inventor unconfinedSelf, boolean isCustomImplementation, String nativeTypeId, int customStackIndex);
  private static native int getClassStackIndexImpl();
  
  /**
   @exclude
   */
  protected PoLabelHintsElement(Inventor.ConstructorCommand command, String creationInfo, Object ... initValues) {
    super(command, creationInfo, initValues);
    initializeFields();
  }
  
  /**
   @exclude
   */
  protected PoLabelHintsElement(Inventor.ConstructorCommand command, long nativeObject) { 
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
  protected PoLabelHintsElement() { this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
    Class javaClass = this.getClass();
    // Stores the index returned by initCustomClass for the runtime class, replacing the one read
    // from ElementManager just before.
    ElementManager.saveClassStackIndex(javaClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(javaClass), NativeTypeMap.getNativeTypeName(javaClass), ElementManager.getSavedClassStackIndex(javaClass)));
  }

  @Deprecated
  public static int getClassStackIndex() { 
    ObjectManager.globalLock.lock();
    try { return getClassStackIndexImpl(); }
    finally { ObjectManager.globalLock.unlock(); }
  }

};
