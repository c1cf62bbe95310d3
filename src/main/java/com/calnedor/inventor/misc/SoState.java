package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.elements.SoElement;

public class SoState extends Inventor {
	private native static long getActionImpl(long handle);
	private native static void enableSendToGLImpl(long nativeHandle, boolean enable);
	private native static long getElementImpl1(long nativeHandle, int stackIndex);
	private native static long getConstElementImpl(long nativeHandle, String nativeTypeName, int stackIndex);
	private native static long getElementImpl(long nativeHandle, String nativeTypeName, int stackIndex);
	private native static void pushImpl(long nativeHandle);
	private native static void popImpl(long nativeHandle);
	private native static long getConstElementImpl1(long nativeHandle, int stackIndex);
	private native static boolean isSendToGLEnabledImpl(long nativeHandle);

	/**
	 * Handles the communication with the underlying native resource.
	 * This is an internal class and should not be used directly.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

		private native static void deleteNativeHandleImpl(long handle);

		/**
		 * This is an internal method and should not be used directly.
		 * It is required by the native interop framework.
		 * 
		 * @param inventor required by the native interop framework
		 * @param handle required by the native interop framework
		 * @param ctorCommand required by the native interop framework
		 */
		public NativeResourceHandle(Inventor inventor, long handle, Inventor.ConstructorCommand ctorCommand) {
			super(inventor, handle, ctorCommand);
		}

		/**
		 * This is an internal method and should not be used directly.
		 * It is required by the native interop framework.
		 * 
		 * @param handle the handle used to communicate with the underlying native resource
		 * @see NativeResourceHandle
		 */
		@Override
		protected void deleteNativeHandle(long handle) {
			// The global lock is held while the native object is freed, so no other wrapper call
			// can reach the native side while it is being deleted.
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(handle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			ConstructorCommand ctorCommand, long resourceHandle) {
		// Only instances this class created itself get the deleting handle; any other constructor
		// command wraps a native object owned elsewhere, so the generic handle is used and nothing
		// is freed here.
		if (ctorCommand != Inventor.ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, resourceHandle, ctorCommand);
		}
		return new NativeResourceHandle(this, resourceHandle, ctorCommand);
	}

	protected SoState(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	@Deprecated
	public SoElement getElement(int stackIndex) {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoElement.class,
					getElementImpl1(getNativeResourceHandle().longValue(), stackIndex));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Return the action who owns this instance of the state. May be NULL.
	 * 
	 * @return the action who owns this instance of the state. May be NULL.
	 */
	public SoAction getAction() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoAction.class,
					getActionImpl(getNativeResourceHandle().longValue()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * @param stackIndex index of this state
	 * @param inventorClass inventor class used for creating the native type name of the element
	 * @return element for the given type and index specified by inventorClass
	 */
	public SoElement getElement(Class<? extends Inventor> inventorClass, int stackIndex) {
		// The class is resolved to its native type name before the lock is taken, so an unmapped
		// class fails fast without touching native state.
		String nativeTypeName = NativeTypeMap.getNativeTypeName(inventorClass);
		if (nativeTypeName == null) {
			// A class with no native type name cannot address an element, so it is rejected rather
			// than sent to native code.
			throw new IllegalArgumentException();
		}
		acquireLock(ObjectManager.globalLock);
		try {
			// The native pointer is mapped back to its managed wrapper while the lock is still
			// held, so both steps happen under the same lock.
			return ObjectManager.getManagedObjectFor(SoElement.class,
					getElementImpl(getNativeResourceHandle().longValue(), nativeTypeName, stackIndex));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Deprecated
	public SoElement getConstElement(int stackIndex) {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoElement.class,
					getConstElementImpl1(getNativeResourceHandle().longValue(), stackIndex));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Pops the top element of the state.
	 */
	public void pop() {
		// pop and push change the native element stack, so calls must stay balanced: each push
		// should be matched by one pop.
		acquireLock(ObjectManager.globalLock);
		try {
			popImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Push a new copy of the top element, so the state can be modified...
	 */
	public void push() {
		acquireLock(ObjectManager.globalLock);
		try {
			pushImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean isSendToGLEnabled() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isSendToGLEnabledImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * @param stackIndex index of this state
	 * @param inventorClass inventor class used for creating the native type name of the constant element
	 * @return constant element for the given type and index specified by inventorClass
	 */
	public SoElement getConstElement(Class<? extends Inventor> inventorClass, int stackIndex) {
		// The lookup mirrors getElement: an unmapped class is rejected before any locking or
		// native call.
		String nativeTypeName = NativeTypeMap.getNativeTypeName(inventorClass);
		if (nativeTypeName == null) {
			throw new IllegalArgumentException();
		}
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoElement.class,
					getConstElementImpl(getNativeResourceHandle().longValue(), nativeTypeName, stackIndex));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * This function will enable/disable sending of commands to the underlying OpenGL library.<BR>
	 * 
	 * If enable is TRUE sending of commands is enabled.<BR>
	 * If enable is FALSE sending of commands is disabled.
	 * 
	 * @param	enable	 whether commands are sent to OpenGL
	 */
	public void enableSendToGL(boolean enable) {
		// The flag is stored on the native state, so it affects every later traversal that uses
		// this state until it is changed again.
		acquireLock(ObjectManager.globalLock);
		try {
			enableSendToGLImpl(getNativeResourceHandle(), enable);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
