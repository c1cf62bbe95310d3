package com.calnedor.inventor.oglobjects;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.caches.SoGLRenderCache;
import com.calnedor.inventor.devices.SoBaseContextObject;
import com.calnedor.inventor.misc.SoState;

/**
 * Java wrapper for a native OpenGL object list tied to a render state. Every native call runs
 * under ObjectManager.globalLock.
 */
public class SoGLDisplayList
        extends SoBaseContextObject {

    public enum Types implements IntegerValuedEnum {

        /**
         * Constant integers are read from native code when the class initializes, so declaration
         * order says nothing about their values.
         */
        DISPLAY_LIST(
                getDISPLAYLIST()),
        TEXTURE1D_OBJECT(
                getTEXTURE1DOBJECT()),
        TEXTURE2D_OBJECT(
                getTEXTURE2DOBJECT()),
        TEXTURE2D_ARRAY_OBJECT(
                getTEXTURE2DARRAYOBJECT()),
        TEXTURE3D_OBJECT(
                getTEXTURE3DOBJECT()),
        TEXTURE_CUBE_MAP_OBJECT(
                getTEXTURECUBEMAPOBJECT()),
        FRAGMENT_PROGRAM_OBJECT(
                getFRAGMENTPROGRAMOBJECT()),
        VERTEX_PROGRAM_OBJECT(
                getVERTEXPROGRAMOBJECT()),
        TEXTURE_RECTANGLE_OBJECT(
                getTEXTURERECTANGLEOBJECT()),
        GLSL_FRAGMENT_SHADER_OBJECT(
                getGLSLFRAGMENTSHADEROBJECT()),
        GLSL_VERTEX_SHADER_OBJECT(
                getGLSLVERTEXSHADEROBJECT()),
        GLSL_GEOMETRY_SHADER_OBJECT(
                getGLSLGEOMETRYSHADEROBJECT()),
        GLSL_PROGRAM_OBJECT(
                getGLSLPROGRAMOBJECT()),
        BUFFER_OBJECT(
                getBUFFEROBJECT()),
        FRAMEBUFFER_OBJECT(
                getFRAMEBUFFEROBJECT()),
        ARRAY_BUFFER_OBJECT(
                getARRAYBUFFEROBJECT()),
        ELEMENT_ARRAY_BUFFER_OBJECT(
                getELEMENTARRAYBUFFEROBJECT()),
        RENDERBUFFER_OBJECT(
                getRENDERBUFFEROBJECT()),
        QUERY(
                getQUERY()),
        GLSL_TESSELLATION_CONTROL_SHADER_OBJECT(
                getGLSLTESSELLATIONCONTROLSHADEROBJECT()),
        GLSL_TESSELLATION_EVALUATION_SHADER_OBJECT(
                getGLSLTESSELLATIONEVALUATIONSHADEROBJECT()),
        TRANSFORM_FEEDBACK(
                getTRANSFORMFEEDBACK());

        /**
         * Keeps the native integer; ctorImplSync passes it to native code through type.value.
         */
        private Types(int value) {
            this.value = value;
        }

        /**
         * Returns the value
         */
        @Override
        public int getValue() {
            return value;
        }
        private int value;

        /**
         * Kept for older callers; it gives the same result as valueOf(int).
         */
        @Deprecated
        public static Types fromValue(int value) {
            return valueOf(value);
        }

        public static Types valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Types.class, value);
        }
        private static native int getELEMENTARRAYBUFFEROBJECT();

        private static native int getRENDERBUFFEROBJECT();

        private static native int getGLSLTESSELLATIONEVALUATIONSHADEROBJECT();

        private static native int getARRAYBUFFEROBJECT();

        private static native int getGLSLGEOMETRYSHADEROBJECT();

        private static native int getFRAMEBUFFEROBJECT();

        private static native int getGLSLTESSELLATIONCONTROLSHADEROBJECT();

        private static native int getQUERY();

        private static native int getTEXTURERECTANGLEOBJECT();

        private static native int getTEXTURE1DOBJECT();

        private static native int getVERTEXPROGRAMOBJECT();

        private static native int getGLSLVERTEXSHADEROBJECT();

        private static native int getTRANSFORMFEEDBACK();

        private static native int getFRAGMENTPROGRAMOBJECT();

        private static native int getTEXTURECUBEMAPOBJECT();

        private static native int getGLSLPROGRAMOBJECT();

        private static native int getBUFFEROBJECT();

        private static native int getTEXTURE3DOBJECT();

        private static native int getTEXTURE2DOBJECT();

        private static native int getTEXTURE2DARRAYOBJECT();

        private static native int getDISPLAYLIST();

        private static native int getGLSLFRAGMENTSHADEROBJECT();
    }

    /**
     * Deprecated int mirrors of Types, read from the same native getters so they always match the
     * enum values.
     */
    @Deprecated
    public static final int DISPLAY_LIST = Types.getDISPLAYLIST();

    @Deprecated
    public static final int TEXTURE1D_OBJECT = Types.getTEXTURE1DOBJECT();

    @Deprecated
    public static final int TEXTURE2D_OBJECT = Types.getTEXTURE2DOBJECT();

    @Deprecated
    public static final int TEXTURE2D_ARRAY_OBJECT = Types.getTEXTURE2DARRAYOBJECT();

    @Deprecated
    public static final int TEXTURE3D_OBJECT = Types.getTEXTURE3DOBJECT();

    @Deprecated
    public static final int TEXTURE_CUBE_MAP_OBJECT = Types.getTEXTURECUBEMAPOBJECT();

    @Deprecated
    public static final int FRAGMENT_PROGRAM_OBJECT = Types.getFRAGMENTPROGRAMOBJECT();

    @Deprecated
    public static final int VERTEX_PROGRAM_OBJECT = Types.getVERTEXPROGRAMOBJECT();

    @Deprecated
    public static final int TEXTURE_RECTANGLE_OBJECT = Types.getTEXTURERECTANGLEOBJECT();

    @Deprecated
    public static final int GLSL_FRAGMENT_SHADER_OBJECT = Types.getGLSLFRAGMENTSHADEROBJECT();

    @Deprecated
    public static final int GLSL_VERTEX_SHADER_OBJECT = Types.getGLSLVERTEXSHADEROBJECT();

    @Deprecated
    public static final int GLSL_GEOMETRY_SHADER_OBJECT = Types.getGLSLGEOMETRYSHADEROBJECT();

    @Deprecated
    public static final int GLSL_PROGRAM_OBJECT = Types.getGLSLPROGRAMOBJECT();

    @Deprecated
    public static final int BUFFER_OBJECT = Types.getBUFFEROBJECT();

    @Deprecated
    public static final int FRAMEBUFFER_OBJECT = Types.getFRAMEBUFFEROBJECT();

    @Deprecated
    public static final int ARRAY_BUFFER_OBJECT = Types.getARRAYBUFFEROBJECT();

    @Deprecated
    public static final int ELEMENT_ARRAY_BUFFER_OBJECT = Types.getELEMENTARRAYBUFFEROBJECT();

    @Deprecated
    public static final int RENDERBUFFER_OBJECT = Types.getRENDERBUFFEROBJECT();

    @Deprecated
    public static final int QUERY = Types.getQUERY();

    @Deprecated
    public static final int GLSL_TESSELLATION_CONTROL_SHADER_OBJECT = Types.getGLSLTESSELLATIONCONTROLSHADEROBJECT();

    @Deprecated
    public static final int GLSL_TESSELLATION_EVALUATION_SHADER_OBJECT = Types.getGLSLTESSELLATIONEVALUATIONSHADEROBJECT();

    @Deprecated
    public static final int TRANSFORM_FEEDBACK = Types.getTRANSFORMFEEDBACK();
    /**
     * Holds a Java reference to the parent cache set through setParentRenderCache, which keeps its
     * wrapper reachable while native code points to it.
     */
    private SoGLRenderCache parentRenderCache;

    /**
     * LEGACY NATIVE Sets the parent render cache. There is no parent render cache if argument is null.
     */
    private static native void setParentRenderCacheImpl(
        long inHandle,
        long cacheHandle
        );

    /**
     * LEGACY NATIVE Calls this object  by executing its stored commands.
     * The user is responsible for assuring that a GL context is current.
     */
    private static native void callImpl(
        long inHandle,
        long stateHandle,
        int index
        );

    /**
     * LEGACY NATIVE Sets the flag to specify if the list should be executed while it is being built.
     * A value of TRUE
     * executes the list while building it as if a call() were put right after
     * the open().
     */
    private static native void setCompileAndExecuteImpl(
        long inHandle,
        boolean what
        );

    /**
     * LEGACY NATIVE Adds a dependency of this cache on another cache.
     * This OpenGL display list cache will be invalidated whenever the other
     * cache is invalidated.
     */
    private static native void addDependencyImpl(
        long inHandle,
        long stateHandle
        );

    /**
     * LEGACY NATIVE Returns the total number of objects of this type for which there is storage
     * allocated in the indicated context.
     */
    private static native int getNumAllocatedImpl(
        long inHandle
        );

    /**
     * LEGACY NATIVE Returns the object type.
     */
    private static native int getTypeImpl(
        long inHandle
        );

    /**
     * LEGACY NATIVE Returns the parent render cache (or NULL if there is no parent).
     */
    private static native long getParentRenderCacheImpl(
        long inHandle
        );

    /**
     * LEGACY NATIVE Returns the index of the first OpenGL object in the list for the indicated
     * context.
     */
    private static native int getFirstIndexImpl(
        long inHandle
        );

    /**
     * LEGACY NATIVE Constructs a new instance of SoGLDisplayList
     */
    private static native long ctorImpl(
        long stateHandle,
        int typeValue,
        int bufferidx
        );

    /**
     * LEGACY NATIVE Constructs a new instance of this class protected under Global Lock
     */
    private static long ctorImplSync(SoState state, Types type, int bufferidx) {

        // Construction runs under the global lock, like every other native entry point in this
        // class.
        ObjectManager.globalLock.lock();
        try {
            // A null state goes to native code as Inventor.ZeroHandle, while a null type throws
            // NullPointerException here before native code is reached.
            return ctorImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, type.value, bufferidx);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * LEGACY NATIVE Closes the list. Returns TRUE if anything was in the list.
     */
    private static native boolean closeImpl(
        long inHandle,
        long stateHandle
        );

    /**
     * LEGACY NATIVE Returns a flag indicating whether the list should be executed while it is being built.
     */
    private static native boolean getCompileAndExecuteImpl(
        long inHandle
        );

    /**
     * LEGACY NATIVE Starts building a display list for the given context.
     */
    private static native void openImpl(
        long inHandle,
        long stateHandle,
        int bufferidx
        );

    /**
     * Protected constructor used by {@link ObjectManager}
     *
     * @param command
     * @param handle
     *
     * @see ObjectManager
     */
    protected SoGLDisplayList(Inventor.ConstructorCommand command, long handle) {
        // Binds the native handle; every instance method below reads it back through
        // getNativeResourceHandle().
        super(command, handle);

        initializeFields();
    }

    /**
     * Calls this object  by executing its stored commands.
     * The user is responsible for assuring that a GL context is current.
     */
    public void call(SoState state) {
        // Shorthand that always uses index 0.
        call(state, 0);
    }

    /**
     * Starts building a display list for the given context.
     */
    public void open(SoState state) {
        // Shorthand that always opens buffer index 0, while the two-argument constructor defaults
        // bufferidx to 1.
        open(state, 0);
    }

    /**
     * Constructor  for a GL display list cache. To terminate the list, use close().
     */
    public SoGLDisplayList(SoState state, Types type) {
        // Defaults bufferidx to 1, which is a different default from open(state), which uses 0.
        this(state, type, 1);
    }

    /**
     * Constructor  for a GL display list cache. To terminate the list, use close().
     */
    public SoGLDisplayList(SoState state, Types type, int bufferidx) {
        // The native object is created under the lock before the protected constructor binds its
        // handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(state, type, bufferidx));
    }

    /**
     * Returns the index of the first OpenGL object in the list for the indicated
     * context.
     */
    public int getFirstIndex() {

        acquireLock(ObjectManager.globalLock);
        try {
            return getFirstIndexImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Starts building a display list for the given context.
     */
    public void open(SoState state, int bufferidx) {

        acquireLock(ObjectManager.globalLock);
        try {
            // A null state is passed to native code as Inventor.ZeroHandle rather than rejected in
            // Java.
            openImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, bufferidx);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Closes the list. Returns TRUE if anything was in the list.
     */
    public boolean close(SoState state) {

        acquireLock(ObjectManager.globalLock);
        try {
            return closeImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the object type.
     */
    public Types getType() {

        acquireLock(ObjectManager.globalLock);
        try {
            // The native type integer is mapped back to a Types constant through the helper.
            return IntegerValuedEnumHelper.fromIntValue(Types.class, getTypeImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets the parent render cache. There is no parent render cache if argument is null.
     */
    public void setParentRenderCache(SoGLRenderCache par) {
        // The Java reference is stored before the lock is taken, so it is updated even if the
        // native call that follows fails.
        parentRenderCache = par;

        acquireLock(ObjectManager.globalLock);
        try {
            // A null parent is sent as Inventor.ZeroHandle, which clears the native parent.
            setParentRenderCacheImpl(getNativeResourceHandle(), par != null ? par.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the total number of objects of this type for which there is storage
     * allocated in the indicated context.
     */
    public int getNumAllocated() {

        acquireLock(ObjectManager.globalLock);
        try {
            return getNumAllocatedImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the parent render cache (or NULL if there is no parent).
     */
    public SoGLRenderCache getParentRenderCache() {

        acquireLock(ObjectManager.globalLock);
        try {
            // Wraps the native parent handle through ObjectManager; the wrapper may differ from
            // the object stored in parentRenderCache.
            return ObjectManager.getManagedObjectFor(
                SoGLRenderCache.class,
                getParentRenderCacheImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Calls this object  by executing its stored commands.
     * The user is responsible for assuring that a GL context is current.
     */
    public void call(SoState state, int index) {

        acquireLock(ObjectManager.globalLock);
        try {
            // Both state and index go straight to native code; a null state is sent as
            // Inventor.ZeroHandle.
            callImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, index);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns a flag indicating whether the list should be executed while it is being built.
     *
     * @return TRUE if compile and execute.
     */
    public boolean getCompileAndExecute() {

        acquireLock(ObjectManager.globalLock);
        try {
            return getCompileAndExecuteImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Adds a dependency of this cache on another cache.
     * This OpenGL display list cache will be invalidated whenever the other
     * cache is invalidated.
     */
    public void addDependency(SoState state) {

        acquireLock(ObjectManager.globalLock);
        try {
            // A null state is sent as Inventor.ZeroHandle; the dependency is taken from the given
            // state.
            addDependencyImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets the flag to specify if the list should be executed while it is being built.
     * A value of TRUE
     * executes the list while building it as if a call() were put right after
     * the open().
     *
     * @param what TRUE if compile and execute
     */
    public void setCompileAndExecute(boolean what) {

        acquireLock(ObjectManager.globalLock);
        try {
            setCompileAndExecuteImpl(getNativeResourceHandle(), what);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
