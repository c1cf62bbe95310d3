package com.calnedor.ldm.nodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.fields.SoFieldContainer;

/**
 * Data transform abstract class.
 * <p>
 * Subclasses define a transform function that is applied to the data of
 * a tile.
 * </p>
 */
public abstract class SoLDMDataTransform extends SoFieldContainer {

    //
    // Implementation
    //

    static {
        // Native setup for derived classes runs once when the class loads, before any instance is
        // created.
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();
    private static native void initCustomClass(long handle, Inventor proxy, boolean isNativeTypeDefinedDirectlyByJava, String nativeTypeName);

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
    }

    /**
     * This path builds the object from a class name and arguments instead of a native handle.
     */
    protected SoLDMDataTransform(Inventor.ConstructorCommand cmd, String className, Object... constructorArgs) {
        super(cmd, className, constructorArgs);
        initializeFields();
    }

    protected SoLDMDataTransform(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    // Ctor
    protected SoLDMDataTransform() {
        // After the native object exists, it is tied to this Java object and its runtime subclass,
        // so native code can call back into overridden methods such as transformFunction.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        Class<? extends Inventor> thisClass = getClass();
        // The subclass is registered in the native type map first; its type name and the flag are
        // passed along with the handle.
        initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(thisClass), NativeTypeMap.getNativeTypeName(thisClass));
    }

    //
    // SoLDMDataTransform API
    //
    static native String getClassTypeId();


    private static native void transformFunctionImpl(long nativeHandle, long set, int[] pPos, long sourceBuffer, int[] extent, int resolution);

    /**
     * Transform function.
     * <p>
     * Subclasses redefine this routine to specify a transform method. The
     * transform routine is executed on the specified buffer which covers the
     * specified tile (as defined by pPos, resolution and extent).
     * </p>
     */
    public void transformFunction(SoDataSet set, SbVec3i32 pPos, SoBufferObject sourceBuffer, SbBox3i32 extent, int resolution) {
        acquireLock(ObjectManager.globalLock);
        // Null arguments become a zero handle or a null array, so native code gets to decide what
        // an absent set, buffer or box means.
        try { transformFunctionImpl(getNativeResourceHandle(), set != null ? set.getNativeResourceHandle() : Inventor.ZeroHandle, pPos != null ? pPos.array : null, sourceBuffer != null ? sourceBuffer.getNativeResourceHandle() : Inventor.ZeroHandle, extent != null ? extent.array : null, resolution); } finally { releaseLock(ObjectManager.globalLock); }
    }

    private static native boolean affectImpl(long nativeHandle, int[] dataBBox);

    /**
     * Check for affection.
     * <p>
     * Given the data bounding box defined by dataBBox, this routine indicates
     * whether the transform affects the data in it.
     * </p>
     */
    public boolean affect(SbBox3i32 dataBBox) {
        acquireLock(ObjectManager.globalLock);
        // A null box is passed to native code as a null array.
        try { return affectImpl(getNativeResourceHandle(), dataBBox != null ? dataBBox.array : null); } finally { releaseLock(ObjectManager.globalLock); }
    }


}
