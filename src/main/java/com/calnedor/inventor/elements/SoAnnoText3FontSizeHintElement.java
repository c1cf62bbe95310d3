/*
 * Wraps a native integer element that holds a font size hint for each traversal state, shown in
 * Java as the FontSizeHints enum. The enum constants take their integers from native getters.
 * getDefault, get and set convert between those integers and enum constants, each under
 * ObjectManager.globalLock. The deprecated int constants read the same native getters. Instances
 * wrap native handles, and the no-argument constructor links a Java subclass to a native class.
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
 * Annotation text 3 dimension font size hints
 */
public class SoAnnoText3FontSizeHintElement extends SoInt32Element {

	/**
	 * Each constant's integer is fetched from native code when the enum is initialized, so the
	 * numbers are not fixed in Java source.
	 */
	public enum FontSizeHints implements IntegerValuedEnum	{
		ANNOTATION(getANNOTATION()),
		FIT_TEXT_VECTOR(getFITTEXTVECTOR())
		;

		private static native int getANNOTATION();
		private static native int getFITTEXTVECTOR();

		private int value;
		private FontSizeHints(int value) { this.value = value; }
		public int getValue() { return value; }

		@Deprecated
		public static FontSizeHints fromValue(int value) {
			return valueOf(value);
		}

		/**
		 * Delegates the lookup of a native integer to IntegerValuedEnumHelper.fromIntValue.
		 * getDefault and get rely on it to turn native results into constants, and fromValue is a
		 * deprecated alias for it.
		 */
		public static FontSizeHints valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(FontSizeHints.class, value);
		}
	}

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

	public static FontSizeHints getDefault() {
		ObjectManager.globalLock.lock();
		try {
			return FontSizeHints.valueOf(getDefaultImpl());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native int getDefaultImpl();

	public static FontSizeHints get(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			return FontSizeHints.valueOf(getImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle));
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native int getImpl(long stateHandle);

	/**
	 * hint must be non-null, because hint.getValue() is evaluated inside the try before the native
	 * call. If that throws, the finally block still releases the lock.
	 */
	public static void set(SoState state, FontSizeHints hint) {
		ObjectManager.globalLock.lock();
		try {
			setImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, hint.getValue());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void setImpl(long stateHandle,

	int hint);

	/**
	 * Filled by the same native getter that gives FontSizeHints.ANNOTATION its value. As a static
	 * initializer placed after the static block, it runs after nativeDerivedClassInit.
	 */
	@Deprecated
	public static final int ANNOTATION = FontSizeHints.getANNOTATION();

	@Deprecated
	public static final int FIT_TEXT_VECTOR = FontSizeHints.getFITTEXTVECTOR();

	private static native int getClassStackIndexImpl();
	
	protected SoAnnoText3FontSizeHintElement(Inventor.ConstructorCommand cmd, String handle, Object ...objects) {
		super(cmd, handle, objects);
		
		initializeFields();
	}

	protected SoAnnoText3FontSizeHintElement(Inventor.ConstructorCommand cmd, long handle) {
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
	protected SoAnnoText3FontSizeHintElement() {
		// Creates the native object before initCustomClass, which needs getNativeResourceHandle.
		// The stack index saved for this class is passed in, and the returned index replaces it.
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
