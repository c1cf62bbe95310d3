/*
 * Gives SoSearchAction a subclass with its own native object, its own setFound and its own static
 * enableElement; the public constructor builds the native object under the global lock and threads
 * the handle through the protected constructor.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Search action with its own handling of found nodes. 
 */
public class SoSearchStepAction extends SoSearchAction {

    static native String getClassTypeId();

    //////////////////////////////
    // Native methods
    //////////////////////////////
    private static native long ctorImpl();
    /**
     * Static helper used as the this(...) argument, since no instance exists yet to take the
     * instance lock.
     */
    private static long ctorImplSync() {
      ObjectManager.globalLock.lock();
      try {
        return ctorImpl();
      } finally {
        ObjectManager.globalLock.unlock();      
      }
    }
    private static native void setFoundImpl(long actionHandle);
    private static native void enableElementImpl(String nodeName, int element);
    
    /**
     * Overrides SoSearchAction.setFound so the native call goes to this class's own setFound entry
     * point.
     */
    public void setFound() {
      acquireLock(ObjectManager.globalLock);
      try {
        setFoundImpl(this.getNativeResourceHandle());
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }
    
    /**
     * Hides the parent's static enableElement; the element is registered only for a class
     * NativeTypeMap can name, otherwise IllegalArgumentException is thrown without a message.
     */
    public static void enableElement(Class<? extends Inventor> node, int element) {
      String nativeClassName = NativeTypeMap.getNativeTypeName(node);
      if (nativeClassName == null) {
        throw new IllegalArgumentException();
      }
      
      ObjectManager.globalLock.lock();
      try {
        enableElementImpl(nativeClassName, element);
      } finally {
        ObjectManager.globalLock.unlock();
      }
    }
    
    public SoSearchStepAction() {
      this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoSearchStepAction(ConstructorCommand command, long nativeResourceHandle) {
      super(command, nativeResourceHandle);
      initializeFields();
    }

    
    
    
}
