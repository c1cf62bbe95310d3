/*
 * Wraps a native channel list and exposes its count, single entries and copying. The list is built
 * either from an image data adapter handle with a chosen channel array or from another native list
 * handle. createHandleForNativeResource decides ownership: only a list made with the
 * CreateInstance command gets a handle whose deletion frees the native object under
 * ObjectManager.globalLock.
 */
package com.calnedor.imageviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SbChannelList extends Inventor {

	private static native int getNumChannelImpl(long nativeResourceHandle);
	private static native long ctorImpl1(long srcHandle);
	private static native int getValueAtImpl(long nativeResourceHandle, int indice);
	private static native void setValueImpl(long nativeResourceHandle, long srcHandle);
	private static native long ctorImpl(long imageDataAdapterHandle, int[] selectedChannel);
	
	/**
	 * Constructor.
	 *
	 * @param imageDataAdapterHandle native handle of the adapter used to access the image data.
	 * @param selectedChannel the selected channels array
	 */
	public SbChannelList(long imageDataAdapterHandle, int[] selectedChannel) {
		// The handle and the array go to native code unchanged; no check is made on either here.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl(imageDataAdapterHandle, selectedChannel));
	}

	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		private static native void deleteNativeHandleImpl(long nativeResourceHandle);
		
		@Override
		protected void deleteNativeHandle(long nativeResourceHandle) {
			// The lock is released in finally, so a failing native delete still frees it.
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(nativeResourceHandle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
		public NativeResourceHandle(Inventor managedObject, long nativeResourceHandle,
				ConstructorCommand command) {
			super(managedObject, nativeResourceHandle, command);
		}
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			com.calnedor.inventor.Inventor.ConstructorCommand command,
			long nativeResourceHandle) {
		if (command != Inventor.ConstructorCommand.CreateInstance) {
			// Only instances created here own and delete their native object.
			return new com.calnedor.internal.NativeResourceHandle(this,
					nativeResourceHandle, command);
		} else
			return new NativeResourceHandle(this,
					nativeResourceHandle, command);
	}

	protected SbChannelList(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}
	
	/**
	 * Get number of channels
	 */
	public int getNumChannel() {
		return getNumChannelImpl(getNativeResourceHandle());
	}
	
	/**
	 * Sets channel values.
	*
	 */
	public void setValue(SbChannelList cl) {
		// A null cl throws NullPointerException at cl.getNativeResourceHandle() before any native
		// call.
		setValueImpl(getNativeResourceHandle(), cl.getNativeResourceHandle());
	}

	/**
	 * Get channel
	 */
	public int getValueAt(int indice) {
		// indice reaches native code without any range check on the Java side.
		return getValueAtImpl(getNativeResourceHandle(), indice);
	}

	/**
	 * Constructor
	 */
	public SbChannelList(long srcHandle) 
	{
		// srcHandle is a raw native handle, not a Java SbChannelList, so it is passed straight to
		// ctorImpl1.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1(srcHandle));
	}
}
