/*
 * Exposes a native texture-coordinate element holding 3D or 4D coordinates to Java by forwarding
 * calls to private static native methods, passing native handles taken from this element, an
 * SoState or an SoNode. Static setters and the static getType act on the element found in a state,
 * while instance getters read this element's own native object; overloads without a unit argument
 * use unit 0. The wrapper methods hold ObjectManager.globalLock around their native call and
 * release it in a finally block, so an exception from native code cannot leave the lock held.
 * Integer codes returned by native code are mapped to CoordTypes through IntegerValuedEnumHelper.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTextureCoordinate3Element extends SoReplacedTextureElement {

	/**
	 * Plain int copies of the CoordTypes codes, read at class initialization from the same native
	 * getters that supply CoordTypes.EXPLICIT.getValue() and CoordTypes.FUNCTION.getValue().
	 */
	@Deprecated
    public static final int EXPLICIT = CoordTypes.getEXPLICIT();
	@Deprecated
    public static final int FUNCTION = CoordTypes.getFUNCTION();

    /**
     * Constant codes come from native getters when the enum initializes, not from ordinal(), so
     * getValue is the number to pass to or compare with native code.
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
		 * Maps a native integer code to its constant through IntegerValuedEnumHelper; the result
		 * for an unmatched code is whatever that helper returns. This overloads the
		 * compiler-generated valueOf(String).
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
	public boolean isForceSending() {
		return isForceSending(0);
	}
	public SbVec3f get3(int index) {
		return get3(index, 0);
	}
	public SbVec4f get(SbVec3f point3, SbVec3f point4) {
		return get(point3, point4, 0);
	}
	/**
	 * Looks up the element in the given state natively and maps the returned handle to its Java
	 * wrapper through ObjectManager.getManagedObjectFor; a null state sends Inventor.ZeroHandle
	 * instead of a handle.
	 */
	public static SoTextureCoordinate3Element getInstance(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			return ObjectManager.getManagedObjectFor(SoTextureCoordinate3Element.class, Long.valueOf(getInstanceImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle)));
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public CoordTypes getType() {
		return getType(0);
	}
	public static CoordTypes getType(SoState state) {
		return getType(state, 0);
	}
	public boolean is3D() {
		return is3D(0);
	}
	public int getNum()
	{
		return getNum(0);
	}
	public static void set3(SoState state, SoNode node, SbVec3f[] array) {
		set3(state, node, array, false);
	}
	public SbVec4f get4(int index) {
		return get4(index, 0);
	}

	/**
	 * Initializes this element's native object for the state; a null state is sent as
	 * Inventor.ZeroHandle, the same substitution every state and node argument in this class gets.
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
	 * Both protected constructors delegate to the superclass with the given command and then run
	 * initializeFields.
	 */
	protected SoTextureCoordinate3Element(ConstructorCommand command, String arcCursorname, Object ... args) {
		super(command, arcCursorname, args);
		initializeFields();
	}
	protected SoTextureCoordinate3Element(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	/**
	 * getTypeImpl1 takes this element's handle while getTypeImpl takes a state handle; the float
	 * arrays carry the element counts noted beside them.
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
	private static native void set3Impl(long state, long nodeOfInterset, int num, Object [] array, boolean alwaysForceSend);
	private static native int getClassStackIndexImpl();
	private static native int getNumImpl(long nativeResourceHandle, int unit);
	private static native boolean is3DImpl(long nativeResourceHandle, int unit);
	private static native boolean isForceSendingImpl(long nativeResourceHandle, int unit);
	private static native void get4Impl(long nativeResourceHandle, int index, int unit, float values [] /* len: 4 */);
	private static native void get3Impl(long nativeResourceHandle, int index, int unit, float values [] /* len: 3 */);
	private static native void getImpl(long nativeResourceHandle, float values1 [] /* len: 3 */, float values2 [] /* len: 3 */, int unit, float values [] /* len: 4 */);
	private static native long ctorImpl();
	static {
		// Runs native setup once, when the class is initialized, before any constructor of this
		// class can run.
		nativeDerivedClassInit();
	}
	/**
	 * Creates a fresh native object, then registers the runtime class, possibly a subclass,
	 * through initCustomClass; the class stack index it returns is saved in ElementManager and
	 * handed back on the next construction of the same class. initCustomClass runs outside the
	 * global lock.
	 */
	protected SoTextureCoordinate3Element() {
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class< ? extends SoTextureCoordinate3Element> cl = this.getClass();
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
	 * Reads the coordinate type of the element in the state via getTypeImpl, whereas the instance
	 * getType(int) below reads this element itself via getTypeImpl1.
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
		// Static, so it needs no element instance; the native side receives only the state and
		// node handles.
		ObjectManager.globalLock.lock();
		try {
			setDefaultImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, nodeOfInterset != null ? nodeOfInterset.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Passes the array length as the count, so a null array becomes a count of 0 together with a
	 * null array; the SbVec4f objects reach native code as an Object[] with no conversion here.
	 */
	public static void set4(SoState state, SoNode nodeOfInterset, SbVec4f[] array, boolean alwaysForceSend) {
		ObjectManager.globalLock.lock();
		try {
			set4Impl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, nodeOfInterset != null ? nodeOfInterset.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, array != null ? array.length : 0, array, alwaysForceSend);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public static void set3(SoState state, SoNode nodeOfInterset, SbVec3f[] array, boolean alwaysForceSend) {
		ObjectManager.globalLock.lock();
		try {
			set3Impl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, nodeOfInterset != null ? nodeOfInterset.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, array != null ? array.length : 0, array, alwaysForceSend);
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
	 * Allocates a new SbVec3f per call and lets native code fill its three-float backing array, so
	 * each call returns a distinct object the caller may modify.
	 */
	public SbVec3f get3(int index, int unit) {
		SbVec3f result = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			get3Impl(getNativeResourceHandle(), index, unit, result.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return result;
	}
	/**
	 * Same pattern as get3 with a four-float result.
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
	public boolean is3D(int unit) {
		acquireLock(ObjectManager.globalLock);
		try {
			return is3DImpl(getNativeResourceHandle(), unit);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Null points are passed as null arrays rather than rejected; the computed coordinate comes
	 * back in a new four-float SbVec4f.
	 */
	public SbVec4f get(SbVec3f point3, SbVec3f point4, int unit) {
		SbVec4f result = new SbVec4f();
		acquireLock(ObjectManager.globalLock);
		try {
			getImpl(getNativeResourceHandle(), ((point3 != null)? point3.array : null), ((point4 != null)? point4.array : null), unit, result.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return result;
	}
	/**
	 * Takes the global lock around ctorImpl in a static helper because the constructor's this(...)
	 * call must come first and cannot be preceded by a lock statement.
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
