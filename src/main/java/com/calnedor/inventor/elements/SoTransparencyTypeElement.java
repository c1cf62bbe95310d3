/*
 * Exposes a native transparency-type element to Java: the static get, getDefault and set read or
 * change the transparency type in an SoState, translating between the native int and the
 * TransparencyTypes enum, while init lets the element prepare itself for a state. Each call takes
 * ObjectManager.globalLock, sends a null state as Inventor.ZeroHandle, calls the native Impl
 * method and unlocks in a finally block. Enum numbers and the deprecated int constants are read
 * from native getters while the class initializes, and the no-argument constructor creates and
 * registers a native instance.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoTransparencyTypeElement extends SoInt32Element {

	/**
	 * Creates an instance of this element
	 * @param nativeInstanceRef native reference to be managed by this instance
	 */
	protected SoTransparencyTypeElement(ConstructorCommand command, long nativeInstanceRef) {
		super(command, nativeInstanceRef);
		
		initializeFields();
	}

	/**
	 * Instantiate management object for a new or existing native instance
	 * @param command constructor indicator
	 * @param derivedTypeName fully-qualified name of most-derived type
	 * @param args optional constructor arguments
	 */
	protected SoTransparencyTypeElement(ConstructorCommand command, String derivedTypeName, Object ...args) {
		super(command, derivedTypeName, args);
		
		initializeFields();
	}

	static native String getClassTypeId();
	
	@Deprecated
	public static final int SCREEN_DOOR = TransparencyTypes.getSCREENDOOR();
	@Deprecated
	public static final int ADD = TransparencyTypes.getADD();
	@Deprecated
	public static final int BLEND = TransparencyTypes.getBLEND();
	@Deprecated
	public static final int DELAYED_ADD = TransparencyTypes.getDELAYEDADD();
	@Deprecated
	public static final int DELAYED_BLEND = TransparencyTypes.getDELAYEDBLEND();
	@Deprecated
	public static final int SORTED_OBJECT_ADD = TransparencyTypes.getSORTEDOBJECTADD();
	@Deprecated
	public static final int SORTED_OBJECT_BLEND = TransparencyTypes.getSORTEDOBJECTBLEND();
	@Deprecated
	public static final int SORTED_TRIANGLES_ADD = TransparencyTypes.getSORTEDTRIANGLESADD();
	@Deprecated
	public static final int SORTED_TRIANGLES_BLEND = TransparencyTypes.getSORTEDTRIANGLESBLEND();
	@Deprecated
	public static final int SORTED_OBJECT_TRIANGLES_ADD = TransparencyTypes.getSORTEDOBJECTTRIANGLESADD();
	@Deprecated
	public static final int SORTED_OBJECT_TRIANGLES_BLEND = TransparencyTypes.getSORTEDOBJECTTRIANGLESBLEND();
	@Deprecated
	public static final int SORTED_PIXELS_BLEND = TransparencyTypes.getSORTEDPIXELSBLEND();
	@Deprecated
	public static final int SORTED_LAYERS_BLEND = TransparencyTypes.getSORTEDLAYERSBLEND();
	@Deprecated
	public static final int DELAYED_SORTED_PIXELS_BLEND = TransparencyTypes.getDELAYEDSORTEDPIXELSBLEND();
	@Deprecated
	public static final int DELAYED_SORTED_LAYERS_BLEND = TransparencyTypes.getDELAYEDSORTEDLAYERSBLEND();
	@Deprecated
	public static final int NO_TRANSPARENCY = TransparencyTypes.getNOTRANSPARENCY();
	
	/**
	 * Sixteen constants, each holding the number its native getter returns when the enum
	 * initializes; valueOf(int) maps a native number back to its constant through
	 * IntegerValuedEnumHelper, and getValue gives the number that setImpl receives.
	 */
	public static enum TransparencyTypes implements IntegerValuedEnum {
		SCREEN_DOOR(getSCREENDOOR()),
		ADD(getADD()),
		BLEND(getBLEND()),
		DELAYED_ADD(getDELAYEDADD()),
		DELAYED_BLEND(getDELAYEDBLEND()),
		SORTED_OBJECT_ADD(getSORTEDOBJECTADD()),
		SORTED_OBJECT_BLEND(getSORTEDOBJECTBLEND()),
		SORTED_TRIANGLES_ADD(getSORTEDTRIANGLESADD()),
		SORTED_TRIANGLES_BLEND(getSORTEDTRIANGLESBLEND()),
		SORTED_OBJECT_TRIANGLES_ADD(getSORTEDOBJECTTRIANGLESADD()),
		SORTED_OBJECT_TRIANGLES_BLEND(getSORTEDOBJECTTRIANGLESBLEND()),
		SORTED_PIXELS_BLEND(getSORTEDPIXELSBLEND()),
		SORTED_LAYERS_BLEND(getSORTEDLAYERSBLEND()),
		DELAYED_SORTED_PIXELS_BLEND(getDELAYEDSORTEDPIXELSBLEND()),
		DELAYED_SORTED_LAYERS_BLEND(getDELAYEDSORTEDLAYERSBLEND()),
		NO_TRANSPARENCY(getNOTRANSPARENCY()),;
		
		private int value;
		private TransparencyTypes(int value) {
			this.value = value;
		}
		
		@Override
		public int getValue() {
			return value;
		}

		@Deprecated
		public static TransparencyTypes fromValue(int value) {
			// Gives the same result as valueOf(int), to which it forwards.
			return TransparencyTypes.valueOf(value);
		}
		
		public static TransparencyTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(TransparencyTypes.class, value);
		}

		private static native int getSCREENDOOR();
		private static native int getADD();
		private static native int getBLEND();
		private static native int getDELAYEDADD();
		private static native int getDELAYEDBLEND();
		private static native int getSORTEDOBJECTADD();
		private static native int getSORTEDOBJECTBLEND();
		private static native int getSORTEDTRIANGLESADD();
		private static native int getSORTEDTRIANGLESBLEND();
		private static native int getSORTEDOBJECTTRIANGLESADD();
		private static native int getSORTEDOBJECTTRIANGLESBLEND();
		private static native int getSORTEDPIXELSBLEND();
		private static native int getSORTEDLAYERSBLEND();
		private static native int getDELAYEDSORTEDPIXELSBLEND();
		private static native int getDELAYEDSORTEDLAYERSBLEND();
		private static native int getNOTRANSPARENCY();		
	}

	public static TransparencyTypes get(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			// getImpl returns the native int, which fromIntValue converts to the matching
			// constant; for example, the int equal to TransparencyTypes.BLEND.getValue() comes
			// back as BLEND.
			return IntegerValuedEnumHelper.fromIntValue(TransparencyTypes.class, getImpl(
					state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
		} finally {
			ObjectManager.globalLock.unlock();
		}		
	}
	private static native int getImpl(long state);
	
	public static TransparencyTypes getDefault() {
		ObjectManager.globalLock.lock();
		try {
			// Asks the native side for the default without any state and converts the int the same
			// way get does.
			return IntegerValuedEnumHelper.fromIntValue(TransparencyTypes.class, getDefaultImpl());
		} finally {
			ObjectManager.globalLock.unlock();
		}			
	}
	private static native int getDefaultImpl();	

	protected SoTransparencyTypeElement() {
		// ctorImplSync is evaluated as the argument of this(...), before any instance exists, so
		// it must lock the static lock directly rather than through acquireLock.
		this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
		
		Class thisClass = this.getClass();
	    boolean isCustomClass = NativeTypeMap.processCustomClass(thisClass);
		// getClass gives the runtime class, so each subclass gets its own entry; initCustomClass
		// takes the index saved earlier for that class and returns the one to save next.
		ElementManager.saveClassStackIndex(
	    		thisClass, 
	    		initCustomClass(
	    				getNativeResourceHandle(), 
	    				this, 
	    				isCustomClass, 
	    				NativeTypeMap.getNativeTypeName(thisClass), 
	    				ElementManager.getSavedClassStackIndex(thisClass)));		
	}


	@Override
	protected void init(SoState state) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			// Passes this element's handle first so the native init acts on this instance; a null
			// state becomes Inventor.ZeroHandle.
			initImpl(getNativeResourceHandle(), 
					state != null ? state.getNativeResourceHandle() :
						Inventor.ZeroHandle);
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}		
	}
	private static native void initImpl(long nativeInstanceRef, long state);		
	
	@Deprecated
	public static int getClassStackIndex() {
		ObjectManager.globalLock.lock();
		try {
			return getClassStackIndexImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}		
	}
	
	static private native int getClassStackIndexImpl();

	static public void set(SoState state, TransparencyTypes transType) {
		ObjectManager.globalLock.lock();
		try {
			// transType.getValue() is evaluated inside the try, so a null transType throws
			// NullPointerException and the finally still releases the lock; otherwise the enum's
			// native number, such as DELAYED_BLEND.getValue(), is what setImpl receives.
			setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, transType.getValue());
		} finally {
			ObjectManager.globalLock.unlock();
		}		
	}
	
    static private native void setImpl(long state, int val) ;
    
	/**
	 * native derived-class initialization routine
	 */
    static private native void nativeDerivedClassInit();
    
    /**
     * static class initialization
     */
    static {
    	// Runs once, when the JVM initializes this class, after the static constant fields above,
    	// since static initializers run in textual order.
    	nativeDerivedClassInit();
    }


	/**
	 * Static so it can run inside the constructor's this(...) argument; returns the native handle
	 * the new managed object wraps.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}		
	}
	
	private static native long ctorImpl();

	/**
	 * Set up class info for this managed type
	 * 
	 * @param nativePtr the native instance reference
	 * @param extenderObject the managed extender instance
	 * @param isCustomClass result of NativeTypeMap.processCustomClass for this class
	 * @param nativeTypeName the native type name for this class
	 * @param savedClassStackIndex previously saved class stack index for this class
	 * @return the class stack index to save for this class
	 */
    static private native int initCustomClass(long nativePtr, Inventor extenderObject, 
    		boolean isCustomClass, String nativeTypeName, int savedClassStackIndex);	
}
