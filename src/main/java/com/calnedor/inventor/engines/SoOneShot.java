/*
 * Wraps a native engine instance and exposes its time, trigger, bitmask and boolean inputs and its
 * three outputs as managed Java wrappers. ctorImplSync first creates the native object under
 * ObjectManager.globalLock. The protected constructor then calls super and initializeFields and
 * binds each field: inputs by name through getFieldHandle, outputs through their own native
 * getters. The nested FlagsType enum gives the bits of the flags field typed names, whose int
 * values are read from native code.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;

public class SoOneShot extends SoEngine {
    static native String getClassTypeId();
        
    //C++: SoEngineOutput isActive;
    public final com.calnedor.inventor.engines.SoEngineOutput isActive;
    private static native long getIsActiveFieldHandle(long objectHandle);
    
    
    //C++: SoEngineOutput timeOut;
    public final com.calnedor.inventor.engines.SoEngineOutput timeOut;
    private static native long getTimeOutFieldHandle(long objectHandle);
    
    
    //C++: SoEngineOutput ramp;
    public final com.calnedor.inventor.engines.SoEngineOutput ramp;
    private static native long getRampFieldHandle(long objectHandle);
    
    
    //C++: SoSFTime duration;
    public final com.calnedor.inventor.fields.SoSFTime duration;
             
    //C++: SoSFTrigger trigger;
    public final com.calnedor.inventor.fields.SoSFTrigger trigger;
             
    //C++: SoSFBitMask flags;
    public final com.calnedor.inventor.fields.SoSFBitMask<FlagsType> flags;

    /**
     * Each constant's value comes from a static native call while the enum class initializes. The
     * native library must therefore be loaded before FlagsType is first used, or that call fails
     * with UnsatisfiedLinkError.
     */
    public enum FlagsType implements com.calnedor.inventor.IntegerValuedEnum {
        RETRIGGERABLE(getRETRIGGERABLE()),
        HOLD_FINAL(getHOLDFINAL());
 
        FlagsType(int value) {
            this.value = value;
        }

        @Deprecated
        public static FlagsType fromValue(int val) {
            // Plain alias; it returns exactly what valueOf(int) returns.
            return valueOf(val);
        }

        public static FlagsType valueOf(int val) {
            // The mapping from int to constant is delegated to the shared helper, which is given
            // this enum class to search.
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(FlagsType.class, val);
        }

        public int getValue() {
            return value;
        }

        private int value;

        private static native int getRETRIGGERABLE();
        private static native int getHOLDFINAL();
    }
 
    @Deprecated
    public final static int RETRIGGERABLE = FlagsType.getRETRIGGERABLE();

    @Deprecated
    public final static int HOLD_FINAL = FlagsType.getHOLDFINAL();

             
    //C++: SoSFBool disable;
    public final com.calnedor.inventor.fields.SoSFBool disable;
             
    //C++: SoSFTime timeIn;
    public final com.calnedor.inventor.fields.SoSFTime timeIn;
             
    //C++: SoOneShot()
    private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    // C++: Only for subclasses, not allowed for the user
    protected SoOneShot(com.calnedor.inventor.Inventor.ConstructorCommand command, long nativeHandle) {

        super(command, nativeHandle);
        initializeFields();
        this.duration = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "duration"));
        this.trigger = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "trigger"));
        // Unlike the other lookups, this one also passes FlagsType.class, so the bitmask wrapper
        // is bound together with the enum type.
        this.flags = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "flags"), FlagsType.class);
        this.disable = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "disable"));
        this.timeIn = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "timeIn"));
        // Outputs are bound after all inputs, each through its own native getter instead of a name
        // string.
        this.timeOut = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getTimeOutFieldHandle(getNativeResourceHandle()));
        this.isActive = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getIsActiveFieldHandle(getNativeResourceHandle()));
        this.ramp = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getRampFieldHandle(getNativeResourceHandle()));
    }

    //C++: SoOneShot()
    public SoOneShot(){
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
