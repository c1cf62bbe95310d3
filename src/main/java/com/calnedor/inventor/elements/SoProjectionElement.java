/*
 * Wraps a replaced element that holds the current projection, forwarding each operation to native
 * code while ObjectManager.globalLock is held. Two static set overloads store a projection node in
 * a state, one of them also passing the responsible node. get and getInternalProjection read the
 * projection back, either as an SoProjection node or as an SbProjection object, through
 * ObjectManager.getManagedObjectFor. matches and copyMatchInfo compare and copy this element's
 * native data, and setProjection writes into this element directly rather than through a state.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoProjection;
import com.calnedor.inventor.projection.SbProjection;

/**
 * The SoProjectionElement class is an element that contains the current
 * projection.
 */
public class SoProjectionElement extends SoReplacedElement {

	private static native void nativeDerivedClassInit();

	static {
		// Native class setup runs once at class initialization, before any other native method
		// here is used.
		nativeDerivedClassInit();
	}

	static native String getClassTypeId();

	private static native int getClassStackIndexImpl();

	private static native void initImpl(long resource, long state);

	private static native long getImpl(long state);

	private static native long getInternalProjectionImpl(long state);

	private static native void setImpl(long state, long newElt);

	private static native void setProjectionImpl(long resource, long p);

	private static native void setImpl1(long state, long node, long newElt);

	private static native int initCustomClass(long resource, Inventor general,
	                                          boolean dynamic, String typeName, int index);

	private static native long ctorImpl();

	/* Thread-safe native call */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			// This wrapper is static because it is invoked within this(...) before the instance
			// exists. The lock is released in finally even if ctorImpl throws.
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	@Override
	protected boolean matches(SoElement element) {
		// Thread-safe native call made from an overridden method
		acquireLock(ObjectManager.globalLock);
		try {
			// A null element reaches matchesImpl as Inventor.ZeroHandle rather than throwing in
			// Java, so the comparison is always decided natively.
			return matchesImpl(
					getNativeResourceHandle().longValue(),
					(element != null) ? element.getNativeResourceHandle()
							.longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native long copyMatchInfoImpl(long resource);

	private static native boolean matchesImpl(long resource, long element);

	/**
	 * Constructor for a derived custom element class.
	 */
	protected SoProjectionElement(ConstructorCommand command,
	                              String derivedClass, Object... type) {
		super(command, derivedClass, type);
		initializeFields();
	}

	protected SoProjectionElement(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	protected SoProjectionElement() {
		// The native object is created before registration so that initCustomClass can be given
		// its handle.
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());

		Class<?> derivedClass = this.getClass();

		// The saved stack index for the runtime subclass goes in, and the value returned by
		// initCustomClass is saved back under the same class.
		ElementManager.saveClassStackIndex(
				derivedClass,
				initCustomClass(getNativeResourceHandle(), this,
						NativeTypeMap.processCustomClass(derivedClass),
						NativeTypeMap.getNativeTypeName(derivedClass),
						ElementManager.getSavedClassStackIndex(derivedClass)));
	}

	@Override
	protected void init(SoState state) {
		// Thread-safe native call made from an overridden method
		acquireLock(ObjectManager.globalLock);
		try {
			initImpl(
					getNativeResourceHandle().longValue(),
					(state != null) ? state.getNativeResourceHandle()
							.longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	protected void setProjection(SoProjection p) {
		// Thread-safe native call
		acquireLock(ObjectManager.globalLock);
		try {
			// Unlike the static set methods, this writes into this element's own native handle
			// instead of reaching the element through a state.
			setProjectionImpl(getNativeResourceHandle(),
					(p != null) ? p.getNativeResourceHandle().longValue()
							: Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Override
	protected SoElement copyMatchInfo() {
		// Thread-safe native call made from an overridden method
		acquireLock(ObjectManager.globalLock);
		try {
			// The native copy comes back as a handle and is wrapped as a plain SoElement, so
			// callers see only the base type.
			return ObjectManager.getManagedObjectFor(
					SoElement.class,
					copyMatchInfoImpl(this.getNativeResourceHandle()
							.longValue()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Sets the projection in the current state.
	 */
	public static void set(SoState state, SoNode node, SoProjection p) {
		// Thread-safe native call
		ObjectManager.globalLock.lock();
		try {
			// This overload calls setImpl1, which also receives the node handle; the two-argument
			// set below calls setImpl without one.
			setImpl1((state != null) ? state.getNativeResourceHandle()
					.longValue() : Inventor.ZeroHandle, (node != null) ? node
					.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
					(p != null) ? p.getNativeResourceHandle().longValue()
							: Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	@Deprecated
	public static int getClassStackIndex() {
		// Thread-safe native call
		ObjectManager.globalLock.lock();
		try {
			return getClassStackIndexImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Sets the projection in the current state.
	 */
	public static void set(SoState state, SoProjection p) {
		// Thread-safe native call
		ObjectManager.globalLock.lock();
		try {
			// A null state or a null projection is sent as Inventor.ZeroHandle, so both arguments
			// always reach setImpl.
			setImpl((state != null) ? state.getNativeResourceHandle()
					.longValue() : Inventor.ZeroHandle, (p != null) ? p
					.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Returns the current projection as an SbProjection internal class.
	 */
	public static SbProjection getInternalProjection(SoState state) {
		// Thread-safe native call
		ObjectManager.globalLock.lock();
		try {
			// For the same state, this returns an SbProjection built from
			// getInternalProjectionImpl, while get returns an SoProjection built from getImpl.
			return ObjectManager.getManagedObjectFor(SbProjection.class,
					getInternalProjectionImpl((state != null) ? state
							.getNativeResourceHandle().longValue()
							: Inventor.ZeroHandle));
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Returns the current projection as an SoProjection.
	 */
	public static SoProjection get(SoState state) {
		// Thread-safe native call
		ObjectManager.globalLock.lock();
		try {
			return ObjectManager.getManagedObjectFor(SoProjection.class,
					getImpl((state != null) ? state.getNativeResourceHandle()
							.longValue() : Inventor.ZeroHandle));
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
