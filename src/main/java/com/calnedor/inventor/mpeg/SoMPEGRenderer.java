/*
 * Wraps a native MPEG recording renderer behind Java methods. Each method takes the shared global
 * lock, passes this object's native handle and converted arguments to a static native method, and
 * releases the lock in a finally block. Construction goes through ctorImplSync, which creates the
 * native object under the same lock. createHandleForNativeResource then chooses the handle class
 * from the constructor command. Object arguments are turned into native handles or backing arrays,
 * with null becoming the zero handle or a null array. Value results such as size and color are
 * returned in new Java objects whose arrays the native side fills.
 */
package com.calnedor.inventor.mpeg;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.helpers.SbGLShareContext;
import com.calnedor.inventor.nodes.SoNode;

/**
 * SoMPEGRenderer
 * 
 * SoMPEGRenderer records a scene graph into an MPEG file.
 * 
 */
public class SoMPEGRenderer extends Inventor {

	/**
	 * Creates the native renderer and returns its handle; the only caller is ctorImplSync, so
	 * creation always happens while the global lock is held.
	 */
	private static native long ctorImpl();

	/**
	 * Handle that deletes the native renderer when it is released.
	 * 
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

		/**
		 * Frees the native renderer; it is reached only through deleteNativeHandle, which wraps
		 * the call in the global lock.
		 */
		private static native void deleteNativeHandleImpl(long handle);

		/**
		 *  Constructor to call from Native
		 *  
		 *  @hide 
		 */
		public NativeResourceHandle(Inventor parent, long handle, Inventor.ConstructorCommand command) {
			super(parent, handle, command);
		}

