/*
 * Abstract base for shapes that take part in LDM tiling. Its one operation asks native code, under
 * the global lock, whether the shape intersects a given tile.
 */
package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoShape;
import com.calnedor.ldm.SoLDMNodeFrontManager;
import com.calnedor.ldm.SoLDMTileID;

public abstract class SoLdmShape extends SoShape {

    //
    // Implementation
    //

    private native static boolean intersectImpl(long handle, long nodeManager, long tileID);

    /**
     * The only constructor takes an existing handle, so subclasses must supply the native object.
     */
    protected SoLdmShape(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    //
    // SoLdmShape API
    //

    /** Checks whether this shape intersects the given tile. */
    public boolean intersect(SoLDMNodeFrontManager nodeManager, SoLDMTileID tileID) {
        acquireLock(ObjectManager.globalLock);
        // A null nodeManager or tileID is not rejected in Java; it is passed to native code as
        // Inventor.ZeroHandle. The lock is released in finally.
        try { return intersectImpl(getNativeResourceHandle(), nodeManager != null ? nodeManager.getNativeResourceHandle() : Inventor.ZeroHandle, tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle); } finally { releaseLock(ObjectManager.globalLock); }
    }

}
