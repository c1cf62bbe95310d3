/*
 * Wraps a native material-binding node and exposes its one enum field. The public constructor
 * creates the native object while holding ObjectManager.globalLock, and the protected constructor
 * wraps the returned handle. Every Bindings constant gets its integer from a native getter, so the
 * values come from the native side and not from the enum order. The deprecated int constants read
 * those same getters.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/// {@code SoMaterialBinding} is a node that specifies how materials found in the current traversal state are to be bound to shapes.
public class SoMaterialBinding extends SoNode {

    public enum Bindings implements IntegerValuedEnum
    {
        /**
         * Each argument is fetched from native code while the enum class initializes, so the
         * native library must already be loaded at that point or initialization fails with a
         * linkage error.
         */
        OVERALL(getOVERALL()), PER_PART(getPERPART()), PER_PART_INDEXED(getPERPARTINDEXED()), PER_FACE(getPERFACE()),
        PER_FACE_INDEXED(getPERFACEINDEXED()), PER_VERTEX(getPERVERTEX()), PER_VERTEX_INDEXED(getPERVERTEXINDEXED());

        Bindings(int value)
        {
            this.value = value;
        }

        private int value;

        @Deprecated
        public static Bindings fromValue(int value)
        {
            // Kept only for older callers and forwards to valueOf(int).
            return valueOf(value);
        }
        /**
         * This int overload is separate from the built-in valueOf(String) and maps a native
         * integer back to its constant through IntegerValuedEnumHelper.
         */
        public static Bindings valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(Bindings.class, value);
        }
        @Override
        public int getValue()
        {
            return value;
        }

        private static native int getOVERALL();
        private static native int getPERPART();
        private static native int getPERPARTINDEXED();
        private static native int getPERFACE();
        private static native int getPERFACEINDEXED();
        private static native int getPERVERTEX();
        private static native int getPERVERTEXINDEXED();
    }

    /**
     * These legacy int constants call the same native getters as the Bindings constants, so
     * OVERALL here is read by the same getOVERALL call that Bindings.OVERALL uses.
     */
    @Deprecated public static final int OVERALL = Bindings.getOVERALL();
    @Deprecated public static final int PER_PART = Bindings.getPERPART();
    @Deprecated public static final int PER_PART_INDEXED = Bindings.getPERPARTINDEXED();
    @Deprecated public static final int PER_FACE = Bindings.getPERFACE();
    @Deprecated public static final int PER_FACE_INDEXED = Bindings.getPERFACEINDEXED();
    @Deprecated public static final int PER_VERTEX = Bindings.getPERVERTEX();
    @Deprecated public static final int PER_VERTEX_INDEXED = Bindings.getPERVERTEXINDEXED();

    /// The node field determining the bindings.
    public final SoSFEnum<Bindings> value;

    static native String getClassTypeId();

    private static native long ctorImpl();
    private static long ctorImplSync()
    {
        // The finally block releases the lock even if ctorImpl throws, so a failed native
        // construction never leaves the global lock held.
        ObjectManager.globalLock.lock();

        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoMaterialBinding(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        // The native field handle is looked up by the name "value" on this node's handle, and
        // Bindings.class goes to the wrapper along with it for the SoSFEnum<Bindings> field.
        value = ObjectManager.<SoSFEnum>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "value"), Bindings.class);
    }

    public SoMaterialBinding()
    {
        // The native node is created and locked before this constructor body runs, and its handle
        // is then wrapped with the CreateInstance command.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
