/*
 * Reports the product name and version through static native getters, each called while holding
 * ObjectManager.globalLock so it never overlaps another native call guarded by that lock.
 * Instances are built only from a command and an existing native handle, and
 * createHandleForNativeResource decides from the command which handle wrapper the object gets.
 */
package com.calnedor.meshviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**

The PoMeshViz class provides information about the product and its
version.

*/
public class PoMeshViz extends Inventor
{

	/**
	 * Wrapper given to instances created with CreateInstance; its deleteNativeHandle frees the
	 * native object while holding the global lock.
	 */
	private final static class NativeResourceHandle extends DeletableNativeResourceHandle {

	
		private static native void deleteNativeHandleImpl(long nativeHandle);

	
		public NativeResourceHandle(Inventor object, long nativeHandle, Inventor.ConstructorCommand command) {
			super(object, nativeHandle, command);
		}


		protected void deleteNativeHandle(long nativeHandle) {
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(nativeHandle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}

	private static native String getProductNameImpl();

	private static native String getVersionImpl();


	/**
	 * Only CreateInstance gets the deleting wrapper above; any other command gets
	 * com.calnedor.internal.NativeResourceHandle, which does not go through the
	 * deleteNativeHandleImpl declared here.
	 */
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		return (
			(command == Inventor.ConstructorCommand.CreateInstance)
			? new NativeResourceHandle(this, nativeResourceHandle, command)
			: new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command)
			);
	}


	protected PoMeshViz(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}


	
	/**
	 *
	 * Retrieves the product name
	 *
	 * @return Product name
	 *
	 */
	public static String getProductName() {
		ObjectManager.globalLock.lock();
		try {
			return getProductNameImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 *
	 * Retrieves the product version
	 *
	 * @return Product version
	 *
	 */
	public static String getVersion() {
		ObjectManager.globalLock.lock();
		try {
			return getVersionImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

}
