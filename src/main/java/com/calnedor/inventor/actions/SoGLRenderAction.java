/*
 * Wraps a native GL render action for Java by converting each call's arguments and forwarding them
 * to a matching static native method. Region and state wrappers become native handles or
 * Inventor.ZeroHandle, enums become their getValue() ints, and vectors pass their float arrays;
 * instance calls pass this object's native resource handle first. Nearly every forwarding call
 * runs in a try/finally that holds ObjectManager.globalLock, through acquireLock/releaseLock on
 * instances and direct lock/unlock in static methods. The public constructor creates the native
 * object through ctorImplSync before the superclass constructor runs. Five nested enums read their
 * int values from native getters, and the deprecated int constants copy those values.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.elements.SoDecimationTypeElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.misc.callbacks.SoGLRenderPassCB;
import com.calnedor.inventor.sensors.SoSensor;

/**
 * Java binding of the native GL render action. Every call is forwarded to the native
 * object while holding the global lock.
 */
public class SoGLRenderAction extends SoAction {

    //======================================================================================

    /**
     * Not supported; always throws {@link UnsupportedOperationException}.
     */
    @Deprecated
    public long getSynchronizer() {
        throw new UnsupportedOperationException();
    }

    /**
     * Sets the PASS callback for multiple rendering passes.
     */
    public void setPassCallback(SoGLRenderPassCB func) {
        // Delegates with a null userData, so the native side gets the callback with no user object
        // attached.
        setPassCallback(func, null);
    }

    /**
     * Sets the PASS callback for multiple rendering passes.
     */
    public void setPassCallback(SoGLRenderPassCB func, Object userData) {
        // Unlike the other forwarding methods in this class, this passes func and userData
        // straight to native code without taking the global lock. Neither argument is null-checked
        // here, so a null func reaches setPassCallbackImpl as given.
        setPassCallbackImpl(getNativeResourceHandle(), func, userData);
    }

    /**
     * Not supported; always throws {@link UnsupportedOperationException}.
     */
    @Deprecated
    public void updateTranspList(SoSensor sensor) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported; always throws {@link UnsupportedOperationException}.
     */
    @Deprecated
    public void howToRenderScene(SoSensor sensor, boolean enable) {
        throw new UnsupportedOperationException();
    }
    //======================================================================================

    // JNI support methods.
    private static native long ctorImpl(long nativeObjectHandle);

