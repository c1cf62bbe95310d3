/*
 * Base wrapper for native gesture recognizers. recognize hands a native event to the recognizer
 * under the global lock and wraps the returned pointer as an SoEvent through ObjectManager. The
 * handle factory decides ownership: an object made with CreateInstance gets a deletable handle
 * that frees the native object under the global lock. A handle made for any other command uses the
 * plain internal NativeResourceHandle.
 */
package com.calnedor.inventor.gestures.recognizers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGestureRecognizer extends com.calnedor.inventor.Inventor {
	private static native long recognizeImpl(long nativeEventsPtr, long eventHandle);
	public com.calnedor.inventor.events.SoEvent recognize(com.calnedor.inventor.events.SoEvent event) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null event is forwarded as ZeroHandle rather than rejected.
			return ObjectManager.getManagedObjectFor(com.calnedor.inventor.events.SoEvent.class, recognizeImpl(getNativeResourceHandle(), event != null ? event.getNativeResourceHandle() : ZeroHandle));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	protected SoGestureRecognizer(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long handle) {
		if (command == Inventor.ConstructorCommand.CreateInstance) {
			return new NativeResourceHandle(this, handle, command);
		}
		else {
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		}
	}
	/**
	 * This nested class hides com.calnedor.internal.NativeResourceHandle by its simple name, which
	 * is why the else branch above spells out the internal class in full.
	 */
	private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle {
		public NativeResourceHandle(Inventor iso, long handle, Inventor.ConstructorCommand command)
		{
			super(iso, handle, command);
		}

		@Override
		protected void deleteNativeHandle(long nativeHandle)
		{
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(nativeHandle);
			}
			finally {
				ObjectManager.globalLock.unlock();
			}
		}
		private static native void deleteNativeHandleImpl(long nativeHandle);
	}

};
