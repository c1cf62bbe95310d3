package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * Node that sets the current 3D texture coordinate binding.
 */
public class SoTextureCoordinateBinding extends SoNode {

    /**
     * Allows an object to indicate to action how the textures should be applied.
     */
    public enum Bindings implements IntegerValuedEnum {
        /**
        * 3D textures coordinates in global state for topmost object
        */
        PER_VERTEX(getPERVERTEX()),
        /**
        * 3D indexed texture coordinates in global state for topmost object
        */
        PER_VERTEX_INDEXED(getPERVERTEXINDEXED()),
        /**
         * Both values are read from native getters while the enum initializes, so the native
         * library must be loaded first.
         */
        ;
        
        /**
         * This is the native binding integer and need not match ordinal(). Only getValue() is
         * meaningful to native code.
         */
        private int value;

        private static native int getPERVERTEX();
        private static native int getPERVERTEXINDEXED();

        private Bindings(int value) {
            this.value = value;
        }

        @Deprecated
        public static Bindings fromValue(int value) {
            return valueOf(value);
        }
        
        /**
         * Overloads the generated valueOf(String) and resolves a native integer to its constant
         * through the helper.
         */
        static public Bindings valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Bindings.class, value);
        }
        
        public int getValue() {
            return value;
        }

    }

    /**
     * @deprecated Use SoTextureCoordinateBinding.Bindings.PER_VERTEX instead.
     * @see Bindings#PER_VERTEX
    */
    @Deprecated
    public static final int PER_VERTEX = Bindings.getPERVERTEX();
    /**
     * @deprecated Use SoTextureCoordinateBinding.Bindings.PER_VERTEX_INDEXED instead.
     * @see Bindings#PER_VERTEX_INDEXED
    */
    @Deprecated
    public static final int PER_VERTEX_INDEXED = Bindings.getPERVERTEXINDEXED();

    /** Binding of 3D texture coordinates to the current shape or object. */
    public final SoSFEnum<Bindings> value;


    private static native long ctorImpl();
    /**
     * Creation is serialized on ObjectManager.globalLock. The finally block releases it even when
     * ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally{
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoTextureCoordinateBinding(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);

        initializeFields();

        // This node field is also called value, but it is a different member from the int stored
        // in each Bindings constant. The lookup string must stay "value".
        value = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "value"), Bindings.class);

    }

    static native String getClassTypeId();
        

    /**
     * Default constructor.
    */
    public SoTextureCoordinateBinding() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
