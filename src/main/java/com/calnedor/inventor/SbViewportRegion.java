package com.calnedor.inventor;

import java.awt.Dimension;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

/**
 * A viewport region: the window size and the viewport within it, in pixels. Each instance owns
 * one native object reached through its handle; callers hand that handle to native code, which
 * reads or fills the region.
 */
public class SbViewportRegion extends Inventor {

	/**
	 * Deleting handle; the native object is freed under the global lock.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		public NativeResourceHandle(Inventor owner, long handle, ConstructorCommand command) {
			super(owner, handle, command);
		}

		@Override
		protected void deleteNativeHandle(long handle) {
			// The lock is released in finally, so it is freed even if the native delete throws.
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(handle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}

		private static native void deleteNativeHandleImpl(long handle);
	}

	protected SbViewportRegion(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
		// Only instances created here own (and delete) their native object
		if (command != ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		}
		return new NativeResourceHandle(this, handle, command);
	}

	public SbViewportRegion() {
		// The native object is created before the Java constructor runs. CreateInstance makes this
		// instance its owner, so this instance deletes it.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
	private static native long ctorImpl();

	/**
	 * A region whose window and viewport are width by height pixels.
	 */
	public SbViewportRegion(short width, short height) {
		this(ConstructorCommand.CreateInstance, ctorImpl1(width, height));
	}
	private static native long ctorImpl1(short width, short height);

	public SbViewportRegion(SbVec2s winSize) {
		this(ConstructorCommand.CreateInstance, ctorImpl2(winSize != null ? winSize.array : null));
	}
	private static native long ctorImpl2(short[] winSize);

	/**
	 * A region the size of an AWT component; each dimension is cast to short.
	 */
	public SbViewportRegion(Dimension winSize) {
		// Each cast keeps only the low 16 bits, so a size above 32767 wraps: a width of 40000
		// becomes -25536. A null winSize throws NullPointerException before any native object is
		// created.
		this((short) winSize.width, (short) winSize.height);
	}
}
