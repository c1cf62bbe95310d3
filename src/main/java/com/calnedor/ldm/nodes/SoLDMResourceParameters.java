/*
 * Exposes a native LDM resource-parameter container. It holds field wrappers for memory limits,
 * load rates, tile sizes and resolution control, plus locked native calls for data size, moving
 * time out and per-node-type geometry priority. The protected handle constructor binds every field
 * wrapper by native name, and the public constructor first creates the native object under the
 * global lock. Every enum constant takes its integer from a native getter, and valueOf maps
 * integers back through IntegerValuedEnumHelper. The nested FixedResolutionReport wraps a native
 * report and chooses a deleting handle only for instances it creates itself.
 */
package com.calnedor.ldm.nodes;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec3i32;

/**
 * Resource parameters field container class.
 * <p>
 * Holds the resource parameters used by LDM.
 * </p>
 */
public class SoLDMResourceParameters extends SoFieldContainer {

    //
    // Other API
    //

    // @see SoLDMResourceParameters@LoadPolicies@NO_USER_INTERACTION
    @Deprecated
    public static final int NO_USER_INTERACTION = LoadPolicies.getNOUSERINTERACTION();
    // @see SoLDMResourceParameters@LoadPolicies@ALWAYS
    @Deprecated
    public static final int ALWAYS = LoadPolicies.getALWAYS();
    // @see SoLDMResourceParameters@LoadPolicies@NEVER
    @Deprecated
    public static final int NEVER = LoadPolicies.getNEVER();

    /**
     * Values for the loadPolicy field. Each constant's integer is read from native code when the
     * enum initializes, so the numbers are not fixed in Java source.
     */
    public enum LoadPolicies implements IntegerValuedEnum {
        NO_USER_INTERACTION(LoadPolicies.getNOUSERINTERACTION()),
        ALWAYS(LoadPolicies.getALWAYS()),
        NEVER(LoadPolicies.getNEVER());

        private int value;
        private LoadPolicies(int value) {
            this.value = value;
        }

        private native static int getNOUSERINTERACTION();
        private native static int getALWAYS();
        private native static int getNEVER();

        // Return integer value for this enum constant.
        @Override
        public int getValue() {
            return value;
        }
        // Return enum constant matching a specific integer value.
        @Deprecated
        public static LoadPolicies fromValue(int value) {
            // Deprecated alias that only forwards to valueOf(int).
            return valueOf(value);
        }
        // Return enum constant matching a specific integer value.
        public static LoadPolicies valueOf(int value) {
            // Finds the constant whose getValue() equals value; the handling of an unmatched
            // integer is left to IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(LoadPolicies.class, value);
        }
    }

    /**
     * Fixed resolution report notification.
     */
    public static class FixedResolutionReport extends Inventor {

        // Report code definitions.
        public enum ReportCodes implements IntegerValuedEnum {
            /**
             * Codes a fixed-resolution report can carry; as with LoadPolicies, their integers come
             * from native getters.
             */
            PROGRESS(FixedResolutionReport.ReportCodes.getPROGRESS()),
            ABORT(FixedResolutionReport.ReportCodes.getABORT());

            private int value;
            private ReportCodes(int value) {
                this.value = value;
            }

            private native static int getPROGRESS();
            private native static int getABORT();

            // Return integer value for this enum constant.
            @Override
            public int getValue() {
                return value;
            }
            // Return enum constant matching a specific integer value.
            @Deprecated
            public static ReportCodes fromValue(int value) {
                return valueOf(value);
            }
            // Return enum constant matching a specific integer value.
            public static ReportCodes valueOf(int value) {
                return IntegerValuedEnumHelper.fromIntValue(FixedResolutionReport.ReportCodes.class, value);
            }
        }

        /**
         * Deprecated int copies of the report codes, read from the same native getters as the enum
         * constants, so they always agree with getValue().
         */
        @Deprecated
        public static final int PROGRESS = FixedResolutionReport.ReportCodes.getPROGRESS();
        @Deprecated
        public static final int ABORT = FixedResolutionReport.ReportCodes.getABORT();

        //
        // Implementation
        //

        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

            /**
             * Native release of a report object; reached only through deleteNativeHandle below.
             */
            private native static void deleteNativeHandleImpl(long handle);

            public NativeResourceHandle(Inventor objectForHandle, long handle, Inventor.ConstructorCommand cmd) {
                super(objectForHandle, handle, cmd);
            }

            /**
             * Deletion takes the global lock so it cannot overlap other locked native calls.
             */
            @Override
            protected void deleteNativeHandle(long handle) {
                ObjectManager.globalLock.lock();
                try { deleteNativeHandleImpl(handle); } finally { ObjectManager.globalLock.unlock(); }
            }

        }

