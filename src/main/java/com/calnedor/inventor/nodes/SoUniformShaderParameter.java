/*
 * Abstract base for uniform shader parameters that mirrors a native enum of shader stages and
 * compares parameters in native code. ShaderTypes takes each constant's integer from a native
 * getter while the enum is initialized, so the native library has to be loaded before the enum is
 * first touched. The deprecated int constants call the same getters again. The protected
 * constructor binds the deprecated shaderType proxy, and isEqual holds the global lock during the
 * native comparison.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * Class SoUniformShaderParameter.
 */
public abstract class SoUniformShaderParameter extends
        SoShaderParameter {

    /**
     * Enum SoUniformShaderParameter.ShaderTypes.
     */
    @SuppressWarnings("hiding")
    public enum ShaderTypes implements IntegerValuedEnum {
        /**
         * VERTEX
         */
        VERTEX(getVERTEX()),
        /**
         * FRAGMENT
         */
        FRAGMENT(getFRAGMENT());

        private int value;

        ShaderTypes(int i) {
            value = i;
        }

        private static native int getVERTEX();

        private static native int getFRAGMENT();

        /**
         * @deprecated Use valueOf(int) instead.
         */
        @Deprecated
        public static ShaderTypes fromValue(int i) {
            return valueOf(i);
        }

        /**
         * Overloads the built-in valueOf(String) so callers can map a stored native integer back
         * to a constant; the lookup is left to IntegerValuedEnumHelper, and the deprecated
         * fromValue forwards here.
         */
        public static ShaderTypes valueOf(int i) {
            return IntegerValuedEnumHelper.fromIntValue(ShaderTypes.class, i);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getValue() {
            return value;
        }
    }

    /**  @deprecated */
    @Deprecated
    public final static int VERTEX = ShaderTypes.getVERTEX();
    /**  @deprecated */
    @Deprecated
    public final static int FRAGMENT = ShaderTypes.getFRAGMENT();

    /**
     * Proxy for field shaderType.
     */
    @Deprecated
    public final SoSFEnum<ShaderTypes> shaderType;

    private static native boolean isEqualImpl(long handle, long other);

    /**
     * Internal constructor of native C++ object.
     */
    protected SoUniformShaderParameter(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        initializeFields();
        shaderType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "shaderType"), ShaderTypes.class);
    }

    static native String getClassTypeId();

    public boolean isEqual(SoUniformShaderParameter other) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null other is sent as Inventor.ZeroHandle, so no NullPointerException is raised in
            // Java and the native side decides the result.
            return isEqualImpl(getNativeResourceHandle(), other != null ? other.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
