/*
 * Exposes a native replaced state element whose value is an SoTimeHints. Static get, getDefault
 * and set read the value held in an SoState, read the default, and store hints for a node. The
 * protected init and setElt work on this instance's native peer. Each of these methods holds
 * ObjectManager.globalLock across its native call and sends null objects as ZeroHandle. Returned
 * handles are wrapped through ObjectManager.getManagedObjectFor after the lock is released.
 */
package com.calnedor.ldm.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.nodes.SoTimeHints;

public class SoTimeHintsElement extends SoReplacedElement {
	static {
		// Executed once when the class is initialised, before any constructor or static method
		// here can run.
		nativeDerivedClassInit();
	}

    private static native void nativeDerivedClassInit();

    private static native void initImpl(long self, long state);

    private static native void getImpl(long state, long[] ret);

    private static native void getDefaultImpl(long[] ret);

    private static native void setImpl(long state, long node, long hints);

    private static native void setEltImpl(long self, long hints);

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * Static because it is evaluated in the this(...) argument of the no-argument constructor,
     * before the instance exists. The lock is taken outside try, so unlock in finally only follows
     * a successful lock.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int initCustomClass(long self, Inventor obj, boolean isCustom, String nativeTypeName, int stackIndex);

	protected SoTimeHintsElement(com.calnedor.inventor.Inventor.ConstructorCommand cmd, String reason, Object... params) {
		super(cmd, reason, params);

		initializeFields();
	}

	protected SoTimeHintsElement(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long mem) {
		super(cmd, mem);

		initializeFields();
	}

	/**
	 * Sets the hints on this element's own native peer; a null hints argument is sent as
	 * ZeroHandle.
	 */
	protected void setElt(com.calnedor.ldm.nodes.SoTimeHints hints) {
        acquireLock(ObjectManager.globalLock);
        try {
            setEltImpl(getNativeResourceHandle().longValue(), null == hints ? ZeroHandle : hints.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

	/**
	 * Allocates the native peer, binds it through the (cmd, mem) constructor, and then registers
	 * the runtime class. initCustomClass gets the custom flag, native type name and previously
	 * saved stack index, and the returned index is saved for later instances.
	 */
	protected SoTimeHintsElement() {
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        //
        // Detect and populate custom class stack index
        //
        java.lang.Class cls = getClass();
        boolean isCustom = NativeTypeMap.processCustomClass(cls);
        ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, isCustom, NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
	}

    @Override
    protected void init(SoState aState) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The parameter here is aState; when it is null, ZeroHandle is passed in its place.
            initImpl(getNativeResourceHandle().longValue(), null == aState ? ZeroHandle : aState.getNativeResourceHandle());
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public static SoTimeHints get(SoState state) {
        // The native call writes a handle into ret[0], which otherwise keeps Java's default of 0.
        // The handle is turned into an SoTimeHints only after unlocking.
        long[] ret = new long[1];
        ObjectManager.globalLock.lock();
        try {
            getImpl(null == state ? ZeroHandle : state.getNativeResourceHandle(), ret);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return ObjectManager.getManagedObjectFor(SoTimeHints.class, ret[0]);
    }

    public static SoTimeHints getDefault() {
        // Same one-slot out-array as get, with no state handle passed.
        long[] ret = new long[1];
        ObjectManager.globalLock.lock();
        try {
            getDefaultImpl(ret);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return ObjectManager.getManagedObjectFor(SoTimeHints.class, ret[0]);
    }

    /**
     * The node and the hints are sent together. Each of the three arguments becomes ZeroHandle
     * independently when it is null.
     */
    public static void set(SoState state, SoNode node, SoTimeHints hints) {
        ObjectManager.globalLock.lock();
        try {
            setImpl(null == state ? ZeroHandle : state.getNativeResourceHandle(), null == node ? ZeroHandle : node.getNativeResourceHandle(), null == hints ? ZeroHandle : hints.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getClassStackIndexImpl();

    /**
     * Returns the stack index straight from native code. The constructor instead relies on the
     * index ElementManager saved.
     */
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
