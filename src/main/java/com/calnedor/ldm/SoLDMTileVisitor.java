/*
 * Wraps a native LDM tile visitor whose weighting and culling queries all run in native code, each
 * reached through a static native function that takes this object's handle. Every public query on
 * the outer class holds ObjectManager.globalLock for the whole native call, taken through
 * acquireLock and released in finally. The no-argument constructor takes the same lock while the
 * native object is created. The nested NodeStatus type wraps a separate native status value that
 * can be created, copied from another instance, or produced in bulk by toArray.
 */
package com.calnedor.ldm;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;

public class SoLDMTileVisitor extends SoLDMLargeDataManagement {
	
	/**
	 * Java side of one native status value; each instance owns the native object returned by its
	 * own ctorImpl call unless it was built through the protected constructor with another
	 * command.
	 */
	public static class NodeStatus extends Inventor {
	
		private final static native void 	toArrayImpl(long handle, long[] status);
		private final static native long 	ctorImpl();
		private final static native void 	setValueImpl(long handle, long status);
		
		/**
		 * Passes both native handles so this instance takes on the value of status; status must
		 * not be null, because its handle is read without a check.
		 */
		public void setValue(NodeStatus status) {
			setValueImpl(this.getNativeResourceHandle(), status.getNativeResourceHandle());
		}
			
		public NodeStatus() {
			this(ConstructorCommand.CreateInstance, ctorImpl());
		}
		
		protected NodeStatus(ConstructorCommand command, long handle) {
			super(command, handle);
			this.initializeFields();
		}

		/**
		 * Creates a fresh native instance first and only then copies status into it, so the copy
		 * holds its own native object instead of sharing the handle of status.
		 */
		public NodeStatus(NodeStatus status) {
			this();
			this.setValue(status);
		}
		
		/**
		 * Builds size new NodeStatus objects, gathers their native handles in order, and lets one
		 * native call fill them from the list found at handle, so element i of the result holds
		 * the i-th status. A negative size throws NegativeArraySizeException before any native
		 * call, and a size of 0 gives an empty array after a native call with an empty handle
		 * array.
		 */
		public static NodeStatus[] toArray(long handle, long size) {
			NodeStatus[] nodes = new NodeStatus[(int)size];
			long[] nativeHandles = new long[(int)size];
			for (int i = 0; i < size; ++i) {
				nodes[i] = new NodeStatus();
				nativeHandles[i] = nodes[i].getNativeResourceHandle();
			}
			toArrayImpl(handle, nativeHandles); // pass-by-reference

			return nodes;
		}
		
		/**
		 * Deletes the native status under the global lock, so deletion cannot overlap other native
		 * work that holds that lock.
		 */
		private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
			private static native void	deleteNativeHandleImpl(long handle);
			public NativeResourceHandle(Inventor inventor, long handle, ConstructorCommand command) {
				super(inventor, handle, command);
			}
			@Override
			protected void deleteNativeHandle(long handle) {
				ObjectManager.globalLock.lock();
				try {
					deleteNativeHandleImpl(handle);
				}
				finally {
					ObjectManager.globalLock.unlock();
				}
			}
		}
		
		/**
		 * Only CreateInstance yields a handle that runs this class's locked deletion; any other
		 * command gets the generic handle type, which never reaches this class's private delete
		 * function.
		 */
		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
			switch (command) {
				case CreateInstance:
					return new NodeStatus.NativeResourceHandle(this, handle, command);
			}
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		}

	}	
	
	private final static native long			ctorImpl();
	
	/**
	 * Locks directly instead of through acquireLock because it runs as an argument to this(...),
	 * before the instance exists and while no instance method can be called yet.
	 */
	private static long	ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoLDMTileVisitor() {		
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	protected SoLDMTileVisitor(ConstructorCommand command, long handle) {
        super(command, handle);
        this.initializeFields();
	}

	private final static native void			valuationChangeNotifyImpl(long handle);
	private final static native float			getScreenResCullWeightImpl(long handle, float pixelError);
	private final static native float			getCullWeightImpl(long handle, float screenProjection);
	private final static native float			getROIWeightImpl(long handle, int status, float weight);
	private final static native float			combineParentWeightImpl(long handle, float parentWeight, float weight);
	private final static native float			getSurfaceGeomWeightImpl(long handle, float screenProjectionArea, float pixelError);
	private final static native float			getVolumeGeomWeightImpl(long handle, float projectedVolume, float pixelError);
	private final static native boolean			isCulledImpl(long handle, float[] boundingBox, float[] cullWeight, int status);
	
	/**
	 * Forwards with 7 as the valid status.
	 */
	public float isCulled(SbBox3f boundingbox) {
		return this.isCulled(boundingbox, 7);
	}
	/**
	 * Returns the weight that the native call writes into the one-element cullWeight array when it
	 * reports the box as culled, and 0.0f otherwise, so a culled box with weight 0 and a box that
	 * is not culled give the same result. A null box reaches native code as a null array.
	 */
	public float isCulled(SbBox3f boundingbox, int validStatus) {
		float[] cullWeight = new float[1];
		this.acquireLock(ObjectManager.globalLock);
		try {
			if (isCulledImpl(this.getNativeResourceHandle(), boundingbox != null ?  boundingbox.array: null, cullWeight, validStatus)) {
				return cullWeight[0];
			}
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}
		return 0.0f;
	}
	
	public void	valuationChangeNotify() {
		this.acquireLock(ObjectManager.globalLock);
		try {
			valuationChangeNotifyImpl(this.getNativeResourceHandle());
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Like every weight query that follows, forwards to its native counterpart while holding the
	 * global lock; the finally block releases the lock even when the native call throws.
	 */
	public float getCullWeight(float areaOnScreen) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			return getCullWeightImpl(this.getNativeResourceHandle(), areaOnScreen);
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	/*
	 * getROIWeight
	 * returns the cull weight altered if the node is out of the ROI
	 */
	public float getROIWeight(int status, float cullWeight) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			return getROIWeightImpl(this.getNativeResourceHandle(), status, cullWeight);
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	/*
	 * combineParentWeight
	 * returns the valuation weight combined with its parent's one
	 */
	public float combineParentWeight(float validParentWeight, float weightFactor) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			return combineParentWeightImpl(this.getNativeResourceHandle(), validParentWeight, weightFactor);
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	public float getSurfaceGeomWeight(float areaOnScreen, float pixelError) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			return getSurfaceGeomWeightImpl(this.getNativeResourceHandle(), areaOnScreen, pixelError);
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	public float getVolumeGeomWeight(float volumeOnScreen, float pixelError) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			return getVolumeGeomWeightImpl(this.getNativeResourceHandle(), volumeOnScreen, pixelError);
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	/*
	 * getScreenResCullWeight :
	 * weight that takes into account the physical limitation that two small objects will
	 *  be rasterized to the same pixel and cannot be distinguished visually
	 */
	public float getScreenResCullWeight(float pixelError) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			return getScreenResCullWeightImpl(this.getNativeResourceHandle(), pixelError);
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	
	
}
