package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec2f;

/**
 * Java wrapper over a native depth-buffer node; every field object below is bound to a field
 * inside that native node, so writes go straight to native state.
 */
public class SoDepthBuffer extends SoNode {



    /**
     * Constant values come from native getters at class init, so the numbers always match the
     * native library rather than Java ordinals.
     */
    public enum DepthWriteFunctions implements IntegerValuedEnum {

        NEVER(getNEVER()),       // Depth buffer always disabled
        LESS(getLESS()),       // Depth test passes if new object is less
        EQUAL(getEQUAL()),       // Depth test passes if objects are coincident
        LEQUAL(getLEQUAL()),      // Depth test passes if new object is less or coincident
        GREATER(getGREATER()),     // Depth test passes if new object is greater
        NOTEQUAL(getNOTEQUAL()),    // Depth test passes if objects are not coincident
        GEQUAL(getGEQUAL()),      // Depth test passes if new object is greater or coincident
        ALWAYS(getALWAYS());       // Depth buffer updated but compare function always passes
        private int value;

        private static native int getGEQUAL();

        private static native int getNOTEQUAL();

        private static native int getALWAYS();

        DepthWriteFunctions(int i) {
            value = i;
        }

        private static native int getGREATER();

        private static native int getLESS();

        private static native int getNEVER();

        private static native int getLEQUAL();

        private static native int getEQUAL();

        /**
         * Kept for old callers; it only forwards to valueOf(int), so both behave the same on
         * unknown values.
         */
        @Deprecated
        public static DepthWriteFunctions fromValue(int _value) {
            return valueOf(_value);
        }

        /**
         * Maps a native integer back to its constant through the shared helper; the lookup is by
         * getValue(), not by ordinal().
         */
        public static DepthWriteFunctions valueOf(int _value) {
            return IntegerValuedEnumHelper.fromIntValue(DepthWriteFunctions.class, _value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Legacy int constants read from the same native getters as the enum, so NEVER ==
     * DepthWriteFunctions.NEVER.getValue().
     */
    @Deprecated
    public static final int NEVER = DepthWriteFunctions.getNEVER();

    // Depth test passes if new object is less
    @Deprecated
    public static final int LESS = DepthWriteFunctions.getLESS();
    @Deprecated
    public static final int EQUAL = DepthWriteFunctions.getEQUAL();

    // Depth test passes if new object is less or coincident
    @Deprecated
    public static final int LEQUAL = DepthWriteFunctions.getLEQUAL();

    // Depth test passes if new object is greater
    @Deprecated
    public static final int GREATER = DepthWriteFunctions.getGREATER();

    // Depth test passes if objects are not coincident
    @Deprecated
    public static final int NOTEQUAL = DepthWriteFunctions.getNOTEQUAL();

    // Depth test passes if new object is greater or coincident
    @Deprecated
    public static final int GEQUAL = DepthWriteFunctions.getGEQUAL();

    // Depth buffer updated but compare function always passes
    @Deprecated
    public static final int ALWAYS = DepthWriteFunctions.getALWAYS();


    public final SoSFBool test;


    public final SoSFBool write;


    /**
     * Typed with DepthWriteFunctions so reads and writes go through the enum's native integer
     * values.
     */
    public final SoSFEnum<DepthWriteFunctions> function;


    public final SoSFVec2f range;


    public final SoSFBool clearBuffer;

    private static native long ctorImpl();

    /**
     * The native constructor runs under the global lock, the same lock the wrapper's other native
     * calls take.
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
     * Field handles can only be looked up once super() has bound the native handle, so the lookups
     * must come after it.
     */
    protected SoDepthBuffer(Inventor.ConstructorCommand cc,
                            long handle) {
        super(cc, handle);
        // Runs before the field lookups below; keep that order when adding fields.
        initializeFields();

        test = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "test"));
        write = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "write"));
        // The enum class is passed so the field wrapper can convert between native ints and
        // DepthWriteFunctions.
        function = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "function"), DepthWriteFunctions.class);
        range = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "range"));
        clearBuffer = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "clearBuffer"));
    }


    static native String getClassTypeId();

    public SoDepthBuffer() {

        // The native node is created first, and the protected constructor then wraps that handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


}