    /**
     * Receives an already created native handle, hands it with the command to SoAction, and only
     * then calls initializeFields. On the public path the handle comes from ctorImplSync, because
     * arguments to this(...) are evaluated before any superclass constructor body runs.
     */
    protected SoGLRenderAction(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    /**
     * Static and package-private, with no handle argument. It returns the native class type id as
     * a String rather than as a handle.
     */
    static native String getClassTypeId();

    /**
     * Receives the native type name that enableElement looks up from a Java class, plus an int
     * that the wrapper forwards unchanged.
     */
    private static native void enableElementImpl(String typeName, int enable);

    private static native void setPassCallbackImpl(long nativeResourceHandle, SoGLRenderPassCB func, Object userData);

    /**
     * The second long is the native handle of an SbViewportRegion, or Inventor.ZeroHandle when the
     * Java wrapper was given null. The logical-viewport setter and ctorImpl use the same
     * convention.
     */
    private static native void setViewportRegionImpl(long nativeResourceHandle, long pImgRegion);

    private static native void setSortedLayersNumPassesImpl(long nativeResourceHandle, int numPasses);

    private static native int getCacheContextImpl(long nativeResourceHandle);

    private static native int getSortedLayersNumPassesImpl(long nativeResourceHandle);

    /**
     * One of the few Impl methods with no resource handle: it takes only a cache context int, so
     * it is called from a static wrapper.
     */
    private static native boolean isUsedCacheContextImpl(int cacheContext);

    private static native void setAlphaTestImpl(long nativeResourceHandle, boolean enable);

    private static native boolean getDelayedObjDepthWriteImpl(long nativeResourceHandle);

    /**
     * The long here is an SoState handle, not this action's handle, which lets the static
     * isSortedLayersSupported run without any render action.
     */
    private static native boolean isSortedLayersSupportedImpl(long nativeObjectHandle);

    private static native void setSmoothingImpl(long nativeResourceHandle, boolean smooth);

    private static native boolean isSmoothingImpl(long nativeResourceHandle);

    private static native int getDepthPeelingPassImpl(long nativeResourceHandle);

    private static native void setPassUpdateImpl(long nativeResourceHandle, boolean newval);

    private static native boolean preDelayedTraversalImpl(long nativeResourceHandle);

    private static native boolean abortNowImpl(long nativeResourceHandle);

    private static native void setUpStateImpl(long nativeResourceHandle);

    private static native int getNumPassesImpl(long nativeResourceHandle);

    private static native int getCurPassImpl(long nativeResourceHandle);

    private static native void setCacheContextImpl(long nativeResourceHandle, int cacheContext);

    /**
     * Transparency, cache, decimation and save-policy setters all receive plain ints on the native
     * side. The Java wrappers supply these from the enums' getValue().
     */
    private static native void setTransparencyTypeImpl(long nativeResourceHandle, int type);

    private static native void enableDepthPeeling3DImpl(long nativeResourceHandle, boolean enable);

    private static native void postDelayedTraversalImpl(long nativeResourceHandle);

    private static native boolean isPassUpdateImpl(long nativeResourceHandle);

    private static native boolean isAlphaTestImpl(long nativeResourceHandle);

    private static native float getDecimationPercentageImpl(long nativeResourceHandle);

    private static native void setInvalidateCacheModeImpl(long nativeResourceHandle, int value);

    /**
     * The region getters pass the handle of a freshly built SbViewportRegion here. The method
     * returns nothing, so any result can reach Java only through that object.
     */
    private static native void getLogicalViewportRegionImpl(long nativeResourceHandle, long pImgRegion);

    private static native boolean handleTransparencyImpl(long nativeResourceHandle, boolean delayedBlending, boolean distanceToScreenValid);

    /**
     * Both float arrays come from newly made SbVec2f objects in getUpdateArea, so values stored
     * into them show up in the vectors that getUpdateArea returns.
     */
    private static native void getUpdateAreaImpl(long nativeResourceHandle, float[] originInWindow, float[] sizeInWindow);

    private static native int getTransparencyTypeImpl(long nativeResourceHandle);

    private static native void setDelayedObjDepthWriteImpl(long nativeResourceHandle, boolean newval);

    private static native int getSortedTrianglesSortFrequencyImpl(long nativeResourceHandle);

    private static native void setSortedTrianglesNumCachesImpl(long nativeResourceHandle, int num);

    private static native int getDecimationTypeImpl(long nativeResourceHandle);

    private static native int getSortedTrianglesNumCachesImpl(long nativeResourceHandle);

    private static native void setSortedTrianglesSortFrequencyImpl(long nativeResourceHandle, int freq);

    private static native void setNumPassesImpl(long nativeResourceHandle, int numPasses);

    private static native int getInvalidateCacheModeImpl(long nativeResourceHandle);

    private static native void setDecimationValueImpl(long nativeResourceHandle, int type, float value);

    private static native void shouldAutoCacheImpl(long nativeResourceHandle, int v);

    private static native void setLogicalViewportRegionImpl(long nativeResourceHandle, long pImgRegion);

    private static native int getFastEditSavePolicyImpl(long nativeResourceHandle);

    private static native void setUpdateAreaImpl(long nativeResourceHandle, float[] originInWindow, float[] sizeInWindow);

    private static native void setFastEditSavePolicyImpl(long nativeResourceHandle, int policy, boolean smart);

    private static native boolean getRenderingIsRemoteImpl(long nativeResourceHandle);

    private static native int getFrameCounterImpl(long nativeResourceHandle);

    private static native void resetFrameCounterImpl(long nativeResourceHandle, int start);

    private static native void setRenderingIsRemoteImpl(long nativeResourceHandle, boolean flag);

    /**
     * Static with no arguments; its int result is the kind of value that setCacheContext and
     * isUsedCacheContext accept.
     */
    private static native int generateCacheContextImpl();

    private static native void getViewportRegionImpl(long nativeResourceHandle, long pImgRegion);

    private static native boolean isDoingDepthPeelingImpl(long nativeResourceHandle);

    //======================================================================================

    /**
     * Abort codes.
     */
    public enum AbortCodes implements IntegerValuedEnum {
        /**
         * Each constant's int comes from a native getter while the enum class initializes, so
         * these constants, and any code touching them, need the native library already bound. The
         * int is independent of the Java ordinal.
         */
        CONTINUE(getCONTINUE()), ABORT(getABORT()), PRUNE(getPRUNE()), DELAY(getDELAY());
        private static native int getCONTINUE();
        private static native int getABORT();
        private static native int getPRUNE();
        private static native int getDELAY();

        /**
         * Set once per constant in the constructor and only read afterwards, through getValue().
         */
        private int value;
        AbortCodes(int value) { this.value = value; }
        public int getValue() { return value; }
        /**
         * @deprecated use {@link #valueOf(int)}.
         */
        @Deprecated
        public static AbortCodes fromValue(int value) {
            return AbortCodes.valueOf(value);
        }

        /**
         * Converts from an integer value to an enum constant value.
         * @param value Value to convert to an enum constant.
         * @return The enum constant represented by the value.
         */
        public static AbortCodes valueOf(int value) {
            // This overload sits beside the compiler-generated valueOf(String), which looks up by
            // constant name. The int lookup is handed entirely to IntegerValuedEnumHelper with
            // this enum's class token, so the result for an int that matches no constant is
            // decided there.
            return IntegerValuedEnumHelper.fromIntValue(AbortCodes.class, value);
        }
    }

    /**
     * Cache invalidation modes.
     */
    public enum InvalidateCacheModes implements IntegerValuedEnum {
        /**
         * The same native-backed pattern as AbortCodes. getInvalidateCacheMode maps the native int
         * back to one of these three constants through the same helper.
         */
        OFF(getOFF()), ONCE(getONCE()), ALWAYS(getALWAYS());
        private static native int getOFF();
        private static native int getONCE();
        private static native int getALWAYS();

        private int value;
        InvalidateCacheModes(int value) { this.value = value; }
        public int getValue() { return value; }
        /**
         * @deprecated use {@link #valueOf(int)}.
         */
        @Deprecated
        public static InvalidateCacheModes fromValue(int value) {
            return InvalidateCacheModes.valueOf(value);
        }

        /**
         * Converts from an integer value to an enum constant value.
         * @param value Value to convert to an enum constant.
         * @return The enum constant represented by the value.
         */
        public static InvalidateCacheModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(InvalidateCacheModes.class, value);
        }
    }

