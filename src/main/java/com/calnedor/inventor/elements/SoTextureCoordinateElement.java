/*
 * Exposes a native texture-coordinate element holding 2D or 4D coordinates to Java by forwarding
 * calls to private static native methods with handles from this element, an SoState or an SoNode.
 * Static setters, setDefault, getInstance and the static getType act on a state, while instance
 * getters such as get2, get4, getNum and is2D read this element's native object; overloads without
 * a unit argument use unit 0. Wrapper methods hold ObjectManager.globalLock during each native
 * call and release it in a finally block. Native integer codes are turned into CoordTypes through
 * IntegerValuedEnumHelper.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTextureCoordinateElement extends SoReplacedTextureElement {

	/**
	 * Plain int copies of the CoordTypes codes, read from the same native getters as the enum
	 * constants when the class initializes.
	 */
	@Deprecated
    public static final int EXPLICIT = CoordTypes.getEXPLICIT();
	@Deprecated
    public static final int FUNCTION = CoordTypes.getFUNCTION();

    /**
     * Each constant stores a code from native code, not its ordinal, and getValue returns that
     * code.
     */
    public enum CoordTypes implements IntegerValuedEnum 
	{
		EXPLICIT(getEXPLICIT()),
		FUNCTION(getFUNCTION());

        private static native int getEXPLICIT();
        private static native int getFUNCTION();

		@Deprecated
		public static CoordTypes fromValue(int value) {
			return valueOf(value);
		}

		/**
		 * Maps a native integer code back to a constant through IntegerValuedEnumHelper; the
		 * outcome for an unmatched code is the helper's. This overloads the compiler-generated
		 * valueOf(String).
		 */
		public static CoordTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(CoordTypes.class, value);
		}

		@Override
		public int getValue() {
			return value;
		}

		private CoordTypes(int value) {
			this.value = value;
		}

		private int value; 
	};
	/**
	 * Shorthand overloads like this one pass alwaysForceSend false or unit 0 to the full form.
	 */
	public static void set4(SoState state, SoNode node, SbVec4f[] array) {
		set4(state, node, array, false);
	}
	public SbVec2f get2(int index) {
		return get2(index, 0);
	}
	public boolean isForceSending() {
		return isForceSending(0);
	}
	public CoordTypes getType() {
		return getType(0);
	}
	public static CoordTypes getType(SoState state) {
		return getType(state, 0);
	}
	public static void set2(SoState state, SoNode node, SbVec2f[] array) {
		set2(state, node, array, false);
	}
	public boolean is2D() {
		return is2D(0);
	}
	public int getNum()
	{
		return getNum(0);
	}
	/**
	 * Forwards with unit 0; the second argument is still an SbVec3f despite its name.
	 */
	public SbVec4f get(SbVec3f point3, SbVec3f point2) {
		return get(point3, point2, 0);
	}
	public SbVec4f get4(int index) {
		return get4(index, 0);
	}
	/**
	 * Initializes this element's native object for the state; null state and node arguments
	 * throughout this class are sent as Inventor.ZeroHandle.
	 */
	@Override
	protected void init(SoState state) {
		acquireLock(ObjectManager.globalLock);
		try {
			initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Both protected constructors hand the command to the superclass and then call
	 * initializeFields.
	 */
	protected SoTextureCoordinateElement(ConstructorCommand command, String arcCursorname, Object ... args) {
		super(command, arcCursorname, args);
		initializeFields();
	}
	protected SoTextureCoordinateElement(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	/**
	 * getTypeImpl1 reads this element by its handle, getTypeImpl reads a state; float arrays carry
	 * the element counts noted beside them.
	 */
	static native String getClassTypeId();
	private static native int initCustomClass(long nativeResourceHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
	private static native void initImpl(long nativeResourceHandle, long state);
	private static native void nativeDerivedClassInit();
	private static native void pushImpl(long nativeResourceHandle, long state);
	private static native long getInstanceImpl(long state);
	private static native int getTypeImpl1(long nativeResourceHandle, int unit);
	private static native int getTypeImpl(long state, int unit);
	private static native void setDefaultImpl(long state, long nodeOfInterest);
	private static native void set4Impl(long state, long nodeOfInterset, int num, Object [] array, boolean alwaysForceSend);
	private static native void set2Impl(long state, long nodeOfInterset, int num, Object [] array, boolean alwaysForceSend);
	private static native int getClassStackIndexImpl();
	private static native int getNumImpl(long nativeResourceHandle, int unit);
	private static native boolean is2DImpl(long nativeResourceHandle, int unit);
	private static native boolean isForceSendingImpl(long nativeResourceHandle, int unit);
	private static native void get4Impl(long nativeResourceHandle, int index, int unit, float values [] /* len: 4 */);
	private static native void get2Impl(long nativeResourceHandle, int index, int unit, float values [] /* len: 2 */);
	private static native void getImpl(long nativeResourceHandle, float values1 [] /* len: 3 */, float values2 [] /* len: 3 */, int unit, float values [] /* len: 4 */);
	private static native long ctorImpl();
	static {
		// Runs native setup once, when the class is initialized, before any constructor of this
		// class can run.
		nativeDerivedClassInit();
	}
	/**
	 * Creates a new native object via ctorImplSync, then registers the runtime class through
	 * initCustomClass, which runs outside the global lock, and saves the returned class stack
	 * index in ElementManager for the next construction of that class.
	 */
	protected SoTextureCoordinateElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class< ? extends SoTextureCoordinateElement> cl = this.getClass();
		ElementManager.saveClassStackIndex(cl, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cl), NativeTypeMap.getNativeTypeName(cl), ElementManager.getSavedClassStackIndex(cl)));
	}
	@Override
	public void push(SoState state) {
		acquireLock(ObjectManager.globalLock);
		try {
			pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	@Deprecated
	public static int getClassStackIndex() {
		ObjectManager.globalLock.lock();
		try {
			return getClassStackIndexImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public int getNum(int unit) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumImpl(getNativeResourceHandle(), unit);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Reads the type of the element in the state, while getType(int) below reads this element
	 * through its own handle.
	 */
	public static CoordTypes getType(SoState state, int unit) {
		ObjectManager.globalLock.lock();
		try {
			return IntegerValuedEnumHelper.fromIntValue(CoordTypes.class, getTypeImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, unit));
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public CoordTypes getType(int unit) {
		acquireLock(ObjectManager.globalLock);
		try {
			return IntegerValuedEnumHelper.fromIntValue(CoordTypes.class, getTypeImpl1(getNativeResourceHandle(), unit));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 *
	 * Provides the default values to state.
	 * 
	 */
	public static void setDefault(SoState state, SoNode nodeOfInterset) {
		// Static, so it needs no element instance; only the state and node handles reach native
		// code.
		ObjectManager.globalLock.lock();
		try {
			setDefaultImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, nodeOfInterset != null ? nodeOfInterset.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * The array length becomes the count, so a null array sends count 0 and a null array; SbVec4f
	 * objects are passed as an Object[] without conversion.
	 */
	public static void set4(SoState state, SoNode nodeOfInterset, SbVec4f[] array, boolean alwaysForceSend) {
		ObjectManager.globalLock.lock();
		try {
			set4Impl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, nodeOfInterset != null ? nodeOfInterset.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, array != null ? array.length : 0, array, alwaysForceSend);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Same as set4 but for SbVec2f arrays.
	 */
	public static void set2(SoState state, SoNode nodeOfInterset, SbVec2f[] array, boolean alwaysForceSend) {
		ObjectManager.globalLock.lock();
		try {
			set2Impl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, nodeOfInterset != null ? nodeOfInterset.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, array != null ? array.length : 0, array, alwaysForceSend);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Asks native code for the element in the state and returns the Java wrapper that
	 * ObjectManager.getManagedObjectFor maps to the returned handle.
	 */
	public static SoTextureCoordinateElement getInstance(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			return ObjectManager.getManagedObjectFor(SoTextureCoordinateElement.class, Long.valueOf(getInstanceImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle)));
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public boolean isForceSending(int unit) {
		acquireLock(ObjectManager.globalLock);
		try {
			return isForceSendingImpl(getNativeResourceHandle(), unit);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Allocates a new SbVec2f per call and lets native code fill its two-float backing array, so
	 * each call returns a distinct object.
	 */
	public SbVec2f get2(int index, int unit) {
		SbVec2f result = new SbVec2f();
		acquireLock(ObjectManager.globalLock);
		try {
			get2Impl(getNativeResourceHandle(), index, unit, result.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return result;
	}
	/**
	 * Same pattern as get2 with a four-float result.
	 */
	public SbVec4f get4(int index, int unit) {
		SbVec4f result = new SbVec4f();
		acquireLock(ObjectManager.globalLock);
		try {
			get4Impl(getNativeResourceHandle(), index, unit, result.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return result;
	}
	public boolean is2D(int unit) {
		acquireLock(ObjectManager.globalLock);
		try {
			return is2DImpl(getNativeResourceHandle(), unit);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Null points are passed as null arrays rather than rejected; the result is a new four-float
	 * SbVec4f filled by native code.
	 */
	public SbVec4f get(SbVec3f point3, SbVec3f point2, int unit) {
		SbVec4f result = new SbVec4f();
		acquireLock(ObjectManager.globalLock);
		try {
			getImpl(getNativeResourceHandle(), ((point3 != null)? point3.array : null), ((point2 != null)? point2.array : null), unit, result.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return result;
	}
	/**
	 * Static helper so the lock can wrap ctorImpl inside the this(...) call, which must be the
	 * constructor's first statement.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
