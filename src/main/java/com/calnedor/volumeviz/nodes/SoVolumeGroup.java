/*
 * Wraps a native separator node that has one boolean field, multiVolumes. The node is created
 * natively under the global lock, and the field is then bound to it by name.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.nodes.SoSeparator;

public class SoVolumeGroup extends SoSeparator 
{
    
    
        
    private static native long ctorImpl();
    /**
     * The lock is held only while the native node is created, and the finally block releases it
     * even when ctorImpl throws.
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
      
    
  
    protected SoVolumeGroup( Inventor.ConstructorCommand cc, long h) {
        super(cc, h);
        initializeFields();    
        // The string must match the native field name, because the wrapper is found through the
        // handle the superclass stores.
        multiVolumes = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "multiVolumes"));
    }

    
    static native String getClassTypeId();

        public final SoSFBool multiVolumes;
    
    
        public SoVolumeGroup()
        {
            this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        }    

    
}
