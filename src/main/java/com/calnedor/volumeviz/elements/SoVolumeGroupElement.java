/*
 * Gives Java access to a native replaced state element that stores the current volume group. The
 * static set, get and getDefault work on the element inside a given SoState, or its default. init
 * and setElt act on this element's own handle, and this class defines no push or pop of its own.
 * Each native call runs under ObjectManager.globalLock, null arguments become Inventor.ZeroHandle,
 * and returned handles are mapped through ObjectManager.getManagedObjectFor.
 */
package com.calnedor.volumeviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.volumeviz.nodes.SoVolumeGroup;

public class SoVolumeGroupElement extends SoReplacedElement {
    private static native int initCustomClass(long handle, Inventor object, boolean isCustom, String typeName, int stackIndex);

    private static native void nativeDerivedClassInit();

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * Locks only around the native creation and hands the raw handle to the constructor.
     */
    private static long ctorImplSync() {
        long handle;
        ObjectManager.globalLock.lock();
        try {
            handle = SoVolumeGroupElement.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return handle;
    }

    protected SoVolumeGroupElement(Inventor.ConstructorCommand cc, String nativeTypeName, Object ... args) {
        super(cc, nativeTypeName, args);
        this.initializeFields();
    }

    protected SoVolumeGroupElement(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        this.initializeFields();
    }

    /**
     * Used by Java subclasses. The native object is made first, and then initCustomClass registers
     * the runtime class with its native type name and its previously saved stack index. The
     * returned index is saved for that class.
     */
    protected SoVolumeGroupElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class cls = this.getClass();
        ElementManager.saveClassStackIndex(cls, initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    @Override
    protected void init(SoState state) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // Runs under this object's acquireLock, and a null state is sent as ZeroHandle, as in
            // every method here.
            SoVolumeGroupElement.initImpl(this.getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long handle, long stateHandle);

    public static void set(SoState state, SoNode node, SoVolumeGroup group) {
        ObjectManager.globalLock.lock();
        try {
            // The node and the group go in as separate handles, and either may be ZeroHandle.
            SoVolumeGroupElement.setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, group != null ? group.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setImpl(long stateHandle, long nodeHandle, long groupHandle);

    public static SoVolumeGroup get(SoState state) {
        // The native call fills slot 0, and the mapping to a SoVolumeGroup happens after
        // unlocking.
        long[] _retval = new long[1];
        ObjectManager.globalLock.lock();
        try {
            SoVolumeGroupElement.getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, _retval);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return ObjectManager.getManagedObjectFor(SoVolumeGroup.class, Long.valueOf(_retval[0]));
    }

    private static native void getImpl(long stateHandle, long[] result);

    /**
     * Takes no state; only the one-element result array is passed to native code.
     */
    public static SoVolumeGroup getDefault() {
        long[] _retval = new long[1];
        ObjectManager.globalLock.lock();
        try {
            SoVolumeGroupElement.getDefaultImpl(_retval);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return ObjectManager.getManagedObjectFor(SoVolumeGroup.class, Long.valueOf(_retval[0]));
    }

    private static native void getDefaultImpl(long[] result);

    @Deprecated
    public static int getClassStackIndex() {
        int n;
        ObjectManager.globalLock.lock();
        try {
            n = SoVolumeGroupElement.getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return n;
    }

    private static native int getClassStackIndexImpl();

    protected void setElt(SoVolumeGroup group) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // Writes to this element's own handle, not to an element found through a state.
            SoVolumeGroupElement.setEltImpl(this.getNativeResourceHandle(), group != null ? group.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setEltImpl(long handle, long groupHandle);

    static {
        // Runs nativeDerivedClassInit once, when the class is initialized.
        SoVolumeGroupElement.nativeDerivedClassInit();
    }
}
