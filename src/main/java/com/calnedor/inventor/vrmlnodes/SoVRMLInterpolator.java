/*
 * Abstract base for native interpolator nodes. It can look up an output by name, get the name of a
 * given output, evaluate one output, find an interpolator by name and copy the node. Native
 * pointers that come back are turned into managed objects through ObjectManager, and a null Java
 * argument is sent as ZeroHandle. All native calls run under ObjectManager.globalLock.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;

public abstract class SoVRMLInterpolator extends SoVRMLNode {

    protected SoVRMLInterpolator(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long implHandle) {
        super(cmd, implHandle);
        initializeFields();
    }

    private static native long getOutputImpl(long thisHandle, String name);
    private static native boolean getOutputNameImpl(long thisHandle, long outputHandle, String[] name);
    private static native void evaluateWrapperImpl(long thisHandle, long outputHandle);
    private static native long getByNameImpl(String className);
    private static native long copyImpl(long thisHandle);

    static native String getClassTypeId();

    public void evaluateWrapper(SoVRMLInterpOutput output) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null output is sent as ZeroHandle so the native side always receives a handle
            // value.
            evaluateWrapperImpl(getNativeResourceHandle(), (output != null) ? output.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Static, so there is no instance to call acquireLock on; it locks ObjectManager.globalLock
     * directly.
     */
    public static SoVRMLInterpolator getByName(String className) {
        ObjectManager.globalLock.lock();
        try {
            final long retLong = getByNameImpl(className);
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoVRMLInterpolator.class, retLong);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public String getOutputName(SoVRMLInterpOutput output) {
        // One-element array used as an out parameter: native code returns a success flag and
        // writes the name into slot 0.
        final String[] nameContainer = new String[1];
        boolean retVal;
        acquireLock(ObjectManager.globalLock);
        try {
            retVal = getOutputNameImpl(getNativeResourceHandle(), (output != null) ? output.getNativeResourceHandle() : ZeroHandle, nameContainer);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        // The result is read after the lock is released. A false return yields null whatever slot
        // 0 holds.
        return (retVal) ? nameContainer[0] : null;
    }

    public SoVRMLInterpOutput getOutput(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoVRMLInterpOutput.class, getOutputImpl(getNativeResourceHandle(), name));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Override
    public SoVRMLInterpolator copy() {
        acquireLock(ObjectManager.globalLock);
        try {
            final long retLong = copyImpl(getNativeResourceHandle());
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoVRMLInterpolator.class, retLong);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
