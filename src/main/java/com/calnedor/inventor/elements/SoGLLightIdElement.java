/*
 * Wraps a native integer element that holds a light id, reached through JNI. Instance methods
 * init, push and pop pass this object's native handle and take ObjectManager.globalLock through
 * acquireLock. The static get, increment, getDefault, getMaxGLSources and getClassStackIndex lock
 * it directly and return the int native code gives. A null state or child element is sent as
 * ZeroHandle. Loading the class runs nativeDerivedClassInit, and the no-argument constructor
 * creates the native object before registering the concrete class and its stack index.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

// SoGLLightIdElement
/**
 * Integer element holding the current OpenGL light source id.
 */
public class SoGLLightIdElement extends SoInt32Element {
	
	static {
		nativeDerivedClassInit();
	}

	//
	// Native interface
	//

	private static native int getImpl(long stateHandle);

	private static native void pushImpl(long handle,
			long stateHandle);

	private static native int getDefaultImpl();

	private static native long ctorImpl();	

	private static native void initImpl(long handle,
			long stateHandle);

	private static native int getMaxGLSourcesImpl();

	/**
	 * Static because the no-argument constructor calls it in this(...), where no instance exists
	 * yet for acquireLock.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native int initCustomClass(long handle,
			Inventor instance,
			boolean first,
			String className,
			int expectedStackIndex);

	private static native void nativeDerivedClassInit();	

	private static native int incrementImpl(long stateHandle);

	private static native void popImpl(long handle,
			long stateHandle,
			long childHandle);

	private static native int getClassStackIndexImpl();

	//
	// Constructors
	//

	protected SoGLLightIdElement(ConstructorCommand cmd, String fromSubclassType, Object... args) {
		super(cmd, fromSubclassType, args);
		initializeFields();
	}

	protected SoGLLightIdElement(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}

	//
	// Native member function stub implementations
	//

	static native String getClassTypeId();

	//
	// Constructor factory
	//

	protected SoGLLightIdElement() {
		// The native object is created before the next line, which passes its handle to
		// initCustomClass.
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class<?> cls = this.getClass();
		// Gives native code the stack index saved for the runtime class as the expected value and
		// saves the index it returns for that class.
		ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
	}

	//
	// Native member function implementations
	//

	@Override
	protected void init(SoState state)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			initImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}	

	@Override
	public void push(SoState state)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			pushImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}	

	//
	// Native static interface, guarded by the global lock
	//

	public static int getDefault() {
		// Takes no state, so the value comes from native code alone and needs no handle.
		ObjectManager.globalLock.lock();
		try {
			return getDefaultImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public static int getMaxGLSources() {
		ObjectManager.globalLock.lock();
		try {
			return getMaxGLSourcesImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Reads from the given state, sent as ZeroHandle when null, and returns the native result
	 * unchanged.
	 */
	public static int get(SoState state){
		ObjectManager.globalLock.lock();
		try {
			return getImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle) ;
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public static int increment(SoState state){
		ObjectManager.globalLock.lock();
		try {
			// Returns the int that native code reports for the state; no bound such as
			// getMaxGLSources is checked here.
			return incrementImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle) ;
		} finally {
			ObjectManager.globalLock.unlock();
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

	@Override
	public void pop(SoState state,
			SoElement childElt)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// A null state or child element is passed as ZeroHandle.
			popImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle() : ZeroHandle,
			childElt != null ? childElt.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}	

}
