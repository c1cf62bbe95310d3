/*
 * Wraps a native accumulated state element whose value is an SoTransferFunction. Static get,
 * getDefault, hasTransparency and set query or update the value for an SoState or node. The
 * protected init and setElt, and the public push, act on this element's native peer. Each of these
 * methods makes its native call under ObjectManager.globalLock and sends null objects as
 * ZeroHandle. Handles that come back are wrapped into Java objects after the lock is released.
 */
package com.calnedor.ldm.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.nodes.SoTransferFunction;

public class SoTransferFunctionElement extends com.calnedor.inventor.elements.SoAccumulatedElement {
	static {
		// Runs at class initialisation, before any constructor or static method of this class is
		// reached.
		nativeDerivedClassInit();
	}

    static native String getClassTypeId();

    private native static long ctorImpl();

    /**
     * Taking the lock before try means finally never unlocks a lock it did not get. Being static
     * lets the no-argument constructor call it inside its this(...) argument.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static boolean hasTransparencyImpl(long state);

    private native static void initImpl(long self, long state);

    private native static void setEltImpl(long self, long function);

    private native static void getImpl(long state, long[] ret);

    private native static void getDefaultImpl(long[] ret);

    private native static int getClassStackIndexImpl();

    private native static int initCustomClass(long self, Inventor obj, boolean isCustom, String nativeTypeName, int stackIndex);

    private native static void nativeDerivedClassInit();

    private native static void setImpl(long state, long node, long function);

    private native static void pushImpl(long self, long state);

	protected SoTransferFunctionElement(com.calnedor.inventor.Inventor.ConstructorCommand cmd, String reason, Object... params) {
		super(cmd, reason, params);

		initializeFields();
	}

	protected SoTransferFunctionElement(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long mem) {
		super(cmd, mem);

		initializeFields();
	}

	/**
	 * Creates the native peer and binds it through the (cmd, mem) constructor. It then passes the
	 * runtime class's custom flag, native type name and saved stack index to initCustomClass, and
	 * saves the returned index so the next instance of that class starts from it.
	 */
	protected SoTransferFunctionElement() {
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
            // A null state is forwarded as ZeroHandle instead of being dereferenced.
            initImpl(getNativeResourceHandle().longValue(), null == state ? ZeroHandle : state.getNativeResourceHandle());
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Writes mapper into this element's native peer; a null mapper becomes ZeroHandle.
     */
    protected void setElt(com.calnedor.ldm.nodes.SoTransferFunction mapper) {
        acquireLock(ObjectManager.globalLock);
        try {
            setEltImpl(getNativeResourceHandle().longValue(), null == mapper ? ZeroHandle : mapper.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public static com.calnedor.ldm.nodes.SoTransferFunction get(SoState state) {
        // The native side fills ptr[0] with a handle. If it writes nothing, the slot stays 0 from
        // array initialisation. The handle is wrapped only after the lock is released.
        long ptr[] = new long[1];
        ObjectManager.globalLock.lock();
        try {
            getImpl(null == state ? ZeroHandle : state.getNativeResourceHandle(), ptr);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.ldm.nodes.SoTransferFunction.class, ptr[0]);
    }

    /**
     * The native boolean is returned as is. Unlike get, no handle is wrapped, so no managed object
     * is created.
     */
    public static boolean hasTransparency(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return hasTransparencyImpl(null == state ? ZeroHandle : state.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static com.calnedor.ldm.nodes.SoTransferFunction getDefault() {
        // Same one-slot out-array as get, called without any state handle.
        long ret[] = new long[1];
        ObjectManager.globalLock.lock();
        try {
            getDefaultImpl(ret);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.ldm.nodes.SoTransferFunction.class, ret[0]);
    }

    /**
     * Overrides the accumulated element's push so the native peer carries out the push for the
     * given state. The lock is held for the whole native call.
     */
    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            pushImpl(getNativeResourceHandle().longValue(), null == state ? ZeroHandle : state.getNativeResourceHandle());
            return;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the index reported by native code. The constructors use the index saved through
     * ElementManager instead.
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

    /**
     * The state, node and function handles are sent together. Each is replaced by ZeroHandle on
     * its own when null.
     */
    public static void set(SoState state, SoNode node, SoTransferFunction function) {
        ObjectManager.globalLock.lock();
        try {
            setImpl(null == state ? ZeroHandle : state.getNativeResourceHandle(), null == node ? ZeroHandle : node.getNativeResourceHandle(), null == function ? ZeroHandle : function.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
