/*
 * Java binding for the native LDM tile manager, through which callers lock and unlock tiles, query
 * residency, fetch tile and slice buffers, adjust weights, and bracket data notifications and
 * transactions. Each call into native code follows one pattern: take ObjectManager.globalLock
 * through acquireLock, turn each Java argument into its native handle (a null argument becomes
 * ZeroHandle), call a static native method, and release the lock in a finally block so an
 * exception from native code still unlocks it. Native objects that come back are mapped to Java
 * objects through ObjectManager.getManagedObjectFor, and scalar results come back through small
 * arrays that native code fills. The nested LDMSliceAccessor applies the same pattern to
 * orthogonal slice buffers.
 */
package com.calnedor.ldm;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.misc.SoState;

import java.util.Collection;

/**
 * Controls loading, locking and releasing of LDM tiles.
 *
 * @see SoLDMDataAccess
 */
public class SoLDMTileManager extends SoLDMLargeDataManagement
{
	/**
	 * Wrapper for a native slice accessor whose only constructor is protected and wraps a given
	 * handle; as with SoLDMTileID, only a CreateInstance object gets the handle that deletes the
	 * native object.
	 */
	public static class LDMSliceAccessor extends Inventor
	{
		private static final class NativeResourceHandle extends DeletableNativeResourceHandle
		{
			public NativeResourceHandle (Inventor inventorObject, long nativeHandle, ConstructorCommand constructorCommand)
			{
				super (inventorObject, nativeHandle, constructorCommand);
			}
			
			static private native void deleteNativeHandleImpl (long nativeHandle);
			
			@Override
			protected void deleteNativeHandle (long nativeHandle)
			{
				// The native object is freed while globalLock is held, so the release cannot run
				// during another native call that holds the same lock.
				ObjectManager.globalLock.lock ();
				try {
					deleteNativeHandleImpl (nativeHandle);
				}
				finally {
					ObjectManager.globalLock.unlock ();
				}
			}
		}

		// Only instances created on the Java side own and delete the native object.
		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource (ConstructorCommand constructorCommand, long nativeHandle)
		{
			if (constructorCommand != ConstructorCommand.CreateInstance) return new com.calnedor.internal.NativeResourceHandle (this, nativeHandle, constructorCommand);
			else return new NativeResourceHandle (this, nativeHandle, constructorCommand);
		}
		
	    protected LDMSliceAccessor (ConstructorCommand constructorCommand, long nativeHandle)
	    {
	        super (constructorCommand, nativeHandle);
	        initializeFields ();
	    }

		/**
		 * Convenience overload that passes stopTransferAfterLoading as false.
		 */
		public SoBufferObject getOrthoSliceBuffer (SoLDMTileID tile, int axis, int slice, SoState state)
		{
			return getOrthoSliceBuffer (tile, axis, slice, state, false);
		}
		
		public SoBufferObject getOrthoSliceBuffer (SoLDMTileID tile, int axis, int slice)
		{
			// The cast on null selects the five-argument overload, and the null state then reaches
			// native code as ZeroHandle.
			return getOrthoSliceBuffer (tile, axis, slice, (SoState)null, false);
		}

		static private native void setLargeSliceSupportImpl (long nativeHandle, boolean allow);
		public void setLargeSliceSupport (boolean allow)
		{
			this.acquireLock (ObjectManager.globalLock);
			try {
				setLargeSliceSupportImpl (this.getNativeResourceHandle (), allow);
			}
			finally {
				this.releaseLock (ObjectManager.globalLock);
			}
		}

		static private native long getOrthoSliceBufferImpl (long thisHandle, long tile, int axis, int slice, long state, boolean stopTransferAfterLoading);
		public SoBufferObject getOrthoSliceBuffer(SoLDMTileID tile, int axis, int slice, SoState state, boolean stopTransferAfterLoading)
		{
			this.acquireLock (ObjectManager.globalLock);
			try {
				// Both the native fetch and the mapping of the returned pointer to a Java
				// SoBufferObject through getManagedObjectFor happen while the lock is held.
				return ObjectManager.getManagedObjectFor (SoBufferObject.class, getOrthoSliceBufferImpl (this.getNativeResourceHandle (), (tile != null) ? tile.getNativeResourceHandle () : ZeroHandle, axis, slice, (state != null) ? state.getNativeResourceHandle () : ZeroHandle, stopTransferAfterLoading));
			}
			finally {
				this.releaseLock (ObjectManager.globalLock);
			}
		}

		static private native void releaseOrthoSliceBufferImpl (long nativeHandle, long buffer);
		public void releaseOrthoSliceBuffer (SoBufferObject buffer)
		{
			this.acquireLock (ObjectManager.globalLock);
			try {
				// A null buffer reaches native code as ZeroHandle.
				releaseOrthoSliceBufferImpl (this.getNativeResourceHandle (), (buffer != null) ? buffer.getNativeResourceHandle () : ZeroHandle);
			}
			finally {
				this.releaseLock (ObjectManager.globalLock);
			}
		}
	}

