/*
 * Gives Java code access to a native texture-unit element: its static methods read or change the
 * unit and mapping held in an SoState, and its protected instance methods let subclasses init,
 * push, pop, match and set the element. Each method takes ObjectManager.globalLock, sends a null
 * state, node or element as Inventor.ZeroHandle, calls the matching native Impl method with those
 * handles and unlocks in a finally block, so the lock is released even when the native call
 * throws. The static block runs nativeDerivedClassInit once when the class loads, and the
 * no-argument constructor then creates and registers a native instance.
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

public class SoTextureUnitElement extends SoAccumulatedElement {

	/**
	 * Creates an instance of this element
	 * @param nativeInstanceRef native reference to be managed by this instance
	 */
	protected SoTextureUnitElement(ConstructorCommand command, long nativeInstanceRef) {
		super(command, nativeInstanceRef);
		
		initializeFields();
	}

	/**
	 * Instantiate management object for a new or existing native instance
	 * @param command constructor indicator
	 * @param derivedTypeName fully-qualified name of most-derived type
	 * @param args optional constructor arguments
	 */
	protected SoTextureUnitElement(ConstructorCommand command, String derivedTypeName, Object ...args) {
		super(command, derivedTypeName, args);
		
		initializeFields();
	}

	static native String getClassTypeId();

	@Deprecated
	public static final int BUMP_MAPPING = MappingMethods.getBUMPMAPPING();
	@Deprecated
	public static final int IMAGE_MAPPING = MappingMethods.getIMAGEMAPPING();	
	/**
	 * Each constant holds the integer its native getter returns when the enum initializes, so the
	 * numbers are whatever the native side defines and stay fixed for the run; getValue hands that
	 * number to native calls, and valueOf(int) maps a number back through IntegerValuedEnumHelper.
	 */
	public static enum MappingMethods implements IntegerValuedEnum {
		BUMP_MAPPING(getBUMPMAPPING()),
		IMAGE_MAPPING(getIMAGEMAPPING()),;
		
		private int value;
		private MappingMethods(int value) {
			this.value = value;
		}
		
		@Override
		public int getValue() {
			return value;
		}

		@Deprecated
		public static MappingMethods fromValue(int value) {
			return MappingMethods.valueOf(value);
		}
		
		public static MappingMethods valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(MappingMethods.class, value);
		}
		
		private static native int getIMAGEMAPPING();
		private static native int getBUMPMAPPING();
	}
	
	public static int getMaxTextureUnit() {
		// A null state goes on as Inventor.ZeroHandle, so getMaxTextureUnit() becomes
		// getMaxTextureUnitImpl(Inventor.ZeroHandle) and asks the native side without any
		// traversal state.
		return getMaxTextureUnit((SoState)null);
	}

	@Override
	protected SoElement copyMatchInfo() {
		this.acquireLock(ObjectManager.globalLock);
		try {
			// The native call returns a handle, and ObjectManager.getManagedObjectFor turns it
			// into the managed SoElement the caller receives.
			return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	private static native long copyMatchInfoImpl(long nativeInstanceRef);
	
	@Override
	protected boolean matches(SoElement element) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			// The comparison itself happens natively; a null element is sent as
			// Inventor.ZeroHandle rather than being rejected here.
			return matchesImpl(getNativeResourceHandle(),
					element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}		
	}
	private static native boolean matchesImpl(long nativeInstanceRef, long reference);

	private SoState setEltState;
	
	/**
	 * The state field is replaced on every call, even when the native call later fails, so it
	 * holds only the latest state. mapping.getValue() is read inside the try, so a null mapping
	 * throws NullPointerException after the field is set, and the finally still releases the lock.
	 */
	protected void setElt(SoState state, SoNode node, int unit, MappingMethods mapping) {
		setEltState = state; // keep a reference to the state
		this.acquireLock(ObjectManager.globalLock);
		try {
			setEltImpl(getNativeResourceHandle(), 
					state != null 
					? state.getNativeResourceHandle() : Inventor.ZeroHandle, 
					node != null 
					? node.getNativeResourceHandle() : Inventor.ZeroHandle, 
					unit, mapping.getValue());
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native void setEltImpl(long reference, long state, 
			long node, int unit, int mapping);
	
	@Override
	protected void init(SoState state) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			// This element's own handle goes first so the native init acts on this instance; a
			// null state is sent as Inventor.ZeroHandle.
			initImpl(getNativeResourceHandle(), 
					state != null ? state.getNativeResourceHandle() :
						Inventor.ZeroHandle);
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}		
	}
	
	private static native void initImpl(long nativeInstanceRef, long state);		

	private SoState setUnitState;
	
	/**
	 * Like setElt, stores the state before locking, then passes the element handle, state handle
	 * and unit number to the native side; unit is not range-checked here.
	 */
	protected void setUnit(SoState state, int unit) {
		setUnitState = state; // keep a reference to the state
		this.acquireLock(ObjectManager.globalLock);
		try {
			setUnitImpl(this.getNativeResourceHandle(), 
					state != null ? state.getNativeResourceHandle() : 
						Inventor.ZeroHandle,
				unit);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setUnitImpl(long nativeResourceHandle,
			long state, int unit);

	protected SoTextureUnitElement() {
		// ctorImplSync is evaluated as the argument of this(...), before any instance exists, so
		// it must use the static lock: instance methods such as acquireLock cannot run until
		// this(...) returns.
		this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
		
		Class thisClass = this.getClass();
	    boolean isCustomClass = NativeTypeMap.processCustomClass(thisClass);
		// getClass gives the runtime class, so each subclass gets its own entry; initCustomClass
		// receives the index saved by an earlier construction of that class and returns the one to
		// save, carrying it from one instance to the next through ElementManager.
		ElementManager.saveClassStackIndex(
	    		thisClass, 
	    		initCustomClass(
	    				getNativeResourceHandle(), 
	    				this, 
	    				isCustomClass, 
	    				NativeTypeMap.getNativeTypeName(thisClass), 
	    				ElementManager.getSavedClassStackIndex(thisClass)));		
	}
	
	public static int getMaxTextureUnit(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			return getMaxTextureUnitImpl(
					state != null 
					? state.getNativeResourceHandle()
					: Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}		
	}
	
	static private native int getMaxTextureUnitImpl(long state);
	
	@Override
	public void pop(SoState state, SoElement prevTopElement) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			// A null prevTopElement is sent as Inventor.ZeroHandle next to this element's and the
			// state's handles.
			popImpl(getNativeResourceHandle(),
					state != null 
					? state.getNativeResourceHandle() 
					: Inventor.ZeroHandle,
					prevTopElement != null 
					? prevTopElement.getNativeResourceHandle() 
					: Inventor.ZeroHandle				
						); 
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	    
	}

	private static native void popImpl(long elementHandle, long stateHandle, long prevTopHandle);
	
	/**
	 * Returns the native int as is, with no conversion to boolean or to MappingMethods.
	 */
	public static int isImageMapping(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			return isImageMappingImpl(
					state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}		
	}
	static private native int isImageMappingImpl(long state);
	
	
	@Deprecated
	public static MappingMethods getActiveMappingMethod(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			// The native int is mapped to a constant by IntegerValuedEnumHelper.fromIntValue, the
			// same lookup MappingMethods.valueOf uses.
			return IntegerValuedEnumHelper.fromIntValue(MappingMethods.class,
				getActiveMappingMethodImpl(
					state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
		} finally {
			ObjectManager.globalLock.unlock();
		}		
	}
	static private native int getActiveMappingMethodImpl(long state);	 

	/**
	 * unit goes to the native side unchanged, and the boolean comes straight from
	 * activateTextureUnitImpl.
	 */
	public static boolean activateTextureUnit(SoState state, int unit) {
		ObjectManager.globalLock.lock();
		try {
			return activateTextureUnitImpl(
					state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, unit);
		} finally {
			ObjectManager.globalLock.unlock();
		}		
	}
	static private native boolean activateTextureUnitImpl(long state, int unit);	


	public static int isBumpMapping(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			return isBumpMappingImpl(
					state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}		
	}
	static private native int isBumpMappingImpl(long state);
	
	@Override
	public void push(SoState state) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			// Pushes natively with this element's handle and the state handle, null becoming
			// Inventor.ZeroHandle.
			pushImpl(getNativeResourceHandle(),
					state != null 
					? state.getNativeResourceHandle() 
					: Inventor.ZeroHandle
				);
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	    
	}

	private static native void pushImpl(long elementHandle, long stateHandle);

	@Deprecated
	public static int getClassStackIndex() {
		ObjectManager.globalLock.lock();
		try {
			return getClassStackIndexImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}		
	}
	
	private static native int getClassStackIndexImpl();

	public static int getActiveTextureUnit(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			return getActiveTextureUnitImpl(
					state != null
					? state.getNativeResourceHandle()
					: Inventor.ZeroHandle
					);
		} finally {
			ObjectManager.globalLock.unlock();
		}			
	}
	private static native int getActiveTextureUnitImpl(long nativeResourceHandle);


	public static boolean shouldSendGLData(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			return shouldSendGLDataImpl(
					state != null
					?			state.getNativeResourceHandle()
					: Inventor.ZeroHandle
					);
		} finally {
			ObjectManager.globalLock.unlock();
		}					
		
	}

	static private native boolean shouldSendGLDataImpl(long state);
	
	@Deprecated
	static public void set(SoState state, SoNode node, int unit, MappingMethods methods) {
		ObjectManager.globalLock.lock();
		try {
			setImpl(state != null 
					? state.getNativeResourceHandle() 
					: Inventor.ZeroHandle, 
					node != null 
					? node.getNativeResourceHandle() :
						Inventor.ZeroHandle, 
				unit, methods.getValue());
		} finally {
			ObjectManager.globalLock.unlock();
		}		
	}

	static private native void setImpl(long state, long node, int unit, int methods);

	/**
	 * native derived-class initialization routine
	 */
    static private native void nativeDerivedClassInit();
    
    /**
     * static class initialization
     */
    static {
    	// Runs once, when the JVM initializes this class, and after the static constant fields
    	// above, since static initializers run in textual order.
    	nativeDerivedClassInit();
    }
	
	/**
	 * Static so it can run inside the constructor's this(...) argument; returns the new native
	 * handle the managed object wraps.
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
