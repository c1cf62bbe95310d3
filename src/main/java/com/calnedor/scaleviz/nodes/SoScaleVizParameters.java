package com.calnedor.scaleviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.nodes.SoNode;

/**
 * 
 * SoScaleVizParameters: a node that specifies
 * the parameters of the different ScaleViz components.
 * 
 */
public class SoScaleVizParameters extends SoNode {
	/**
	 * Parameters for the tile compositor.
	 */

	public final SoSFNode tileComposerParams;

	/**
	 * Parameters for the depth compositor.
	 */

	public final SoSFNode depthComposerParams;

	/**
	 * Parameters for remote rendering.
	 */

	public final SoSFNode remoteParams;

	/**
	 * Whether OIRU is displayed.
	 */

	public final SoSFBool displayOIRU;

	/**
	 * Whether local compositing is performed.
	 */

	public final SoSFBool localCompositing;

	static native String getClassTypeId();

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected SoScaleVizParameters(Inventor.ConstructorCommand constructorCommand, long pointer) {
		super(constructorCommand, pointer);
		initializeFields();
		// The three parameter fields are generic SoSFNode fields, so a node of any type can be
		// assigned; the typed getters below return wrappers of a fixed class.
		tileComposerParams = ObjectManager.getManagedObjectFor(SoSFNode.class,
				getFieldHandle(getNativeResourceHandle(), "tileComposerParams"));
		depthComposerParams = ObjectManager.getManagedObjectFor(SoSFNode.class,
				getFieldHandle(getNativeResourceHandle(), "depthComposerParams"));
		remoteParams = ObjectManager.getManagedObjectFor(SoSFNode.class,
				getFieldHandle(getNativeResourceHandle(), "remoteParams"));
		displayOIRU = ObjectManager.getManagedObjectFor(SoSFBool.class,
				getFieldHandle(getNativeResourceHandle(), "displayOIRU"));
		localCompositing = ObjectManager.getManagedObjectFor(SoSFBool.class,
				getFieldHandle(getNativeResourceHandle(), "localCompositing"));
	}

	/**
	 * Returns the remote parameters.
	 * 
	 * @return SoRemoteParams
	 */
	public SoRemoteParams getRemoteParam() {
		// The lookup of the native child pointer and the mapping to its managed wrapper happen
		// under one hold of the lock, so another thread cannot change the node in between.
		acquireLock(ObjectManager.globalLock);
		;
		try {
			return ObjectManager.getManagedObjectFor(SoRemoteParams.class,
					getRemoteParamImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
			;
		}
	}

	/**
	 * This returns a native pointer, which getManagedObjectFor turns into an SoRemoteParams
	 * wrapper.
	 */
	private native static long getRemoteParamImpl(long objectHandle);

	/**
	 * Returns the tile composer parameters.
	 * 
	 * @return SoTileComposerParams 
	 */
	public SoTileComposerParams getTileComposerParams() {
		acquireLock(ObjectManager.globalLock);
		;
		try {
			return ObjectManager.getManagedObjectFor(SoTileComposerParams.class,
					getTileComposerParamsImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
			;
		}
	}

	private native static long getTileComposerParamsImpl(long objectHandle);

	public SoScaleVizParameters() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Constructor (native call).
	 * 
	 * @return the pointer to the native object
	 */
	private static native long ctorImpl();

	/**
	 * This class uses the global lock directly during construction, while its instance getters go
	 * through acquireLock and releaseLock.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		;
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
			;
		}
	}

	/**
	 * Returns the depth composer parameters.
	 * 
	 * @return SoDepthComposerParams
	 */
	public SoDepthComposerParams getDepthComposerParams() {
		// The depth getter follows the same lock pattern as the remote and tile getters.
		acquireLock(ObjectManager.globalLock);
		;
		try {
			return ObjectManager.getManagedObjectFor(SoDepthComposerParams.class,
					getDepthComposerParamsImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
			;
		}
	}

	private native static long getDepthComposerParamsImpl(long objectHandle);
}