    static private native void shouldInitImpl (long nativeHandle);
	public void shouldInit()
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			shouldInitImpl (this.getNativeResourceHandle ());
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	static private native void unLockTileImpl (long nativeHandle, long tileID, boolean forceRelease);
	public void unLockTile(SoLDMTileID tileID)
	{
		// Defaults forceRelease to false.
		this.unLockTile (tileID, false);
	}
	public void unLockTile(SoLDMTileID tileID, boolean forceRelease)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			unLockTileImpl (this.getNativeResourceHandle (), (tileID != null) ? tileID.getNativeResourceHandle () : ZeroHandle, forceRelease);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}

	static private native void setAllowLoadingImpl (long nativeHandle, boolean allow);
	public void setAllowLoading(boolean allow)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			setAllowLoadingImpl (this.getNativeResourceHandle (), allow);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}

	static private native boolean isDataInMemoryImpl (long nativeHandle, long idx);
	public boolean isDataInMemory(final SoLDMTileID idx)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			return isDataInMemoryImpl (this.getNativeResourceHandle (), (idx != null) ? idx.getNativeResourceHandle () : ZeroHandle);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}

	static private native void resourceChangeNotifyImpl (long nativeHandle);
	public void resourceChangeNotify()
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			resourceChangeNotifyImpl (this.getNativeResourceHandle ());
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}

	static private native boolean isInMemoryImpl (long nativeHandle, long idx);
	public boolean isInMemory(final SoLDMTileID idx)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			return isInMemoryImpl (this.getNativeResourceHandle (), (idx != null) ? idx.getNativeResourceHandle () : ZeroHandle);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native void lockTileImpl (long nativeHandle, long idx);
	public void lockTile(final SoLDMTileID idx)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			lockTileImpl (this.getNativeResourceHandle (), (idx != null) ? idx.getNativeResourceHandle () : ZeroHandle);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native void resetWeightsImpl (long nativeHandle);
	public void resetWeights()
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			resetWeightsImpl (this.getNativeResourceHandle ());
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}

	static private native long getTileImpl (long nativeHandle, long idx, short timeStep);
	/**
	 * The timeStep is passed through unchanged, and the native pointer result is mapped to a Java
	 * SoBufferObject while the lock is held.
	 */
	public SoBufferObject getTile(final SoLDMTileID idx, short timeStep)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor (SoBufferObject.class, getTileImpl (this.getNativeResourceHandle (), (idx != null) ? idx.getNativeResourceHandle () : ZeroHandle, timeStep));
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native long getTileExtImpl (long nativeHandle, long idx, short timeStep);
	/**
	 * Takes the same arguments and handles them the same way as getTile, but calls the separate
	 * native entry point getTileExtImpl.
	 */
	public SoBufferObject getTileExt(final SoLDMTileID idx, short timeStep)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor (SoBufferObject.class, getTileExtImpl (this.getNativeResourceHandle (), (idx != null) ? idx.getNativeResourceHandle () : ZeroHandle, timeStep));
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native boolean requestRefetchImpl (long nativeHandle, long idx, double weight);
	/**
	 * Returns the native boolean directly; weight is a double here, while
	 * checkResidencyAndUpdateWeight takes a float.
	 */
	public boolean requestRefetch(final SoLDMTileID idx, double weight)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			return requestRefetchImpl (this.getNativeResourceHandle (), (idx != null) ? idx.getNativeResourceHandle () : ZeroHandle, weight);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native boolean checkResidencyAndUpdateWeightImpl (long nativeHandle, long idx, float weight);
	public boolean checkResidencyAndUpdateWeight(final SoLDMTileID idx, float weight)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			return checkResidencyAndUpdateWeightImpl (this.getNativeResourceHandle (), (idx != null) ? idx.getNativeResourceHandle () : ZeroHandle, weight);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native void releaseTileDataImpl (long nativeHandle, long idx, short timeStep);
	public void releaseTileData(SoLDMTileID idx)
	{
		// Uses -1 as the time step when the caller gives none.
		this.releaseTileData (idx, (short)-1);
	}
	public void releaseTileData(SoLDMTileID idx, short timeStep)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			releaseTileDataImpl (this.getNativeResourceHandle (), (idx != null) ? idx.getNativeResourceHandle () : ZeroHandle, timeStep);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native void startNumDataNotifyImpl (long nativeHandle, int numData, int curNumData);
	public void startNumDataNotify()
	{
		// Both counts default to -1, while the one-argument overload defaults only curNumData.
		startNumDataNotify (-1, -1);
	}
	public void startNumDataNotify(int numData)
	{
		startNumDataNotify (numData, -1);
	}
	public void startNumDataNotify(int numData, int curNumData)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			startNumDataNotifyImpl (this.getNativeResourceHandle (), numData, curNumData);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native void endNumDataNotifyImpl (long nativeHandle, boolean error, boolean waitForDataToBeDistributed, boolean dontFlush);
	public void endNumDataNotify(boolean error, boolean waitForDataToBeDistributed)
	{
		// dontFlush defaults to false.
		endNumDataNotify (error, waitForDataToBeDistributed, false);
	}
	public void endNumDataNotify(boolean error, boolean waitForDataToBeDistributed, boolean dontFlush)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			endNumDataNotifyImpl (this.getNativeResourceHandle (), error, waitForDataToBeDistributed, dontFlush);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native void updateRegionsImpl (long nativeHandle, Object[] box, int boxes);
	/**
	 * The SbBox3i32 array goes to native code as Object[], together with the separate count boxes.
	 */
	public void updateRegions(SbBox3i32 []box, int boxes)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			updateRegionsImpl (this.getNativeResourceHandle (), box, boxes);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native void lockTilesImpl (long nativeHandle);
	public void lockTiles()
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			lockTilesImpl (this.getNativeResourceHandle ());
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native void prioritizeTilesImpl (long nativeHandle, long idx);
	public void prioritizeTiles(SoLDMTileID idx)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			prioritizeTilesImpl (this.getNativeResourceHandle (), (idx != null) ? idx.getNativeResourceHandle () : ZeroHandle);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native void getTileDataImpl (long nativeHandle, long[] indices, int[] sizes, short timeStep, long resultAccess);
	/**
	 * Collects the tiles' native handles in the collection's iteration order before taking the
	 * lock, turning null elements into ZeroHandle; a null collection throws
	 * IllegalArgumentException before any native call. resultAccess goes to native code by handle,
	 * or as ZeroHandle when null.
	 */
	public int getTileData(final Collection<SoLDMTileID> tileIDs, short timeStep, SoLDMDataAccess resultAccess)
	{
		if (tileIDs == null) throw new IllegalArgumentException ("tileIDs cannot be null");
		long[] indices = new long[tileIDs.size()]; int idx = 0;
		for (SoLDMTileID tileID : tileIDs) indices[idx ++] = (tileID != null) ? tileID.getNativeResourceHandle () : ZeroHandle;
		// One-element out-parameter: Java cannot pass an int by reference, so native code stores
		// its count in sizes[0], which becomes the return value.
		int[] sizes = new int[1];
		this.acquireLock (ObjectManager.globalLock);
		try {
			getTileDataImpl (this.getNativeResourceHandle (), indices, sizes, timeStep, (resultAccess != null) ? resultAccess.getNativeResourceHandle () : ZeroHandle);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
		return sizes[0];
	}
	
	static private native void unLockTilesImpl (long nativeHandle);
	public void unLockTiles()
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			unLockTilesImpl (this.getNativeResourceHandle ());
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native void initImpl (long nativeHandle, long version);
	public void init(final SoLDMTileID version)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			initImpl (this.getNativeResourceHandle (), (version != null) ? version.getNativeResourceHandle () : ZeroHandle);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native boolean getMinMaxImpl (long nativeHandle, long idx, double[] min, double[] max);
	/**
	 * The two one-element arrays are out-parameters. If the native call reports success with min 0
	 * and max 255, the result is {0.0, 255.0}; if it reports failure, the result is null.
	 */
	public double[] getMinMax(final SoLDMTileID idx)
	{
		double[] min = new double[1], max = new double[1];
		this.acquireLock (ObjectManager.globalLock);
		try {
			return getMinMaxImpl (this.getNativeResourceHandle (), (idx != null) ? idx.getNativeResourceHandle () : ZeroHandle, min, max) ? new double[] {min[0], max[0]} : null;
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native void getTileDimensionImpl (long nativeHandle, long idx, int[] extent);
	public SbVec3i32 getTileDimension (final SoLDMTileID idx)
	{
		// A new vector is made on each call and native code fills its backing array, so each
		// caller gets its own result object.
		SbVec3i32 size = new SbVec3i32 ();
		this.acquireLock (ObjectManager.globalLock);
		try {
			getTileDimensionImpl (this.getNativeResourceHandle (), (idx != null) ? idx.getNativeResourceHandle () : ZeroHandle, size.array);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
		return size;
	}
	
	static private native void startTransactionImpl (long nativeHandle);
	public void startTransaction()
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			startTransactionImpl (this.getNativeResourceHandle ());
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native void endTransactionImpl (long nativeHandle);
	public void endTransaction()
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			endTransactionImpl (this.getNativeResourceHandle ());
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native void flushTilesOfResImpl (long nativeHandle, int resolution);
	public void flushTilesOfRes(int resolution)
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			flushTilesOfResImpl (this.getNativeResourceHandle (), resolution);
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	static private native int getMemoryUsedImpl (long nativeHandle);
	public int getMemoryUsed()
	{
		this.acquireLock (ObjectManager.globalLock);
		try {
			return getMemoryUsedImpl (this.getNativeResourceHandle ());
		}
		finally {
			this.releaseLock (ObjectManager.globalLock);
		}
	}
	
	
    /**
     * Protected wrapping constructor: super registers the command and handle, and initializeFields
     * runs afterwards.
     */
    protected SoLDMTileManager (ConstructorCommand constructorCommand, long nativeHandle)
    {
        super (constructorCommand, nativeHandle);
        initializeFields ();
    }
}
