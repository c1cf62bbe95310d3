/*
 * Connects Java callers to native valuation callbacks. Each public method turns its Java arguments
 * into native handles and forwards them to a matching native function while holding the global
 * object lock. The point, line and triangle callbacks take arrays of primitive vertices, flatten
 * each array into an array of handles, and pass those along with the action's handle. ldmAction
 * passes the handle of an SoLdmValuationAction instead. How the native object is freed depends on
 * the constructor command, which createHandleForNativeResource checks.
 */
package com.calnedor.ldm.actions;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPrimitiveVertex;
import com.calnedor.inventor.actions.SoAction;

/**
 * Class to define callback functions for geometric values valuation
 * It is necessary to derive action objects specialized in values valuation.
 * The callback functions are similar to traveral via SoCallbackAction.
 * On triangle, point, line node ldmAction() is called.
 */
public class SoLdmValuationActionInterface extends Inventor {
	/**
	 * Handle for instances this class creates itself. When the handle is released it deletes the
	 * native object, taking the global lock so the deletion cannot overlap other native calls made
	 * under that lock.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		private static native void deleteNativeHandleImpl(long hnd);

		public NativeResourceHandle(Inventor owner, long hnd, ConstructorCommand cmd) {
			super(owner, hnd, cmd);
		}

		@Override
		protected void deleteNativeHandle(long hnd) {
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(hnd);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}

	}

	private static native void pointCBImpl(long objPtr, long action, long[] data);

	private static native void lineCBImpl(
		long objPtr,
		long action,
		long[] data1,
		long[] data2
	);

	private static native void ldmActionImpl(long objPtr, long action);

	private static native void triangleCBImpl(
		long objPtr,
		long action,
		long[] data1,
		long[] data2,
		long[] data3
	);

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
		ConstructorCommand cmd,
		long hnd
	) {
		// Only objects built with CreateInstance get the deleting handle above; any other command
		// wraps the pointer in the internal package's general handle type.
		if (cmd == ConstructorCommand.CreateInstance) {
			return new NativeResourceHandle(this, hnd, cmd);
		} else {
			return new com.calnedor.internal.NativeResourceHandle(this, hnd, cmd);
		}
	}

	protected SoLdmValuationActionInterface(ConstructorCommand cmd, long ptr) {
		super(cmd, ptr);
		
		initializeFields();
	}

	/**
	 * Forwards this object's handle and the action's handle to the native valuation; a null action
	 * is sent as Inventor.ZeroHandle rather than rejected.
	 */
	public void ldmAction(SoLdmValuationAction action) {
		acquireLock(ObjectManager.globalLock);
		try {
			ldmActionImpl(getNativeResourceHandle(),
					action != null ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void triangleCB(
		SoAction action,
		SoPrimitiveVertex[] vertex1,
		SoPrimitiveVertex[] vertex2,
		SoPrimitiveVertex[] vertex3
	) {
		// Each vertex array is flattened into a handle array of the same length before the lock is
		// taken, so the lock covers only the native call. For example, {v, null} becomes {handle
		// of v, ZeroHandle}, and a null array stays null.
		long[] data1 = null;
		if (vertex1 != null) {
			data1 = new long[vertex1.length];
			for (int i = 0; i < vertex1.length; i++) {
				data1[i] = (vertex1[i] != null) ? vertex1[i].getNativeResourceHandle() : Inventor.ZeroHandle;
			}
		}
		long[] data2 = null;
		if (vertex2 != null) {
			data2 = new long[vertex2.length];
			for (int i = 0; i < vertex2.length; i++) {
				data2[i] = (vertex2[i] != null) ? vertex2[i].getNativeResourceHandle() : Inventor.ZeroHandle;
			}
		}
		long[] data3 = null;
		if (vertex3 != null) {
			data3 = new long[vertex3.length];
			for (int i = 0; i < vertex3.length; i++) {
				data3[i] = (vertex3[i] != null) ? vertex3[i].getNativeResourceHandle() : Inventor.ZeroHandle;
			}
		}
		acquireLock(ObjectManager.globalLock);
		try {
			triangleCBImpl(
				getNativeResourceHandle(),
				action != null ? action.getNativeResourceHandle() : Inventor.ZeroHandle,
				vertex1 != null ? data1 : null,
				vertex2 != null ? data2 : null,
				vertex3 != null ? data3 : null
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Same conversion as triangleCB, applied to the two vertex arrays of a line.
	 */
	public void lineCB(
		SoAction action,
		SoPrimitiveVertex[] vertex1,
		SoPrimitiveVertex[] vertex2
	) {
		long[] data1 = null;
		if (vertex1 != null) {
			data1 = new long[vertex1.length];
			for (int i = 0; i < vertex1.length; i++) {
				data1[i] = (vertex1[i] != null) ? vertex1[i].getNativeResourceHandle() : Inventor.ZeroHandle;
			}
		}
		long[] data2 = null;
		if (vertex2 != null) {
			data2 = new long[vertex2.length];
			for (int i = 0; i < vertex2.length; i++) {
				data2[i] = (vertex2[i] != null) ? vertex2[i].getNativeResourceHandle() : Inventor.ZeroHandle;
			}
		}
		acquireLock(ObjectManager.globalLock);
		try {
			lineCBImpl(
				getNativeResourceHandle(),
				action != null ? action.getNativeResourceHandle() : Inventor.ZeroHandle,
				vertex1 != null ? data1 : null,
				vertex2 != null ? data2 : null
			);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Single-array form of the same conversion; the native side receives one handle for each input
	 * element, with null elements sent as ZeroHandle.
	 */
	public void pointCB(SoAction action, SoPrimitiveVertex[] vertex) {
		long[] data = null;
		if (vertex != null) {
			data = new long[vertex.length];
			for (int i = 0; i < vertex.length; i++) {
				data[i] = (vertex[i] != null) ? vertex[i].getNativeResourceHandle() : Inventor.ZeroHandle;
			}
		}
		acquireLock(ObjectManager.globalLock);
		try {
			pointCBImpl(getNativeResourceHandle(),
					action != null ? action.getNativeResourceHandle() : Inventor.ZeroHandle,
					vertex != null ? data : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
