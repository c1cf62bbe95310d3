/*
 * Exposes process-wide large-data settings as static accessors over native state, together with a
 * registry of load listeners. The settings cover memory limits, texture load rates, the I/O count,
 * culling and refinement switches, the tile cache mode and visual feedback flags. Every get and
 * set method takes the global lock, makes one native call and unlocks in a finally block, so these
 * calls do not interleave with other locked native calls. Listeners sit in a static Vector: the
 * native load callback is switched on when the list goes from empty to one entry and switched off
 * when it empties again. The notify methods pass each event to every listener in insertion order.
 */
package com.calnedor.ldm;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

import java.util.Iterator;
import java.util.Vector;

public class SoLDMGlobalResourceParameters extends Inventor {
    /**
     * Receives the start and finish of load activity. notifyLoadStarted and notifyLoadFinished
     * call these methods on each registered listener.
     */
    public interface LoadListener {
        void loadStarted();
        void loadFinished();
    }

    /**
     * The native callback is switched on only when the list goes from zero to one entry; later
     * additions make no native call. Vector accepts duplicates, so a listener added twice is
     * notified twice.
     */
    public static void addLoadListener(LoadListener listener) {
        if (m_loadListeners.size() == 0)
            registerLoadCBNativ(true);
        m_loadListeners.add(listener);
    }

    /**
     * Removes only the first matching entry. For example, adding A twice and removing it once
     * leaves one A and keeps the callback on. The callback is switched off whenever the list is
     * empty afterwards, even if the removed listener was never registered.
     */
    public static void removeLoadListener(LoadListener listener) {
        m_loadListeners.remove(listener);
        if (m_loadListeners.size() == 0)
            registerLoadCBNativ(false);
    }

    /**
     * true registers the native load callback and false unregisters it. Only addLoadListener and
     * removeLoadListener call it.
     */
    private static native void registerLoadCBNativ(boolean add);

    /**
     * Walks the shared Vector from first to last, so listeners hear about the start in the order
     * they were added.
     */
    private static void notifyLoadStarted() {
        Iterator<LoadListener> iter = m_loadListeners.iterator();
        while (iter.hasNext()) {
            iter.next().loadStarted();
        }
    }
    /**
     * Uses the same order as notifyLoadStarted, so listeners added earlier are told of the finish
     * first.
     */
    private static void notifyLoadFinished() {
        Iterator<LoadListener> iter = m_loadListeners.iterator();
        while (iter.hasNext()) {
            iter.next().loadFinished();
        }
    }

    /**
     * Static and shared by all callers. Vector synchronizes each individual add, remove and size
     * call.
     */
    private static Vector<LoadListener> m_loadListeners = new Vector<LoadListener>();

    /**
     * Deleting handle for peers created with CreateInstance. It frees the native object while
     * holding the global lock.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        @Override
        protected void deleteNativeHandle(long nativePtr) {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativePtr);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }

        private static native void deleteNativeHandleImpl(long nativePtr);

        public NativeResourceHandle(Inventor teammateWrapperInstance, long nativePtr, ConstructorCommand creationCommand) {
            super(teammateWrapperInstance, nativePtr, creationCommand);
        }
    }

    /**
     * CreateInstance gets the private deleting handle; any other command gets the generic internal
     * handle.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand creationCommand,
            long nativePtr) {
        if (creationCommand == ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, nativePtr, creationCommand);
        } else {
            return new com.calnedor.internal.NativeResourceHandle(this, nativePtr, creationCommand);
        }
    }

    /**
     * The class has no public constructor, so it is used through its static methods. This
     * constructor only adopts an existing native pointer with the command the caller gives.
     */
    protected SoLDMGlobalResourceParameters(ConstructorCommand disambiguator, long nativePtr) {
        super(disambiguator, nativePtr);
        this.initializeFields();
    }

