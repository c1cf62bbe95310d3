/*
 * Queries the limits and identity of the graphics hardware through a native capabilities object,
 * with every query made under the global lock via acquireLock and releaseLock. Vendor and profile
 * ints from native code are mapped to enums through IntegerValuedEnumHelper. The values of those
 * enum constants are themselves read from native getters when each enum initializes.
 * getMaxViewportSize is the only query that has native code write into a Java-side array instead
 * of returning a value.
 */
package com.calnedor.inventor.helpers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2i32;

public class SbGPUCapabilities extends SbGraphicsCapabilities {

    private static native int getGpuVendorImpl(long nativeHandle);
    private static native int getMaxVertexAttribsImpl(long nativeHandle);
    private static native int getMax3DTextureSizeImpl(long nativeHandle);
    private static native int getMaxTextureSizeImpl(long nativeHandle);
    private static native String getRendererImpl(long nativeHandle);
    private static native int getVersionImpl(long nativeHandle);
    private static native void getMaxViewportSizeImpl(long nativeHandle,
                                               int[]  info);
    private static native int getProfileImpl(long nativeHandle);
    private static native int getMaxFixedPipelineTextureUnitsImpl(long nativeHandle);

    protected SbGPUCapabilities(Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
    }

    /**
     * Constant values come from native getters during enum initialization, so this enum cannot be
     * used before the native library is loaded.
     */
    public enum GpuVendors implements IntegerValuedEnum {
        INTEL_GPU(getINTELGPU()),
        AMD_GPU(getAMDGPU()),
        NVIDIA_GPU(getNVIDIAGPU()),
        UNKNOWN_GPU(getUNKNOWNGPU());
        private int value;
        @Deprecated
        public static GpuVendors fromValue(int arg) { return IntegerValuedEnumHelper.fromIntValue(GpuVendors.class, arg); }
        /**
         * valueOf(int) and the deprecated fromValue both delegate to the same
         * IntegerValuedEnumHelper lookup.
         */
        public static GpuVendors valueOf(int arg) { return IntegerValuedEnumHelper.fromIntValue(GpuVendors.class, arg); }
        @Override
        public int getValue() { return this.value; }
        private GpuVendors(int value) { this.value = value; }
        private static native int getINTELGPU();
        private static native int getAMDGPU();
        private static native int getNVIDIAGPU();
        private static native int getUNKNOWNGPU();
    }

    //Deprecated values for GpuVendors
    @Deprecated
    public static final int INTEL_GPU = GpuVendors.getINTELGPU();
    /**
     * Each deprecated int calls the same native getter as its enum constant, so AMD_GPU equals
     * GpuVendors.AMD_GPU.getValue().
     */
    @Deprecated
    public static final int AMD_GPU = GpuVendors.getAMDGPU();
    @Deprecated
    public static final int NVIDIA_GPU = GpuVendors.getNVIDIAGPU();
    @Deprecated
    public static final int UNKNOWN_GPU = GpuVendors.getUNKNOWNGPU();

    /**
     * There are two profiles; a native int matching neither one is handled by whatever
     * IntegerValuedEnumHelper does with an unmatched value.
     */
    public enum Profiles implements IntegerValuedEnum {
        COMPATIBILITY(getCOMPATIBILITY()),
        CORE(getCORE());
        private int value;
        @Deprecated
        public static Profiles fromValue(int arg) { return IntegerValuedEnumHelper.fromIntValue(Profiles.class, arg); }
        public static Profiles valueOf(int arg) { return IntegerValuedEnumHelper.fromIntValue(Profiles.class, arg); }
        @Override
        public int getValue() { return this.value; }
        private Profiles(int value) { this.value = value; }
        private static native int getCOMPATIBILITY();
        private static native int getCORE();
    }

    //Deprecated values for Profiles
    @Deprecated
    public static final int COMPATIBILITY = Profiles.getCOMPATIBILITY();
    @Deprecated
    public static final int CORE = Profiles.getCORE();

    /**
     * The native int is converted to a constant while the lock is still held. UNKNOWN_GPU is an
     * ordinary constant with its own native value, so an int matching none of the four is left to
     * IntegerValuedEnumHelper.
     */
    public GpuVendors getGpuVendor() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(GpuVendors.class, getGpuVendorImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public Profiles getProfile() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(Profiles.class, getProfileImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native version int is returned as is, with no split into parts on this side.
     */
    public int getVersion() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getVersionImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int getMaxFixedPipelineTextureUnits() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getMaxFixedPipelineTextureUnitsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * tmp is allocated before the lock is taken, so only the native fill runs under it; the native
     * call writes both components into tmp.array, and tmp is returned after the lock is released.
     */
    public SbVec2i32 getMaxViewportSize() {
        SbVec2i32 tmp = new SbVec2i32();
        acquireLock(ObjectManager.globalLock);
        try {
            getMaxViewportSizeImpl(getNativeResourceHandle(), tmp.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return tmp;
    }

    /**
     * Nothing is cached, so each texture-size call queries native code again.
     */
    public int getMaxTextureSize() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getMaxTextureSizeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int getMax3DTextureSize() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getMax3DTextureSizeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int getMaxVertexAttribs() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getMaxVertexAttribsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The renderer string is passed through from native code unchanged.
     */
    public String getRenderer() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getRendererImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
