/*
 * Wraps a native tessellation evaluation shader object. It also offers a static check of whether
 * that stage is supported for a source type. Both the constructor and the check call into native
 * code while holding the global lock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoTessellationEvaluationShader extends SoShaderObject {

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

    public SoTessellationEvaluationShader() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoTessellationEvaluationShader(Inventor.ConstructorCommand cstrCommand,
                                           long nativeHandle) {
        super(cstrCommand, nativeHandle);
        initializeFields();
    }

    private static native boolean isSupportedImpl(int stateSourceType, long stateHandle);

    /**
     * Forwards with a null state, which reaches native code as Inventor.ZeroHandle.
     */
    public static boolean isSupported(SourceTypes stageSourceType) {
        return isSupported(stageSourceType, (SoState) null);
    }

    /**
     * getValue turns the enum into the int the native side takes. A null stageSourceType fails
     * there with NullPointerException, and finally still unlocks.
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
