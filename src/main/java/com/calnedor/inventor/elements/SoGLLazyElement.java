/*
 * Wraps a native lazy element through JNI and exposes both per-instance calls and static calls
 * keyed only by a state. Instance methods (match checks, reset, diffuse-by-index, init, push, pop)
 * pass this object's native handle and take ObjectManager.globalLock through acquireLock. Static
 * methods lock it directly and pass only the state handle. Results that are native pointers are
 * turned into Java objects through ObjectManager.getManagedObjectFor. Loading the class runs
 * nativeDerivedClassInit, and the no-argument constructor creates the native object and then
 * registers the concrete class and its stack index with native code.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

// SoGLLazyElement
public class SoGLLazyElement extends SoLazyElement {
	
	static {
		nativeDerivedClassInit();
	}

	//
	// Native interface
	//

	private static native void initImpl(long handle,
			long stateHandle);

	/**
	 * Returns a raw native pointer, which copyMatchInfo converts into a Java object.
	 */
	private static native long copyMatchInfoImpl(long handle);

	private static native boolean matchesImpl(long handle,
			long fromHandle);

	private static native long ctorImpl();	

	private static native void sendDiffuseByIndexImpl(long handle,
			int colorIndex);

	private static native void resetImpl(long handle,
			long stateHandle,
			int bitmask);

	private static native void popImpl(long handle,
			long stateHandle,
			long childHandle);

	private static native void pushImpl(long handle,
			long stateHandle);

	private static native void sendNoMaterialImpl(long stateHandle);

	private static native void sendAllMaterialImpl(long stateHandle);

	private static native void sendOnlyDiffuseColorImpl(long stateHandle);

	private static native int initCustomClass(long handle,
			Inventor instance,
			boolean first,
			String className,
			int expectedStackIndex);

	private static native void nativeDerivedClassInit();

	/**
	 * Static so the no-argument constructor can call it within this(...), before an instance
	 * exists for acquireLock.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native int getClassStackIndexImpl();

	private static native long getInstanceImpl(long stateHandle);

	private static native boolean isColorIndexImpl(long stateHandle);

	//
	// Constructors
	//

	protected SoGLLazyElement(ConstructorCommand cmd, String fromSubclassType, Object... args) {
		super(cmd, fromSubclassType, args);
		initializeFields();
	}

	protected SoGLLazyElement(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}

	//
	// Native member function stub implementations
	//

	static native String getClassTypeId();
	
	@Override
	protected SoElement copyMatchInfo()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// Asks ObjectManager for a Java SoElement matching the native pointer, so callers
			// receive a Java object rather than a raw handle.
			return ObjectManager.<SoElement>getManagedObjectFor(SoElement.class,
			copyMatchInfoImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}	

	//
	// Constructor factory
	//

	protected SoGLLazyElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class<?> cls = this.getClass();
		// Sends the stack index saved for the runtime class as the expected one and saves the
		// index native code returns, which the next instance of that class then passes back.
		ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
	}

	//
	// Native member function implementations
	//

	@Override
	protected boolean matches(SoElement element)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// A null element is compared as ZeroHandle, and the boolean comes straight from native
			// code.
			return matchesImpl(getNativeResourceHandle(),
			element != null ? element.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}	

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

	//
	// Native static interface, guarded by the global lock
	//

	@Deprecated
	public static int getClassStackIndex() {
		ObjectManager.globalLock.lock();
		try {
			return getClassStackIndexImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public void reset(SoState state,
			int bitmask)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// The bitmask is passed through untouched; this wrapper neither checks nor interprets
			// its bits.
			resetImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle() : ZeroHandle,
			bitmask);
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

	public static void sendAllMaterial(SoState state)
	{
		ObjectManager.globalLock.lock();
		try {
			// A null state is sent as ZeroHandle, like in the other state-only static methods
			// below.
			sendAllMaterialImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

public static SoGLLazyElement getInstance(SoState state){
	ObjectManager.globalLock.lock();
	try {
		// Converts the native pointer for the state's instance into a SoGLLazyElement through
		// ObjectManager while the global lock is still held.
		return ObjectManager.getManagedObjectFor(
				SoGLLazyElement.class,	getInstanceImpl(
						(state != null ? state.getNativeResourceHandle() : ZeroHandle)));
	} finally {
		ObjectManager.globalLock.unlock();
	}
}

	public void sendDiffuseByIndex(int colorIndex)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// colorIndex is forwarded without a range check.
			sendDiffuseByIndexImpl(getNativeResourceHandle(),
			colorIndex);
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

	public static void sendNoMaterial(SoState state)
	{
		ObjectManager.globalLock.lock();
		try {
			sendNoMaterialImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public static void sendOnlyDiffuseColor(SoState state)
	{
		ObjectManager.globalLock.lock();
		try {
			sendOnlyDiffuseColorImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public static boolean isColorIndex(SoState state)
	{
		ObjectManager.globalLock.lock();
		try {
			// The result is read while the global lock is held, so no other guarded native call
			// can run during it.
			return isColorIndexImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle) ;
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
}