		@Override
		protected void deleteNativeHandle(long handle) {
			// The lock is taken with lock and unlock directly, and the finally block releases it
			// even if the native delete throws, so a failed delete cannot leave the global lock
			// held.
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(handle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.calnedor.inventor.Inventor#createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand, long)
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
		/*
		 * Only instances created from Java own their native object and delete it...
		 */
		if (command != ConstructorCommand.CreateInstance) {
			// Any command other than CreateInstance, for example one passed to the protected
			// constructor from native code, gets the generic handle class rather than the nested
			// deleting one.
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		} else {
			// The public no-argument constructor passes CreateInstance, so an object made with new
			// SoMPEGRenderer() gets the nested handle, whose deleteNativeHandle frees the native
			// renderer.
			return new NativeResourceHandle(this, handle, command);
		}
	}

	/**
	 *  Constructor to call from Native
	 *  
	 *  @hide 
	 */
	protected SoMPEGRenderer(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	private static native void stopImpl(long self);

	/**
	 * The native side writes the size into the short array passed in, which getSize takes from a
	 * freshly created SbVec2s.
	 */
	private static native void getSizeImpl(long self, short[] returnValue);

	private static native void pauseImpl(long self);

	private static native void setSizeImpl(long self, short[] newSize);

	private static native boolean openFileImpl(long self, String fileName, int timeout);

	private static native boolean isViewerIdleImpl(long self);

	private static native void setViewerIsIdleImpl(long self, boolean tf);

	private static native void closeFileImpl(long self);

	private static native boolean isRecordingImpl(long self);

	/**
	 * Opens a file, using a default timeout of 10000.
	 * 
	 */
	public boolean openFile(String fileName) {
		// Delegating keeps both overloads on the single locked native call.
		return openFile(fileName, 10000);
	}

	/**
	 * @return the size
	 */
	public SbVec2s getSize() {
		// The result is allocated before the lock is taken and filled in place through its backing
		// array, so each call returns a new SbVec2s that the caller may change freely.
		SbVec2s ret = new SbVec2s();
		// Every accessor below follows this pattern: lock, call native code with this object's
		// handle, and unlock in finally so an exception from native code cannot leave the global
		// lock held.
		acquireLock(ObjectManager.globalLock);

		try {
			getSizeImpl(this.getNativeResourceHandle(), ret.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return ret;
	}

	public void setSize(SbVec2s size) {
		acquireLock(ObjectManager.globalLock);

		try {
			// A null size is not rejected here; it reaches the native setter as a null array.
			setSizeImpl(this.getNativeResourceHandle(), size != null ? size.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * After stopping a recording no more frames can be added until
	 * a new record() starts.
	 * 
	 */
	public void stop() {
		acquireLock(ObjectManager.globalLock);

		try {
			stopImpl(this.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The state is read from the native object on every call; nothing is cached on the Java side.
	 */
	public boolean isRecording() {
		acquireLock(ObjectManager.globalLock);

		try {
			return isRecordingImpl(this.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Only forwards the flag; isViewerIdle reads it back from the native object rather than from a
	 * Java field.
	 */
	public void setViewerIsIdle(boolean tf) {
		acquireLock(ObjectManager.globalLock);

		try {
			setViewerIsIdleImpl(this.getNativeResourceHandle(), tf);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Closes the currently open file.
	 * 
	 */
	public void closeFile() {
		acquireLock(ObjectManager.globalLock);

		try {
			closeFileImpl(this.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Opens a file with the given timeout. Returns false on errors.
	 * 
	 */
	public boolean openFile(String fileName, int timeOut) {
		acquireLock(ObjectManager.globalLock);

		try {
			// The native boolean is returned unchanged, so false from native code is the only
			// failure signal this method produces itself.
			return openFileImpl(this.getNativeResourceHandle(), fileName, timeOut);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean isViewerIdle() {
		acquireLock(ObjectManager.globalLock);

		try {
			return isViewerIdleImpl(this.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoMPEGRenderer() {
		// ctorImplSync runs as the argument to this(...), so the native object exists before the
		// protected constructor and its superclass see the handle.
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Receives the integer from Components.getValue(), not the enum itself.
	 */
	private static native void setComponentsImpl(long self, int components);

	private static native void setGLRenderActionImpl(long self, long renderAction);

	private static native void setNumFramesPerSecondImpl(long self, float framesPerSecond);

	private static native void getBackgroundColorImpl(long self, float[] backGroundColor);

	private static native int getNumFramesPerSecondImpl(long self);

	/**
	 * Color components
	 * 
	 */
	public static enum Components implements IntegerValuedEnum {
		/**
		 *  Luminance, like a gray picture
		 * 
		 */
		LUMINANCE(getLUMINANCE()),
		/**
		 *  Luminance with transparency value
		 * 
		 */
		LUMINANCE_TRANSPARENCY(getLUMINANCETRANSPARENCY()),
		/**
		 *  RGB color
		 * 
		 */
		RGB(getRGB()),
		/**
		 *  RGB with transparency color
		 * 
		 */
		RGB_TRANSPARENCY(getRGBTRANSPARENCY());

		/**
		 * The enum constants take their values from these native getters when Components is
		 * initialized, so the native library must already be loaded before the enum or the
		 * deprecated int constants are first used.
		 */
		private static native int getRGBTRANSPARENCY();

		private int value;

		Components(int value) {
			this.value = value;
		}

		private static native int getRGB();

		private static native int getLUMINANCE();

		private static native int getLUMINANCETRANSPARENCY();

		@Deprecated
		public static Components fromValue(int value) {
			// An alias that forwards to valueOf(int) and adds no behavior.
			return valueOf(value);
		}

		public static Components valueOf(int value) {
			// Maps a native integer back to a constant through IntegerValuedEnumHelper;
			// getComponents uses this to turn the native result into a Components value.
			return IntegerValuedEnumHelper.fromIntValue(Components.class, value);
		}

		@Override
		public int getValue() {
			return value;
		}
	};

	/**
	 *  @deprecated Use SoMPEGRenderer::LUMINANCE 
	 */
	@Deprecated
	public static final int LUMINANCE = Components.getLUMINANCE();

	/**
	 *  @deprecated Use SoMPEGRenderer::LUMINANCE_TRANSPARENCY 
	 */
	@Deprecated
	public static final int LUMINANCE_TRANSPARENCY = Components.getLUMINANCETRANSPARENCY();

	/**
	 *  @deprecated Use SoMPEGRenderer::RGB 
	 */
	@Deprecated
	public static final int RGB = Components.getRGB();

	/**
	 *  @deprecated Use SoMPEGRenderer::RGB_TRANSPARENCY 
	 */
	@Deprecated
	public static final int RGB_TRANSPARENCY = Components.getRGBTRANSPARENCY();

	public void setComponents(Components components) {
		acquireLock(ObjectManager.globalLock);

		try {
			// components.getValue() is evaluated inside the try, so a null argument throws
			// NullPointerException there and the finally block still releases the lock.
			setComponentsImpl(this.getNativeResourceHandle(), components.getValue());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setGLRenderAction(SoGLRenderAction renderAction) {
		// Keep a strong reference to the render action on the Java side.
		this.glRenderAction = renderAction;

		acquireLock(ObjectManager.globalLock);

		try {
			setGLRenderActionImpl(this.getNativeResourceHandle(), renderAction != null ? renderAction
					.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setNumFramesPerSecond(float framesPerSecond) {
		acquireLock(ObjectManager.globalLock);

		try {
			setNumFramesPerSecondImpl(this.getNativeResourceHandle(), framesPerSecond);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/* strong reference to the render action set by the application */
	private SoGLRenderAction glRenderAction;

	private static native long getSceneGraphImpl(long self);

	private static native void setBackgroundColorImpl(long self, float[] backGroundColor);

	private static native void addFrameImpl(long self, byte[] image);

	private static native void recordImpl(long self);

	private static native int getComponentsImpl(long self);

	private static native long getGLRenderActionImpl(long self);

	private static native void setShareContextImpl(long self, long shareContext);

	private static native void setSceneGraphImpl(long self, long sceneGraph);

	/**
	 * Static because it must run inside the this(...) call, before any instance exists; the
	 * finally block releases the lock even if native construction throws.
	 */
	private static long ctorImplSync() {
		// synchronize using the global lock
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Takes the handle of a share context object supplied by getShareContext rather than returning
	 * a value.
	 */
	private static native void getShareContextImpl(long self, long shareContext);

	private static native void setCompressionRateImpl(long self, float compressionRate);

	private static native float getCompressionRateImpl(long self);

	private static native void setBitPerSecImpl(long self, float bitsPerSec);

	public void setCompressionRate(float compressionRate) {
		acquireLock(ObjectManager.globalLock);

		try {
			setCompressionRateImpl(this.getNativeResourceHandle(), compressionRate);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public float getCompressionRate() {
		acquireLock(ObjectManager.globalLock);

		try {
			return getCompressionRateImpl(this.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the SoGLRenderAction.
	 * 
	 */
	public SoGLRenderAction getGLRenderAction() {
		acquireLock(ObjectManager.globalLock);

		try {
			// The result is built from the handle the native getter returns, not from the
			// glRenderAction field, so it reflects whatever the native renderer currently holds.
			return ObjectManager.getManagedObjectFor(SoGLRenderAction.class,
					Long.valueOf(getGLRenderActionImpl(this.getNativeResourceHandle())));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setBitPerSec(float bitsPerSec) {
		acquireLock(ObjectManager.globalLock);

		try {
			setBitPerSecImpl(this.getNativeResourceHandle(), bitsPerSec);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * @param image 
	 */
	public void addFrame(byte[] image) {
		acquireLock(ObjectManager.globalLock);

		try {
			// The image array is handed to native code unchanged; no copy or length check happens
			// on the Java side.
			addFrameImpl(this.getNativeResourceHandle(), image);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Starts the recording.
	 * After the recording has started frames can be added using
	 * addFrame().
	 * The recording is stopped by calling stop().
	 * 
	 */
	public void record() {
		acquireLock(ObjectManager.globalLock);

		try {
			recordImpl(this.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Sets the node which should be recorded.
	 * 
	 */
	public void setSceneGraph(SoNode sceneGraph) {
		acquireLock(ObjectManager.globalLock);

		try {
			// A null node is sent as the zero handle rather than causing an exception here.
			setSceneGraphImpl(this.getNativeResourceHandle(), sceneGraph != null ? sceneGraph
					.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Pauses the recording.
	 * 
	 */
	public void pause() {
		acquireLock(ObjectManager.globalLock);

		try {
			pauseImpl(this.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public Components getComponents() {
		acquireLock(ObjectManager.globalLock);

		try {
			// The native integer is turned back into an enum constant through Components.valueOf.
			return Components.valueOf(getComponentsImpl(this.getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Sets the shareContext for the MPEG record render action (GL operations)
	 * 
	 */
	public void setShareContext(SbGLShareContext shareContext) {
		acquireLock(ObjectManager.globalLock);

		try {
			// A null context is sent as the zero handle, the same convention used by setSceneGraph
			// and setGLRenderAction.
			setShareContextImpl(this.getNativeResourceHandle(), shareContext != null ? shareContext
					.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setBackgroundColor(SbColor backGroundColor) {
		acquireLock(ObjectManager.globalLock);

		try {
			setBackgroundColorImpl(this.getNativeResourceHandle(), backGroundColor != null ? backGroundColor.array
					: null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the share context.
	 * 
	 */
	public SbGLShareContext getShareContext() {
		// A new share context is created here, its native handle is passed to the native getter,
		// and that same object is returned.
		SbGLShareContext ret = new SbGLShareContext();
		acquireLock(ObjectManager.globalLock);

		try {
			getShareContextImpl(this.getNativeResourceHandle(), ret.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return ret;
	}

	public SbColor getBackgroundColor() {
		// As with getSize, a fresh SbColor is allocated and filled through its backing array, so
		// callers never share the result.
		SbColor ret = new SbColor();
		acquireLock(ObjectManager.globalLock);

		try {
			getBackgroundColorImpl(this.getNativeResourceHandle(), ret.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return ret;
	}

	public int getNumFramesPerSecond() {
		acquireLock(ObjectManager.globalLock);

		try {
			return getNumFramesPerSecondImpl(this.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoNode getSceneGraph() {
		acquireLock(ObjectManager.globalLock);

		try {
			// Like getGLRenderAction, the node is looked up from the handle the native getter
			// returns.
			return ObjectManager.getManagedObjectFor(SoNode.class,
					Long.valueOf(getSceneGraphImpl(this.getNativeResourceHandle())));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
