/*
 * Wraps a native texture-image element through JNI, sending init, pop and the static setFilter to
 * native counterparts while ObjectManager.globalLock is held. Object arguments become native
 * resource handles, with null sent as ZeroHandle. Loading the class runs nativeDerivedClassInit.
 * The no-argument constructor creates the native object, then registers the concrete Java class
 * and its stack index with native code.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

// SoGLExtTextureImageElement
@SuppressWarnings("deprecation")
public class SoGLExtTextureImageElement extends SoReplacedElement {
	
	static {
		nativeDerivedClassInit();
	}

	//
	// Native interface
	//

	private static native void initImpl(long handle,
			long stateHandle);

	private static native long ctorImpl();	

	private static native void popImpl(long handle,
			long stateHandle,
			long childHandle);
	
	private static native int getClassStackIndexImpl();	

	private static native int initCustomClass(long handle,
			Inventor instance,
			boolean first,
			String className,
			int expectedStackIndex);

	/**
	 * Static so the no-argument constructor can call it inside this(...), before any instance
	 * exists to call acquireLock on.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void nativeDerivedClassInit();

	private static native void setFilterImpl(long stateHandle,
			long nodeHandle,
			int minFilter,
			int magFilter);

	//
	// Constructors
	//

	protected SoGLExtTextureImageElement(ConstructorCommand cmd, String fromSubclassType, Object... args) {
		super(cmd, fromSubclassType, args);
		initializeFields();
	}

	protected SoGLExtTextureImageElement(ConstructorCommand cmd, long handle) {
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

	protected SoGLExtTextureImageElement() {
		// The handle made here is the one initCustomClass receives on the next line, so creation
		// must come first.
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class<?> cls = this.getClass();
		// Sends the stack index saved for the runtime class as the expected value and stores
		// whatever index native code returns for that class.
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
	public void pop(SoState state,
			SoElement childElt)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// Both handles are resolved before the native call, and a null state or child element
			// becomes ZeroHandle.
			popImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle() : ZeroHandle,
			childElt != null ? childElt.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}	

	//
	// Native static interface, guarded by the global lock
	//

	public static void setFilter(SoState state,
			SoNode imageNode,
			int minFilter,
			int magFilter)
	{
		ObjectManager.globalLock.lock();
		try {
			// Acts on the state and image node handles only, with no element instance, which is
			// why it locks the global lock directly rather than through acquireLock. minFilter and
			// magFilter are forwarded unchanged.
			setFilterImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle,
			imageNode != null ? imageNode.getNativeResourceHandle() : ZeroHandle,
			minFilter,
			magFilter);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	@Deprecated
	public static int getClassStackIndex() {
		ObjectManager.globalLock.lock();
		try {
			// Locks the global lock directly because a static method has no instance for
			// acquireLock.
			return getClassStackIndexImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

}
