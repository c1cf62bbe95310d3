package com.calnedor.inventor.mpeg;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * MPEG renderer that records frames one at a time.
 */
public class SoMPEGFrameRenderer extends SoMPEGRenderer {

	private static native long ctorImpl();

	/**
	 *  Constructor to call from Native
	 *  
	 *  @hide 
	 */
	protected SoMPEGFrameRenderer(Inventor.ConstructorCommand command, long nativeHandle) {
		// The native object already exists at this point, so initializeFields runs against a live
		// handle.
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * The time code is passed to native code unchanged; the Java side does not check its range.
	 */
	private static native void recordFrameImpl(long self, float timeCode);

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
	 * Records a frame with a time code of 0.
	 */
	public void recordFrame() {
		recordFrame(0.0f);
	}

	public SoMPEGFrameRenderer() {
		// The native object is created under the global lock before the Java wrapper exists, and
		// the wrapper then takes ownership because the command is CreateInstance.
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Records a frame.
	 * 
	 * @param timeCode 
	 */
	public void recordFrame(float timeCode) {
		acquireLock(ObjectManager.globalLock);

		try {
			recordFrameImpl(this.getNativeResourceHandle(), timeCode);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
