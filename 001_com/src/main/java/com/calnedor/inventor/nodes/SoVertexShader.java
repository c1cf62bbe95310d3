package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Class SoVertexShader.
 */
public class SoVertexShader extends
        SoShaderObject {

    /**
     * Takes the source type as its integer value and a state handle, which is zero when the state
     * is null.
     */
    private static native boolean isSupportedImpl(int param00, long param01);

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
        // This class declares no fields, but initializeFields still runs to match the other nodes.
        super(cc, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Passes a null state, which becomes the zero handle in the two-argument overload.
     */
    public static boolean isSupported(SourceTypes pSourceType0) {
        return isSupported(pSourceType0,(SoState)null);
    }

    public SoVertexShader() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * A null pSourceType0 throws a NullPointerException from getValue before native code runs,
     * while the finally block still releases the lock.
     */
    public static boolean isSupported(SourceTypes pSourceType0, SoState pAction1) {
        ObjectManager.globalLock.lock();
        try {
            return isSupportedImpl(pSourceType0.getValue(), pAction1 != null ? pAction1.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
