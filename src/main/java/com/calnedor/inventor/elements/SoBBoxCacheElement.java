/*
 * Wraps a native element that records, for each traversal state, whether bounding boxes are
 * cached, using the CacheModes enum with values fetched from native code. The static set and get
 * lock ObjectManager.globalLock and convert between enum constants and native integers. The
 * instance methods init, push, pop, matches and copyMatchInfo forward this element's native
 * handle, plus the handle of the state or other element, to native implementations under the same
 * lock. Null arguments are sent as ZeroHandle. The no-argument constructor creates a native object
 * and then registers the Java subclass with native code.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * SoBBoxCacheElement controls whether bounding boxes should be cached or not
 */
public class SoBBoxCacheElement extends SoElement {
	
	/**
	 * Each constant's integer is fetched from native code during enum initialization. get converts
	 * native results back through valueOf, and fromValue is a deprecated alias for valueOf.
	 */
	public enum CacheModes implements IntegerValuedEnum	{
		DONT_CACHE(getDONTCACHE()),
		DO_CACHE(getDOCACHE())
		;

        private static native int getDONTCACHE();
        private static native int getDOCACHE();


		private int value;
		private CacheModes(int value) { this.value = value; }
		public int getValue() { return value; }

		@Deprecated
		public static CacheModes fromValue(int value) {
			return valueOf(value);
		}

		public static CacheModes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(CacheModes.class, value);
		}
	}
	
	/**
	 * These initializers come before the static block in source order, so their native getters run
	 * before nativeDerivedClassInit.
	 */
	@Deprecated
	public static final int DONT_CACHE = CacheModes.getDONTCACHE();

    @Deprecated
    public static final int DO_CACHE = CacheModes.getDOCACHE();

	static {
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
	 * mode must be non-null, because mode.getValue() is called before the native call. The finally
	 * block releases the lock either way.
	 */
	public static void set(SoState state, CacheModes mode) {
		ObjectManager.globalLock.lock();
		try {
			setImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, mode.getValue());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void setImpl(long stateHandle,

	int mode);

	public static CacheModes get(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			return CacheModes.valueOf(getImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle));
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native int getImpl(long stateHandle);

	private static native int getClassStackIndexImpl();
	
	protected SoBBoxCacheElement(Inventor.ConstructorCommand cmd, String handle, Object ...objects) {
		super(cmd, handle, objects);
		
		initializeFields();
	}

	protected SoBBoxCacheElement(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
	}

	/**
	 * Compares this element with elt in native code. A null elt is not rejected; it is passed as
	 * ZeroHandle.
	 */
	@Override
	protected boolean matches(SoElement elt) {
		acquireLock(ObjectManager.globalLock);
		try {
			return matchesImpl(getNativeResourceHandle(), elt != null ? elt.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native boolean matchesImpl(long thisHandle,

	long eltHandle);

	@Override
	protected void init(SoState state) {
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
	 * 
	 * This sets up the stack
	 */
	@Override
	public void push(SoState state) {
		acquireLock(ObjectManager.globalLock);
		try {
			pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void pushImpl(long thisHandle,

	long stateHandle);

	/**
	 * Both the state and the previous top element are forwarded by handle, each mapped to
	 * ZeroHandle when null.
	 */
	@Override
	@Deprecated
	public void pop(SoState state, SoElement prevTopElement) {
		acquireLock(ObjectManager.globalLock);
		try {
			popImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle, prevTopElement != null ? prevTopElement.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void popImpl(long thisHandle,

	long stateHandle,

	long prevTopElementHandle);

	/**
	 * Native code builds the copy, and ObjectManager.getManagedObjectFor turns its handle into a
	 * Java SoElement.
	 */
	@Override
	protected SoElement copyMatchInfo() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.<SoElement>getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native long copyMatchInfoImpl(long thisHandle);

	/**
	 * Create an element initialized from a custom native class.
	 * The subclass must be a public non-final class that provides a
	 * default (zero-argument) instance constructor.
	 */
	protected SoBBoxCacheElement() {
		// The handle from ctorImplSync must exist before initCustomClass, which receives
		// getNativeResourceHandle. The class's saved stack index is passed in, and the returned
		// index overwrites it.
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
