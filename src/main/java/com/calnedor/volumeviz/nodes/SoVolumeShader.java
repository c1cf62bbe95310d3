/*
 * Wraps a native volume shader program node: the Java object holds a native handle and exposes the
 * node's fields as managed wrappers. The public constructor first calls ctorImplSync, which
 * creates the native node while holding ObjectManager.globalLock. The protected constructor then
 * binds forVolumeOnly, raycasting and interpolateOnMove by looking up each native field by name.
 * The ShaderPositions enum maps each constant to an integer read from native code. isSupported
 * queries the native side under the same lock, optionally against a given render state.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoShaderProgram;

/**
 * A SoVolumeShader is a shader program node designed for the volumeviz extension.
 */

public class SoVolumeShader extends SoShaderProgram
{


    /**
     * No constant's integer is fixed in Java: each one is fetched by a native getter when the enum
     * class is first initialized. Those natives must be linked by then, or initialization fails
     * with UnsatisfiedLinkError.
     */
    public enum ShaderPositions implements IntegerValuedEnum
    {
        GEOMETRY_MAIN(getGEOMETRYMAIN()),
        DATA_COMBINE_FUNCTION(getDATACOMBINEFUNCTION()),
        GET_DATA_FUNCTION(getGETDATAFUNCTION()),
        FRAGMENT_COMPUTE_COLOR(getFRAGMENTCOMPUTECOLOR()),
        VERTEX_MAIN(getVERTEXMAIN()),
        FRAGMENT_MAIN(getFRAGMENTMAIN()),
        VERTEX_POSTPROCESSING(getVERTEXPOSTPROCESSING()),
        CLIPPING_FUNCTION(getCLIPPINGFUNCTION()),
        CUSTOM_SHADER(getCUSTOMSHADER());

        /**
         * Stores the native integer so that getValue can return it and valueOf(int) can match
         * against it.
         */
        private ShaderPositions(int value) {
            this.value = value;
        }

        private static native int getGEOMETRYMAIN();
        private static native int getDATACOMBINEFUNCTION();
        private static native int getGETDATAFUNCTION();
        private static native int getFRAGMENTCOMPUTECOLOR();
        private static native int getVERTEXMAIN();
        private static native int getFRAGMENTMAIN();
        private static native int getVERTEXPOSTPROCESSING();
        private static native int getCLIPPINGFUNCTION();
        private static native int getCUSTOMSHADER();

        @Deprecated // Use valueOf instead.
        public static ShaderPositions fromValue(int value)
        {
            // Deprecated alias that only forwards to valueOf(int).
            return ShaderPositions.valueOf(value);
        }

        /**
         * Overloads the implicit valueOf(String); this int form maps a native integer back to its
         * constant through IntegerValuedEnumHelper.fromIntValue.
         */
        public static ShaderPositions valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(ShaderPositions.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }

        private int value;
    }

    /** 
     * @deprecated */
    @Deprecated
    public static final int GEOMETRY_MAIN = ShaderPositions.getGEOMETRYMAIN();
    /** 
     * @deprecated */
    @Deprecated
    public static final int DATA_COMBINE_FUNCTION = ShaderPositions.getDATACOMBINEFUNCTION();
    /** 
     * @deprecated */
    @Deprecated
    public static final int GET_DATA_FUNCTION = ShaderPositions.getGETDATAFUNCTION();
    /** 
     * @deprecated */
    @Deprecated
    public static final int FRAGMENT_COMPUTE_COLOR = ShaderPositions.getFRAGMENTCOMPUTECOLOR();
    /** 
     * @deprecated */
    @Deprecated
    public static final int VERTEX_MAIN = ShaderPositions.getVERTEXMAIN();
    /** 
     * @deprecated */
    @Deprecated
    public static final int FRAGMENT_MAIN = ShaderPositions.getFRAGMENTMAIN();
    /** 
     * @deprecated */
    @Deprecated
    public static final int VERTEX_POSTPROCESSING = ShaderPositions.getVERTEXPOSTPROCESSING();
    /** 
     * @deprecated */
    @Deprecated
    public static final int CLIPPING_FUNCTION = ShaderPositions.getCLIPPINGFUNCTION();
    /** 
     * @deprecated */
    @Deprecated
    public static final int CUSTOM_SHADER = ShaderPositions.getCUSTOMSHADER();

    /**
     * forVolumeOnly : flag that indicates if the shader should only be applied to volume rendering or not
     */
    public final SoSFBool forVolumeOnly;

    /** 
     * @deprecated */
    @Deprecated
    public final SoSFBool raycasting;

    /**
     * interpolateOnMove : flag that indicates if the volume rendering interpolation can be degraded in case of navigation.
     */
    public final SoSFBool interpolateOnMove;

    /**
     *  @exclude
     */
    protected SoVolumeShader(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        // Runs after the superclass has attached the native handle and before the field wrappers
        // below are looked up.
        initializeFields();
        // Each final field is bound by asking the native node for the handle of the field with
        // this exact name and wrapping it as a managed object. Nothing checks the string at
        // compile time, so it must match the native field name.
        forVolumeOnly = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "forVolumeOnly"));
        raycasting = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "raycasting"));
        interpolateOnMove = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "interpolateOnMove"));
    }
    native static String getClassTypeId();
    /**
     * Creates the native node while holding the global lock. The finally block releases the lock
     * even if ctorImpl throws, so a failed creation cannot leave it held.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static long ctorImpl();

    private static native boolean isSupportedImpl(long stateHandle);

    public static boolean isSupported()
    {
        // Delegates with no render state; the null is handled in isSupported(SoState).
        return isSupported((SoState) null);
    }

    /**
     * Returns TRUE if the SoVolumeShader is supported by the active OpenGL implementation.
     */
    public static boolean isSupported(SoState state)
    {
        ObjectManager.globalLock.lock();
        try {
            // A null state is never dereferenced; it is passed on as Inventor.ZeroHandle, which is
            // how the no-argument overload queries without a state.
            return isSupportedImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /** 
     * Creates a SoVolumeShader with default settings.
     */
    public SoVolumeShader()
    {
        // ctorImplSync is evaluated as the argument to this(...), so the native node exists before
        // the protected constructor runs and wraps its handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
