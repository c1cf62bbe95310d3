package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * This virtual element is useful for elements that can push from a group or separator
 * but save matching information only for the element directly under the group
 * or separator.
 * <p>See the {@link com.calnedor.inventor.elements.SoElement SoElement} class
 * documentation on creating custom elements for more information. If you create
 * a class that inherits from this class, you can use it as follows:
 * <p><code>
 * public class MyCoordinateProduct extends SoAccumulatedElement
 * </code>
 */
public class SoAccumulatedElement extends SoElement {

	static {
		// Native type registration runs when the class loads, before any instance or static call.
		nativeDerivedClassInit();
	}

	private static native void nativeDerivedClassInit();

	static native String getClassTypeId();

	@Deprecated
	public static int getClassStackIndex() {
		// Static calls take the global lock directly; instance methods go through acquireLock
		// instead.
		ObjectManager.globalLock.lock();
		try {
			return getClassStackIndexImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * <p>Retrieve the top {@link com.calnedor.inventor.elements.SoElement SoElement} of the
	 * class corresponding to <tt>elementClass</tt> on the
	 * {@link com.calnedor.inventor.misc.SoState SoState},
	 * and call {@link #addNodeId(com.calnedor.inventor.nodes.SoNode) addNodeId(com.calnedor.inventor.nodes.SoNode)}
	 * with <tt>node</tt> if this resulting element is not null.
	 * <p>This is like
	 * {@link #getElement(com.calnedor.inventor.misc.SoState, Class<? extends SoElement>) SoElement.get(SoState, Class)}
	 * but should only be used on instances of accumulated elements.<p>
	 * 
	 * @param state
	 * @param elementClass
	 * @param node
	 * @return The element matching <tt>elementClass</tt>, or null if it is not found.
	 */
	protected static <E extends SoAccumulatedElement> E getElement(SoState state, Class<E> elementClass, SoNode node) {
		// The cast is unchecked; the lookup is by class, so the element returned belongs to
		// elementClass, and the node ID is recorded only when an element was found.
		SoAccumulatedElement element = 
			(SoAccumulatedElement)getElement(state, elementClass);
		// A null element is passed back as null with no node recorded, so callers must check the
		// result.
		if (element != null)
			element.addNodeId(node);
		return (E)element;	
	}

	private static native int getClassStackIndexImpl();
	
	/**
	 * Instead, call {@link SoAccumulatedElement#getElement(com.calnedor.inventor.misc.SoState, Class, com.calnedor.inventor.nodes.SoNode) getElement(SoState, Class, SoNode)}.
	 */
	protected SoAccumulatedElement(Inventor.ConstructorCommand cmd, String handle, Object ...objects) {
		super(cmd, handle, objects);
		
		initializeFields();
	}

	protected SoAccumulatedElement(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
	}

	@Override
	protected boolean matches(SoElement elt) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null element is sent to native code as ZeroHandle rather than failing in Java.
			return matchesImpl(getNativeResourceHandle(), elt != null ? elt.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native boolean matchesImpl(long thisHandle,

	long eltHandle);

	@Override
	protected void captureThis(SoState state) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Records this element's match information into the state; a null state is sent as
			// ZeroHandle.
			captureThisImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void captureThisImpl(long thisHandle,

	long stateHandle);

	@Override
	protected SoElement copyMatchInfo() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The native copy is wrapped in a managed SoElement; the lock is held so the handle
			// cannot change before it is wrapped.
			return ObjectManager.<SoElement>getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native long copyMatchInfoImpl(long thisHandle);

	/**
	 * 
	 * If this node ID is different from the top node on the
	 * accumulation stack, push it.
	 */
	@Override
	public void push(SoState state) {
		acquireLock(ObjectManager.globalLock);
		try {
			// All work happens natively; the Java side only maps a null state to ZeroHandle and
			// holds the global lock.
			pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void pushImpl(long thisHandle,

	long stateHandle);

	/**
	 * 
	 * Sets the node ID on the level at the top of the stack.
	 * (This is for gathering of information only!)
	 */
	protected void setNodeId(SoNode node) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null node is passed as ZeroHandle; this writes only the top level of the stack.
			setNodeIdImpl(getNativeResourceHandle(), node != null ? node.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void setNodeIdImpl(long thisHandle,

	long nodeHandle);

	/**
	 * 
	 * sets all node ID's in the accumulated element to zero.
	 */
	protected void clearNodeIds() {
		acquireLock(ObjectManager.globalLock);
		try {
			clearNodeIdsImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void clearNodeIdsImpl(long thisHandle);

	/**
	 * 
	 * Replaces old node id with new.
	 */
	protected void replaceNodeId(SoNode oldnodeid, SoNode newnodeid) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Either node may be null; each null is passed to native code as ZeroHandle.
			replaceNodeIdImpl(getNativeResourceHandle(), 	oldnodeid != null ? oldnodeid.getNativeResourceHandle() : ZeroHandle,

			newnodeid != null ? newnodeid.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void replaceNodeIdImpl(long thisHandle,

	long oldnodeidHandle,

	long newnodeidHandle);

	/**
	 * Adds a node ID to the accumulation node ID set. 
	 * This should only be called from the subclass' push() method
	 * when a push was actually done.
	 */
	protected void addNodeId(SoNode node) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Only call this after a real push; the getElement helper calls it once an element is
			// found.
			addNodeIdImpl(getNativeResourceHandle(), node != null ? node.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void addNodeIdImpl(long thisHandle,

	long nodeHandle);

	/**
	 * Create an element initialized from a custom native class.
	 * The subclass must be a public non-final class that provides a
	 * default (zero-argument) instance constructor.
	 */
	protected SoAccumulatedElement() {
		// The native object is created under the global lock before this constructor runs, since
		// the delegated constructor needs a handle.
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class extendedClass = getClass();
		// The stack index saved for this class is passed back to native init, so every instance of
		// one Java subclass shares a single stack index, which is then saved again.
		ElementManager.saveClassStackIndex(extendedClass, 
			initCustomClass(getNativeResourceHandle(), 
				this, 
				NativeTypeMap.processCustomClass(extendedClass),
				NativeTypeMap.getNativeTypeName(extendedClass),
				ElementManager.getSavedClassStackIndex(extendedClass)));
	}

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native int initCustomClass(long thisHandle,
		Inventor thisObject,
		boolean useNativeType,
		String nativeClassName,
		int classStackIndex);

	private static native long ctorImpl();
}
