package com.calnedor.ldm;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbPlane;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.nodes.SoShape;
import com.calnedor.ldm.nodes.SoLdmShape;

/**
 * The node front manager maintains the fronts per shape, per slice.
 *
 */
public class SoLDMNodeFrontManager extends SoLDMLargeDataManagement {
    protected SoLDMNodeFrontManager(ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();
    }

    private native static int getTileLevelImpl(long handle, long tile);

    private native static void shouldInitImpl(long handle);

    private native static long getMaxTileIDAtResolutionImpl(long handle, int resolution);

    private native static void getShape2dTexTileIDImpl(long handle, long shape, long tileID, long out);

    private native static boolean registerSliceImpl(long handle, int[] slice, long shape);

    private native static void getDataTileIDImpl(long handle, long tileID, long out);

    private native static int getNextLoadedStepLevelImpl(long handle, int currentLevel);

    private native static void reset2dTexFrontsImpl(long handle, long shape);

    private native static void setSliceMaxVisualResolutionImpl(long handle, int iSlice, int resolution);

    private native static boolean isSliceTexFrontEmptyImpl(long handle, int iSlice);

    private native static int getNumFileIDsImpl(long handle);

    private native static int getFileIDImpl(long handle, long tile);

    private native static void resourceChangeNotifyImpl(long handle);

    private native static void movingChangeNotifyImpl(long handle, boolean isMoving);

    private native static void geomChangeNotifyImpl(long handle, boolean invalidateAsap);

    private native static boolean isTextureFrontEmptyImpl(long handle);

    private native static float getWeightImpl(long handle, long tileID);

    private native static void getTileIDImpl(long handle, int[] pos, int level, long out);

    private native static void unRegisterSliceImpl(long handle, int idSlice);

    private native static void getTexTileIDImpl(long handle, long tileID, long out);

    private native static void startTraversalNotifyImpl(long handle);

    private native static void getTilePosImpl(long handle, long tileID, int[] out);

    private native static void setSlicePlaneImpl(long handle, int idSlice, float[] plane);

    private native static int getMinResolutionImpl(long handle);

    /**
     * Gets the tile ID for a specific cell at level 0.
     * @param pos - the cell postion
     * @return the tile ID
     */
    public SoLDMTileID getTileID(SbVec3i32 pos) {
        return getTileID(pos, 0);
    }

    /**
     * Notification that the geometry has changed; same as calling the other version with false.
     */
    public void geomChangeNotify() {
        geomChangeNotify(false);
    }