    private static native void setMax2DTexturesImpl(int newVal);
    @Deprecated 
    public static void setMax2DTextures(int newVal) {
        // Every accessor below uses this pattern: lock, one native call, unlock in finally. A Java
        // exception from the native call therefore cannot leave the global lock held.
        ObjectManager.globalLock.lock();
        try {
            setMax2DTexturesImpl(newVal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setTex3LoadRateImpl(int newVal);
    public static void setTex3LoadRate(int newVal) {
        ObjectManager.globalLock.lock();
        try {
            setTex3LoadRateImpl(newVal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getMax2DTexturesImpl();
    @Deprecated 
    public static int getMax2DTextures() {
        ObjectManager.globalLock.lock();
        try {
            return getMax2DTexturesImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getMaxTexMemoryImpl();
    public static int getMaxTexMemory() {
        ObjectManager.globalLock.lock();
        try {
            return getMaxTexMemoryImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setMax2DTexMemoryImpl(long newVal);
    /**
     * Takes a long, unlike setMaxTexMemory and setMaxMainMemory, which take int.
     */
    public static void setMax2DTexMemory(long newVal) {
        ObjectManager.globalLock.lock();
        try {
            setMax2DTexMemoryImpl(newVal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setTex2LoadRateImpl(int newVal);
    public static void setTex2LoadRate(int newVal) {
        ObjectManager.globalLock.lock();
        try {
            setTex2LoadRateImpl(newVal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getMax2DTexMemoryImpl();
    /**
     * Returns long, while getMaxTexMemory and getMaxMainMemory return int.
     */
    public static long getMax2DTexMemory() {
        ObjectManager.globalLock.lock();
        try {
            return getMax2DTexMemoryImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getTex3LoadRateImpl();
    public static int getTex3LoadRate() {
        ObjectManager.globalLock.lock();
        try {
            return getTex3LoadRateImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setMoveLowResolutionImpl(boolean newVal);
    @Deprecated 
    public static void setMoveLowResolution(boolean newVal) {
        ObjectManager.globalLock.lock();
        try {
            setMoveLowResolutionImpl(newVal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getMaxMainMemoryImpl();
    public static int getMaxMainMemory() {
        ObjectManager.globalLock.lock();
        try {
            return getMaxMainMemoryImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setMaxNumTrianglesImpl(int newVal);
    @Deprecated 
    public static void setMaxNumTriangles(int newVal) {
        ObjectManager.globalLock.lock();
        try {
            setMaxNumTrianglesImpl(newVal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getMaxNumTrianglesImpl();
    @Deprecated 
    public static int getMaxNumTriangles() {
        ObjectManager.globalLock.lock();
        try {
            return getMaxNumTrianglesImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getDefaultMaxTex2DImpl();
    @Deprecated 
    public static long getDefaultMaxTex2D() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultMaxTex2DImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setMaxTexMemoryImpl(int newVal);
    /**
     * Takes an int, while getDefaultMaxTexMem returns a long. Passing that default back in needs
     * an explicit narrowing cast, which drops any bits above the int range.
     */
    public static void setMaxTexMemory(int newVal) {
        ObjectManager.globalLock.lock();
        try {
            setMaxTexMemoryImpl(newVal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean getMoveLowResolutionImpl();
    @Deprecated 
    public static boolean getMoveLowResolution() {
        ObjectManager.globalLock.lock();
        try {
            return getMoveLowResolutionImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setMaxMainMemoryImpl(int newVal);
    /**
     * Takes an int while getDefaultMaxMainMem returns a long, so the same narrowing cast is needed
     * to pass the default back in.
     */
    public static void setMaxMainMemory(int newVal) {
        ObjectManager.globalLock.lock();
        try {
            setMaxMainMemoryImpl(newVal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean getViewpointRefinementImpl();
    public static boolean getViewpointRefinement() {
        ObjectManager.globalLock.lock();
        try {
            return getViewpointRefinementImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setViewpointRefinementImpl(boolean newVal);
    public static void setViewpointRefinement(boolean newVal) {
        ObjectManager.globalLock.lock();
        try {
            setViewpointRefinementImpl(newVal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setViewCullingImpl(boolean nativePtr, boolean newVal);
    /**
     * The one-argument form always sends true as the update flag. Use the two-argument form to
     * send false.
     */
    public static void setViewCulling(boolean newVal) {
        setViewCulling(newVal, true);
    }
    /**
     * newVal and update reach the native routine by position, value first.
     */
    public static void setViewCulling(boolean newVal, boolean update) {
        ObjectManager.globalLock.lock();
        try {
            setViewCullingImpl(newVal, update);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getTileCacheTypeImpl();
    @Deprecated 
    public static TileCacheTypes getTileCacheType() {
        ObjectManager.globalLock.lock();
        try {
            // The native int is mapped back to the constant with the matching value through
            // fromValue, which delegates to valueOf(int).
            return TileCacheTypes.fromValue(getTileCacheTypeImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setTileCacheTypeImpl(int newVal);
    @Deprecated 
    public static void setTileCacheType(TileCacheTypes newVal) {
        ObjectManager.globalLock.lock();
        try {
            // newVal must not be null. getValue is called on it before the native call, and the
            // resulting NullPointerException is thrown while the lock is held; the finally block
            // still releases it.
            setTileCacheTypeImpl(newVal.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setScreenResolutionCullingImpl(boolean newVal);
    public static void setScreenResolutionCulling(boolean newVal) {
        ObjectManager.globalLock.lock();
        try {
            setScreenResolutionCullingImpl(newVal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean getScreenResolutionCullingImpl();
    public static boolean getScreenResolutionCulling() {
        ObjectManager.globalLock.lock();
        try {
            return getScreenResolutionCullingImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setIgnoreFullyTransparentTilesImpl(boolean newVal);
    public static void setIgnoreFullyTransparentTiles(boolean newVal) {
        ObjectManager.globalLock.lock();
        try {
            setIgnoreFullyTransparentTilesImpl(newVal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean getIgnoreFullyTransparentTilesImpl();
    public static boolean getIgnoreFullyTransparentTiles() {
        ObjectManager.globalLock.lock();
        try {
            return getIgnoreFullyTransparentTilesImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean getViewCullingImpl();
    public static boolean getViewCulling() {
        ObjectManager.globalLock.lock();
        try {
            return getViewCullingImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setSliceEqualResolutionImpl(boolean nativeInst, boolean update);
    public static void setSliceEqualResolution(boolean newVal) {
        // Like setViewCulling, the one-argument form always sends true as the update flag.
        setSliceEqualResolution(newVal, true);
    }
    public static void setSliceEqualResolution(boolean newVal, boolean update) {
        ObjectManager.globalLock.lock();
        try {
            setSliceEqualResolutionImpl(newVal, update);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setNumIOImpl(int newVal);
    public static void setNumIO(int newVal) {
        ObjectManager.globalLock.lock();
        try {
            setNumIOImpl(newVal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getLoadNotificationRateImpl();
    public static int getLoadNotificationRate() {
        ObjectManager.globalLock.lock();
        try {
            return getLoadNotificationRateImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getDefaultMaxTexMemImpl();
    public static long getDefaultMaxTexMem() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultMaxTexMemImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getDefaultMaxMainMemImpl();
    public static long getDefaultMaxMainMem() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultMaxMainMemImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getTex2LoadRateImpl();
    public static int getTex2LoadRate() {
        ObjectManager.globalLock.lock();
        try {
            return getTex2LoadRateImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean getSliceEqualResolutionImpl();
    public static boolean getSliceEqualResolution() {
        ObjectManager.globalLock.lock();
        try {
            return getSliceEqualResolutionImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean getVisualFeedbackParamImpl(int newval);
    public static boolean getVisualFeedbackParam(VisualFeedbackParams newVal) {
        ObjectManager.globalLock.lock();
        try {
            // The parameter named newVal selects which feedback flag to read; it is not a new
            // value. A null throws NullPointerException inside the try, and the finally block
            // still unlocks.
            return getVisualFeedbackParamImpl(newVal.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setVisualFeedbackParamImpl(int param, boolean newVal);
    public static void setVisualFeedbackParam(VisualFeedbackParams param, boolean val) {
        ObjectManager.globalLock.lock();
        try {
            // Each flag is addressed by its enum constant's native int, and val switches that one
            // flag on or off.
            setVisualFeedbackParamImpl(param.getValue(), val);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getNumIOImpl();
    public static int getNumIO() {
        ObjectManager.globalLock.lock();
        try {
            return getNumIOImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setLoadNotificationRateImpl(int newVal);
    public static void setLoadNotificationRate(int newVal) {
        ObjectManager.globalLock.lock();
        try {
            setLoadNotificationRateImpl(newVal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    @Deprecated 
    public static final int DRAW_TILES = VisualFeedbackParams.getDRAWTILES();
    @Deprecated 
    public static final int DRAW_SLICES_TEX = VisualFeedbackParams.getDRAWSLICESTEX();
    @Deprecated 
    public static final int DRAW_TOPOLOGY = VisualFeedbackParams.getDRAWTOPOLOGY();
    @Deprecated 
    public static final int DRAW_TILE_OUTLINE = VisualFeedbackParams.getDRAWTILEOUTLINE();
    @Deprecated 
    public static final int SHOW_TILES_VALUATED = VisualFeedbackParams.getSHOWTILESVALUATED();
    @Deprecated 
    public static final int SHOW_LOAD_UNLOAD_TILES = VisualFeedbackParams.getSHOWLOADUNLOADTILES();
    @Deprecated 
    public static final int USE_FAKE_DATA = VisualFeedbackParams.getUSEFAKEDATA();

    @Deprecated 
    public static final int NONE = TileCacheTypes.getNONE();
    @Deprecated 
    public static final int FULLRES_ONLY = TileCacheTypes.getFULLRESONLY();
    @Deprecated 
    public static final int ALL = TileCacheTypes.getALL();
    @Deprecated 
    public static final int LOWRES_ONLY = TileCacheTypes.getLOWRESONLY();

    /**
     * Tile cache modes used by getTileCacheType and setTileCacheType. Each constant's int comes
     * from a native getter that runs when the enum class is initialized, so the Java source fixes
     * no numeric value.
     */
    public enum TileCacheTypes implements IntegerValuedEnum {
        NONE(getNONE()),
        FULLRES_ONLY(getFULLRESONLY()),
        ALL(getALL()),
        LOWRES_ONLY(getLOWRESONLY());

        private static native int getNONE();
        private static native int getALL();
        private static native int getFULLRESONLY();
        private static native int getLOWRESONLY();

        private TileCacheTypes(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        @Deprecated 
        public static TileCacheTypes fromValue(int value) {
            return valueOf(value);
        }
        /**
         * Overloads the compiler-generated valueOf(String). This int form finds the constant by
         * its native value through IntegerValuedEnumHelper.
         */
        public static TileCacheTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(TileCacheTypes.class, value);
        }

        private int value;
    }

    /**
     * Visual feedback switches addressed by getVisualFeedbackParam and setVisualFeedbackParam. As
     * with TileCacheTypes, their ints come from native getters when the enum class is initialized.
     */
    public enum VisualFeedbackParams implements IntegerValuedEnum {
        DRAW_TILES(getDRAWTILES()),
        DRAW_SLICES_TEX(getDRAWSLICESTEX()),
        DRAW_TOPOLOGY(getDRAWTOPOLOGY()),
        DRAW_TILE_OUTLINE(getDRAWTILEOUTLINE()),
        SHOW_TILES_VALUATED(getSHOWTILESVALUATED()),
        SHOW_LOAD_UNLOAD_TILES(getSHOWLOADUNLOADTILES()),
        USE_FAKE_DATA(getUSEFAKEDATA());

        private static native int getDRAWTILES();
        private static native int getDRAWSLICESTEX();
        private static native int getDRAWTOPOLOGY();
        private static native int getDRAWTILEOUTLINE();
        private static native int getSHOWTILESVALUATED();
        private static native int getSHOWLOADUNLOADTILES();
        private static native int getUSEFAKEDATA();

        private VisualFeedbackParams(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        @Deprecated 
        public static VisualFeedbackParams fromValue(int value) {
            return valueOf(value);
        }
        /**
         * Looks up the constant by its native int through IntegerValuedEnumHelper, as
         * TileCacheTypes.valueOf does.
         */
        public static VisualFeedbackParams valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(VisualFeedbackParams.class, value);
        }

        private int value;

    }
}
