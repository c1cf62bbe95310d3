/*
 * Wraps a native engine whose native type is chosen at construction from a Java class, exposing an
 * int index input, a generic multi-value input and one output. The public constructor resolves the
 * class to a native type name and creates the native object under the global lock. The protected
 * constructor then binds the fields as managed wrappers.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;

public class SoSelectOne extends SoEngine {
    static native String getClassTypeId();
    
    //C++: SoSFInt32 index;
    public final com.calnedor.inventor.fields.SoSFInt32 index;
             
    //C++: SoMField input;
    public final com.calnedor.inventor.fields.SoMField input;
             
    //C++: SoEngineOutput output;
    public final SoEngineOutput output;
    private static native long getOutputFieldHandle(long objectHandle);
        
    //C++: SoSelectOne(SoType type)
    private static native long ctorImpl(String typeId);
    private static long ctorImplSync(Class<? extends com.calnedor.inventor.Inventor> clazz) {
        String typeId = com.calnedor.internal.NativeTypeMap.getNativeTypeName(clazz);
        // An unmapped class is rejected here, before the lock is taken, so no lock is held when
        // the exception propagates.
        if (typeId == null) {
            throw new IllegalArgumentException();
        }

        ObjectManager.globalLock.lock();
        try {
            return ctorImpl(typeId);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    // C++: Only for subclasses, not allowed for the user
    protected SoSelectOne(com.calnedor.inventor.Inventor.ConstructorCommand command, long nativeHandle) {

        super(command, nativeHandle);
        initializeFields();
        this.index = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "index"));
        // input is bound through the general SoMField wrapper, not a specific multi-value field
        // type.
        this.input = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMField.class, getFieldHandle(getNativeResourceHandle(), "input"));
        this.output = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOutputFieldHandle(getNativeResourceHandle()));
    }

    //C++: SoSelectOne(SoType type)
    public SoSelectOne(Class<? extends com.calnedor.inventor.Inventor> clazz){
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync(clazz));
    }
}
