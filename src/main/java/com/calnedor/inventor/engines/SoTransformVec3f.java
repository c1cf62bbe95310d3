/*
 * Wraps a native engine instance and exposes two multi-valued inputs, vector and matrix, plus
 * three outputs as managed Java wrappers. The public constructor creates the native object through
 * ctorImplSync under the global lock. The protected constructor then calls super and
 * initializeFields and binds each field: inputs by native name through getFieldHandle, outputs
 * through their own native getters.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;

public class SoTransformVec3f extends SoEngine {
    static native String getClassTypeId();
    
    //C++: SoMFVec3f vector;
    public final com.calnedor.inventor.fields.SoMFVec3f vector;
             
    //C++: SoMFMatrix matrix;
    public final com.calnedor.inventor.fields.SoMFMatrix matrix;
             
    //C++: SoEngineOutput point;
    public final com.calnedor.inventor.engines.SoEngineOutput point;
    /**
     * Each of the three outputs has a dedicated native getter that maps the engine handle to that
     * output's handle.
     */
    private static native long getPointFieldHandle(long objectHandle);
    
    
    //C++: SoEngineOutput direction;
    public final com.calnedor.inventor.engines.SoEngineOutput direction;
    private static native long getDirectionFieldHandle(long objectHandle);
    
    
    //C++: SoEngineOutput normalDirection;
    public final com.calnedor.inventor.engines.SoEngineOutput normalDirection;
    private static native long getNormalDirectionFieldHandle(long objectHandle);
    
    
    //C++: SoTransformVec3f()
    private static native long ctorImpl();
    private static long ctorImplSync() {
        // The lock spans just the native allocation and is released in finally even when ctorImpl
        // throws.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    // C++: Only for subclasses, not allowed for the user
    protected SoTransformVec3f(com.calnedor.inventor.Inventor.ConstructorCommand command, long nativeHandle) {

        super(command, nativeHandle);
        initializeFields();
        // Both inputs are multi-valued wrappers; the name strings must match the native field
        // names exactly.
        this.vector = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "vector"));
        this.matrix = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFMatrix.class, getFieldHandle(getNativeResourceHandle(), "matrix"));
        // Outputs are bound after the inputs, through their own getters instead of a name lookup.
        this.point = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getPointFieldHandle(getNativeResourceHandle()));
        this.direction = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getDirectionFieldHandle(getNativeResourceHandle()));
        this.normalDirection = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getNormalDirectionFieldHandle(getNativeResourceHandle()));
    }

    //C++: SoTransformVec3f()
    public SoTransformVec3f(){
        // The native object is created inside the this(...) argument, before any Java constructor
        // body runs.
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
