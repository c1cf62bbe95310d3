/*
 * Wraps a native simplify action that is built around an optional simplifier. It exposes options
 * for normal generation, shape hints, catching all shapes and a simplification strategy, then
 * hands back the simplified scene graph as a managed SoSeparator. Strategy values are integers
 * read from native code when the nested Strategies enum initializes, and the setter and getter
 * convert between those integers and the enum. Each native call made here runs while
 * ObjectManager.globalLock is held.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.simplifier.SoSimplifier;

public class SoGlobalSimplifyAction extends SoSimplifyAction {

    /**
     * Each constant's integer is fetched from native code while the enum initializes. The native
     * library therefore has to be loaded before Strategies is first used, or initialization fails
     * with a link error.
     */
    public enum Strategies implements IntegerValuedEnum {
        SIMPLIFY_GLOBALLY(getSIMPLIFYGLOBALLY()),
        SIMPLIFY_BY_SUBGROUP(getSIMPLIFYBYSUBGROUP());

        private int value;

        private static native int getSIMPLIFYBYSUBGROUP();

        private static native int getSIMPLIFYGLOBALLY();

        private Strategies(int value) {
            this.value = value;
        }

        /**
         * Kept for older callers; it only delegates to valueOf(int).
         */
        @Deprecated
        public static Strategies fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Maps an integer to a constant through IntegerValuedEnumHelper.fromIntValue, the same
         * conversion that getSimplificationStrategy applies to the native result.
         */
        public static Strategies valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Strategies.class, value);
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Reads the same native getter as the enum, so it equals
     * Strategies.SIMPLIFY_GLOBALLY.getValue() whenever that getter returns the same number on each
     * call.
     */
    @Deprecated
    public static final int SIMPLIFY_GLOBALLY = Strategies.getSIMPLIFYGLOBALLY();
    @Deprecated
    public static final int SIMPLIFY_BY_SUBGROUP = Strategies.getSIMPLIFYBYSUBGROUP();

    private static native void generateNormalsImpl(long handle, boolean generate);

    private static native boolean areNormalGeneratedImpl(long handle);

    private static native long getSimplifiedSceneGraphImpl(long handle);

    private static native void addShapeHintsNodeImpl(long handle, boolean addHints);

    private static native void enableElementImpl(String nativeName, int stackIndex);

    private static native boolean isShapeHintAddedImpl(long handle);

    private static native void setCatchAllShapesFlagImpl(long handle, boolean catchAll);

    private static native boolean areAllShapesCatchedImpl(long handle);

    private static native int getSimplificationStrategyImpl(long handle);

    private static native long ctorImpl(long simplifierHandle);

    /**
     * A null simplifier is allowed and is sent as Inventor.ZeroHandle. Otherwise its native handle
     * is read under the lock and passed to ctorImpl.
     */
    private static long ctorImplSync(SoSimplifier simplifier) {
        long ctorImpl;
        long rawHandle;
        ObjectManager.globalLock.lock();
        try {
            if (simplifier != null) {
                rawHandle = simplifier.getNativeResourceHandle().longValue();
            } else {
                rawHandle = Inventor.ZeroHandle;
            }
            ctorImpl = ctorImpl(rawHandle);
            return ctorImpl;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setSimplificationStrategyImpl(long handle, int strategy);

    protected SoGlobalSimplifyAction(Inventor.ConstructorCommand ctor, long handle) {
        super(ctor, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    public boolean isShapeHintAdded() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isShapeHintAddedImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The simplifier's handle is taken inside ctorImplSync before this(...) runs, so the native
     * action is created around it at construction.
     */
    public SoGlobalSimplifyAction(SoSimplifier simplifier) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(simplifier));
    }

    public boolean areAllShapesCatched() {
        acquireLock(ObjectManager.globalLock);
        try {
            return areAllShapesCatchedImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setCatchAllShapesFlag(boolean catchAll) {
        acquireLock(ObjectManager.globalLock);
        try {
            setCatchAllShapesFlagImpl(getNativeResourceHandle(), catchAll);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Same contract as the other actions' enableElement: an unmapped class throws
     * IllegalArgumentException before any locking.
     */
    public static void enableElement(Class<? extends Inventor> klass, int stackIndex) {
        String nativeName = NativeTypeMap.getNativeTypeName(klass);
        if (nativeName == null) {
            throw new IllegalArgumentException();
        }
        ObjectManager.globalLock.lock();
        try {
            enableElementImpl(nativeName, stackIndex);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public void addShapeHintsNode(boolean addHints) {
        acquireLock(ObjectManager.globalLock);
        try {
            addShapeHintsNodeImpl(getNativeResourceHandle(), addHints);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean areNormalGenerated() {
        acquireLock(ObjectManager.globalLock);
        try {
            return areNormalGeneratedImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Converts the native strategy integer back into a Strategies constant.
     */
    public Strategies getSimplificationStrategy() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(Strategies.class, getSimplificationStrategyImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A null strategy throws NullPointerException from getValue inside the try, and the lock is
     * still released by the finally.
     */
    public void setSimplificationStrategy(Strategies simplificationStrategy) {
        acquireLock(ObjectManager.globalLock);
        try {
            setSimplificationStrategyImpl(getNativeResourceHandle(), simplificationStrategy.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void generateNormals(boolean generateNormals) {
        acquireLock(ObjectManager.globalLock);
        try {
            generateNormalsImpl(getNativeResourceHandle(), generateNormals);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native call returns a raw handle, which ObjectManager.getManagedObjectFor turns into an
     * SoSeparator wrapper. Here the boxed handle is unwrapped with longValue before the call.
     */
    public SoSeparator getSimplifiedSceneGraph() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoSeparator.class, Long.valueOf(getSimplifiedSceneGraphImpl(getNativeResourceHandle().longValue())));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
