/*
 * A frame-encoding policy built natively, either from explicit settings or with none, and read
 * through the inherited IFrameEncodingPolicy getters.
 */
package com.calnedor.remoteviz.rendering;

public class KeepFrameQualityPolicy extends IFrameEncodingPolicy {

    protected KeepFrameQualityPolicy(ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }



    private static native long ctorImpl1(float frameQuality, int encoder, int frameDropPolicy);
    /**
     * encoder and frameDropPolicy are plain ints passed on unchanged, so no enum or range check
     * happens on the Java side.
     */
    private static final long ctorImpl1Sync(float frameQuality, int encoder, int frameDropPolicy) {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(frameQuality, encoder, frameDropPolicy);
        }
        finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
    public KeepFrameQualityPolicy(float frameQuality, int encoder, int frameDropPolicy) {
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(frameQuality, encoder, frameDropPolicy));
    }


    private static native long ctorImpl();
    private static final long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Passes no settings; ctorImpl alone decides the starting values.
     */
    public KeepFrameQualityPolicy() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }




}