    /**
     * Auto caching modes.
     */
    public enum AutoCacheModes implements IntegerValuedEnum {
        /**
         * Only two constants. shouldAutoCache sends one of them as its int, and no getter in this
         * class reads the mode back.
         */
        DO_AUTO_CACHE(getDOAUTOCACHE()), DONT_AUTO_CACHE(getDONTAUTOCACHE());
        private static native int getDOAUTOCACHE();
        private static native int getDONTAUTOCACHE();

        private int value;
        AutoCacheModes(int value) { this.value = value; }
        public int getValue() { return value; }
        /**
         * @deprecated use {@link #valueOf(int)}.
         */
        @Deprecated
        public static AutoCacheModes fromValue(int value) {
            return AutoCacheModes.valueOf(value);
        }

        /**
         * Converts from an integer value to an enum constant value.
         * @param value Value to convert to an enum constant.
         * @return The enum constant represented by the value.
         */
        public static AutoCacheModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(AutoCacheModes.class, value);
        }
    }

    /**
     * Defines the three fast edit save policies.
     */
    public enum FastEditSavePolicies implements IntegerValuedEnum {
        /**
         * setFastEditSavePolicy sends getValue(), and getFastEditSavePolicy converts the returned
         * int back through IntegerValuedEnumHelper.
         */
        DISABLE(getDISABLE()), EACH_FRAME(getEACHFRAME()), WHEN_NEEDED(getWHENNEEDED());
        private static native int getDISABLE();
        private static native int getEACHFRAME();
        private static native int getWHENNEEDED();

        private int value;
        FastEditSavePolicies(int value) { this.value = value; }
        public int getValue() { return value; }
        /**
         * @deprecated use {@link #valueOf(int)}.
         */
        @Deprecated
        public static FastEditSavePolicies fromValue(int value) {
            return FastEditSavePolicies.valueOf(value);
        }

        /**
         * Converts from an integer value to an enum constant value.
         * @param value Value to convert to an enum constant.
         * @return The enum constant represented by the value.
         */
        public static FastEditSavePolicies valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(FastEditSavePolicies.class, value);
        }
    }

    /**
     * Defines the different transparency types.
     */
    public enum TransparencyTypes implements IntegerValuedEnum {
        /**
         * Sixteen constants, each backed by its own native getter declared below. Because
         * getTransparencyType maps native ints back through the helper, the int the native side
         * reports is looked up against these values.
         */
        SCREEN_DOOR(getSCREENDOOR()), ADD(getADD()), DELAYED_ADD(getDELAYEDADD()), BLEND(getBLEND()), DELAYED_BLEND(getDELAYEDBLEND()), SORTED_OBJECT_ADD(getSORTEDOBJECTADD()),
        SORTED_OBJECT_BLEND(getSORTEDOBJECTBLEND()), SORTED_LAYERS_BLEND(getSORTEDLAYERSBLEND()), SORTED_PIXELS_BLEND(getSORTEDPIXELSBLEND()),
        DELAYED_SORTED_LAYERS_BLEND(getDELAYEDSORTEDLAYERSBLEND()), DELAYED_SORTED_PIXELS_BLEND(getDELAYEDSORTEDPIXELSBLEND()),
        SORTED_TRIANGLES_ADD(getSORTEDTRIANGLESADD()), SORTED_TRIANGLES_BLEND(getSORTEDTRIANGLESBLEND()), SORTED_OBJECT_TRIANGLES_ADD(getSORTEDOBJECTTRIANGLESADD()),
        SORTED_OBJECT_TRIANGLES_BLEND(getSORTEDOBJECTTRIANGLESBLEND()),
        NO_TRANSPARENCY(getNOTRANSPARENCY());
        private static native int getSCREENDOOR();
        private static native int getADD();
        private static native int getDELAYEDADD();
        private static native int getBLEND();
        private static native int getDELAYEDBLEND();
        private static native int getSORTEDOBJECTADD();
        private static native int getSORTEDOBJECTBLEND();
        private static native int getSORTEDLAYERSBLEND();
        private static native int getSORTEDPIXELSBLEND();
        private static native int getDELAYEDSORTEDLAYERSBLEND();
        private static native int getDELAYEDSORTEDPIXELSBLEND();
        private static native int getSORTEDTRIANGLESADD();
        private static native int getSORTEDTRIANGLESBLEND();
        private static native int getSORTEDOBJECTTRIANGLESADD();
        private static native int getSORTEDOBJECTTRIANGLESBLEND();
        private static native int getNOTRANSPARENCY();

        private int value;
        TransparencyTypes(int value) { this.value = value; }
        public int getValue() { return value; }
        /**
         * @deprecated use {@link #valueOf(int)}.
         */
        @Deprecated
        public static TransparencyTypes fromValue(int value) {
            return TransparencyTypes.valueOf(value);
        }

        /**
         * Converts from an integer value to an enum constant value.
         * @param value Value to convert to an enum constant.
         * @return The enum constant represented by the value.
         */
        public static TransparencyTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(TransparencyTypes.class, value);
        }
    }

    /**
     * These int copies are evaluated during SoGLRenderAction's static initialization, which forces
     * AbortCodes to initialize first. Each is equal to the matching getValue(), so the int and
     * enum forms can be mixed in native calls.
     */
    @Deprecated public static final int CONTINUE = AbortCodes.CONTINUE.getValue();
    @Deprecated public static final int ABORT = AbortCodes.ABORT.getValue();
    @Deprecated public static final int PRUNE = AbortCodes.PRUNE.getValue();
    @Deprecated public static final int DELAY = AbortCodes.DELAY.getValue();

    /**
     * These are copies of the InvalidateCacheModes ints. setInvalidateCacheMode itself takes only
     * the enum, so code holding one of these ints converts it with
     * InvalidateCacheModes.valueOf(int) first.
     */
    @Deprecated public static final int OFF = InvalidateCacheModes.OFF.getValue();
    @Deprecated public static final int ONCE = InvalidateCacheModes.ONCE.getValue();
    @Deprecated public static final int ALWAYS = InvalidateCacheModes.ALWAYS.getValue();

    @Deprecated public static final int DO_AUTO_CACHE = AutoCacheModes.DO_AUTO_CACHE.getValue();
    @Deprecated public static final int DONT_AUTO_CACHE = AutoCacheModes.DONT_AUTO_CACHE.getValue();

    /**
     * Declared in a different order from the enum, which has no effect because each constant reads
     * its own enum member.
     */
    @Deprecated public static final int EACH_FRAME = FastEditSavePolicies.EACH_FRAME.getValue();
    @Deprecated public static final int DISABLE = FastEditSavePolicies.DISABLE.getValue();
    @Deprecated public static final int WHEN_NEEDED = FastEditSavePolicies.WHEN_NEEDED.getValue();

    /**
     * The transparency ints follow the same rule: each equals TransparencyTypes.X.getValue(), and
     * the native getter behind it is called once, when the enum initializes.
     */
    @Deprecated public static final int SCREEN_DOOR = TransparencyTypes.SCREEN_DOOR.getValue();
    @Deprecated public static final int ADD = TransparencyTypes.ADD.getValue();
    @Deprecated public static final int DELAYED_ADD = TransparencyTypes.DELAYED_ADD.getValue();
    @Deprecated public static final int BLEND = TransparencyTypes.BLEND.getValue();
    @Deprecated public static final int DELAYED_BLEND = TransparencyTypes.DELAYED_BLEND.getValue();
    @Deprecated public static final int SORTED_OBJECT_ADD = TransparencyTypes.SORTED_OBJECT_ADD.getValue();
    @Deprecated public static final int SORTED_OBJECT_BLEND = TransparencyTypes.SORTED_OBJECT_BLEND.getValue();
    @Deprecated public static final int SORTED_LAYERS_BLEND = TransparencyTypes.SORTED_LAYERS_BLEND.getValue();
    @Deprecated public static final int SORTED_PIXELS_BLEND = TransparencyTypes.SORTED_PIXELS_BLEND.getValue();
    @Deprecated public static final int DELAYED_SORTED_LAYERS_BLEND = TransparencyTypes.DELAYED_SORTED_LAYERS_BLEND.getValue();
    @Deprecated public static final int DELAYED_SORTED_PIXELS_BLEND = TransparencyTypes.DELAYED_SORTED_PIXELS_BLEND.getValue();
    @Deprecated public static final int SORTED_TRIANGLES_ADD = TransparencyTypes.SORTED_TRIANGLES_ADD.getValue();
    @Deprecated public static final int SORTED_TRIANGLES_BLEND = TransparencyTypes.SORTED_TRIANGLES_BLEND.getValue();
    @Deprecated public static final int SORTED_OBJECT_TRIANGLES_ADD = TransparencyTypes.SORTED_OBJECT_TRIANGLES_ADD.getValue();
    @Deprecated public static final int SORTED_OBJECT_TRIANGLES_BLEND = TransparencyTypes.SORTED_OBJECT_TRIANGLES_BLEND.getValue();
    @Deprecated public static final int NO_TRANSPARENCY = TransparencyTypes.NO_TRANSPARENCY.getValue();

    /**
     * Static because it runs before the Java object exists, so it locks ObjectManager.globalLock
     * directly instead of using the instance helpers. The finally block releases the lock even if
     * ctorImpl throws.
     */
    private static long ctorImplSync(SbViewportRegion pImgRegion) {
        ObjectManager.globalLock.lock();
        try {
            // For example, new SoGLRenderAction(null) sends Inventor.ZeroHandle to ctorImpl. Any
            // other region sends the long value of its native resource handle.
            long nativeObjectHandle_arg = (pImgRegion != null ? pImgRegion.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
            // The returned long becomes the nativeResourceHandle given to the protected
            // constructor, tying this Java object to the native action just created.
            return ctorImpl(nativeObjectHandle_arg);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Passes a null SoState, which the overload below turns into Inventor.ZeroHandle before
     * calling native code.
     */
    public static boolean isSortedLayersSupported() {
        return isSortedLayersSupported((SoState) null);
    }

    /**
     * The standard instance pattern: lock through acquireLock, convert the region (or null) to a
     * handle, forward it, and release in finally so a native exception cannot leave the lock held.
     */
    public void setViewportRegion(SbViewportRegion pImgRegion) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setViewportRegion
            long nativeObjectHandle_arg = (pImgRegion != null ? pImgRegion.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
            setViewportRegionImpl(getNativeResourceHandle(), nativeObjectHandle_arg);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * numPasses is passed without any Java-side range check, so zero or negative counts reach
     * native code unchanged.
     */
    public void setSortedLayersNumPasses(int numPasses) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setSortedLayersNumPasses
            setSortedLayersNumPassesImpl(getNativeResourceHandle(), numPasses);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Static and needs no action instance; it locks the global lock directly and returns the
     * native boolean for the given context id.
     */
    public static boolean isUsedCacheContext(int cacheContext) {
        ObjectManager.globalLock.lock();
        try {
            // do native isUsedCacheContext
            return isUsedCacheContextImpl(cacheContext);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The flag is forwarded as is; isAlphaTest reads the flag back through its own native call.
     */
    public void setAlphaTest(boolean enable) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setAlphaTest
            setAlphaTestImpl(getNativeResourceHandle(), enable);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the native boolean directly. The value is computed while the lock is held and
     * returned after finally releases it.
     */
    public boolean getDelayedObjDepthWrite() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getDelayedObjDepthWrite
            return getDelayedObjDepthWriteImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Null state is allowed and becomes Inventor.ZeroHandle. Otherwise the state's own handle is
     * sent, not a render action handle.
     */
    public static boolean isSortedLayersSupported(SoState pState) {
        ObjectManager.globalLock.lock();
        try {
            // do native isSortedLayersSupported
            long nativeObjectHandle_arg = (pState != null ? pState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
            return isSortedLayersSupportedImpl(nativeObjectHandle_arg);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Forwarded as is; isSmoothing is the matching native read.
     */
    public void setSmoothing(boolean smooth) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setSmoothing
            setSmoothingImpl(getNativeResourceHandle(), smooth);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the native int unchanged, with no conversion or bounds check on the Java side.
     */
    public int getDepthPeelingPass() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getDepthPeelingPass
            return getDepthPeelingPassImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Pairs with isPassUpdate, which queries the same native object under the same lock.
     */
    public void setPassUpdate(boolean newval) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setPassUpdate
            setPassUpdateImpl(getNativeResourceHandle(), newval);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the native abort decision as a boolean; the AbortCodes ints are not involved in this
     * call.
     */
    public boolean abortNow() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native abortNow
            return abortNowImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The Java class is resolved to a native type name before the lock is taken. An unmapped class
     * therefore fails without locking or calling native code, and stackIndex is forwarded
     * unchanged as the native int argument.
     */
    public static void enableElement(Class<? extends Inventor> type, int stackIndex) {
        // Get the native type name.
        String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
        // A null result from NativeTypeMap means the class has no native counterpart; the
        // exception carries no message.
        if (nativeTypeName == null) {
            throw new IllegalArgumentException();
        }
        ObjectManager.globalLock.lock();
        try {
            // do native enableElement
            enableElementImpl(nativeTypeName, stackIndex);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Overrides the SoAction method, so callers holding only an SoAction reference still reach
     * setUpStateImpl for this GL action.
     */
    @Override
    public void setUpState() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setUpState
            setUpStateImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the native cache context int; values made by generateCacheContext can be passed back
     * through setCacheContext.
     */
    public int getCacheContext() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getCacheContext
            return getCacheContextImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Like setSortedLayersNumPasses, the count goes to native code without Java-side validation.
     */
    public void setNumPasses(int numPasses) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setNumPasses
            setNumPassesImpl(getNativeResourceHandle(), numPasses);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int getNumPasses() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getNumPasses
            return getNumPassesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Reads the current pass index from the native object on every call; nothing is cached in
     * Java.
     */
    public int getCurPass() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getCurPass
            return getCurPassImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The int is forwarded unchecked; isUsedCacheContext can be called first to query a candidate
     * value.
     */
    public void setCacheContext(int cacheContext) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setCacheContext
            setCacheContextImpl(getNativeResourceHandle(), cacheContext);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * type.getValue() runs inside the try, so a null type throws NullPointerException after the
     * lock is acquired. The finally block still releases it.
     */
    public void setTransparencyType(TransparencyTypes type) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setTransparencyType
            setTransparencyTypeImpl(getNativeResourceHandle(), type.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The boolean is forwarded unchanged; isDoingDepthPeeling is the separate native query on the
     * same object.
     */
    public void enableDepthPeeling3D(boolean enable) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native enableDepthPeeling3D
            enableDepthPeeling3DImpl(getNativeResourceHandle(), enable);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Overrides SoAction; the native boolean result is returned unchanged to the traversal code
     * that calls it.
     */
    @Override
    public boolean preDelayedTraversal() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native preDelayedTraversal
            return preDelayedTraversalImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Overrides SoAction and returns nothing; the lock is still released in finally if the native
     * call throws.
     */
    @Override
    public void postDelayedTraversal() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native postDelayedTraversal
            postDelayedTraversalImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The setter paired with getDelayedObjDepthWrite; both pass only this object's handle and the
     * flag.
     */
    public void setDelayedObjDepthWrite(boolean newval) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setDelayedObjDepthWrite
            setDelayedObjDepthWriteImpl(getNativeResourceHandle(), newval);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean isAlphaTest() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native isAlphaTest
            return isAlphaTestImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean isSmoothing() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native isSmoothing
            return isSmoothingImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the native int for the sorted-layers pass count, under the same lock discipline as
     * the setter.
     */
    public int getSortedLayersNumPasses() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getSortedLayersNumPasses
            return getSortedLayersNumPassesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean isPassUpdate() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native isPassUpdate
            return isPassUpdateImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the native counter as an int; the resetFrameCounter overloads give it a starting
     * value.
     */
    public int getFrameCounter() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getFrameCounter
            return getFrameCounterImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Calls the full overload with both flags false, so it takes the lock only once, inside that
     * overload.
     */
    public boolean handleTransparency() {
        boolean screenDoorOnly_arg = false;
        boolean useDistanceToScreen_arg = false;
        return handleTransparency(screenDoorOnly_arg, useDistanceToScreen_arg);
    }

    /**
     * Fixes only the second flag at false and delegates, so handleTransparency(x) behaves the same
     * as handleTransparency(x, false).
     */
    public boolean handleTransparency(boolean screenDoorOnly_arg) {
        boolean useDistanceToScreen_arg = false;
        return handleTransparency(screenDoorOnly_arg, useDistanceToScreen_arg);
    }

    /**
     * As with the transparency setter, a null mode throws NullPointerException inside the try, and
     * the lock is released by finally.
     */
    public void setInvalidateCacheMode(InvalidateCacheModes value) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setInvalidateCacheMode
            setInvalidateCacheModeImpl(getNativeResourceHandle(), value.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Builds the start value 0 inline instead of delegating, so its effect matches
     * resetFrameCounter(0) with one lock acquisition.
     */
    public void resetFrameCounter() {
        int start_arg = 0;
        acquireLock(ObjectManager.globalLock);
        try {
            // do native resetFrameCounter
            resetFrameCounterImpl(getNativeResourceHandle(), start_arg);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void resetFrameCounter(int start) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native resetFrameCounter
            resetFrameCounterImpl(getNativeResourceHandle(), start);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Both flags go to native code in declaration order, and the native boolean comes back
     * unchanged.
     */
    public boolean handleTransparency(boolean screenDoorOnly_arg, boolean useDistanceToScreen_arg) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native handleTransparency
            return handleTransparencyImpl(getNativeResourceHandle(), screenDoorOnly_arg, useDistanceToScreen_arg);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Delegates with a decimation value of 1.0F; for example, setDecimationValue(t) sends the pair
     * (t.getValue(), 1.0F).
     */
    public void setDecimationValue(SoDecimationTypeElement.Types decimationType) {
        setDecimationValue(decimationType, 1.0F);
    }

    /**
     * The float is not range-checked here. A null decimationType throws inside the try once the
     * lock is held.
     */
    public void setDecimationValue(SoDecimationTypeElement.Types decimationType, float decimationValue) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setDecimationValue
            setDecimationValueImpl(getNativeResourceHandle(), decimationType.getValue(), decimationValue);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Mirrors setViewportRegion but targets the logical region; null again becomes
     * Inventor.ZeroHandle.
     */
    public void setLogicalViewportRegion(SbViewportRegion pImgRegion) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setLogicalViewportRegion
            long nativeObjectHandle_arg = (pImgRegion != null ? pImgRegion.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
            setLogicalViewportRegionImpl(getNativeResourceHandle(), nativeObjectHandle_arg);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the native boolean for the depth peeling state; enableDepthPeeling3D is the separate
     * setter.
     */
    public boolean isDoingDepthPeeling() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native isDoingDepthPeeling
            return isDoingDepthPeelingImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The cache count goes to native code unchecked; getSortedTrianglesNumCaches reads the native
     * value back.
     */
    public void setSortedTrianglesNumCaches(int num) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setSortedTrianglesNumCaches
            setSortedTrianglesNumCachesImpl(getNativeResourceHandle(), num);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * freq is forwarded as a raw int; the Java side applies no unit or range.
     */
    public void setSortedTrianglesSortFrequency(int freq) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setSortedTrianglesSortFrequency
            setSortedTrianglesSortFrequencyImpl(getNativeResourceHandle(), freq);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int getSortedTrianglesSortFrequency() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getSortedTrianglesSortFrequency
            return getSortedTrianglesSortFrequencyImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int getSortedTrianglesNumCaches() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getSortedTrianglesNumCaches
            return getSortedTrianglesNumCachesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the native flag that setRenderingIsRemote sets through the same handle.
     */
    public boolean getRenderingIsRemote() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getRenderingIsRemote
            return getRenderingIsRemoteImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setRenderingIsRemote(boolean flag) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setRenderingIsRemote
            setRenderingIsRemoteImpl(getNativeResourceHandle(), flag);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Static, with no instance or arguments; it locks the global lock directly and returns a
     * native-issued int for use with setCacheContext.
     */
    public static int generateCacheContext() {
        ObjectManager.globalLock.lock();
        try {
            // do native generateCacheContext
            return generateCacheContextImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SbViewportRegion getViewportRegion() {
        // The result object is created before the lock is taken, so its construction never happens
        // while the global lock is held.
        SbViewportRegion retval = new SbViewportRegion();
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getViewportRegion
            getViewportRegionImpl(getNativeResourceHandle(), retval.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return retval;
    }

    /**
     * mode.getValue() supplies one of the two native AutoCacheModes ints; a null mode throws
     * inside the try.
     */
    public void shouldAutoCache(AutoCacheModes mode) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native shouldAutoCache
            shouldAutoCacheImpl(getNativeResourceHandle(), mode.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the native float; getDecimationType reports the related decimation type.
     */
    public float getDecimationPercentage() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getDecimationPercentage
            return getDecimationPercentageImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Null vectors become null arrays. Otherwise the vectors' own array fields are passed, not
     * copies made here.
     */
    public void setUpdateArea(SbVec2f originInWindow, SbVec2f sizeInWindow) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setUpdateArea
            float[] arrayOriginInWindow_arg = (originInWindow != null ? originInWindow.array : null);
            float[] arraySizeInWindow_arg = (sizeInWindow != null ? sizeInWindow.array : null);
            setUpdateAreaImpl(getNativeResourceHandle(), arrayOriginInWindow_arg, arraySizeInWindow_arg);

        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the update area as { origin, size }.
     */
    public SbVec2f[] getUpdateArea() {
        // Both vectors are allocated outside the lock, and their arrays go to native code so the
        // results land in these objects.
        SbVec2f originInWindow = new SbVec2f();
        SbVec2f sizeInWindow = new SbVec2f();
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getUpdateArea
            getUpdateAreaImpl(getNativeResourceHandle(), originInWindow.array, sizeInWindow.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        // The fixed order is index 0 for the origin and index 1 for the size; for instance,
        // area[1].array holds the size.
        SbVec2f[] retval = new SbVec2f[2];
        retval[0] = originInWindow;
        retval[1] = sizeInWindow;
        return retval;
    }

    /**
     * The int-to-enum conversion happens while the lock is still held, and the enum constant is
     * returned after finally.
     */
    public TransparencyTypes getTransparencyType() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getTransparencyType
            return IntegerValuedEnumHelper.fromIntValue(TransparencyTypes.class, getTransparencyTypeImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Converts the native int through IntegerValuedEnumHelper, just like getTransparencyType.
     */
    public InvalidateCacheModes getInvalidateCacheMode() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getInvalidateCacheMode
            return IntegerValuedEnumHelper.fromIntValue(InvalidateCacheModes.class, getInvalidateCacheModeImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The decimation type is mapped into SoDecimationTypeElement.Types, the same enum whose
     * getValue() setDecimationValue sends.
     */
    public SoDecimationTypeElement.Types getDecimationType() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getDecimationType
            return IntegerValuedEnumHelper.fromIntValue(SoDecimationTypeElement.Types.class, getDecimationTypeImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Built the same way as getViewportRegion: a fresh region is filled through its handle and
     * then returned.
     */
    public SbViewportRegion getLogicalViewportRegion() {
        SbViewportRegion retval = new SbViewportRegion();
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getLogicalViewportRegion
            getLogicalViewportRegionImpl(getNativeResourceHandle(), retval.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return retval;
    }

    /**
     * The extra native flag defaults to false, so setFastEditSavePolicy(p) is the same as
     * setFastEditSavePolicy(p, false).
     */
    public void setFastEditSavePolicy(FastEditSavePolicies policy) {
        boolean realTimePriority_arg = false;
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setFastEditSavePolicy
            setFastEditSavePolicyImpl(getNativeResourceHandle(), policy.getValue(), realTimePriority_arg);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setFastEditSavePolicy(FastEditSavePolicies policy, boolean realTimePriority_arg) {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native setFastEditSavePolicy
            setFastEditSavePolicyImpl(getNativeResourceHandle(), policy.getValue(), realTimePriority_arg);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Reads the native policy int and maps it back to a FastEditSavePolicies constant through
     * IntegerValuedEnumHelper.
     */
    public FastEditSavePolicies getFastEditSavePolicy() {
        acquireLock(ObjectManager.globalLock);
        try {
            // do native getFastEditSavePolicy
            return IntegerValuedEnumHelper.fromIntValue(FastEditSavePolicies.class, getFastEditSavePolicyImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Accepts a null region, which ctorImplSync turns into Inventor.ZeroHandle. The native object
     * exists before SoAction's constructor runs.
     */
    public SoGLRenderAction(SbViewportRegion pImgRegion) {
        this(ConstructorCommand.CreateInstance, ctorImplSync(pImgRegion));
    }
}
