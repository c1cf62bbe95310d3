/*
 * Binds the native polyline screen drawer and exposes five native fields plus an onFinish event.
 * Construction runs super, initializeFields, the field lookups by name, and then creates the event
 * handler, so onFinish is set once the constructor returns. Listeners reach native code through
 * OnFinishEventHandler, which registers itself against this drawer's handle and keeps the returned
 * native handler id for later removal. EventArg is the argument type of that event and can report
 * the source drawer and the handling action.
 */
package com.calnedor.inventor.drawers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbEventArg;
import com.calnedor.inventor.SbEventHandler;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFUInt32;
import com.calnedor.inventor.misc.callbacks.SoPolyLineScreenDrawerCB;

public class SoPolyLineScreenDrawer extends SoScreenDrawer {
	static native String getClassTypeId();

	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public SoPolyLineScreenDrawer() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	private static native void clearImpl(long nativePtr);
	public void clear() {
		// The lock is released in finally so an exception from clearImpl cannot leave it held.
		acquireLock(ObjectManager.globalLock);
		try {
			clearImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public final SoSFUInt32 simplificationThreshold;
	public final SoSFBool doCCW;
	public final SoSFColor color;
	public final SoMFVec2f point;
	public final SoSFBool isClosed;

	protected SoPolyLineScreenDrawer(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		simplificationThreshold = ObjectManager.getManagedObjectFor(SoSFUInt32.class, getFieldHandle(getNativeResourceHandle(), "simplificationThreshold"));
		doCCW = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "doCCW"));
		color = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "color"));
		point = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "point"));
		isClosed = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isClosed"));

		// Created last, after the native handle and fields exist; the inner handler reads this
		// drawer's handle when it registers.
		onFinish = new OnFinishEventHandler();
	}

	private static native void setFinishCallbackImpl(long nativePtr, SoPolyLineScreenDrawerCB callback);
	@Deprecated
	public void setFinishCallback(SoPolyLineScreenDrawerCB callback) {
		setFinishCallbackImpl(getNativeResourceHandle(), callback);
	}

	/**
	 * Event argument that is itself a native-backed Inventor object; its lifetime depends on how
	 * it was constructed, as decided in createHandleForNativeResource.
	 */
	public static class EventArg extends Inventor implements SbEventArg {
		private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
			private static native void deleteNativeHandleImpl(long nativeHandle);
			public NativeResourceHandle(Inventor owner, long nativeHandle, Inventor.ConstructorCommand command) {
				super(owner, nativeHandle, command);
			}

			@Override
			protected void deleteNativeHandle(long nativeHandle) {
				// Native deletion goes through the same global lock used by construction.
				ObjectManager.globalLock.lock();
				try {
					deleteNativeHandleImpl(nativeHandle);
				} finally {
					ObjectManager.globalLock.unlock();
				}
			}
		}

		// Only instances created from Java own the native object and delete it.
		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(
				ConstructorCommand command, long handle) {
			AbstractNativeResourceHandle ret = null;
			// Any other command gets the plain NativeResourceHandle from com.calnedor.internal
			// instead of the deleting subclass.
			if (command == ConstructorCommand.CreateInstance) {
				ret = new NativeResourceHandle(this, handle, command);
			} else {
				ret = new com.calnedor.internal.NativeResourceHandle(this, handle, command);
			}
			return ret;
		}

		private static native void setValueImpl(long nativePtr, long objectPtr);
		public void setValue(EventArg other) {
			// Copies through native code using both handles; other must not be null, since its
			// handle is read directly.
			setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
		}

		private static native long getSourceImpl(long nativePtr);
		@Override
		public SoPolyLineScreenDrawer getSource() {
			return ObjectManager.getManagedObjectFor(SoPolyLineScreenDrawer.class, getSourceImpl(getNativeResourceHandle()));
		}

		private static native long ctorImpl(long actionPtr, long drawerPtr);
		public EventArg(SoHandleEventAction action, SoPolyLineScreenDrawer drawer) {
			// A null action or drawer is passed to native code as ZeroHandle instead of failing in
			// Java.
			this(ConstructorCommand.CreateInstance, ctorImpl(
				(action != null) ? action.getNativeResourceHandle() : ZeroHandle,
				(drawer != null) ? drawer.getNativeResourceHandle() : ZeroHandle));
		}

		private static native long getActionImpl(long nativePtr);
		public SoHandleEventAction getAction() {
			return ObjectManager.getManagedObjectFor(SoHandleEventAction.class, getActionImpl(getNativeResourceHandle()));
		}

		protected EventArg(ConstructorCommand command, long nativeHandle) {
			super(command, nativeHandle);
			initializeFields();
		}
	}

	private static native long addOnFinishEventHandler(long nativePtr, OnFinishEventHandler handler, String eventType);
	private static native boolean removeOnFinishEventHandler(long nativePtr, long nativeHandler);
	/**
	 * Non-static inner class, so it can reach the enclosing drawer's native handle through
	 * SoPolyLineScreenDrawer.this.
	 */
	private class OnFinishEventHandler extends SbEventHandler<EventArg> {
		@Override
		protected void removeNativeEventHandler() {
			// Passes back the id saved by addNativeEventHandler in m_nativeEventHandler.
			boolean result = SoPolyLineScreenDrawer.removeOnFinishEventHandler(
				SoPolyLineScreenDrawer.this.getNativeResourceHandle(),
				m_nativeEventHandler);
			// Only checked when assertions are enabled; otherwise a failed removal is ignored.
			assert result;
		}

		@Override
		protected void addNativeEventHandler() {
			// The fully qualified EventArg class name is passed to native code along with this
			// handler.
			final String argType = EventArg.class.getName();
			m_nativeEventHandler = SoPolyLineScreenDrawer.addOnFinishEventHandler(
				SoPolyLineScreenDrawer.this.getNativeResourceHandle(),
				this,
				argType);
		}
	}

	public final SbEventHandler<EventArg> onFinish;
}
