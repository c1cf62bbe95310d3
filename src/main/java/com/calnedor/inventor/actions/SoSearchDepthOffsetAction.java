/*
 * Defines a SoSearchAction subclass backed by its own native object: the public constructor builds
 * that object under the global lock and passes its handle up the constructor chain, and a static
 * enableElement registers an element index against a class's native type name.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Search action specialized for depth offset searches. 
 */
public class SoSearchDepthOffsetAction extends SoSearchAction {

    static native String getClassTypeId();

    ////////////////
    // Native methods
    ////////////////
    private static native long ctorImpl();
    /**
     * Static because it runs as the argument of the this(...) call, before any instance exists to
     * take the instance lock.
     */
    private static long ctorImplSync() {
      ObjectManager.globalLock.lock();
      try {
        return ctorImpl();
      } finally {
        ObjectManager.globalLock.unlock();
      }
    }
    private static native void enableElementImpl(String actionName, int element);

    public SoSearchDepthOffsetAction() {
      this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
    
    /**
     * Hides SoSearchAction.enableElement, so a call through this class name reaches this class's
     * native entry point; a class without a native type fails before the lock is taken.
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
    
    protected SoSearchDepthOffsetAction(ConstructorCommand command, long nativeResourceHandle) {
      super(command, nativeResourceHandle);
      initializeFields();
    }

    
}
