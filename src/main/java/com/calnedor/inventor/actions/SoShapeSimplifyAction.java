/*
 * Creates a SoSimplifyAction subclass whose native object is built from a caller-supplied
 * SoSimplifier, and offers a static enableElement that registers an element by native type name.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.simplifier.SoSimplifier;

/**
 * Simplify action that simplifies the shapes of a scene graph using a simplifier. 
 */

public class SoShapeSimplifyAction extends SoSimplifyAction {

    static native String getClassTypeId();
    
    private static native long ctorImpl(long pimpl);
    /**
     * A null simplifier is passed to native code as Inventor.ZeroHandle rather than failing in
     * Java; the global lock is held while the native action is constructed.
     */
    private static long ctorImplSync(SoSimplifier pimpl) {
      ObjectManager.globalLock.lock();
      try {
        return ctorImpl((pimpl != null) ? pimpl.getNativeResourceHandle() : Inventor.ZeroHandle);
      } finally {
        ObjectManager.globalLock.unlock();
      }
    }
    
    
    
    private static native void enableElementImpl(String actionName, int element);

    /**
     * Throws before locking when the class has no native type name.
     */
    public static void enableElement(Class<? extends Inventor> action, int element) {
      String actionName = NativeTypeMap.getNativeTypeName(action);
      if (actionName == null) {
        throw new IllegalArgumentException();        
      }
      
      ObjectManager.globalLock.lock();
      try {
        enableElementImpl(actionName, element);
      } finally {
        ObjectManager.globalLock.unlock();
      }
    }

    /**
     * Creates a simplify action with a supplied simplifier.
     */
    public SoShapeSimplifyAction(SoSimplifier pimpl) {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(pimpl));
    }

    /**
     * Receives the handle built by ctorImplSync from the public constructor; SoSimplifyAction gets
     * it before initializeFields runs.
     */
    protected SoShapeSimplifyAction(ConstructorCommand command, long nativeResourceHandle) {
      super(command, nativeResourceHandle);
      initializeFields();
    }
    
}
