/*
 * Adds path-string searching on top of SoSearchAction: a search string, a one-byte separator
 * character, a derived flag and a count of matches are all stored in and read from the native
 * action. Each accessor holds the instance lock around one native call on this object's handle, so
 * the values live only on the native side and nothing is kept in Java fields. Construction follows
 * the same two-step chain as the other actions, and setFound and enableElement go to this class's
 * own native entry points rather than the parent's.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Search action that finds nodes using a search string of node names 
 * joined by a separator character.
 */
public class SoSearchPathAction extends SoSearchAction {

    static native String getClassTypeId();

    ////////////////
    // Native methods
    ////////////////
    private static native void setDerivedIsOKImpl(long actionHandle, boolean flag);
    private static native boolean getDerivedIsOKImpl(long actionHandle);
    private static native long ctorImpl();
    private static native int getNumItemsFoundImpl(long actionHandle);
    private static native void setSearchStringImpl(long actionHandle, String searchString);
    private static native byte getSeparatorCharImpl(long actionHandle);
    private static native void setSeparatorCharImpl(long actionHandle, byte separatorChar);
    private static native void enableElementImpl(String actionName, int element);
    private static native void setFoundImpl(long actionHandle);
    private static native String getSearchStringImpl(long actionHandle);
    
    /**
     * Runs before the object exists, as the argument of the this(...) call in the public
     * constructor; the global lock covers native construction, and the returned handle becomes
     * this action's handle.
     */
    private static long ctorImplSync() {
      ObjectManager.globalLock.lock();
      try {
        return ctorImpl();
      } finally {
        ObjectManager.globalLock.unlock();
      }
    }

    
    /**
     * Sets the search string for a search action.
     */
    public void setSearchString(String searchString) {
      acquireLock(ObjectManager.globalLock);
      try {
        setSearchStringImpl(this.getNativeResourceHandle(), searchString);      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }
    
    /**
     * Returns the search string for a search action.
     */
    public String getSearchString() {
      acquireLock(ObjectManager.globalLock);
      try {
        return getSearchStringImpl(this.getNativeResourceHandle());      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }

    /**
     * Sets the separator character that is used for separating the node names in a search string.
     * @param separatorChar the separator character. 
     */
    public void setSeparatorChar(byte separatorChar) {
      // Takes a byte, so a Java char must be cast, for example (byte) '.'; a char above 127 wraps
      // to a negative value and one above 255 also loses its high bits.
      acquireLock(ObjectManager.globalLock);
      try {
        setSeparatorCharImpl(this.getNativeResourceHandle(), separatorChar);      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }
    
    /**
     * Returns the separator character that is used for separating the node names in a search string.
     */
    public byte getSeparatorChar() {
      acquireLock(ObjectManager.globalLock);
      try {
        // Returns the raw byte, so a separator above 127 comes back negative; (char) (b & 0xFF)
        // recovers the character.
        return getSeparatorCharImpl(this.getNativeResourceHandle());      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }
    

    /**
     * Stores the flag in the native action; getDerivedIsOK reads it back from there, not from a
     * Java field.
     */
    public void setDerivedIsOK(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
        setDerivedIsOKImpl(this.getNativeResourceHandle(), flag);
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }
    
    public boolean getDerivedIsOK() {
      acquireLock(ObjectManager.globalLock);
      try {
        return getDerivedIsOKImpl(this.getNativeResourceHandle());
      } finally {
        releaseLock(ObjectManager.globalLock);
      }    
    }
    
    
    /**
     * Static, so it hides rather than overrides SoSearchAction.enableElement; the native type name
     * is looked up first, and a class unknown to NativeTypeMap throws IllegalArgumentException
     * before the global lock is taken.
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
    
    /**
     * Overrides SoSearchAction.setFound and calls this class's native setFound instead of the
     * parent's.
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
     * Reports the number of matches found in a search.
     */
    public int getNumItemsFound() {
      acquireLock(ObjectManager.globalLock);
      try {
        // The count is read from the native action on every call, so it reflects the latest
        // search.
        return getNumItemsFoundImpl(this.getNativeResourceHandle());
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }
    
    
    public SoSearchPathAction() {
      this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
    
    /**
     * The handle goes to SoSearchAction first, then initializeFields runs.
     */
    protected SoSearchPathAction(ConstructorCommand command, long nativeResourceHandle) {
      super(command, nativeResourceHandle);
      initializeFields();
    }

}
