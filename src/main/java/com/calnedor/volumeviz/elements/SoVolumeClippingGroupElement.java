/*
 * Gives Java access to a native replaced state element that records the current volume clipping
 * group. The static set, get and getDefault read or write the element held in an SoState, or its
 * default. The instance methods init, push, pop and setElt act on this element's own handle. Every
 * native call is made under ObjectManager.globalLock, null arguments become Inventor.ZeroHandle,
 * and returned handles are mapped to Java objects by ObjectManager.getManagedObjectFor.
 */
package com.calnedor.volumeviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.volumeviz.nodes.SoVolumeClippingGroup;

public class SoVolumeClippingGroupElement extends SoReplacedElement {
    private static native int initCustomClass(long handle, Inventor object, boolean isCustom, String typeName, int stackIndex);

    private static native void nativeDerivedClassInit();

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * Only the native creation is locked, and the returned handle is used by the no-argument
     * constructor.
     */
    private static long ctorImplSync() {
        long handle;
        ObjectManager.globalLock.lock();
        try {
            handle = SoVolumeClippingGroupElement.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return handle;
    }

    protected SoVolumeClippingGroupElement(Inventor.ConstructorCommand cc, String nativeTypeName, Object ... args) {
        super(cc, nativeTypeName, args);
        this.initializeFields();
    }

    protected SoVolumeClippingGroupElement(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        this.initializeFields();
    }

    /**
     * Used by Java subclasses once the native object exists. initCustomClass receives the runtime
     * class, whether NativeTypeMap treats it as custom, its native type name and the stack index
     * saved earlier for that class. The index it returns is saved again for the next instance.
     */
    protected SoVolumeClippingGroupElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class cls = this.getClass();
        ElementManager.saveClassStackIndex(cls, initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    @Override
    protected void init(SoState state) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            SoVolumeClippingGroupElement.initImpl(this.getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long handle, long stateHandle);

    @Override
    public void pop(SoState state, SoElement prevElement) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // Instance methods lock through acquireLock and releaseLock on this object rather than
            // locking globalLock directly.
            SoVolumeClippingGroupElement.popImpl(this.getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, prevElement != null ? prevElement.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void popImpl(long handle, long stateHandle, long prevElementHandle);

    @Override
    public void push(SoState state) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            SoVolumeClippingGroupElement.pushImpl(this.getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void pushImpl(long handle, long stateHandle);

    /**
     * Takes both the node and the group, and sends each as its own handle, or as ZeroHandle when
     * it is null.
     */
    public static void set(SoState state, SoNode node, SoVolumeClippingGroup group) {
        ObjectManager.globalLock.lock();
        try {
            SoVolumeClippingGroupElement.setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, group != null ? group.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setImpl(long stateHandle, long nodeHandle, long groupHandle);

    public static SoVolumeClippingGroup get(SoState state) {
        // The native call fills slot 0 with the group handle, and the Java object is looked up
        // only after unlocking.
        long[] _retval = new long[1];
        ObjectManager.globalLock.lock();
        try {
            SoVolumeClippingGroupElement.getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, _retval);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return ObjectManager.getManagedObjectFor(SoVolumeClippingGroup.class, Long.valueOf(_retval[0]));
    }

    private static native void getImpl(long stateHandle, long[] result);

    /**
     * Unlike get, this passes no state handle; only the result array goes to the native side.
     */
    public static SoVolumeClippingGroup getDefault() {
        long[] _retval = new long[1];
        ObjectManager.globalLock.lock();
        try {
            SoVolumeClippingGroupElement.getDefaultImpl(_retval);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return ObjectManager.getManagedObjectFor(SoVolumeClippingGroup.class, Long.valueOf(_retval[0]));
    }

    private static native void getDefaultImpl(long[] result);

    /**
     * Reads the class stack index from the native side under the lock and returns the value as it
     * is.
     */
    @Deprecated
    public static int getClassStackIndex() {
        int n;
        ObjectManager.globalLock.lock();
        try {
            n = SoVolumeClippingGroupElement.getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return n;
    }

    private static native int getClassStackIndexImpl();

    protected void setElt(SoVolumeClippingGroup group) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // Acts on this element's own handle with no state involved, and a null group is sent
            // as ZeroHandle.
            SoVolumeClippingGroupElement.setEltImpl(this.getNativeResourceHandle(), group != null ? group.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setEltImpl(long handle, long groupHandle);

    static {
        // Runs once on class initialization, before any method of this class can be called.
        SoVolumeClippingGroupElement.nativeDerivedClassInit();
    }
}
