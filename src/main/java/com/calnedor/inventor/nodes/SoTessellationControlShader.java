/*
 * Wraps a native tessellation control shader object. It also offers a static check of whether that
 * stage is supported for a given source type. Construction and the support query both run their
 * native call under the global lock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoTessellationControlShader extends SoShaderObject {

    static native String getClassTypeId();

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoTessellationControlShader() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoTessellationControlShader(Inventor.ConstructorCommand cstrCommand,
                                           long nativeHandle) {
        super(cstrCommand, nativeHandle);
        initializeFields();
    }

    private static native boolean isSupportedImpl(int stateSourceType, long stateHandle);

    /**
     * Shortcut that asks the same question with no state.
     */
    public static boolean isSupported(SourceTypes stageSourceType) {
        return isSupported(stageSourceType, (SoState) null);
    }

    /**
     * A null state is sent as Inventor.ZeroHandle. A null stageSourceType throws
     * NullPointerException at getValue before the native call; since that happens inside try, the
     * lock is still released.
     */
    public static boolean isSupported(SourceTypes stageSourceType, SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return isSupportedImpl(stageSourceType.getValue(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
