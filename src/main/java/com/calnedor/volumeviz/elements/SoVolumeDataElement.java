/*
 * Gives Java static access to the native volume-data element in an SoState. Two set overloads
 * store a node and its volume data, one of them also with a matrix. Two getters read back the
 * volume data and a tile manager. Each native call runs under ObjectManager.globalLock, null
 * arguments become Inventor.ZeroHandle, and returned handles are mapped to Java objects after
 * unlocking.
 */
package com.calnedor.volumeviz.elements;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.SoLDMTileManager;
import com.calnedor.ldm.elements.SoDataSetElement;
import com.calnedor.volumeviz.nodes.SoVolumeData;

public class SoVolumeDataElement extends SoDataSetElement {
    protected SoVolumeDataElement(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        this.initializeFields();
    }

    public static void set(SoState state, SoNode node, SoVolumeData volData, SbMatrix matrix) {
        ObjectManager.globalLock.lock();
        try {
            // The matrix is passed as its backing float array instead of as a handle, or as null
            // when no matrix is given.
            SoVolumeDataElement.setImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, volData != null ? volData.getNativeResourceHandle() : Inventor.ZeroHandle, matrix != null ? matrix.array : null);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setImpl1(long stateHandle, long nodeHandle, long volDataHandle, float[] matrix);

    public static SoVolumeData getVolumeData(SoState state) {
        // Slot 0 of this array receives the native handle, which getManagedObjectFor then maps to
        // a SoVolumeData.
        long[] _retval = new long[1];
        ObjectManager.globalLock.lock();
        try {
            SoVolumeDataElement.getVolumeDataImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, _retval);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return ObjectManager.getManagedObjectFor(SoVolumeData.class, Long.valueOf(_retval[0]));
    }

    private static native void getVolumeDataImpl(long stateHandle, long[] result);

    /**
     * Follows the same steps as getVolumeData, but maps the handle to an SoLDMTileManager.
     */
    public static SoLDMTileManager getTileManager(SoState state) {
        long[] _retval = new long[1];
        ObjectManager.globalLock.lock();
        try {
            SoVolumeDataElement.getTileManagerImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, _retval);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return ObjectManager.getManagedObjectFor(SoLDMTileManager.class, Long.valueOf(_retval[0]));
    }

    private static native void getTileManagerImpl(long stateHandle, long[] result);

    /**
     * Same as the four-argument set but without a matrix, and it calls a different native entry
     * point.
     */
    public static void set(SoState state, SoNode node, SoVolumeData volData) {
        ObjectManager.globalLock.lock();
        try {
            SoVolumeDataElement.setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, volData != null ? volData.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setImpl(long stateHandle, long nodeHandle, long volDataHandle);
}
