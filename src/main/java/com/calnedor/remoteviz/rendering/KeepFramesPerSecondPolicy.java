/*
 * A frame-encoding policy created natively from a target frame rate and a quality range, or with
 * no arguments, and read through the inherited IFrameEncodingPolicy getters.
 */
package com.calnedor.remoteviz.rendering;

public class KeepFramesPerSecondPolicy extends IFrameEncodingPolicy {

    protected KeepFramesPerSecondPolicy(ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }



    private static native long ctorImpl1(int framesPerSecond, float minimumFrameQuality, float maximumFrameQuality);
    /**
     * All three values go to the native constructor exactly as given; Java doesn't check that the
     * minimum quality is at most the maximum.
     */
    private static final long ctorImpl1Sync(int framesPerSecond, float minimumFrameQuality, float maximumFrameQuality) {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(framesPerSecond, minimumFrameQuality, maximumFrameQuality);
        }
        finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
    public KeepFramesPerSecondPolicy(int framesPerSecond, float minimumFrameQuality, float maximumFrameQuality) {
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(framesPerSecond, minimumFrameQuality, maximumFrameQuality));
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
     * Uses the no-argument native constructor, so the frame rate and quality bounds are whatever
     * ctorImpl sets.
     */
    public KeepFramesPerSecondPolicy() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }




}
