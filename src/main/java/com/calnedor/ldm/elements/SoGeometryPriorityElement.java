/*
 * Wraps a native replaced state element whose value is an SoGeometryPriority. The static get and
 * getDefault read the value held in an SoState and the default value, and the static set stores a
 * value for a node. The protected setElt and init act on this instance's own native peer. Each of
 * these methods calls into native code while ObjectManager.globalLock is held. Handles that come
 * back are turned into Java objects through ObjectManager.getManagedObjectFor, and null arguments
 * are sent as ZeroHandle.
 */
package com.calnedor.ldm.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.nodes.SoGeometryPriority;

public class SoGeometryPriorityElement extends SoReplacedElement {
	static {
		// Runs at class initialisation, so the native side is prepared before any constructor or
		// static method here runs.
		nativeDerivedClassInit();
	}

    private static native void nativeDerivedClassInit();

    private static native void initImpl(long self, long state);

    private static native void getDefaultImpl(long[] ret);

    private static native void getImpl(long state, long[] ret);

    private static native void setImpl(long state, long node, long prio);

    private static native void setEltImpl(long self, long prio);

    static native String getClassTypeId();

    private static native long  ctorImpl();

    /**
     * Static so it can be evaluated inside the this(...) call of the no-argument constructor. The
     * lock is acquired outside try, so unlock only runs after a successful lock.
     */
    private static long  ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int initCustomClass(long self, Inventor obj, boolean isCustom, String nativeTypeName, int stackIndex);

	protected SoGeometryPriorityElement(com.calnedor.inventor.Inventor.ConstructorCommand cmd, String reason, Object... params) {
		super(cmd, reason, params);

		initializeFields();
	}

	protected SoGeometryPriorityElement(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long mem) {
		super(cmd, mem);

		initializeFields();
	}

	/**
	 * Writes the priority into this element's own native peer rather than into a state. A null
	 * wPriority reaches native code as ZeroHandle.
	 */
	protected void setElt(SoGeometryPriority wPriority) {
        acquireLock(ObjectManager.globalLock);
        try {
            setEltImpl(getNativeResourceHandle().longValue(), null == wPriority ? ZeroHandle : wPriority.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

	/**
	 * First allocates the native peer and binds it through the (cmd, mem) constructor. It then
	 * passes the class's custom flag, native type name and previously saved stack index to
	 * initCustomClass, and stores the returned index for later instances of the same class.
	 */
	protected SoGeometryPriorityElement() {
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        //
        // Detect and populate custom class stack index
        //
        Class cls = getClass();
        boolean isCustom = NativeTypeMap.processCustomClass(cls);
        ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, isCustom, NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
	}

    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // getNativeResourceHandle() is unboxed with longValue(), while a null state is
            // replaced by ZeroHandle.
            initImpl(getNativeResourceHandle().longValue(), null == state ? ZeroHandle : state.getNativeResourceHandle());
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public static SoGeometryPriority get(SoState state) {
        // The native call fills ret[0] with a handle. If it writes nothing, the slot keeps Java's
        // default of 0. The handle is wrapped only after the lock has been released.
        long ret[] = new long[1];
        ObjectManager.globalLock.lock();
        try {
            getImpl(null == state ? ZeroHandle : state.getNativeResourceHandle(), ret);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return ObjectManager.getManagedObjectFor(SoGeometryPriority.class, ret[0]);
    }

    public static SoGeometryPriority getDefault() {
        // Same out-array pattern as get, but no state is involved, so the native side is called
        // with the array alone.
        long ret[] = new long[1];
        ObjectManager.globalLock.lock();
        try {
            getDefaultImpl(ret);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return ObjectManager.getManagedObjectFor(SoGeometryPriority.class, ret[0]);
    }

    /**
     * The node is passed along with the value. Each of the three arguments is checked for null
     * separately and replaced by ZeroHandle.
     */
    public static void set(SoState state, SoNode node, SoGeometryPriority prpr) {
        ObjectManager.globalLock.lock();
        try {
            setImpl(null == state ? ZeroHandle : state.getNativeResourceHandle(), null == node ? ZeroHandle : node.getNativeResourceHandle(), null == prpr ? ZeroHandle : prpr.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getClassStackIndexImpl();

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
