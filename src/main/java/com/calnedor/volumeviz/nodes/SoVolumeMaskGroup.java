/*
 * Wraps a native group node that adds no fields of its own. The public constructor gets a native
 * handle under the global lock and then runs the normal wrapping constructor.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoGroup;

public class SoVolumeMaskGroup extends SoGroup
{

        
    /**
     * Calls ctorImpl while holding the global lock. The lock is released in finally, so a native
     * failure does not leave it held.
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
  
    private static native long ctorImpl();
    
    
    protected SoVolumeMaskGroup( Inventor.ConstructorCommand cc, long h) {
        super(cc, h);
        initializeFields();    
    }
    
    
        static native String getClassTypeId();

    
    
    public SoVolumeMaskGroup()
    {
        // Passes CreateInstance and the newly created handle to the protected constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    
}
