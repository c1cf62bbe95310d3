/*
 * Wraps one native object whose operations take buffer objects plus coordinates, sizes and byte
 * counts, and forwards each call to a static native method. Every public method follows the same
 * path. It takes ObjectManager.globalLock through acquireLock, passes this object's native handle,
 * each buffer's native handle (Inventor.ZeroHandle where the buffer is null) and the plain numbers
 * to its native twin, then returns the native int unchanged. The lock is released in finally. The
 * public constructor creates the native instance first and hands its handle to the protected
 * constructor, where the command decides whether Java later deletes it.
 */
package com.calnedor.inventor.algorithms;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;

public class SoDataExtract extends Inventor
{
	/**
	 * Handle type built only by createHandleForNativeResource for CreateInstance objects; when the
	 * handle is deleted it calls this class's native destructor.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		public NativeResourceHandle(Inventor object, long handle, Inventor.ConstructorCommand command)
		{
			super(object, handle, command);
		}

		@SuppressWarnings("unused")
		private static native void deleteNativeHandleImpl(long handle);
		
		/**
		 * Runs the native delete while holding ObjectManager.globalLock, the same lock the wrapper
		 * methods pass to acquireLock; unlock sits in finally so an error thrown by the native
		 * call cannot leave the lock held.
		 */
		@Override
		protected void deleteNativeHandle(long handle)
		{
			ObjectManager.globalLock.lock();
			try
			{
				deleteNativeHandleImpl(handle);
			}
			finally
			{
				ObjectManager.globalLock.unlock();
			}
		}
	}

	// Only objects created from Java own their native instance and delete it.
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long handle)
	{
		// Any other command gets the generic com.calnedor.internal handle instead, so the
		// deleteNativeHandle override above is not used for such objects.
		if(command == Inventor.ConstructorCommand.CreateInstance)
			return new NativeResourceHandle(this, handle, command);
		else
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
	}

	/**
	 * Attaches an existing native handle; the command given here is what
	 * createHandleForNativeResource tests to choose the handle type.
	 */
	protected SoDataExtract(Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	
	/**
	 * Receives raw handles only, so ZeroHandle is how the native side sees a missing buffer.
	 */
	private static native int copyPlaneImpl(long pThis, long srcBuffer, int srcX, int srcY, int srcZ, int srcWidth, int srcHeight, int srcDepth, int srcSourceStride, int destX, int destY, int destZ, int destWidth, int destHeight, int destDepth, int filterWidth, float min, float max, float variance, float maxValue, int destSourceStride, int filterType, int threabled, long destBuffer);
	
	
	
	/**
	 * Forwards its twenty-three arguments in the same order, replacing only the two buffers with
	 * their native handles; the Java side checks no coordinate, size, stride or filter value
	 * against the buffers or against each other.
	 */
	public int copyPlane(SoBufferObject srcBuffer, int srcX, int srcY, int srcZ, int srcWidth, int srcHeight, int srcDepth, int srcSourceStride, int destX, int destY, int destZ, int destWidth, int destHeight, int destDepth, int filterWidth, float min, float max, float variance, float maxValue, int destSourceStride, int filterType, int threabled, SoBufferObject destBuffer)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null buffer is not rejected here: it becomes Inventor.ZeroHandle and the native
			// call decides what happens.
			return copyPlaneImpl(getNativeResourceHandle(), srcBuffer != null ? srcBuffer.getNativeResourceHandle() : Inventor.ZeroHandle, srcX, srcY, srcZ, srcWidth, srcHeight, srcDepth, srcSourceStride, destX, destY, destZ, destWidth, destHeight, destDepth, filterWidth, min, max, variance, maxValue, destSourceStride, filterType, threabled, destBuffer != null ? destBuffer.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native long ctorImpl();

	/**
	 * Static because it runs as an argument of this(...), where Java allows no instance method
	 * calls; the native instance is created under the global lock before any superclass
	 * constructor runs.
	 */
	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl();
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	
	
	public SoDataExtract()
	{
		// CreateInstance makes createHandleForNativeResource pick the deleting handle type for the
		// handle just created.
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	private static native int getXSliceFromTileImpl(long pThis, long tile, int tileWidth, int tileHeight, int tileDepth, int sliceX, int sliceY, long slice);
	
	/**
	 * Same locking and handle conversion as copyPlane; tile and slice map to ZeroHandle when null,
	 * and the native int is returned without interpretation.
	 */
	public int getXSliceFromTile(SoBufferObject tile, int tileWidth, int tileHeight, int tileDepth, int sliceX, int sliceY, SoBufferObject slice)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getXSliceFromTileImpl(getNativeResourceHandle(), tile != null ? tile.getNativeResourceHandle() : Inventor.ZeroHandle, tileWidth, tileHeight, tileDepth, sliceX, sliceY, slice != null ? slice.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getYSliceFromTileImpl(long pThis, long tile, int tileWidth, int tileHeight, int tileDepth, int sliceX, int sliceY, long slice);
	
	/**
	 * Takes the same argument list as getXSliceFromTile; only the native entry point differs.
	 */
	public int getYSliceFromTile(SoBufferObject tile, int tileWidth, int tileHeight, int tileDepth, int sliceX, int sliceY, SoBufferObject slice)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getYSliceFromTileImpl(getNativeResourceHandle(), tile != null ? tile.getNativeResourceHandle() : Inventor.ZeroHandle, tileWidth, tileHeight, tileDepth, sliceX, sliceY, slice != null ? slice.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int getZSliceFromTileImpl(long pThis, long tile, int tileWidth, int tileHeight, int tileDepth, int sliceX, int sliceY, long slice);
	
	/**
	 * Same argument list again, routed to the third native slice entry point.
	 */
	public int getZSliceFromTile(SoBufferObject tile, int tileWidth, int tileHeight, int tileDepth, int sliceX, int sliceY, SoBufferObject slice)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getZSliceFromTileImpl(getNativeResourceHandle(), tile != null ? tile.getNativeResourceHandle() : Inventor.ZeroHandle, tileWidth, tileHeight, tileDepth, sliceX, sliceY, slice != null ? slice.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native int copyTileImpl(long pThis, long in, int inTileX, int inTileY, int inTileZ, int inTileWidth, int inTileHeight, int inTileDepth, int outTileX, int outTileY, int outTileZ, int outTileWidth, int outTileHeight, int outTileDepth, int bytesPerVoxelIn, int bytesPerVoxelOut, int firstByteOffsetToKeepIn, int lastByteOffsetToKeepIn, long out);
	
	/**
	 * Both tile geometries, both bytes-per-voxel counts and the first and last byte offsets pass
	 * straight through; nothing here checks that the offsets fit bytesPerVoxelIn or that the tiles
	 * fit the buffers.
	 */
	public int copyTile(SoBufferObject in, int inTileX, int inTileY, int inTileZ, int inTileWidth, int inTileHeight, int inTileDepth, int outTileX, int outTileY, int outTileZ, int outTileWidth, int outTileHeight, int outTileDepth, int bytesPerVoxelIn, int bytesPerVoxelOut, int firstByteOffsetToKeepIn, int lastByteOffsetToKeepIn, SoBufferObject out)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return copyTileImpl(getNativeResourceHandle(), in != null ? in.getNativeResourceHandle() : Inventor.ZeroHandle, inTileX, inTileY, inTileZ, inTileWidth, inTileHeight, inTileDepth, outTileX, outTileY, outTileZ, outTileWidth, outTileHeight, outTileDepth, bytesPerVoxelIn, bytesPerVoxelOut, firstByteOffsetToKeepIn, lastByteOffsetToKeepIn, out != null ? out.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
}
