/*
 * Wraps a native volume data node and exposes its default value only through getter and setter
 * calls. The class keeps no Java field for that value. Both accessors take the global lock and
 * pass the native handle on each call, so they always read or write native state.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVolumeMask extends SoVolumeData
{

        
    private static native long ctorImpl();
    /**
     * Native creation runs under ObjectManager.globalLock, and finally releases the lock even if
     * ctorImpl throws.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
      
    
  
    protected SoVolumeMask( Inventor.ConstructorCommand cc, long h) {
        super(cc, h);
        initializeFields();    
    }
    
    
    static native String getClassTypeId();

    
    
    private static native boolean getDefaultValueImpl(long handle);
    private static native void setDefaultValueImpl(long handle, boolean defaultValue);
    
    /**
     * Writes straight to the native node; acquireLock and releaseLock bracket the call, so the
     * lock is released even if the native setter throws.
     */
    public void setDefaultValue(boolean defaultValue) {
        acquireLock(ObjectManager.globalLock);
        try {
            setDefaultValueImpl(getNativeResourceHandle(), defaultValue);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    
    public SoVolumeMask()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    
    /**
     * Reads the current value from native code on every call rather than from a Java copy, under
     * the same lock as the setter.
     */
    public boolean getDefaultValue() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getDefaultValueImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }    
    
    
    
}
