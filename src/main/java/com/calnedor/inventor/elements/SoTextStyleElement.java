/*
 * Exposes a native integer-valued text-style element to Java: the Styles enum takes its numbers
 * from native getters, and the static get, set and getDefault read or write the style through an
 * SoState handle. Each static entry point locks ObjectManager.globalLock, turns a null state into
 * Inventor.ZeroHandle, makes one native call and unlocks in a finally block, so the lock is
 * released even when the call throws. Subclassing goes through the protected no-argument
 * constructor, which creates the native object first and then registers the runtime class and its
 * stack index with ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoTextStyleElement extends SoInt32Element {

	public enum Styles implements IntegerValuedEnum {
		/**
		 * Text style not specified
		 */
		NONE(getNONE()),
		/**
		 * Below text
		 */
		UNDERLINE(getUNDERLINE()),	
		/** 
		 * Through text
		 */
		STRIKETHROUGH(getSTRIKETHROUGH()),				
		/**
		 * Double line through text
		 */
		DOUBLE_STRIKETHROUGH(getDOUBLESTRIKETHROUGH()),	
		/**
		 * Frame around the text
		 */
		BACK_FRAME(getBACKFRAME()),					
		/**
		 * Line outside the frame
		 */
		BACK_FRAME_LINE(getBACKFRAMELINE()),				
		/**
		 * Above text
		 */
		OVERLINE(getOVERLINE());					

		/**
		 * Holds the integer that the matching native getter returned; getValue hands it out and
		 * valueOf maps a number back to a constant.
		 */
		private int value;

		private static native int getNONE();

		private static native int getUNDERLINE();

		private static native int getSTRIKETHROUGH();

		private static native int getDOUBLESTRIKETHROUGH();

		private static native int getBACKFRAME();

		private static native int getBACKFRAMELINE();

		private static native int getOVERLINE();

		/**
		 * Enum constants are built while Styles initializes, so each native getter above runs once
		 * at that point and the native library has to be loadable by then; the numbers come from
		 * the native side, not from declaration order.
		 */
		Styles(int value){
			this.value = value;
		}
		
		@Override
		public int getValue() {
			return this.value;
		}
		
		@Deprecated
	    public static Styles fromValue(int value){
	        return valueOf(value);
	    }
	 
	    /**
	     * Lookup by number is left to IntegerValuedEnumHelper.fromIntValue with Styles.class, so
	     * the mapping follows the values read at initialization.
	     */
	    public static Styles valueOf(int value){
	        return IntegerValuedEnumHelper.<Styles>fromIntValue(Styles.class, value);
	    }
	}

	/**
	 * Text style not specified
	 */
	@Deprecated
	public static final int NONE = Styles.getNONE();
	/**
	 * Below text
	 */
	@Deprecated
	public static final int UNDERLINE = Styles.getUNDERLINE();	
	/** 
	 * Through text
	 */
	@Deprecated
	public static final int STRIKETHROUGH = Styles.getSTRIKETHROUGH();				
	/**
	 * Double line through text
	 */
	@Deprecated
	public static final int DOUBLE_STRIKETHROUGH = Styles.getDOUBLESTRIKETHROUGH();	
	/**
	 * Frame around the text
	 */
	@Deprecated
	public static final int BACK_FRAME = Styles.getBACKFRAME();					
	/**
	 * Line outside the frame
	 */
	@Deprecated
	public static final int BACK_FRAME_LINE = Styles.getBACKFRAMELINE();				
	/**
	 * Above text
	 */
	@Deprecated
	public static final int OVERLINE = Styles.getOVERLINE();

	private static native int getImpl(long self);

		private static native void setImpl(long self, int index);

		private static native void initImpl(long self, long state);

		private static native int getClassStackIndexImpl();

		private static native int getDefaultImpl();

		private static native long ctorImpl();

		private static native void nativeDerivedClassInit();

		private static native int initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

		static native String getClassTypeId();

		/**
		 * The lock sits in this static helper because the constructor's this(...) call must be its
		 * first statement, which leaves no room to lock before the native object is created.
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
		 * Wraps an existing native handle; initializeFields runs only after super(command, handle)
		 * has returned.
		 */
		protected SoTextStyleElement(ConstructorCommand command, long handle) {
			super(command, handle);
			initializeFields();
		}

		protected SoTextStyleElement(ConstructorCommand command, String typeId, Object...params) {
			super(command, typeId, params);
			initializeFields();
		}

		static {
			// Java runs static initializers in textual order, so the deprecated int constants
			// above are already computed when this derived-class setup runs.
			nativeDerivedClassInit();
		}

	/**
	 * getClass gives the runtime subclass, so each subclass is registered separately: the stack
	 * index saved for it goes into initCustomClass, and the index that call returns is saved back
	 * for that class.
	 */
	protected SoTextStyleElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class<?> cls = this.getClass();
		ElementManager.saveClassStackIndex(cls,
				initCustomClass(
					this.getNativeResourceHandle(), this,
					NativeTypeMap.processCustomClass(cls), 
					NativeTypeMap.getNativeTypeName(cls),
					ElementManager.getSavedClassStackIndex(cls)));
	}

	

		@Override
		protected void init(SoState state) {
			// Uses the inherited acquireLock/releaseLock pair on the same global lock that the
			// static methods take directly, since those helpers are instance members.
			acquireLock(ObjectManager.globalLock); try {
				
		initImpl(
					this.getNativeResourceHandle(),
					state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
			} finally { releaseLock(ObjectManager.globalLock); }
				
		}
		
		@Deprecated
		public static int                 getClassStackIndex() {
			ObjectManager.globalLock.lock();
			try {
				
		return getClassStackIndexImpl(				
			);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
		/**
		 * The native default arrives as an int and becomes a Styles constant through the same
		 * helper lookup that valueOf uses.
		 */
		public static Styles                     getDefault() {
			ObjectManager.globalLock.lock();
			try {
				
		return IntegerValuedEnumHelper.<Styles>fromIntValue(
					Styles.class,
					getDefaultImpl(				
			));
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
		/**
		 * Reads the style for the given state as a native int and converts it to Styles; a null
		 * state is passed on as ZeroHandle, not rejected here.
		 */
		public static Styles                     get(SoState state) {
			ObjectManager.globalLock.lock();
			try {
				
		return IntegerValuedEnumHelper.<Styles>fromIntValue(
					Styles.class,
					getImpl(				
			state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle
			));
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
		/**
		 * style.getValue() runs inside the try, so a null style throws NullPointerException before
		 * setImpl is reached and the finally block still unlocks.
		 */
		public static void                           set(SoState state, Styles style) {
			ObjectManager.globalLock.lock();
			try {
				
		setImpl(				
			state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
			style.getValue()
			);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
}
