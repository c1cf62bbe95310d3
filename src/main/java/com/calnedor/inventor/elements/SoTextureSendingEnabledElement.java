package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Managed wrapper over a native int32 state element whose value is exposed as a boolean saying
 * whether texture data may be sent.
 */
public class SoTextureSendingEnabledElement extends SoInt32Element {

	/**
	 * Creates an instance of this element
	 */
	protected SoTextureSendingEnabledElement() {
		// The native instance is created under the global lock before any Java-side setup, so
		// getNativeResourceHandle() is valid for the class registration below.
		this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

		Class thisClass = this.getClass();
	    // Subclasses also pass through here, so the runtime class rather than this class is
	    // registered and its stack index saved.
	    boolean isCustomClass = NativeTypeMap.processCustomClass(thisClass);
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
		// Instance methods take the global lock through acquireLock/releaseLock, while static
		// methods lock it directly.
		this.acquireLock(ObjectManager.globalLock);
		try {
			// A null state is passed to native code as Inventor.ZeroHandle rather than being
			// rejected here.
			initImpl(getNativeResourceHandle(), 
					state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	    
	}

	private static native void initImpl(long nativeInstanceRef, long state);
	
	static native String getClassTypeId();

	@Deprecated
	public static int getClassStackIndex() {
		// Every native call in this class runs under ObjectManager.globalLock, and the finally
		// block releases it even when native code throws.
		ObjectManager.globalLock.lock();
		try {
			return getClassStackIndexImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}		
	}
	
	private static native int getClassStackIndexImpl();

	/**
	 * Get the default value of the element
	 */
    static public boolean getDefault() {
		ObjectManager.globalLock.lock();
		try {
			return getDefaultImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}		
    }
    static private native boolean getDefaultImpl();


    /**
     * Get the current value of the element from the state
     **/
    static public boolean get(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			// A null state becomes ZeroHandle; the result for that case is whatever the native
			// side returns.
			return getImpl(
					state != null 
					? state.getNativeResourceHandle() 
					: Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}		
    }
    static private native boolean getImpl(long state);

    
    public static void set(SoState state, boolean textureSendingEnabled) {
		ObjectManager.globalLock.lock();
		try {
			// The flag is written into the given state; no element instance is needed because the
			// call is static.
			setImpl(
					state != null 
					? state.getNativeResourceHandle() 
					: Inventor.ZeroHandle,
					textureSendingEnabled);
		} finally {
			ObjectManager.globalLock.unlock();
		}		    	
    }	 
    static private native void setImpl(long state, boolean textureSendingEnabled);
    
	
	/**
	 * native derived-class initialization routine
	 */
    static private native void nativeDerivedClassInit();
    
    /**
     * static class initialization
     */
    static {
    	// Runs once at class load, before any constructor or static accessor can reach native
    	// code.
    	nativeDerivedClassInit();
    }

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

    /**
	 * Protected constructor callable from subclasses
	 */
	protected SoTextureSendingEnabledElement(
			ConstructorCommand command, 
			String derivedTypeName,
			Object ...args) {
		super(command, derivedTypeName, args);
		
		initializeFields();
	}

	
	/**
	 * Instantiate management object for a new or existing native instance
	 * @param command constructor indicator
	 * @param ref native instance handle
	 */
	protected SoTextureSendingEnabledElement(ConstructorCommand command, long ref) {
		super(command, ref);
		
		initializeFields();
	}
	
}
