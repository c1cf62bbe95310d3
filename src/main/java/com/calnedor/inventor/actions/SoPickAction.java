/*
 * Wraps a native pick action. The only constructor takes an existing native handle. Each instance
 * method calls a static native method with that handle while ObjectManager.globalLock is held, and
 * releases the lock in finally. The viewport region is passed by its native handle in both
 * directions, and culling is a boolean flag read and written natively.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbViewportRegion;

public class SoPickAction extends SoAction {

    native static String getClassTypeId();

    protected SoPickAction(
            ConstructorCommand command_internal,
            long nativeHandle) {
        super(command_internal, nativeHandle);
        initializeFields();
    }


    public void setViewportRegion(SbViewportRegion LAZ_region) { // Set the viewport region
        acquireLock(ObjectManager.globalLock);
        try {
            // A null region is passed as Inventor.ZeroHandle.
            setViewportRegionImpl(getNativeResourceHandle(), LAZ_region != null ? LAZ_region.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static void setViewportRegionImpl(long nativeHandle_internal, long LAZ_regionHandle);

    /**
     * Unknown classes are rejected with IllegalArgumentException before locking; known ones are
     * enabled through their native type name under the global lock.
     */
    public static void enableElement(Class<? extends Inventor> _type_internal, int _elemId_internal) {
        String _typeNameInternal = NativeTypeMap.getNativeTypeName(_type_internal);
        if (_typeNameInternal == null)
            throw new IllegalArgumentException();
        ObjectManager.globalLock.lock();
        try {
            enableElementImpl(_typeNameInternal,_elemId_internal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static void enableElementImpl(String _typeNameInternal, int _elemId_internal);

    public boolean isCullingEnabled() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isCullingEnabledImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private native static boolean isCullingEnabledImpl(long nativeHandle_internal);

    /**
     * Turns culling on or off for the native action; isCullingEnabled reads the same flag back.
     */
    public void enableCulling(boolean LAZ_onOff) {
        acquireLock(ObjectManager.globalLock);
        try {
            enableCullingImpl(getNativeResourceHandle(),LAZ_onOff);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private native static void enableCullingImpl(long nativeHandle_internal, boolean LAZ_onOff);

    public SbViewportRegion getViewportRegion() {
        // A new SbViewportRegion is made before the lock is taken, and the native call fills it
        // through its handle, so each call returns a separate object.
        SbViewportRegion result_internal = new SbViewportRegion();
        acquireLock(ObjectManager.globalLock);
        try {
            getViewportRegionImpl(getNativeResourceHandle(), result_internal.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return result_internal;
    }
    private native static void getViewportRegionImpl(long nativeHandle_internal, long result_internal);

};
