/*
 * Gives Java access to a native replaced state element that stores the current volume rendering
 * quality node. The static set, get and getDefault reach the element through an SoState, or its
 * default. init and setElt act on this element's own handle. Every native call is wrapped in
 * ObjectManager.globalLock, null arguments become Inventor.ZeroHandle, and returned handles become
 * Java objects through ObjectManager.getManagedObjectFor after unlocking. Loading the class runs
 * nativeDerivedClassInit once.
 */
package com.calnedor.volumeviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.volumeviz.nodes.SoVolumeRenderingQuality;

public class SoVolumeRenderingQualityElement extends SoReplacedElement {
    private static native int initCustomClass(long handle, Inventor object, boolean isCustom, String typeName, int stackIndex);

    private static native void nativeDerivedClassInit();

    static native String getClassTypeId();

    protected SoVolumeRenderingQualityElement(Inventor.ConstructorCommand cc, String nativeTypeName, Object ... args) {
        super(cc, nativeTypeName, args);
        this.initializeFields();
    }

    protected SoVolumeRenderingQualityElement(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        this.initializeFields();
    }

    /**
     * Used by Java subclasses. ctorImplSync makes the native object, and then initCustomClass is
     * given the runtime class, its custom flag from NativeTypeMap, its native type name and any
     * saved stack index. The returned index replaces the saved one.
     */
    protected SoVolumeRenderingQualityElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class cls = this.getClass();
        ElementManager.saveClassStackIndex(cls, initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    private static native long ctorImpl();

    /**
     * Holds the lock only for the native creation call and returns the raw handle to the
     * no-argument constructor.
     */
    private static long ctorImplSync() {
        long handle;
        ObjectManager.globalLock.lock();
        try {
            handle = SoVolumeRenderingQualityElement.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return handle;
    }

    @Override
    protected void init(SoState state) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // Uses acquireLock and releaseLock on this instance, and a null state is sent as
            // ZeroHandle.
            SoVolumeRenderingQualityElement.initImpl(this.getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long handle, long stateHandle);

    protected void setElt(SoVolumeRenderingQuality quality) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // Acts on this element's own handle with no state involved, and a null quality is sent
            // as ZeroHandle.
            SoVolumeRenderingQualityElement.setEltImpl(this.getNativeResourceHandle(), quality != null ? quality.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setEltImpl(long handle, long qualityHandle);

    /**
     * A static entry that sets the element in the given state, with the node and the quality
     * passed as separate handles.
     */
    public static void set(SoState state, SoNode node, SoVolumeRenderingQuality quality) {
        ObjectManager.globalLock.lock();
        try {
            SoVolumeRenderingQualityElement.setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, quality != null ? quality.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setImpl(long stateHandle, long nodeHandle, long qualityHandle);

    public static SoVolumeRenderingQuality get(SoState state) {
        // Slot 0 receives the native handle, which is mapped to a SoVolumeRenderingQuality after
        // the lock is released.
        long[] _retval = new long[1];
        ObjectManager.globalLock.lock();
        try {
            SoVolumeRenderingQualityElement.getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, _retval);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return ObjectManager.getManagedObjectFor(SoVolumeRenderingQuality.class, Long.valueOf(_retval[0]));
    }

    private static native void getImpl(long stateHandle, long[] result);

    /**
     * Takes no state; only the result array crosses to native code.
     */
    public static SoVolumeRenderingQuality getDefault() {
        long[] _retval = new long[1];
        ObjectManager.globalLock.lock();
        try {
            SoVolumeRenderingQualityElement.getDefaultImpl(_retval);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return ObjectManager.getManagedObjectFor(SoVolumeRenderingQuality.class, Long.valueOf(_retval[0]));
    }

    private static native void getDefaultImpl(long[] result);

    @Deprecated
    public static int getClassStackIndex() {
        // Returns the native class stack index exactly as given, read while the lock is held.
        int n;
        ObjectManager.globalLock.lock();
        try {
            n = SoVolumeRenderingQualityElement.getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return n;
    }

    private static native int getClassStackIndexImpl();

    static {
        // Runs once at class initialization, before any method here can be called.
        SoVolumeRenderingQualityElement.nativeDerivedClassInit();
    }
}
