/*
 * Wraps a native fragment shader object and adds static queries: whether a shader source type is
 * supported, optionally against a rendering state, and the maximum texture image unit value.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoFragmentShader extends SoShaderObject {

    private static native boolean isSupportedImpl(int sourceType, long state);

    private static native int getMaxTextureImageUnitImpl();

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
            try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoFragmentShader(Inventor.ConstructorCommand cmd, long nr) {
        super(cmd, nr);
        this.initializeFields();

    }

    static native String getClassTypeId();

    /**
     * Delegates with a null state; the cast selects the SoState overload.
     */
    public static boolean isSupported(SoShaderObject.SourceTypes sourceType) {
        return isSupported(sourceType, (SoState)null);
    }

    public SoFragmentShader() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public static int getMaxTextureImageUnit() {
        ObjectManager.globalLock.lock();
        try {
            return getMaxTextureImageUnitImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static boolean isSupported(SoShaderObject.SourceTypes sourceType, SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // A null state is sent as Inventor.ZeroHandle, otherwise the state's handle is unboxed
            // with longValue; the source type is sent as its native integer, and a null sourceType
            // throws here, with finally still releasing the lock.
            return isSupportedImpl(sourceType.getValue(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
