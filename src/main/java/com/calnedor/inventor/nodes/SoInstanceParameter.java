/*
 * Wraps a native vertex shader buffer parameter node that adds a divisor field and a set of
 * predefined parameter kinds. The PredefinedParameters enum takes each constant's integer from a
 * native getter when the enum class initializes, and the deprecated int constants read the same
 * getters. Static helpers look up a kind's name or build a parameter from a kind and an optional
 * buffer. Each helper holds the global lock around its native call and wraps any returned handle
 * through ObjectManager.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.fields.SoSFUInt32;

public class SoInstanceParameter extends SoVertexShaderParameterBufferObject {

    public enum PredefinedParameters implements IntegerValuedEnum {
        /**
         * These integers are not fixed in Java. Each one is fetched from native code during enum
         * initialization, so the native methods must be linkable before this enum is first used.
         */
        TRANSLATION(getTRANSLATION()),
        ROTATION(getROTATION()),
        SCALE(getSCALE()),
        VISIBILITY(getVISIBILITY()),
        COLOR(getCOLOR()),
        NUM_PREDEFINED_PARAMETERS(getNUMPREDEFINEDPARAMETERS());

        private static native int getTRANSLATION();
        private static native int getROTATION();
        private static native int getSCALE();
        private static native int getVISIBILITY();
        private static native int getCOLOR();
        private static native int getNUMPREDEFINEDPARAMETERS();

        PredefinedParameters(int value) {
            this.value = value;
        }

        private int value;

        /**
         * Kept only as an alias that forwards to valueOf(int).
         */
        @Deprecated
        public static PredefinedParameters fromValue(int value) {
            return valueOf(value);
        }

        /**
         * This overloads the compiler-generated valueOf(String); IntegerValuedEnumHelper maps the
         * int to a constant.
         */
        public static PredefinedParameters valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(PredefinedParameters.class, value);
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Each deprecated constant calls the same native getter that supplied the matching enum
     * constant's value.
     */
    @Deprecated
    public static final int TRANSLATION = PredefinedParameters.getTRANSLATION();
    @Deprecated
    public static final int ROTATION = PredefinedParameters.getROTATION();
    @Deprecated
    public static final int SCALE = PredefinedParameters.getSCALE();
    @Deprecated
    public static final int VISIBILITY = PredefinedParameters.getVISIBILITY();
    @Deprecated
    public static final int COLOR = PredefinedParameters.getCOLOR();
    @Deprecated
    public static final int NUM_PREDEFINED_PARAMETERS = PredefinedParameters.getNUMPREDEFINEDPARAMETERS();

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoInstanceParameter(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
        this.divisor = ObjectManager.getManagedObjectFor(SoSFUInt32.class, getFieldHandle(getNativeResourceHandle(), "divisor"));
    }

    static native String getClassTypeId();

    // Static Methods
    private static native String getPredefinedParameterNameImpl(int parameter);

    /**
     * A null type throws NullPointerException at type.getValue() inside the try, and the finally
     * block still releases the lock.
     */
    public static String getPredefinedParameterName(SoInstanceParameter.PredefinedParameters type) {
        ObjectManager.globalLock.lock();
        try {
            return getPredefinedParameterNameImpl(type.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long createPredefinedParameterImpl(int parameter, long bufferHandle, int divisorValue);

    public static SoInstanceParameter createPredefinedParameter(SoInstanceParameter.PredefinedParameters type, SoBufferObject buffer, int divisorValue) {
        ObjectManager.globalLock.lock();
        try {
            // A null buffer is passed as Inventor.ZeroHandle rather than dereferenced. The native
            // result handle is wrapped into a SoInstanceParameter while the lock is still held.
            return ObjectManager.getManagedObjectFor(SoInstanceParameter.class, createPredefinedParameterImpl(type.getValue(), buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle, divisorValue));
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Convenience overload that fixes divisorValue at 1.
     */
    public static SoInstanceParameter createPredefinedParameter(SoInstanceParameter.PredefinedParameters type, SoBufferObject buffer) {
        return createPredefinedParameter(type, buffer, 1);
    }

    // Methods
    private static native void setPredefinedParameterNameImpl(long nativeHandle, int parameter);

    /**
     * Unlike the static helpers, this locks through the inherited acquireLock/releaseLock and acts
     * on this node's own native handle.
     */
    public void setPredefinedParameterName(SoInstanceParameter.PredefinedParameters type) {
        acquireLock(ObjectManager.globalLock);
        try {
            setPredefinedParameterNameImpl(this.getNativeResourceHandle(), type.getValue());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    // Fields
    public final SoSFUInt32 divisor;

    public SoInstanceParameter() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
