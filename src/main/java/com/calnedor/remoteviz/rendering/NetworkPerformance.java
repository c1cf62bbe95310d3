/*
 * Exposes native network measurements, bandwidth and latency, together with the calibration switch
 * and its maximum duration. Each getter and setter passes this object's handle to a static native
 * method while holding ObjectManager.globalLock and releases it in a finally block. Only a
 * protected constructor is declared, so an instance is built from an existing native handle.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.inventor.Inventor;

public class NetworkPerformance extends com.calnedor.inventor.Inventor {

    protected NetworkPerformance(ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }



    private static native boolean isCalibrationEnabledImpl(long handle);
    public boolean isCalibrationEnabled() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return isCalibrationEnabledImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native void enableCalibrationImpl(long handle, boolean enable);
    /**
     * Only the flag is passed on; the value returned by isCalibrationEnabled comes from the native
     * side, not from a Java field.
     */
    public void enableCalibration(boolean enable) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            enableCalibrationImpl(getNativeResourceHandle(), enable);
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native void setMaxCalibrationDurationImpl(long handle, int maxDuration_ms);
    /**
     * The int goes to the native side unchanged, with no check for zero or negative values in
     * Java; getMaxCalibrationDuration reads it back natively.
     */
    public void setMaxCalibrationDuration(int maxDuration_ms) {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            setMaxCalibrationDurationImpl(getNativeResourceHandle(), maxDuration_ms);
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native int getBandwidthImpl(long handle);
    /**
     * The measurement is read fresh from the native object on each call, so repeated calls can
     * return different values.
     */
    public int getBandwidth() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getBandwidthImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native int getLatencyImpl(long handle);
    public int getLatency() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getLatencyImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }


    private static native int getMaxCalibrationDurationImpl(long handle);
    public int getMaxCalibrationDuration() {
        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            return getMaxCalibrationDurationImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
    }




    /**
     * Private and chosen only for CreateInstance wrappers; it frees the native object while
     * holding globalLock.
     */
    private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle {
        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor me, long handle, ConstructorCommand ctorCmd) {
            super(me, handle, ctorCmd);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            com.calnedor.internal.ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            }
            finally {
                com.calnedor.internal.ObjectManager.globalLock.unlock();
            }
        }
    }

    /**
     * No constructor here passes CreateInstance itself, so the branch taken depends on the command
     * given to the protected constructor.
     */
    @Override
    protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long handle) {
        if (ctorCmd == ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, handle, ctorCmd);
        }
        else {
            return new com.calnedor.internal.NativeResourceHandle(this, handle, ctorCmd);
        }
    }
}