        private static native void toArrayImpl(long arrayHandle, long[] result);

        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand cmd, long handle) {
            // Only an object created here with CreateInstance gets the deleting handle type above.
            // A handle wrapped under any other command uses the plain
            // com.calnedor.internal.NativeResourceHandle instead.
            if (cmd == Inventor.ConstructorCommand.CreateInstance)
                return new FixedResolutionReport.NativeResourceHandle(this, handle, cmd);
            else
                return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
        }

        // CC
        public FixedResolutionReport(FixedResolutionReport copy) {
            // Copy constructor: this() first allocates a new native report, then setValue copies
            // the source's native state into it. The copy therefore has its own handle.
            this();
            setValue(copy);
        }

        private native static void setValueImpl(long nativeHandle, long copyFrom);

        public void setValue(FixedResolutionReport copyFrom) {
            // Copies copyFrom's native state into this object; a null copyFrom throws
            // NullPointerException at the handle lookup.
            setValueImpl(getNativeResourceHandle(), copyFrom.getNativeResourceHandle());
        }

        /**
         * Builds Java wrappers for numItems reports held in a native array. It first creates one
         * fresh native report per slot and collects their handles, then toArrayImpl fills those
         * objects from arrayHandle. For example, numItems 3 yields three new reports and a
         * three-element handle array. numItems is cast to int for both array sizes, so it must fit
         * in an int.
         */
        public static FixedResolutionReport[] toArray(long arrayHandle, long numItems) {
            FixedResolutionReport[] result = new FixedResolutionReport[(int) numItems];
            long[] ptrs = new long[(int) numItems];
            for (int i = 0; i < numItems; i++) {
                result[i] = new FixedResolutionReport();
                ptrs[i] = result[i].getNativeResourceHandle();
            }
            toArrayImpl(arrayHandle, ptrs);
            return result;
        }

        private static native long ctorImpl();

        // Ctor
        public FixedResolutionReport() {
            // Creates a new native report and wraps it with CreateInstance, which gives it the
            // deleting handle.
            this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        }

        protected FixedResolutionReport(Inventor.ConstructorCommand cmd, long handle) {
            super(cmd, handle);
            initializeFields();
        }
    }

    //
    // Implementation
    //

    private native static float getMovingTimeOutImpl(long handle);
    private native static int getDataSizeImpl(long handle);
    /**
     * Writes the found priority into result[0] and returns whether one exists; getGeometryPriority
     * relies on that flag.
     */
    private native static boolean getGeometryPriorityImpl(long handle, String nativeType, float[] result);
    private native static void setGeometryPriorityImpl(long handle, String nativeType, float priority);
    private native static void setMovingTimeOutImpl(long handle, float timeOut);
    private native static long ctorImpl();

    /**
     * Creation of the native container runs under the global lock, released in finally.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
    }

    protected SoLDMResourceParameters(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
        // Each wrapper is looked up by the exact native field name, so a renamed or missing native
        // field breaks this binding. All fields, including deprecated ones, are bound here, which
        // is why they can be final.
        maxMainMemory = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "maxMainMemory"));
        maxTexMemory = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "maxTexMemory"));
        // The enum field also receives LoadPolicies.class so its integer values map to
        // LoadPolicies constants.
        loadPolicy = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "loadPolicy"), LoadPolicies.class);
        tex3LoadRate = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "tex3LoadRate"));
        max2DTexMemory = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "max2DTexMemory"));
        max2DTextures = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "max2DTextures"));
        tex2LoadRate = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "tex2LoadRate"));
        minResolutionThreshold = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "minResolutionThreshold"));
        maxResolutionThreshold = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "maxResolutionThreshold"));
        tileDimension = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "tileDimension"));
        subTileDimension = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "subTileDimension"));
        loadNotificationRate = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "loadNotificationRate"));
        tileHalfLife = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "tileHalfLife"));
        fixedResolution = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "fixedResolution"));
        resolution = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "resolution"));
        numPrefetchThread = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numPrefetchThread"));
        maxNumTriangles = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "maxNumTriangles"));
        overlapping = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "overlapping"));
        maxTilesInMainMem = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "maxTilesInMainMem"));
        maxTilesInTexMem = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "maxTilesInTexMem"));
        fixedParams = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "fixedParams"));
    }

    static native String getClassTypeId();

    //
    // SoLDMResourceParameters API
    //

    /**
     * Get LDM data size.
     */
    public int getDataSize() {
        // The lock is taken through this object's acquireLock/releaseLock, and release happens in
        // finally.
        acquireLock(ObjectManager.globalLock);
        try { return getDataSizeImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }

    // Ctor
    public SoLDMResourceParameters() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Set geometric object priorities used in paging requests.
     * <p>
     * Throws IllegalArgumentException if the class has no native type.
     * </p>
     */
    public void setGeometryPriority(Class<? extends Inventor> nodeType, float priority) {
        // The Java class is mapped to its native type name before locking, so an unmapped class is
        // rejected with IllegalArgumentException and the lock is never taken.
        String nativeType = NativeTypeMap.getNativeTypeName(nodeType);
        if(nativeType == null)
            throw new IllegalArgumentException();
        acquireLock(ObjectManager.globalLock);
        try {
            setGeometryPriorityImpl(getNativeResourceHandle(), nativeType, priority);
        } finally { releaseLock(ObjectManager.globalLock); }
    }

    /**
     * Returns geometric object priorities used in paging requests, or 0 if
     * none is available.
     */
    public float getGeometryPriority(Class<? extends Inventor> nodeType) {
        // Same mapping rule as setGeometryPriority: an unmapped class throws
        // IllegalArgumentException before any native call.
        String nativeType = NativeTypeMap.getNativeTypeName(nodeType);
        if(nativeType == null)
            throw new IllegalArgumentException();
        // One-element array used as an out-parameter, since the native call returns only the found
        // flag.
        float[] result = new float[1];
        boolean ok;
        acquireLock(ObjectManager.globalLock);
        try {
            ok = getGeometryPriorityImpl(getNativeResourceHandle(), nativeType, result);
        } finally { releaseLock(ObjectManager.globalLock); }
        // When native code finds no priority, 0 is returned, so a result of 0 cannot be told apart
        // from an explicit priority of 0.
        return ok ? result[0] : 0.0f;
    }

    /**
     * Set moving time out.
     */
    public void setMovingTimeOut(float timeOut) {
        // Forwards timeOut unchanged; any range checking is left to native code.
        acquireLock(ObjectManager.globalLock);
        try {
            setMovingTimeOutImpl(getNativeResourceHandle(), timeOut);
        } finally { releaseLock(ObjectManager.globalLock); }
    }

    /**
     * Returns moving time out.
     */
    public float getMovingTimeOut() {
        // Read under the same global lock as the setter, released in finally even if the native
        // call throws.
        acquireLock(ObjectManager.globalLock);
        try {
            return getMovingTimeOutImpl(getNativeResourceHandle());
        } finally { releaseLock(ObjectManager.globalLock); }
    }
    //
    // Fields
    //

    /** The maximum amount of main memory to allocate. */
    public final SoSFInt32 maxMainMemory;
    
    /** The maximum amount of texture memory to allocate. */
    public final SoSFInt32 maxTexMemory;
    
    /** Load policy. */
    public final SoSFEnum<LoadPolicies> loadPolicy;
    
    /** Load rate for 3D textures. */
    public final SoSFInt32 tex3LoadRate;
    
    /**
     * Deprecated, but still bound in the constructor to the native field "maxTilesInTexMem".
     */
    @Deprecated
    public final SoSFInt32 maxTilesInTexMem;
    
    /**
     * Deprecated, but still bound in the constructor to the native field "maxTilesInMainMem".
     */
    @Deprecated
    public final SoSFInt32 maxTilesInMainMem;
    
    /** The maximum amount of texture memory to use for 2D textures. */
    public final SoSFInt32 max2DTexMemory;

    /**
     * Deprecated, but still bound in the constructor to the native field "fixedParams".
     */
    @Deprecated
    public final SoSFBool fixedParams;
    
    /**
     * Deprecated, but still bound in the constructor to the native field "maxNumTriangles".
     */
    @Deprecated
    public final SoSFInt32 maxNumTriangles;

    /**
     * Deprecated, but still bound in the constructor to the native field "max2DTextures".
     */
    @Deprecated
    public final SoSFInt32 max2DTextures;
    
    /** Load rate for 2D textures. */
    public final SoSFInt32 tex2LoadRate;
    
    /**
     * Deprecated, but still bound in the constructor to the native field "overlapping".
     */
    @Deprecated
    public final SoSFInt32 overlapping;
    
    /** Min resolution threshold. */
    public final SoSFInt32 minResolutionThreshold;
    
    /** Max resolution threshold. */
    public final SoSFInt32 maxResolutionThreshold;
    
    /** Tile dimension. */
    public final SoSFVec3i32 tileDimension;
    
    /** Subtile dimension. */
    public final SoSFVec3i32 subTileDimension;
    
    /** Load notification rate. */
    public final SoSFInt32 loadNotificationRate;
    
    /** Tile half-life. */
    public final SoSFFloat tileHalfLife;
    
    /** 
     * Fixed resolution.
     * <p>
     * If set to true, the resolution is taken from the resolution field.
     * </p>
     */
    public final SoSFBool fixedResolution;
    
    /** Resolution used when fixed resolution is set. */
    public final SoSFInt32 resolution;
    
    /** Number of threads used to prefetch data. */
    public final SoSFInt32 numPrefetchThread;
    
}
