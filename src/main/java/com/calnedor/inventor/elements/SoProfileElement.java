/*
 * Wraps an accumulated element that gathers profile nodes in a state, forwarding each operation to
 * native code under ObjectManager.globalLock. add appends a profile to a state's element, while
 * push and init act on this element's handle together with a state. get returns the accumulated
 * profiles as a Vector of Java node wrappers. The ProfileType enum and its deprecated int
 * constants carry integer codes read from native code when the enum is initialized.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoProfile;

import java.util.Vector;

/**
 * The SoProfileElement class contains a list of profiles.
 */
public class SoProfileElement extends SoAccumulatedElement {

	private static native void nativeDerivedClassInit();

	static {
		// Native class setup runs once, when the class is first initialized.
		nativeDerivedClassInit();
	}

	static native String getClassTypeId();

	private static native int getClassStackIndexImpl();

	private static native void initImpl(long resource, long state);

	private static native void addImpl(long state, long p);

	private static native void pushImpl(long resource, long state);

	private static native long[] getImpl(long state);

	private static native int initCustomClass(long resource, Inventor general,
	                                          boolean dynamic, String typeName, int index);

	private static native long ctorImpl();

	/* Thread-safe native call */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			// The constructor calls this inside this(...), where only static members may be used.
			// The finally block keeps the global lock from staying held if ctorImpl throws.
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Constructor for a derived custom element class.
	 */
	protected SoProfileElement(ConstructorCommand command, String derivedClass,
	                           Object... type) {
		super(command, derivedClass, type);
		initializeFields();
	}

	protected SoProfileElement(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	protected SoProfileElement() {
		// The native object must exist before registration, because initCustomClass receives its
		// handle.
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());

		Class<?> derivedClass = this.getClass();

		// The stack index is stored per runtime subclass: the previously saved value goes in, and
		// the returned value replaces it.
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
			// push and init both send this element's handle plus the state handle, with a null
			// state replaced by Inventor.ZeroHandle.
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

	/**
	 * Adds a profile to the state.
	 */
	public static void add(SoState state, SoProfile p) {
		// Thread-safe native call
		ObjectManager.globalLock.lock();
		try {
			// The state and the profile each fall back to Inventor.ZeroHandle when null, so a null
			// profile still reaches addImpl instead of being rejected in Java.
			addImpl((state != null) ? state.getNativeResourceHandle()
					.longValue() : Inventor.ZeroHandle, (p != null) ? p
					.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public static Vector<SoNode> get(SoState state) {
		// Thread-safe native call
		ObjectManager.globalLock.lock();
		try {
			// getImpl returns an array of native handles. The inherited toVector helper turns it
			// into a Vector typed as SoNode, even though entries are added through add as
			// SoProfile objects.
			return SoProfileElement.<SoNode> toVector(
					SoNode.class,
					getImpl((state != null) ? state.getNativeResourceHandle()
							.longValue() : Inventor.ZeroHandle));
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

	@Deprecated
	public final static int START_FIRST = ProfileType.START_FIRST.getValue();

	@Deprecated
	public final static int START_NEW = ProfileType.START_NEW.getValue();

	@Deprecated
	public final static int ADD_TO_CURRENT = ProfileType.ADD_TO_CURRENT.getValue();

	public enum ProfileType implements IntegerValuedEnum {

		/**
		 * Each constant's value comes from a native getter evaluated during enum initialization,
		 * so the codes come from native code and are not the ordinals.
		 */
		START_FIRST(getSTARTFIRST()), START_NEW(getSTARTNEW()), 
		ADD_TO_CURRENT(getADDTOCURRENT());

		private static native int getSTARTFIRST();

		private static native int getSTARTNEW();

		private static native int getADDTOCURRENT();

		private int value;

		private ProfileType(int value) {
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
		public static ProfileType fromValue(int iParam) {
			// Only forwards to valueOf(int), so both methods give the same result for the same
			// code.
			return valueOf(iParam);
		}

		/**
		 * Returns an enum with a native value of nativeValue.
		 */
		public static ProfileType valueOf(int nativeValue) {
			// Overloads the compiler-generated valueOf(String) with an int version; finding the
			// constant whose value matches nativeValue is left to IntegerValuedEnumHelper.
			return IntegerValuedEnumHelper.fromIntValue(ProfileType.class,
					nativeValue);
		}

		/**
		 * Get enum value associated with ProfileType.
		 */
		@Override
		public int getValue() {
			return value;
		}
	}
}
