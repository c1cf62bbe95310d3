/*
 * Exposes a boolean character-orientation flag for each traversal state, held by a native element.
 * The static getDefault, get and set forward to native calls under ObjectManager.globalLock,
 * passing the state's native handle, or ZeroHandle when the state is null. Instances wrap a native
 * element handle, and init forwards to native code. The protected no-argument constructor
 * registers a Java subclass with the native side.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Annotation text 3 character orientation element
 */
public class SoAnnoText3CharOrientElement extends SoInt32Element {

	static {
		// Runs once when the class is initialized, so this native registration happens before any
		// static method or constructor below can run.
		nativeDerivedClassInit();
	}

	private static native void nativeDerivedClassInit();

	static native String getClassTypeId();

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
	 * Reports the native default rather than any state's current value, since no state is passed
	 * in. The finally block releases the lock even if the native call throws.
	 */
	public static boolean getDefault() {
		ObjectManager.globalLock.lock();
		try {
			return getDefaultImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native boolean getDefaultImpl();

	public static boolean get(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			return getImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native boolean getImpl(long stateHandle);

	/**
	 * A null state is not rejected here; it is sent to native code as ZeroHandle.
	 */
	public static void set(SoState state, boolean orient) {
		ObjectManager.globalLock.lock();
		try {
			setImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, orient);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void setImpl(long stateHandle,

	boolean orient);

	private static native int getClassStackIndexImpl();
	
	protected SoAnnoText3CharOrientElement(Inventor.ConstructorCommand cmd, String handle, Object ...objects) {
		super(cmd, handle, objects);
		
		initializeFields();
	}

	protected SoAnnoText3CharOrientElement(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
	}

	@Override
	protected void init(SoState state	) {
		acquireLock(ObjectManager.globalLock);
		try {
			initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void initImpl(long thisHandle,

	long stateHandle);

	/**
	 * Create an element initialized from a custom native class.
	 * The subclass must be a public non-final class that provides a
	 * default (zero-argument) instance constructor.
	 */
	protected SoAnnoText3CharOrientElement() {
		// The native object is created first because initCustomClass below needs this element's
		// handle. The stack index saved for this class is passed in, and the index it returns
		// replaces the saved one.
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class extendedClass = getClass();
		ElementManager.saveClassStackIndex(extendedClass, 
			initCustomClass(getNativeResourceHandle(), 
				this, 
				NativeTypeMap.processCustomClass(extendedClass),
				NativeTypeMap.getNativeTypeName(extendedClass),
				ElementManager.getSavedClassStackIndex(extendedClass)));
	}

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native int initCustomClass(long thisHandle,
		Inventor thisObject,
		boolean useNativeType,
		String nativeClassName,
		int classStackIndex);

	private static native long ctorImpl();
}
