package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * The SoPolygonOffsetElement class is an element which contains the current
 * polygon offset settings.
 */
public class SoPolygonOffsetElement extends SoReplacedElement {

	/**
	 * Binds this class to its native counterpart once, when the class is first loaded.
	 */
	private static native void nativeDerivedClassInit();

	static {
		nativeDerivedClassInit();
	}

	static native String getClassTypeId();

	private static native int getClassStackIndexImpl();

	private static native void initImpl(long resource, long state);

	/**
	 * Styles are passed as their native integer value, so styles must not be null in set or setElt
	 * or getValue throws before the native call.
	 */
	private static native void setImpl(long state, long node, float factor,
	                                   float units, int styles, boolean on);

	private static native void pushImpl(long resource, long state);

	private static native void setEltImpl(long resource, float factor,
	                                      float units, int styles, boolean on);

	private static native long copyMatchInfoImpl(long resource);

	private static native boolean matchesImpl(long resource, long element);

	private static native int initCustomClass(long resource, Inventor general,
	                                          boolean dynamic, String typeName, int index);

	private static native long ctorImpl();

	/* Thread-safe native call */
	private static long ctorImplSync() {
		// Construction of the native object is serialized on the global lock like every other
		// native call.
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Overridden hook called with the global lock possibly already held, hence
	 * acquireLock/releaseLock instead of a plain lock.
	 */
	@Override
	protected boolean matches(SoElement element) {
		// Thread-safe native call made from an overridden method
		acquireLock(ObjectManager.globalLock);
		try {
			// A null element is compared as the zero handle rather than rejected on the Java side.
			return matchesImpl(
					getNativeResourceHandle().longValue(),
					(element != null) ? element.getNativeResourceHandle()
							.longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Constructor for a derived custom element class.
	 */
	protected SoPolygonOffsetElement(ConstructorCommand command,
	                                 String derivedClass, Object... type) {
		super(command, derivedClass, type);
		initializeFields();
	}

	protected SoPolygonOffsetElement(ConstructorCommand command,
	                                 long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	protected SoPolygonOffsetElement() {
		// The native object must exist before initCustomClass is handed its handle and the derived
		// class's saved stack index.
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());

		Class<?> derivedClass = this.getClass();

		ElementManager.saveClassStackIndex(
				derivedClass,
				initCustomClass(getNativeResourceHandle(), this,
						NativeTypeMap.processCustomClass(derivedClass),
						NativeTypeMap.getNativeTypeName(derivedClass),
						ElementManager.getSavedClassStackIndex(derivedClass)));
	}

	@Override
	public void push(SoState state) {
		// Thread-safe native call made from an overridden method
		acquireLock(ObjectManager.globalLock);
		try {
			// Pushes this element onto the state's stack in native code; the lock is always
			// released in finally.
			pushImpl(getNativeResourceHandle(),
					(state != null) ? state.getNativeResourceHandle()
							.longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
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

	@Override
	protected SoElement copyMatchInfo() {
		// Thread-safe native call made from an overridden method
		acquireLock(ObjectManager.globalLock);
		try {
			// The native copy is wrapped as a managed SoElement so the Java side maps it to one
			// object per native handle.
			return ObjectManager.getManagedObjectFor(
					SoElement.class,
					copyMatchInfoImpl(this.getNativeResourceHandle()
							.longValue()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	protected void setElt(float factor, float units, Styles styles, boolean on) {
		// Thread-safe native call
		acquireLock(ObjectManager.globalLock);
		try {
			// Sets values on this element instance directly, unlike the static set, which goes
			// through the state.
			setEltImpl(getNativeResourceHandle(), factor, units,
					styles.getValue(), on);
		} finally {
			releaseLock(ObjectManager.globalLock);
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
	 * Sets polygon offset information in the state.
	 * 
	 * @see Styles
	 */
	public static void set(SoState state, SoNode node, float factor,
			float units, Styles styles, boolean on) {
		// Thread-safe native call
		ObjectManager.globalLock.lock();
		try {
			// Null state and null node each map to Inventor.ZeroHandle, but styles is dereferenced
			// and cannot be null.
			setImpl((state != null) ? state.getNativeResourceHandle()
					.longValue() : Inventor.ZeroHandle, (node != null) ? node
					.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, factor,
					units, styles.getValue(), on);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * These integer constants mirror the Styles enum values read from native code at class load.
	 */
	@Deprecated
	public final static int FILLED = Styles.FILLED.getValue();

	@Deprecated
	public final static int LINES = Styles.LINES.getValue();

	@Deprecated
	public final static int POINTS = Styles.POINTS.getValue();

	/**
	 * The styles (filled, lines, points) for which the polygon offset
	 * is active.
	 */
	public static enum Styles implements IntegerValuedEnum {

		/**
		 * Each constant's integer comes from native code, so the enum needs the native library
		 * loaded before first use.
		 */
		FILLED(getFILLED()), LINES(getLINES()), POINTS(getPOINTS());

		private static native int getFILLED();

		private static native int getLINES();

		private static native int getPOINTS();

		private int value;

		private Styles(int value) {
			this.value = value;
		}

		/**
		 * Get type associated with an integer value.
		 * 
		 * @param iParam
		 *            Integer value to be converted to enum
		 * @return Type value
		 */
		@Deprecated
		public static Styles fromValue(int iParam) {
			return valueOf(iParam);
		}

		/**
		 * Returns an enum with a native value of nativeValue.
		 */
		public static Styles valueOf(int nativeValue) {
			// Maps a native integer back to its Styles constant through the shared helper.
			return IntegerValuedEnumHelper.fromIntValue(Styles.class, nativeValue);
		}

		/**
		 * Get enum value associated with Styles.
		 */
		@Override
		public int getValue() {
			return value;
		}
	}
}
