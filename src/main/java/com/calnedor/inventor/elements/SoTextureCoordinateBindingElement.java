/*
 * Wraps the native texture-coordinate binding element, with values PER_VERTEX and
 * PER_VERTEX_INDEXED, in static calls that read, write or default it within an SoState. The static
 * accessors take ObjectManager.globalLock around their native call, release it in a finally block,
 * and convert between Bindings constants and native integer codes, while init and push forward
 * this element's handle and the state handle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoTextureCoordinateBindingElement extends SoReplacedTextureElement {

	/**
	 * Plain int copies of the Bindings codes, read from the same native getters as the enum
	 * constants.
	 */
	@Deprecated
    public static final int PER_VERTEX = Bindings.getPERVERTEX();
	@Deprecated
    public static final int PER_VERTEX_INDEXED = Bindings.getPERVERTEXINDEXED();

    /**
     * getValue, not ordinal(), is the code native calls expect and return; valueOf(int) maps back
     * through IntegerValuedEnumHelper.
     */
    public enum Bindings implements IntegerValuedEnum
	{
		PER_VERTEX(getPERVERTEX()),
		PER_VERTEX_INDEXED(getPERVERTEXINDEXED());

        private static native int getPERVERTEX();
        private static native int getPERVERTEXINDEXED();

        @Deprecated
		public static Bindings fromValue(int value) {
			return valueOf(value);
		}

		public static Bindings valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Bindings.class, value);
		}

		@Override
		public int getValue() {
			return value;
		}

		private Bindings(int value) {
			this.value = value;
		}

		private int value;
	};
	/**
	 * Uses unit 0.
	 */
	public static Bindings get(SoState state) {
		return get(state, 0);
	}

	@Override
	protected void init(SoState state) {
		acquireLock(ObjectManager.globalLock);
		try {
			initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	protected SoTextureCoordinateBindingElement(ConstructorCommand command, String arcCursorname, Object ... args) {
		super(command, arcCursorname, args);
		initializeFields();
	}
	protected SoTextureCoordinateBindingElement(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();
	private static native int initCustomClass(long nativeResourceHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
	private static native void initImpl(long nativeResourceHandle, long state);
	private static native void nativeDerivedClassInit();
	private static native void pushImpl(long nativeResourceHandle, long state);
	private static native int getClassStackIndexImpl();
	private static native int getDefaultImpl();
	private static native void setImpl(long state, int binding);
	private static native int getImpl(long state, int unit);
	private static native long ctorImpl();
	static {
		nativeDerivedClassInit();
	}
	/**
	 * Creates the native object, then registers the runtime class through initCustomClass and
	 * stores the returned class stack index in ElementManager for the next construction of that
	 * class.
	 */
	protected SoTextureCoordinateBindingElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class< ? extends SoTextureCoordinateBindingElement> cl = this.getClass();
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
	/**
	 * Returns the native default binding, mapped to a Bindings constant.
	 */
	public static Bindings getDefault() {
		ObjectManager.globalLock.lock();
		try {
			return IntegerValuedEnumHelper.fromIntValue(Bindings.class, getDefaultImpl());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * A null state is sent as Inventor.ZeroHandle.
	 */
	public static Bindings get(SoState state, int unit) {
		ObjectManager.globalLock.lock();
		try {
			return IntegerValuedEnumHelper.fromIntValue(Bindings.class, getImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, unit));
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Unlike the state, bindings is not null-checked: a null value throws NullPointerException
	 * from getValue after the lock is taken, and the finally block still releases it.
	 */
	public static void set(SoState state, Bindings bindings) {
		ObjectManager.globalLock.lock();
		try {
			setImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, bindings.getValue());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
