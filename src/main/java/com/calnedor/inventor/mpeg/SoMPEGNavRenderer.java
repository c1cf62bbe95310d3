package com.calnedor.inventor.mpeg;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoNode;

/**
 * SoMPEGNavRenderer
 * 
 * SoMPEGNavRenderer is an MPEG recorder that handles a camera
 * like a navigation renderer.
 * The recorder may drop frames if the recording cannot keep up with
 * the wished frame rate.
 * If adjustNumFramesPerSecond is set to TRUE the nav renderer
 * adjusts the recorded number of frames per second instead.
 * This setting can be queried with isAdjustedNumFramesPerSecond().
 */
public class SoMPEGNavRenderer extends SoMPEGRenderer {

	private static native long ctorImpl(long sceneGraph);

	/**
	 *  Constructor to call from Native
	 *  
	 *  @hide 
	 */
	protected SoMPEGNavRenderer(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	private static native void stopImpl(long self);

	private static native void recordImpl(long self);

	private static long ctorImplSync(SoNode sceneGraph) {
		// synchronize using the global lock
		ObjectManager.globalLock.lock();
		try {
			// A null scene graph is passed to native code as ZeroHandle instead of throwing a
			// NullPointerException.
			return ctorImpl(sceneGraph != null ? sceneGraph.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Get the camera node used by the nav renderer
	 * 
	 * If this returns NULL then an internal camera is
	 * used. 
	 * 
	 */
	private static native long getCameraImpl(long self);

	/**
	 * Sets the camera
	 * 
	 */
	private static native void setCameraImpl(long self, long camera);

	private static native boolean isAdjustedNumFramesPerSecondImpl(long self);

	private static native void adjustNumFramesPerSecondImpl(long self, boolean tf);

	/**
	 * Starts the recording.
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
	 * Will be used only if setCamera was called, otherwise an internal camera is used
	 * 
	 */
	public SoCamera getCamera() {
		acquireLock(ObjectManager.globalLock);

		try {
			// A zero camera handle is passed to getManagedObjectFor as it is; the Java side does
			// not map it to null itself.
			return ObjectManager.getManagedObjectFor(SoCamera.class,
					Long.valueOf(getCameraImpl(this.getNativeResourceHandle())));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Changes the number of frames per second on the fly to hit the target
	 * 
	 * If adjust is set to TRUE the recorder will automatically
	 * adjust the number of frames per second on the fly so as to not
	 * exceed the time spent on a frame for the current framerate.
	 * 
	 */
	public void adjustNumFramesPerSecond(boolean adjust) {
		acquireLock(ObjectManager.globalLock);

		try {
			// The flag only changes how the recorder keeps pace; it takes effect on the native
			// side and needs no restart here.
			adjustNumFramesPerSecondImpl(this.getNativeResourceHandle(), adjust);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Stops the recording.
	 */
	public void stop() {
		acquireLock(ObjectManager.globalLock);

		try {
			// This hides the base stop() with the same native call, so calling it through a
			// base-class reference behaves the same.
			stopImpl(this.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * If TRUE the recorder will automatically adjust the FPS
	 * on the fly to can catch up with recording frames on time.
	 * 
	 */
	public boolean isAdjustedNumFramesPerSecond() {
		acquireLock(ObjectManager.globalLock);

		try {
			return isAdjustedNumFramesPerSecondImpl(this.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * @param sceneGraph 
	 */
	public SoMPEGNavRenderer(SoNode sceneGraph) {
		// The native constructor runs under the global lock before the Java wrapper exists, so two
		// threads never build native renderers at the same time.
		this(ConstructorCommand.CreateInstance, ctorImplSync(sceneGraph));
	}

	/**
	 * Sets the camera used for recording.
	 */
	public void setCamera(SoCamera camera) {
		acquireLock(ObjectManager.globalLock);

		try {
			// Passing null clears the camera by sending ZeroHandle, which is how a caller goes
			// back to the internal camera.
			setCameraImpl(this.getNativeResourceHandle(), camera != null ? camera.getNativeResourceHandle()
					: Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
