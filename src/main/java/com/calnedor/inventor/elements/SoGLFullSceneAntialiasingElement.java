/*
 * Wraps a native full-scene antialiasing element through JNI, forwarding setElt, init, push and
 * pop to static native methods that take this object's native handle. Each of those calls runs
 * under ObjectManager.globalLock, taken with acquireLock for instance methods and locked directly
 * for static ones. A null state or child element is sent as ZeroHandle. Loading the class runs
 * nativeDerivedClassInit. The no-argument constructor creates the native object before registering
 * the concrete Java class and its stack index with native code.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

// SoGLFullSceneAntialiasingElement

/**
 * Element that enables full scene multi sample
 * antialiasing.
 */
public class SoGLFullSceneAntialiasingElement extends SoFullSceneAntialiasingElement {

	static {
		nativeDerivedClassInit();
	}

	//
	// Native interface
	//

	private static native void pushImpl(long handle,
			long stateHandle);

	private static native long ctorImpl();	

	/**
	 * Static because it runs as an argument to this(...) in the no-argument constructor, before an
	 * instance exists.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void popImpl(long handle,
			long stateHandle,
			long childHandle);

	private static native void setEltImpl(long handle,
			boolean enable,
			boolean preserveRenderTargetTex,
			int textureUnit);

	private static native void initImpl(long handle,
			long stateHandle);	

	private static native void nativeDerivedClassInit();

	private static native int initCustomClass(long handle,
			Inventor instance,
			boolean first,
			String className,
			int expectedStackIndex);

	private static native int getClassStackIndexImpl();

	//
	// Constructors
	//

	protected SoGLFullSceneAntialiasingElement(ConstructorCommand cmd, String fromSubclassType, Object... args) {
		super(cmd, fromSubclassType, args);
		initializeFields();
	}

	protected SoGLFullSceneAntialiasingElement(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}

	//
	// Native member function stub implementations
	//

	static native String getClassTypeId();
	
	@Override
	protected void setElt(boolean enable, boolean preserveRenderTargetTex, int textureUnit)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// The flags and textureUnit go to native code exactly as given; no range check on
			// textureUnit is made here.
			setEltImpl(getNativeResourceHandle(), enable, preserveRenderTargetTex, textureUnit);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}	
	
	@Override
	protected void init(SoState state)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			initImpl(getNativeResourceHandle(),
					state != null ? state.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}	
	
	//
	// Constructor factory
	//

	protected SoGLFullSceneAntialiasingElement() {
		// Creates the native object first, since the registration below needs its handle.
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class<?> cls = this.getClass();
		// Passes the index saved for the runtime class as the expected one, then saves the index
		// native code returns under the same class.
		ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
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
	public void push(SoState state)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// A null state is sent as ZeroHandle instead of raising an exception here.
			pushImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}	

	@Override
	public void pop(SoState state,
			SoElement childElt)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			popImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle() : ZeroHandle,
			childElt != null ? childElt.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}	
}
