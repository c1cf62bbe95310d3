/*
 * Bridges a native probe callback to Java. The native side calls invokeNativ with raw handles for
 * a probe point and a cell. invokeNativ turns each handle into its Java wrapper and passes both to
 * invoke, which subclasses override; the default invoke does nothing.
 */
package com.calnedor.meshviz.misc.callbacks;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.misc.callbacks.NCallback;
import com.calnedor.meshviz.data.PbCell;
import com.calnedor.meshviz.data.PoMeshProbePoint;

public class PoProbeCB extends NCallback {
    public PoProbeCB() {
        constructor();
    }
    protected native void constructor();

    public void invoke(PoMeshProbePoint point, PbCell cell) {};

    /**
     * Both handles are resolved while holding the global lock. invoke is only reached after the
     * lock is released, so overriding code never runs under it. If a lookup throws, the finally
     * block still unlocks and invoke is skipped.
     */
    protected void invokeNativ(long pointHandle, long cellHandle) {
        ObjectManager.globalLock.lock();
        PoMeshProbePoint pointObj = null;
        PbCell cellObj = null;
        try {
            pointObj = ObjectManager.getManagedObjectFor(PoMeshProbePoint.class, pointHandle);
            cellObj = ObjectManager.getManagedObjectFor(PbCell.class, cellHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        invoke(pointObj, cellObj);
    }
}
