/*
 * Wraps a native engine instance and exposes ten trigger inputs, input0 through input9, and one
 * output as managed Java wrappers. Construction runs in a fixed order: ctorImplSync creates the
 * native object under ObjectManager.globalLock, then the protected constructor calls super and
 * initializeFields and binds the fields. Each input is looked up by its native name through
 * getFieldHandle, while the output comes from a dedicated native getter. All wrappers are obtained
 * through ObjectManager.getManagedObjectFor and stored in final fields assigned exactly once.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;

public class SoTriggerAny extends SoEngine {
    static native String getClassTypeId();
    
    //C++: SoSFTrigger input0;
    public final com.calnedor.inventor.fields.SoSFTrigger input0;
             
    //C++: SoSFTrigger input1;
    public final com.calnedor.inventor.fields.SoSFTrigger input1;
             
    //C++: SoSFTrigger input2;
    public final com.calnedor.inventor.fields.SoSFTrigger input2;
             
    //C++: SoSFTrigger input3;
    public final com.calnedor.inventor.fields.SoSFTrigger input3;
             
    //C++: SoSFTrigger input4;
    public final com.calnedor.inventor.fields.SoSFTrigger input4;
             
    //C++: SoSFTrigger input5;
    public final com.calnedor.inventor.fields.SoSFTrigger input5;
             
    //C++: SoSFTrigger input6;
    public final com.calnedor.inventor.fields.SoSFTrigger input6;
             
    //C++: SoSFTrigger input7;
    public final com.calnedor.inventor.fields.SoSFTrigger input7;
             
    //C++: SoSFTrigger input8;
    public final com.calnedor.inventor.fields.SoSFTrigger input8;
             
    //C++: SoSFTrigger input9;
    public final com.calnedor.inventor.fields.SoSFTrigger input9;
             
    //C++: SoEngineOutput output;
    public final com.calnedor.inventor.engines.SoEngineOutput output;
    /**
     * Maps the engine's native handle to the output's handle, which the constructor passes to the
     * wrapper lookup.
     */
    private static native long getOutputFieldHandle(long objectHandle);
    
    
    //C++: SoTriggerAny()
    private static native long ctorImpl();
    private static long ctorImplSync() {
        // The lock guards only the native allocation; finally releases it whether ctorImpl returns
        // or throws.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    // C++: Only for subclasses, not allowed for the user
    protected SoTriggerAny(com.calnedor.inventor.Inventor.ConstructorCommand command, long nativeHandle) {

        super(command, nativeHandle);
        // initializeFields runs after super and before the lookups, which all read the handle
        // through getNativeResourceHandle.
        initializeFields();
        // The ten inputs differ only in their name string, and each must match its native field
        // exactly. Because the fields are final, adding an input needs both a declaration and an
        // assignment here, or compilation fails.
        this.input0 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "input0"));
        this.input1 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "input1"));
        this.input2 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "input2"));
        this.input3 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "input3"));
        this.input4 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "input4"));
        this.input5 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "input5"));
        this.input6 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "input6"));
        this.input7 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "input7"));
        this.input8 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "input8"));
        this.input9 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "input9"));
        // The single output is bound last, through its own getter rather than a name string.
        this.output = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getOutputFieldHandle(getNativeResourceHandle()));
    }

    //C++: SoTriggerAny()
    public SoTriggerAny(){
        // ctorImplSync runs as the this(...) argument, so the native engine exists before the
        // protected constructor starts binding fields.
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
