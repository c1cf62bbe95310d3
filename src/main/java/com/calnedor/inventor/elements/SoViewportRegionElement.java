/*
 * Bridges a viewport-region state element to a native implementation. The static get and set
 * methods read or write the region on an SoState, and setElt, init, matches and copyMatchInfo act
 * on one element. Unlike the matrix element, a region crosses the boundary as its own native
 * handle, so get allocates an SbViewportRegion whose native object the getter fills in. The
 * wrapper methods run their native calls inside ObjectManager.globalLock, with null states,
 * regions and elements replaced by Inventor.ZeroHandle. The static initializer runs
 * nativeDerivedClassInit once, and the no-argument constructor creates the native element before
 * registering the Java subclass.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.misc.SoState;

public class SoViewportRegionElement extends SoElement {
	@SuppressWarnings("javadoc")
	protected SoViewportRegionElement(ConstructorCommand cmd, String id, Object... args) {
		super(cmd, id, args);
		initializeFields();
	}

	protected SoViewportRegionElement(ConstructorCommand cmd, long nativeResourceHandle) {
		super(cmd, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * Defaults clipWindow to true; the one-argument setElt uses the same default.
	 */
	public static void set(SoState state, SbViewportRegion region)
	{
		set (state, region, true);
	}

	protected void setElt(SbViewportRegion region) {
		setElt(region, true); 
	}
	
	private static native void setImpl(long state, long region, boolean clipWindow);
	
	private static native boolean matchesImpl(long element, long otherElement);
	/**
	 * Compares this element's native object with the other element's; a null argument is sent as
	 * Inventor.ZeroHandle, so the result for null is decided on the native side.
	 */
	@Override
	protected boolean matches(SoElement element) {
		acquireLock(ObjectManager.globalLock);
		try {
			return matchesImpl(getNativeResourceHandle(), (element != null ) ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long copyMatchInfoImpl(long element);
	/**
	 * The native copy comes back as a raw handle, which ObjectManager.getManagedObjectFor wraps as
	 * a Java SoElement while the lock is still held.
	 */
	@Override
	protected SoElement copyMatchInfo() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.<SoElement>getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native void getImpl(long state, long desc);
	private static native void initImpl(long element, long state);
	private static native long ctorImpl();
	private static native void setEltImpl(long state, long region, boolean clipWindow);

	/**
	 * Gets the viewport region from the state.
	 * 
	 * @param state the state
	 */
	public static SbViewportRegion get(SoState state) {
		// The caller gets a new region on every call; getImpl writes into it through its native
		// handle rather than returning a value.
		SbViewportRegion vp = new SbViewportRegion();
		ObjectManager.globalLock.lock();
		try {
			getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, vp.getNativeResourceHandle());
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return vp;
	}

	/**
	 * clipWindow is forwarded unchanged; the two-argument overload passes true.
	 */
	public static void set(SoState state, SbViewportRegion region, boolean clipWindow) {
		ObjectManager.globalLock.lock();
		try {
			setImpl(
				state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
				region != null ? region.getNativeResourceHandle() : Inventor.ZeroHandle,
				clipWindow);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	private static native int initCustomClass(long handle, Inventor reference, boolean isCustom, String nativeCustomTypeName, int savedClassStackIndex);
	private static native int getClassStackIndexImpl();
	private static native void nativeDerivedClassInit();

	static {
		// Runs once at class initialization, before any constructor or static method of this class
		// executes.
		nativeDerivedClassInit();
	}

	/**
	 * Passes this element's own handle plus the region's handle; a null region becomes
	 * Inventor.ZeroHandle.
	 */
	protected void setElt(SbViewportRegion region, boolean flag) {
		acquireLock(ObjectManager.globalLock);
		try {
			setEltImpl(getNativeResourceHandle(), (region != null ) ? region.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Constructor for element subclass.
	 */
	protected SoViewportRegionElement() {
		// ctorImplSync sits in the argument list because the explicit this(...) call must come
		// first, yet the native element has to exist before it.
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class<?> jtype = getClass();
		// Sends the index saved earlier for this runtime class to initCustomClass and saves the
		// returned index under the same class.
		ElementManager.saveClassStackIndex(jtype, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(jtype), NativeTypeMap.getNativeTypeName(jtype), ElementManager.getSavedClassStackIndex(jtype)));
	}

	@Override
	protected void init(SoState state) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null state becomes Inventor.ZeroHandle before the native init runs.
			initImpl(getNativeResourceHandle(), (state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	@Deprecated
	public static int getClassStackIndex() {
		// Reads the index from the native side on every call, under the global lock.
		ObjectManager.globalLock.lock();
		try {
			return getClassStackIndexImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoViewportRegionElement.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
