/*
 * Wraps a native topology octree that relates tile IDs to positions, levels and file IDs. Every
 * public method forwards to a static native function with this object's handle, and unlike the
 * tile visitor none of them takes the global lock, which here is taken only when deleting a native
 * object built with CreateInstance. Queries that return a vector, box or tile ID allocate a fresh
 * Java object and let the native call write into its array or native handle. Null arguments are
 * passed on as a null array or Inventor.ZeroHandle rather than rejected.
 */
package com.calnedor.ldm;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec3i32;

public class SoLDMTopoOctree extends Inventor {

	public SoLDMTopoOctree() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
	
	protected SoLDMTopoOctree(ConstructorCommand command, long handle) {
		super(command, handle);
		this.initializeFields();
	}

	/**
	 * Passes 0 as growthFactor.
	 */
	public void init(SbVec3i32 resolution, int numResolutions) {
		this.init(resolution,  numResolutions,  0);
	}
	
	
	public void init(SbVec3i32 resolution, int numResolutions, int growthFactor) {
		initImpl(this.getNativeResourceHandle(), resolution != null ? resolution.array : null, numResolutions, growthFactor);
	}
	
	/**
	 * The native call writes the position into result.array; every call returns a new box, so
	 * changing it does not affect later results.
	 */
	public SbBox3i32 getTilePos(SoLDMTileID tileID) {
		SbBox3i32 result = new SbBox3i32();
		getTilePosImpl(this.getNativeResourceHandle(), tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle, result.array);
		return result;
	}
	
	public int getLevelMax() {
		return getLevelMaxImpl(this.getNativeResourceHandle());
	}
	
	/**
	 * Allocates a new SoLDMTileID whose native object receives, through its handle, the ID found
	 * for pos at the given level.
	 */
	public SoLDMTileID getTileID(SbVec3i32 pos, int level) {
		SoLDMTileID result = new SoLDMTileID();
		getTileIDImpl(this.getNativeResourceHandle(), pos != null ? pos.array : null, level, result.getNativeResourceHandle());
		return result;
	}
	
	/**
	 * Takes the tile ID as a raw long and calls a different native function from
	 * level(SoLDMTileID), which passes the ID object's native handle instead.
	 */
	public int level(long tileID) {
		return levelImpl1(this.getNativeResourceHandle(), tileID);
	}
	
	public SbVec3i32 getTileSize() {
		SbVec3i32 result = new SbVec3i32();
		getTileSizeImpl(this.getNativeResourceHandle(), result.array);
		return result;
	}
	
	public int getNumFileIDs() {
		return getNumFileIDsImpl(this.getNativeResourceHandle());
	}
	
	public int getFileID(SoLDMTileID tileID) {
		return getFileIDImpl(this.getNativeResourceHandle(), tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle);	
	}
	
	public boolean isEmpty() {
		return isEmptyImpl(this.getNativeResourceHandle());
	}
	
	public int level(SoLDMTileID tileID) {
		return levelImpl(this.getNativeResourceHandle(), tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle);
	}
	
	/**
	 * Like getTileID(pos, level), but the native side picks the ID by index and writes it into the
	 * new SoLDMTileID through its handle.
	 */
	public SoLDMTileID getTileID(int index) {
		SoLDMTileID result = new SoLDMTileID();
		getTileIDImpl1(this.getNativeResourceHandle(), index, result.getNativeResourceHandle());
		return result;
	}
	
	/**
	 * Deletes the native octree under the global lock, so deletion cannot overlap other native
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
	 * Only CreateInstance yields a handle that runs the locked deletion above; any other command
	 * gets the generic handle type, which never reaches this class's private delete function.
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
		switch (command) {
			case  CreateInstance : 
						return new SoLDMTopoOctree.NativeResourceHandle(this, handle, command);
		}
		return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
	}
	
	private final static native void	initImpl(long handle, int[] size, int numResolutions, int growthFactor);
	private final static native void	getTilePosImpl(long handle, long tileID, int[] result);
	private final static native int		getLevelMaxImpl(long handle);
	private final static native void	getTileIDImpl(long handle, int[] pos, int levelID, long result);
	private final static native int		levelImpl1(long handle, long tileID);
	private final static native void	getTileSizeImpl(long handle, int[] result);
	private final static native int		getNumFileIDsImpl(long handle);
	private final static native int		getFileIDImpl(long handle, long tileID);
	private final static native long	ctorImpl();
	private final static native boolean	isEmptyImpl(long handle);
	private final static native int		levelImpl(long handle, long tileID);
	private final static native void	getTileIDImpl1(long handle, int index, long tileID);
}
