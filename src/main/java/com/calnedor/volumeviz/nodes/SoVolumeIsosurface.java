/*
 * Wraps a native volume shader node whose only added field is the float list isovalues. The public
 * constructor creates the native node under the global lock, and the field is then bound to it by
 * name.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;

public class SoVolumeIsosurface extends SoVolumeShader
{

  
    private static native long ctorImpl();
    /**
     * Keeps the global lock for the duration of native node creation, releasing it in finally even
     * on failure.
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
  
    
  
    protected SoVolumeIsosurface( Inventor.ConstructorCommand cc, long h) {
        super(cc, h);
        initializeFields();    
        // Looked up by the exact native field name through the handle the superclass holds.
        isovalues = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "isovalues"));
    }
    
    
    static native String getClassTypeId();

        public final SoMFFloat isovalues;
    
    
    public SoVolumeIsosurface()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }        
        
}
