/*
 * Wraps a native replaced state element holding an SoROI. Static methods read the value for an
 * SoState or the default and store a value for a node. Instance methods init, setElt, matches and
 * copyMatchInfo act on this element's native peer. Each of these methods runs its native call
 * under ObjectManager.globalLock and converts Java objects to handles, with null sent as
 * ZeroHandle. Results that come back as handles are turned into managed Java objects. The
 * no-argument constructor creates the peer and records the runtime class's stack index with
 * ElementManager.
 */
package com.calnedor.ldm.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.nodes.SoROI;

public class SoROIElement extends SoReplacedElement {
	static {
		nativeDerivedClassInit();
	}

    private native static long ctorImpl();

    /**
     * Acquires the lock before try so finally only releases a held lock. It is static so the
     * no-argument constructor can call it in its this(...) argument.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * The native methods below all take raw handles. Their Java wrappers supply
     * getNativeResourceHandle() for this element and ZeroHandle for null objects.
     */
    private native static boolean matchesImpl(long self, long elt);

    private native static long copyMatchInfoImpl(long self);

    private native static void initImpl(long self, long state);

    private native static void getImpl(long state, long[] ret);

    private native static void getDefaultImpl(long[] ret);

    private native static void setImpl(long state, long node, long iRoi);

    private native static void setEltImpl(long self, long iRoi);

    private native static int getClassStackIndexImpl();

    private native static int initCustomClass(long self, Inventor obj, boolean isCustom, String nativeTypeName, int stackIndex);

    static native String getClassTypeId();

    private native static void nativeDerivedClassInit();

	protected SoROIElement(com.calnedor.inventor.Inventor.ConstructorCommand cmd, String reason, Object... params) {
		super(cmd, reason, params);

		initializeFields();
	}

	protected SoROIElement(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long mem) {
		super(cmd, mem);

		initializeFields();
	}

    /**
     * The comparison is done entirely in native code. A null elt is passed as ZeroHandle, and
     * because the result is returned from inside try, finally still releases the lock.
     */
    @Override
    protected boolean matches(SoElement elt) {
        acquireLock(ObjectManager.globalLock);
        try {
            return matchesImpl(getNativeResourceHandle().longValue(), null == elt ? ZeroHandle : elt.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Stores roi into this element's native peer; a null roi reaches native code as ZeroHandle.
     */
    protected void setElt(SoROI roi) {
        acquireLock(ObjectManager.globalLock);
        try {
            setEltImpl(getNativeResourceHandle().longValue(), null == roi ? ZeroHandle : roi.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native copy comes back as a raw handle and is wrapped as an SoElement while the lock is
     * still held, so callers get a managed object, not a number.
     */
    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

	/**
	 * Creates the native peer, then hands initCustomClass the custom flag from processCustomClass,
	 * the native type name and any saved stack index for this runtime class. The index it returns
	 * replaces the saved one, so later instances of the same subclass reuse it.
	 */
	protected SoROIElement() {
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        //
        // Detect and populate custom class stack index
        //
        java.lang.Class cls = getClass();
        boolean isCustom = NativeTypeMap.processCustomClass(cls);
        ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, isCustom, NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
	}

    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null state is replaced by ZeroHandle instead of being dereferenced.
            initImpl(getNativeResourceHandle().longValue(), null == state ? ZeroHandle : state.getNativeResourceHandle());
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public static SoROI get(SoState state) {
        // Native code writes the handle into ret[0]. If nothing is written, the slot stays 0,
        // which is Java's default for a new long array. Wrapping happens after the lock is
        // released.
        long[] ret = new long[1];
        ObjectManager.globalLock.lock();
        try {
            getImpl(null == state ? ZeroHandle : state.getNativeResourceHandle(), ret);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoROI.class, ret[0]);
    }

    public static SoROI getDefault() {
        // Uses the same one-slot out-array as get, without a state handle.
        long[] ret = new long[1];
        ObjectManager.globalLock.lock();
        try {
            getDefaultImpl(ret);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoROI.class, ret[0]);
    }

    /**
     * Each of state, node and iRoi is mapped to ZeroHandle on its own when null, so any mix of
     * null arguments reaches native code.
     */
    public static void set(SoState state, SoNode node, SoROI iRoi) {
        ObjectManager.globalLock.lock();
        try {
            setImpl(null == state ? ZeroHandle : state.getNativeResourceHandle(), null == node ? ZeroHandle : node.getNativeResourceHandle(), null == iRoi ? ZeroHandle : iRoi.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the stack index directly from native code. The constructor path instead passes the
     * index saved through ElementManager.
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
