/*
 * Base wrapper for native gesture events that exposes the gesture's state as a Java enum.
 * Construction creates the native object under the global lock and passes the handle to SoEvent.
 * getGestureState reads the native integer under the same lock and maps it back to an enum
 * constant through IntegerValuedEnumHelper. The three constants take their integer values from
 * native getters when the enum class initializes, so the native library must already be loaded by
 * then.
 */
package com.calnedor.inventor.gestures.events;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoGestureEvent extends com.calnedor.inventor.events.SoEvent {
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public SoGestureEvent() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	protected SoGestureEvent(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}
	static native String getClassTypeId();
	private static native int getGestureStateImpl(long nativeHandle);
	public GestureStates getGestureState() {
		acquireLock(ObjectManager.globalLock);
		try {
			return IntegerValuedEnumHelper.fromIntValue(GestureStates.class, getGestureStateImpl(getNativeResourceHandle()));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Ordinal order need not match the native integers, so conversions should go through getValue
	 * and valueOf(int), never ordinal().
	 */
	public static enum GestureStates implements IntegerValuedEnum {
		BEGIN(getBEGIN()),
		DELTA(getDELTA()),
		END(getEND());
		private GestureStates(int intValue) {
			value = intValue;
		}
		@Override
		public int getValue() {
			return value;
		}
		private int value;
		final static private native int getBEGIN();
		final static private native int getDELTA();
		final static private native int getEND();
		@Deprecated
		public static GestureStates fromValue(int intValue) { return GestureStates.valueOf(intValue); }
		public static GestureStates valueOf(int intValue) { return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(GestureStates.class, intValue); }

	}

	/* Nested class constants */
	@Deprecated
	final static public int BEGIN = GestureStates.getBEGIN(); 
	@Deprecated
	final static public int DELTA = GestureStates.getDELTA(); 
	@Deprecated
	final static public int END = GestureStates.getEND(); 

};
