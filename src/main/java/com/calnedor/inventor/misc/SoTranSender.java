package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoOutput;
import com.calnedor.inventor.nodes.SoNode;

public class SoTranSender extends Inventor {
	private native static long ctorImpl(long outputHandle);
	private native static void insertImpl(long nativeHandle, long nodeHandle);
	private native static void insertImpl1(long nativeHandle, long nodeHandle, long parentHandle, int insertIndex);
	private native static void removeImpl(long nativeHandle, long parentHandle, int which);
	private native static void prepareToSendImpl(long nativeHandle);
	private native static void replaceImpl(long nativeHandle, long parentHandle, int which, long nodeHandle);
	private native static void modifyImpl(long nativeHandle, long nodeHandle);
	private native static long getOutputImpl(long nativeHandle);
	/**
	 * The native sender is built under the lock before the Java object exists, so the handle can
	 * be passed to this().
	 */
	private static long ctorImplSync(SoOutput outfile) {
		ObjectManager.globalLock.lock();
		try {
			// A null output becomes the zero handle and is not rejected here.
			return ctorImpl((outfile != null) ? outfile.getNativeResourceHandle() : Inventor.ZeroHandle);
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
		// The deleting handle is used only for CreateInstance; wrapped instances leave the native
		// object to its owner.
		if (ctorCommand != Inventor.ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, resourceHandle, ctorCommand);
		}
		return new NativeResourceHandle(this, resourceHandle, ctorCommand);
	}

	protected SoTranSender(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	/**
	 * Adds a node to the pipe.
	 * 
	 * @param node	 the node to be inserted
	 */
	public void insert(SoNode node) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Each edit call forwards null nodes as the zero handle instead of throwing, leaving
			// the native side to handle that case.
			insertImpl(getNativeResourceHandle(),
					(node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the output given during construction of the SoTranSender object.
	 * 
	 * @return SoOutput
	 */
	public SoOutput getOutput() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The returned wrapper is looked up by native pointer, so it stands for the native
			// output this sender was built with.
			return ObjectManager.getManagedObjectFor(SoOutput.class,
					getOutputImpl(getNativeResourceHandle().longValue()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Class constructor requires an instance of a SoOutput object.
	 * 
	 * @param outfile the output pipe
	 */
	public SoTranSender(SoOutput outfile) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(outfile));
	}

	/**
	 * Adds a node to the parent group given as second parameter.
	 * 
	 * @param node	 the node to be inserted
	 * @param parent	 the parent group
	 * @param insertIndex	 insert index of the given node
	 */
	public void insert(SoNode node, SoNode parent, int insertIndex) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Argument order must match the native signature: sender, node, parent, then the
			// index.
			insertImpl1(getNativeResourceHandle(),
					(node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
					(parent != null) ? parent.getNativeResourceHandle() : Inventor.ZeroHandle,
					insertIndex);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Adds a modification of a certain node to the pipe.
	 * 
	 * @param node	 the modified node
	 */
	public void modify(SoNode node) {
		acquireLock(ObjectManager.globalLock);
		try {
			modifyImpl(getNativeResourceHandle(),
					(node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Prepares the sender before nodes are sent.
	 */
	public void prepareToSend() {
		acquireLock(ObjectManager.globalLock);
		try {
			prepareToSendImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * This removes the node with a certain index from the group given as parent.
	 * 
	 * @param parent	 the parent group
	 * @param which	 index of the node to be removed.
	 */
	public void remove(SoNode parent, int which) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The index is passed through unchecked; its range is enforced only on the native
			// side, if at all.
			removeImpl(getNativeResourceHandle(),
					(parent != null) ? parent.getNativeResourceHandle() : Inventor.ZeroHandle,
					which);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * This replaces the node with a certain index in the group given as parent. 
	 * 
	 * @param parent	 the parent group
	 * @param which	 index of node to be replaced
	 * @param node	 new node inserted
	 */
	public void replace(SoNode parent, int which, SoNode node) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The index comes before the new node here, the reverse of insert.
			replaceImpl(getNativeResourceHandle(),
					(parent != null) ? parent.getNativeResourceHandle() : Inventor.ZeroHandle,
					which,
					(node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
