/*
 * Wraps a native vertex-shader object whose public API beyond construction is a static isSupported
 * check. The one-argument form passes a null state, which becomes Inventor.ZeroHandle. The
 * two-argument form runs the native check while holding the global lock, and construction follows
 * the usual locked native-create pattern.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Class SoVertexShader.
 */
public class SoVertexShader extends
        SoShaderObject {

    private static native boolean isSupportedImpl(int sourceType, long state);

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Internal constructor of native C++ object.
     */
    protected SoVertexShader(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        // No field proxies are bound here; only initializeFields runs after super(...).
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * The cast gives the null a type, so the call resolves to the two-argument overload and shares
     * its locking.
     */
    public static boolean isSupported(SourceTypes sourceType) {
        return isSupported(sourceType,(SoState)null);
    }

    public SoVertexShader() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * A null sourceType throws a NullPointerException from getValue before native code runs,
     * while the finally block still releases the lock.
     */
    public static boolean isSupported(SourceTypes sourceType, SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return isSupportedImpl(sourceType.getValue(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
