/*
 * Java peer for a native geometry manager, built on the large-data-management base class. Each
 * public method takes the global lock and forwards two kinds of native pointer to one static
 * native routine: this object's pointer and those of its arguments. It then releases the lock in a
 * finally block, so an exception from native code still unlocks. A null argument does not fail
 * here; it reaches native code as Inventor.ZeroHandle. The collecting methods come in a state form
 * and a no-argument form, and the no-argument form passes a null state.
 */
package com.calnedor.ldm;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.nodes.SoROI;

public class SoLDMGeometry extends SoLDMLargeDataManagement {
    protected SoLDMGeometry(ConstructorCommand disambiguator, long nativePtr) {
        super(disambiguator, nativePtr);
        this.initializeFields();
    }

    /**
     * Allocates the native object first through ctorImplSync, then marks the peer CreateInstance.
     * For that command, the createHandleForNativeResource inherited from SoLDMLargeDataManagement
     * returns the handle that frees the native object.
     */
    private static native long ctorImpl();public SoLDMGeometry() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    /**
     * This helper is static because it runs as an argument of this(...), before the instance
     * exists. The lock is held only around the native allocation.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void assignTilePriorityImpl(long nativePtr);
    public void assignTilePriority() {
        acquireLock(ObjectManager.globalLock);
        try {
            assignTilePriorityImpl(this.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void addGeometryImpl(long nativePtr, long actionNativePtr, long nodeNativePtr);
    public void addGeometry(SoAction action, SoNode node) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A missing action or node is sent as the zero handle instead of throwing, so native
            // code decides what an absent argument means.
            addGeometryImpl(this.getNativeResourceHandle(),
                    action != null ? action.getNativeResourceHandle() : Inventor.ZeroHandle,
                    node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean isTileInROIImpl(long nativePtr, long roiNativePtr, int[] bounds, long statusNativePtr, boolean forceEval);
    public SoLDMTileVisitor.NodeStatus isTileInROI(SoROI roi, SbBox3i32 bounds, boolean forceEval) {
        // A new NodeStatus peer is built on every call, and native code fills it in through its
        // handle.
        SoLDMTileVisitor.NodeStatus status = new SoLDMTileVisitor.NodeStatus();
        boolean rv = false;
        acquireLock(ObjectManager.globalLock);
        try {
            rv = isTileInROIImpl(this.getNativeResourceHandle(),
                    roi != null ? roi.getNativeResourceHandle() : Inventor.ZeroHandle,
                    bounds != null ? bounds.array : null,
                    status != null ? status.getNativeResourceHandle() : Inventor.ZeroHandle,
                    forceEval);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        // The status object is returned only when the native test reports true. A false result
        // yields null, so callers must check for null rather than reading a negative status.
        return rv ? status : null;
    }

    private static native void beginCollectingGeometryImpl(long nativePtr, long stateNativePtr);
    public void beginCollectingGeometry() {
        this.beginCollectingGeometry(null);
    }
    public void beginCollectingGeometry(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            beginCollectingGeometryImpl(this.getNativeResourceHandle(),
                    state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void endCollectingGeometryImpl(long nativePtr, long stateNativePtr);
    public void endCollectingGeometry() {
        this.endCollectingGeometry(null);
    }
    public void endCollectingGeometry(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            endCollectingGeometryImpl(this.getNativeResourceHandle(),
                    state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


}
