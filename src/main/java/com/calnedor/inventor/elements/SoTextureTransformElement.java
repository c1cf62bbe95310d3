package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoTexture2Transform;

/**
 * Managed wrapper over a native texture-transform element that stores a node per texture stack
 * index.
 */
public class SoTextureTransformElement extends SoReplacedTextureElement {
	/**
	 * Creates an instance of this element
	 * @param nativeInstanceRef native reference to be managed by this instance
	 */
	protected SoTextureTransformElement(ConstructorCommand command, long nativeInstanceRef) {
		super(command, nativeInstanceRef);
		
		initializeFields();
	}

	/**
	 * Instantiate management object for a new or existing native instance
	 * @param command constructor indicator
	 * @param derivedTypeName fully-qualified name of most-derived type
	 * @param args optional constructor arguments
	 */
	protected SoTextureTransformElement(ConstructorCommand command, String derivedTypeName, Object ...args) {
		super(command, derivedTypeName, args);
		
		initializeFields();
	}

	static native String getClassTypeId();

	static public SoTexture2Transform get(SoState state) {
		// Stack index 0 is used when the caller gives none.
		return get(state, 0);
	}

	protected SoTextureTransformElement() {
		// The native instance is created first so its handle exists for initCustomClass below.
		this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
		
		Class thisClass = this.getClass();
	    // The runtime class is used, so each subclass gets its own saved stack index.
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

	static public SoTexture2Transform get(SoState state, int stackIndex) {
		ObjectManager.globalLock.lock();
		try {
			// The native handle is mapped back to a managed SoTexture2Transform; index selects
			// which entry is read.
			return ObjectManager.getManagedObjectFor(SoTexture2Transform.class, getImpl(
					state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
					stackIndex));
		} finally {
			ObjectManager.globalLock.unlock();
		}	
	}
	
	static private native long getImpl(long state, int index);

	static public void set(SoState state, SoNode texture2TransformNode) {
		ObjectManager.globalLock.lock();
		try {
			// A null node is sent as ZeroHandle, so clearing the entry goes through the same call
			// as setting it.
			setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
					texture2TransformNode != null ? texture2TransformNode.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	static private native void setImpl(long state, long texture2TransformNode);
	
	/**
	 * The default is reported as a String, unlike the node type that get returns.
	 */
	static public String getDefault() {
		ObjectManager.globalLock.lock();
		try {
			return getDefaultImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	static private native String getDefaultImpl();
	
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
	
	@Override
	public void push(SoState state) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			// Push is forwarded to native code with this element's handle, so the native element
			// copies its own state.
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

	
	/**
	 * native derived-class initialization routine
	 */
    static private native void nativeDerivedClassInit();
    
    /**
     * static class initialization
     */
    static {
    	// Native class setup must finish before any instance or static call touches native code.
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

}
