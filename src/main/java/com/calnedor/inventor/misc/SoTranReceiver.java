package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoInput;
import com.calnedor.inventor.nodes.SoGroup;

public class SoTranReceiver extends Inventor {
	private native static long ctorImpl(long rootHandle);
	private native static boolean interpretImpl(long nativeHandle, long inputHandle);
	/**
	 * The native receiver is created under the global lock before the Java object exists, because
	 * the constructor has to pass the resulting handle to this().
	 */
	private static long ctorImplSync(SoGroup root) {
		ObjectManager.globalLock.lock();
		try {
			// A null root is passed as the zero handle rather than rejected, so a receiver can be
			// built without a group.
			return ctorImpl((root != null) ? root.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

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
		// Only a receiver created through the public constructor owns its native object and
		// deletes it; other commands only wrap an existing one.
		if (ctorCommand != Inventor.ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, resourceHandle, ctorCommand);
		}
		return new NativeResourceHandle(this, resourceHandle, ctorCommand);
	}

	protected SoTranReceiver(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	/**
	 * Constructor.
	 * 
	 * @param root group to put the received nodes under, may be null
	 */
	public SoTranReceiver(SoGroup root) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(root));
	}

	/**
	 * Reads nodes from the given SoInput.
	 * 
	 * @param in input from which nodes will be read
	 * @return the result reported by the native receiver
	 */
	public boolean interpret(SoInput in) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null input is sent as the zero handle; what the native interpreter does with that
			// decides the result.
			return interpretImpl(getNativeResourceHandle(),
					(in != null) ? in.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
