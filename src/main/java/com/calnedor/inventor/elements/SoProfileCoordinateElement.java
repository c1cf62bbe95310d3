/*
 * Exposes a replaced element holding profile coordinates in either two or three dimensions, with
 * every native call made under ObjectManager.globalLock. Static set2 and set3 store a coordinate
 * array into a state on behalf of a node. getInstance fetches the element from a state as a
 * managed Java wrapper, and the instance methods getNum, is2D, get2 and get3 then read through
 * that element's own native handle. The Java side checks neither the index nor the dimension, so
 * choosing get2 or get3 is left to the caller, with is2D reporting which kind is stored.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * The SoProfileCoordinateElement class contains a list of profile coordinates.
 */
public class SoProfileCoordinateElement extends SoReplacedElement {

	private static native void nativeDerivedClassInit();

	static {
		// Native class setup runs once at class initialization, ahead of every other native call
		// in this class.
		nativeDerivedClassInit();
	}

	static native String getClassTypeId();

	private static native int getClassStackIndexImpl();

	private static native long getInstanceImpl(long state);

	private static native void initImpl(long resource, long state);

	private static native int getNumImpl(long resource);

	private static native boolean is2DImpl(long resource);

	private static native void get2Impl(long resource, int index, float[] out);

	private static native void get3Impl(long resource, int index, float[] out);

	private static native void set2Impl(long resource, long node, int num,
	                                    Object[] values);

	private static native void set3Impl(long resource, long node, int num,
	                                    Object[] values);

	private static native void getDefault3Impl(float[] out);

	private static native void getDefault2Impl(float[] out);

	private static native int initCustomClass(long resource, Inventor general,
	                                          boolean dynamic, String typeName, int index);

	private static native long ctorImpl();

	/* Thread-safe native call */
	private static long ctorImplSync() {
		// This wrapper must be static because the constructor calls it inside this(...), before
		// the instance exists. The finally block releases the global lock even if ctorImpl throws.
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Constructor for a derived custom element class.
	 */
	protected SoProfileCoordinateElement(ConstructorCommand command,
	                                     String derivedClass, Object... type) {
		super(command, derivedClass, type);
		initializeFields();
	}

	protected SoProfileCoordinateElement(ConstructorCommand command,
	                                     long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	protected SoProfileCoordinateElement() {
		// The native object is created first, so getNativeResourceHandle() already holds a valid
		// handle when the registration below runs.
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());

		Class<?> derivedClass = this.getClass();

		// Registration is keyed by the runtime subclass. The stack index saved for it is passed
		// in, and the result of initCustomClass is stored back for the next construction of the
		// same subclass.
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

	public static SoProfileCoordinateElement getInstance(SoState state) {
		// Thread-safe native call
		ObjectManager.globalLock.lock();
		try {
			// The native handle returned for the state is mapped to a Java object through
			// ObjectManager.getManagedObjectFor, with SoProfileCoordinateElement as the expected
			// type.
			return ObjectManager.getManagedObjectFor(
					SoProfileCoordinateElement.class,
					getInstanceImpl((state != null) ? state
							.getNativeResourceHandle().longValue()
							: Inventor.ZeroHandle));
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Returns the default 3D profile coordinate.
	 */
	public static SbVec3f getDefault3() {
		// A fresh vector is created on each call, and its backing array is handed to the native
		// side to fill, so every call returns a new object.
		SbVec3f in1 = new SbVec3f();
		// Thread-safe native call
		ObjectManager.globalLock.lock();
		try {
			getDefault3Impl(in1.array);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return in1;
	}

	/**
	 * Returns the default 2D profile coordinate.
	 */
	public static SbVec2f getDefault2() {
		SbVec2f in1 = new SbVec2f();
		// Thread-safe native call
		ObjectManager.globalLock.lock();
		try {
			getDefault2Impl(in1.array);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return in1;
	}

	/**
	 * Return the given profile coordinate from the state (takes two-dimensional
	 * coordinates).
	 */
	public SbVec2f get2(int index) {
		SbVec2f out1 = new SbVec2f();
		// Thread-safe native call
		acquireLock(ObjectManager.globalLock);
		try {
			// The index is passed through as is, with no Java-side bounds check against getNum(),
			// and the native code writes the coordinate into out1's array.
			get2Impl(getNativeResourceHandle(), index, out1.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		return out1;
	}

	public static void set2(SoState state, SoNode node, SbVec2f[] coords) {
		// Thread-safe native call
		ObjectManager.globalLock.lock();
		try {
			// The count sent is coords.length, or 0 when coords is null. For example, three
			// SbVec2f values give num 3, and the array itself goes to the native side as Object[].
			set2Impl((state != null) ? state.getNativeResourceHandle()
					.longValue() : Inventor.ZeroHandle, (node != null) ? node
					.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
					coords != null ? coords.length : 0, coords);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Return the number of profile coordinates in the state.
	 */
	public int getNum() {
		// Thread-safe native call
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Return the given profile coordinate from the state (takes
	 * three-dimensional coordinates).
	 */
	public SbVec3f get3(int index) {
		SbVec3f out1 = new SbVec3f();
		// Thread-safe native call
		acquireLock(ObjectManager.globalLock);
		try {
			// Mirrors get2 but fills a three-component vector; the index is again forwarded
			// without a range check.
			get3Impl(getNativeResourceHandle(), index, out1.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		return out1;
	}

	/**
	 * Returns TRUE if the current profile coordinates are 2D, FALSE if they are
	 * 3D.
	 */
	public boolean is2D() {
		// Thread-safe native call
		acquireLock(ObjectManager.globalLock);
		try {
			// Reads the flag from this element's own handle, so it describes whichever coordinates
			// were last stored in this element.
			return is2DImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public static void set3(SoState state, SoNode node, SbVec3f[] coords) {
		// Thread-safe native call
		ObjectManager.globalLock.lock();
		try {
			// Converts its arguments exactly as set2 does but calls set3Impl with SbVec3f values;
			// a null coords array again yields a count of 0.
			set3Impl((state != null) ? state.getNativeResourceHandle()
					.longValue() : Inventor.ZeroHandle, (node != null) ? node
					.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
					coords != null ? coords.length : 0, coords);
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
}
