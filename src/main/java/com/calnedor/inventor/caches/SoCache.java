/*
 * Adds tracking of validity against an SoState to the base context cache. Callers record the
 * elements the cache depends on, elements to ignore and other caches it depends on, then query
 * validity or look for an invalid element. Each method holds globalLock around its native call and
 * passes a null argument as ZeroHandle. The public constructor creates the native object under the
 * lock, then delegates to the protected constructor, which subclasses such as SoBoundingBoxCache
 * also use to wrap an existing handle.
 */
package com.calnedor.inventor.caches;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;

public class SoCache extends com.calnedor.inventor.caches.SoBaseContextCache {
	/**
	 * Returns the type id of this class
	 * 
	 * @return String
	 */
	static native String getClassTypeId();

	private static native long getInvalidElementImpl(long handle, long state);

	/**
	 * Check for validity of elements that this cache depends on
	 * 
	 * @param state
	 *            SoState
	 * @return SoElement
	 */
	public com.calnedor.inventor.elements.SoElement getInvalidElement(SoState state) {
		// The native call returns a raw element handle, which ObjectManager.getManagedObjectFor
		// turns into an SoElement wrapper.
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.elements.SoElement.class,
					getInvalidElementImpl(getNativeResourceHandle(), (state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle));
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native long getCachedInvalidElementImpl(long handle,
			long state);

	/**
	 * Check for validity of elements that this cache depends on with cache
	 * dependencies
	 * 
	 * @param state
	 *            SoState
	 * @return SoElement
	 */
	public com.calnedor.inventor.elements.SoElement getCachedInvalidElement(SoState state) {
		// Same mapping of handle to wrapper as getInvalidElement; only the native query differs.
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.elements.SoElement.class,
					getCachedInvalidElementImpl(getNativeResourceHandle(), (state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle));
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native void addCacheDependencyImpl(long handle, long state,
			long cache);

	/** @param dependOnCache SoCache */
	public void addCacheDependency(SoState state,SoCache dependOnCache) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			// Both a null state and a null dependOnCache become ZeroHandle.
			addCacheDependencyImpl(getNativeResourceHandle(), (state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle,
					(dependOnCache != null)?dependOnCache.getNativeResourceHandle():Inventor.ZeroHandle);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native boolean isValidImpl(long handle, long state);

	/**
	 * Returns TRUE if this cache is valid
	 * 
	 * @param state
	 *            SoState
	 * @return boolean
	 * @see #isValidImpl1
	 */
	public boolean isValid(SoState state) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			// The three isValid overloads go to isValidImpl, isValidImpl1 and isValidImpl2
			// according to their argument lists.
			return isValidImpl(getNativeResourceHandle(), (state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native boolean isValidImpl1(long handle, long state, boolean checkElements);

	/**
	 * Returns TRUE if this cache is valid
	 * 
	 * @param state
	 *            SoState
	 * @param checkElements
	 *            BOOL
	 * @return boolean
	 */
	public boolean isValid(SoState state, boolean checkElements) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			return isValidImpl1(getNativeResourceHandle(), (state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle, checkElements);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native long ctorImpl(long state);

	/**
	 * Creates the native cache while holding globalLock. The returned handle goes to the protected
	 * constructor.
	 */
	private static long ctorImplSync(SoState state) {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl((state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle);
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}

	public SoCache(SoState state) {
		// ctorImplSync is static, so it can run as an argument of this(...) before the object is
		// constructed.
		this(ConstructorCommand.CreateInstance, ctorImplSync(state));
	}

	private static native void addIgnoredElementImpl(long handle, long element);

	/**
	 * Sets up this SoCache object such that the given element type will not
	 * affect its validity
	 * 
	 * @param element
	 *            SoElement
	 */
	public void addIgnoredElement(SoElement element) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			// A null element is passed as ZeroHandle.
			addIgnoredElementImpl(getNativeResourceHandle(), (element != null)?element.getNativeResourceHandle():Inventor.ZeroHandle);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native void invalidateImpl(long handle);

	/** Makes the data associated with the cache invalid. */
	public void invalidate() {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			invalidateImpl(getNativeResourceHandle());
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native void addElementImpl(long handle, long et);

	/** @param element SoElement */
	public void addElement(SoElement element) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			// A null element is passed as ZeroHandle, as in addIgnoredElement.
			addElementImpl(getNativeResourceHandle(), (element != null)?element.getNativeResourceHandle():Inventor.ZeroHandle);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	private static native boolean isValidImpl2(long handle, long state, long elem);

	public boolean isValid(SoState state,SoElement element) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			// A null state or element becomes ZeroHandle before the native check.
			return isValidImpl2(getNativeResourceHandle(), (state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle,
					(element != null)?element.getNativeResourceHandle():Inventor.ZeroHandle);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	/**
	 * initializeFields runs only after super has set up the handle.
	 */
	protected SoCache(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

}