    /**
     * Retrieves the data tile ID for a tile
     * @param tile - the tile ID
     * @return the data tile ID for the tile
     */
    public SoLDMTileID getDataTileID(SoLDMTileID tile) {
        // The result tile ID is allocated before the lock is taken, and the native call writes
        // into it in place.
        SoLDMTileID result = new SoLDMTileID();
        acquireLock(ObjectManager.globalLock);
        try {
            // A null tile is passed as the zero handle rather than raising an exception in Java.
            getDataTileIDImpl(getNativeResourceHandle(), tile == null ? Inventor.ZeroHandle : tile.getNativeResourceHandle(), result.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return result;
    }

    /**
     * Resets a shape's 2D texture fronts.
     * @param shape - the shape in question
     */
    public void reset2dTexFronts(SoLdmShape shape) {
        acquireLock(ObjectManager.globalLock);
        try {
            reset2dTexFrontsImpl(getNativeResourceHandle(), shape == null ? Inventor.ZeroHandle : shape.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Retrieves the file ID of a tile.
     * @param tile - the tile ID
     * @return the file ID of the tile.
     */
    public int getFileID(SoLDMTileID tile) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getFileIDImpl(getNativeResourceHandle(), tile == null ? Inventor.ZeroHandle : tile.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Retrieves the tile position.
     * @param tile - the tile ID
     * @return a box giving the position of the tile
     */
    public SbBox3i32 getTilePos(SoLDMTileID tile) {
        SbBox3i32 result = new SbBox3i32();
        acquireLock(ObjectManager.globalLock);
        try {
            // The native call fills the box's backing array directly, so result must be created
            // before the call.
            getTilePosImpl(getNativeResourceHandle(), tile == null ? Inventor.ZeroHandle : tile.getNativeResourceHandle(), result.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return result;
    }

    /**
     * Gets the number of file IDs.
     * @return the number of file IDs.
     */
    public int getNumFileIDs() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumFileIDsImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Retrieves the tile ID of a texture tile for the input data tile ID
     * @param tile - the data tile ID
     * @return the texture tile ID
     */
    public SoLDMTileID getTexTileID(SoLDMTileID tile) {
        SoLDMTileID result = new SoLDMTileID();
        acquireLock(ObjectManager.globalLock);
        try {
            getTexTileIDImpl(getNativeResourceHandle(), tile == null ? Inventor.ZeroHandle : tile.getNativeResourceHandle(), result.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return result;
    }

    /**
     * Retrieves the shape's 2D texture tile ID for a data tile ID
     * @param shape - the shape
     * @param tile - the data tile ID.
     * @return the texture tile ID.
     */
    public SoLDMTileID getShape2dTexTileID(SoLdmShape shape, SoLDMTileID tile) {
        SoLDMTileID result = new SoLDMTileID();
        acquireLock(ObjectManager.globalLock);
        try {
            getShape2dTexTileIDImpl(getNativeResourceHandle(), shape == null ? Inventor.ZeroHandle : shape.getNativeResourceHandle(), tile == null ? Inventor.ZeroHandle : tile.getNativeResourceHandle(), result.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return result;
    }

    /**
     * Retrieves the minimum resolution.
     * @return the minimum resolution.
     */
    public int getMinResolution() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getMinResolutionImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Gets the weight of a specific tile
     * @param tile - the tile ID
     * @return the weight of the tile
     */
    public float getWeight(SoLDMTileID tile) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getWeightImpl(getNativeResourceHandle(), tile == null ? Inventor.ZeroHandle : tile.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Gets the tile ID for the position at a given level.
     * @param pos - the cell position
     * @param level - the level
     * @return the tile ID of that tile.
     */
    public SoLDMTileID getTileID(SbVec3i32 pos, int level) {
        SoLDMTileID result = new SoLDMTileID();
        acquireLock(ObjectManager.globalLock);
        try {
            // A null position is sent as a null array; the native side receives no coordinates.
            getTileIDImpl(getNativeResourceHandle(), pos == null ? null : pos.array, level, result.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return result;
    }

    /**
     * Notifies the manager that a new traversal starts.
     */
    public void startTraversalNotify() {
        acquireLock(ObjectManager.globalLock);
        try {
            startTraversalNotifyImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Gets the maximum tile ID for a specific resolution
     * @param resolution - the resolution to check.
     * @return the ID
     */
    public long getMaxTileIDAtResolution(int resolution) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getMaxTileIDAtResolutionImpl(getNativeResourceHandle(), resolution);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets the plane for a specific slice.
     * @param idSlice - the slice ID to set
     * @param plane - the plane of the slice.
     */
    public void setSlicePlane(int idSlice, SbPlane plane) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null plane is sent as a null array instead of plane data.
            setSlicePlaneImpl(getNativeResourceHandle(), idSlice, plane == null ? null : plane.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Notification that the geometry for the data set has changed.
     * @param forceClearFronts - flag passed on with the notification.
     */
    public void geomChangeNotify(boolean forceClearFronts) {
        acquireLock(ObjectManager.globalLock);
        try {
            geomChangeNotifyImpl(getNativeResourceHandle(), forceClearFronts);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Is the texture front currently empty?
     * @return true if the texture front is empty
     */
    public boolean isTextureFrontEmpty() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isTextureFrontEmptyImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Updates the moving state of the front manager.
     * @param isMoving - the new moving state
     */
    public void movingChangeNotify(boolean isMoving) {
        acquireLock(ObjectManager.globalLock);
        try {
            movingChangeNotifyImpl(getNativeResourceHandle(), isMoving);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Checks to see if a slice's texture front is empty or not.
     * @param idSlice - the slice ID
     * @return true if the slice's texture front is empty.
     */
    public boolean isSliceTexFrontEmpty(int idSlice) {
        acquireLock(ObjectManager.globalLock);
        try {
            return isSliceTexFrontEmptyImpl(getNativeResourceHandle(), idSlice);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Notification that the resources have changed.
     */
    public void resourceChangeNotify() {
        acquireLock(ObjectManager.globalLock);
        try {
            resourceChangeNotifyImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets the slice's max visual resolution.
     * @param iSlice - the slice ID
     * @param res - the resolution to set.
     */
    public void setSliceMaxVisualResolution(int iSlice, int res) {
        acquireLock(ObjectManager.globalLock);
        try {
            setSliceMaxVisualResolutionImpl(getNativeResourceHandle(), iSlice, res);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Gets the next level currently loaded in the manager.
     * @param level - the current level to check on
     * @return the next loaded level after the current one.
     */
    public int getNextLoadedStepLevel(int level) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNextLoadedStepLevelImpl(getNativeResourceHandle(), level);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Gets the level of a particular tile ID
     * @param tile - the tile ID
     * @return the level of that tile.
     */
    public int getTileLevel(SoLDMTileID tile) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getTileLevelImpl(getNativeResourceHandle(), tile == null ? Inventor.ZeroHandle : tile.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Unregisters a slice.
     * @param idSlice - the slice ID to remove.
     */
    public void unRegisterSlice(int idSlice) {
        acquireLock(ObjectManager.globalLock);
        try {
            unRegisterSliceImpl(getNativeResourceHandle(), idSlice);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Hints that this front should be initialized.
     */
    public void shouldInit() {
        acquireLock(ObjectManager.globalLock);
        try {
            shouldInitImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Registers a shape as a slice.
     * @param shape - the shape to register.
     * @return the slice ID of that shape if it was registered, 0 otherwise.
     */
    public int registerSlice(SoShape shape) {
        // One-element array acts as an out parameter for the slice ID written by the native call.
        int[] result = new int[1];
        boolean resultOK;
        acquireLock(ObjectManager.globalLock);
        try {
            resultOK = registerSliceImpl(getNativeResourceHandle(), result, shape == null ? Inventor.ZeroHandle : shape.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        // The slice ID is read only when the native call reports success; otherwise 0 is returned,
        // so 0 cannot tell a failure apart from a slice whose ID is 0.
        if (resultOK) {
            return result[0];
        }
        return 0;
    }

}
