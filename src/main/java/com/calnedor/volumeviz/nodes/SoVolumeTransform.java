package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFShort;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.SoLDMTileID;

/**
 * Abstract base class for transforms applied to volume data, with a cache of transformed tiles.
 */

public abstract class SoVolumeTransform extends SoNode
{
    /**
     * ID used to bind the data access to a transformation
     */
    public final SoSFShort volumeTransformId;


    /**
     * Size of the cache of transformed tiles
     */
    public final SoSFInt32 cacheSize;

    /**
     * @exclude
     */
    protected SoVolumeTransform(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        volumeTransformId = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "volumeTransformId"));
        cacheSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "cacheSize"));
    }
    native static String getClassTypeId();

    /**
     * Each output array is filled at index 0 only, so one-element arrays are enough.
     */
    private native static void getTransformedMinMaxImpl(long nodeHandle, double[] pMin, double[] pMax);

    private native static void addInCacheImpl(long nodeHandle, long tileHandle, long bufHandle);

    private native static long getFromCacheImpl(long nodeHandle, long tileHandle);

    /**
      Adds tile in cache
     */
    /** @cond HIDDEN_SYMBOLS */
    public void addInCache(SoLDMTileID tile, SoBufferObject bufObj) {
        // The node's own acquire and release helpers are used around the global lock for every
        // cache call.
        acquireLock(ObjectManager.globalLock);
        try {
            // A null tile or buffer is sent as the zero handle instead of failing in Java.
            SoVolumeTransform.addInCacheImpl(getNativeResourceHandle(), tile != null ? tile.getNativeResourceHandle() : Inventor.ZeroHandle, bufObj != null ? bufObj.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    /** @endcond */

    /**
      Returns the transformed min and max values as a two-element array
     */
    public double[] getTransformedMinMax() {
        // Single-element arrays act as output parameters for the native call.
        double pMin[] = new double[1];
        double pMax[] = new double[1];
        acquireLock(ObjectManager.globalLock);
        try {
            SoVolumeTransform.getTransformedMinMaxImpl(getNativeResourceHandle(), pMin, pMax);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        // The result is packed as [min, max]; for example, native outputs 2.0 and 9.5 give {2.0,
        // 9.5}.
        double ret_[] = new double[2];
        ret_[0] = pMin[0];
        ret_[1] = pMax[0];
        return ret_;
    }

    /**
      Get cached buffer object for tile
     */
    public SoBufferObject getFromCache(SoLDMTileID tile) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native buffer handle is wrapped through the object manager; a null tile is sent
            // as the zero handle.
            return ObjectManager.getManagedObjectFor(SoBufferObject.class, SoVolumeTransform.getFromCacheImpl(getNativeResourceHandle(), tile != null ? tile.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
