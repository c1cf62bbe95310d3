/*
 * Exposes a native state element that holds an SoDataSetId as a Java class. The static get and set
 * read and write that value for a given SoState, and init acts on this instance's own native peer.
 * Each of these forwards to a native method while ObjectManager.globalLock is held. Java objects
 * cross as native handles, and null is sent as ZeroHandle. The no-argument constructor creates the
 * native peer first and then registers the runtime class with ElementManager.
 */
package com.calnedor.ldm.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.ldm.nodes.SoDataSetId;

public class SoDataSetIdElement extends SoReplacedElement {
	static {
		// Runs once when the class is initialised, which happens before any constructor or static
		// method of this class can run.
		nativeDerivedClassInit();
	}

    private static native void nativeDerivedClassInit();

    private static native void  setImpl(long state, long id);

    private static native long  getImpl(long state);

    static native String getClassTypeId();

    private static native long  ctorImpl();

    /**
     * The lock is taken before try, so finally only unlocks a lock that was actually acquired. The
     * method is static so the no-argument constructor can call it inside its this(...) argument,
     * before the instance exists.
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

	protected SoDataSetIdElement(com.calnedor.inventor.Inventor.ConstructorCommand cmd, String reason, Object... params) {
		super(cmd, reason, params);

		initializeFields();
	}

	protected SoDataSetIdElement(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long mem) {
		super(cmd, mem);

		initializeFields();
	}

    private static native void initImpl(long self, long state);

    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null state is not dereferenced; it reaches native code as ZeroHandle.
            initImpl(getNativeResourceHandle().longValue(), null == state ? ZeroHandle : state.getNativeResourceHandle());
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

	/**
	 * Creates a fresh native peer, then registers the runtime class. initCustomClass receives
	 * whether processCustomClass flagged the class as custom, its native type name and any stack
	 * index saved earlier for it. The index it returns is saved back, so the next instance of the
	 * same class passes that value in.
	 */
	protected SoDataSetIdElement() {
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        //
        // Detect and populate custom class stack index
        //
        Class cls = getClass();
        boolean isCustom = NativeTypeMap.processCustomClass(cls);
        ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, isCustom, NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
	}

    public static SoDataSetId get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // Unlike the other get methods in these elements, the returned handle is wrapped into
            // a managed object while the lock is still held.
            return ObjectManager.getManagedObjectFor(SoDataSetId.class, getImpl(null == state ? ZeroHandle : state.getNativeResourceHandle()));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void set(SoState state, SoDataSetId dsrchl) {
        ObjectManager.globalLock.lock();
        try {
            // Either argument may be null; each one is mapped to ZeroHandle on its own before the
            // native call.
            setImpl(null == state ? ZeroHandle : state.getNativeResourceHandle(), null == dsrchl ? ZeroHandle : dsrchl.getNativeResourceHandle());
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
