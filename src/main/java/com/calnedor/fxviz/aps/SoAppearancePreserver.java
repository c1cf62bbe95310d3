/*
 * Wraps a native object that takes two scene graphs, a texture size and a minimum triangle size
 * through its setters, and returns normal-map and displacement-map textures and bump texture
 * coordinates as managed Java wrappers. Every method passes this object's native handle to a
 * static native method while the global ObjectManager lock is held, and releases the lock in
 * finally. The getters turn the raw handle returned by native code into a Java object through
 * ObjectManager.getManagedObjectFor, keyed by the requested wrapper class.
 */
package com.calnedor.fxviz.aps;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoTexture2;
import com.calnedor.inventor.nodes.SoTextureCoordinate2;

public class SoAppearancePreserver extends
		com.calnedor.inventor.Inventor {

	/**
	 * Deleting handle for instances built by the public constructor; the delete call is serialized
	 * with every other native call through the same global lock.
	 */
	private static final class NativeResourceHandle extends
			DeletableNativeResourceHandle {

		public NativeResourceHandle(Inventor managedObject, long handle,
				ConstructorCommand command) {
			super(managedObject, handle, command);
		}

		private native static void deleteNativeHandleImpl(long handle);

		@Override
		protected void deleteNativeHandle(long handle) {
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(handle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}

	// Only objects created through this class get a handle that deletes the native object.
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			ConstructorCommand command, long handle) {
		return (command != ConstructorCommand.CreateInstance) ? new com.calnedor.internal.NativeResourceHandle(
				this, handle, command) : new NativeResourceHandle(this, handle,
				command);
	}

	private native static long getBumpCoordsImpl(long nativeHandle);

	private native static long getDisplacementMapTextureImpl(long nativeHandle,
			String prefix);

	private native static long getNormalMapTextureImpl(long nativeHandle,
			String prefix);

	private native static void setSceneGraphsImpl(long nativeHandle,
			long scene1Handle, long scene2Handle);

	private native static void setTextureSizeImpl(long nativeHandle, int width,
			int height);

	private native static void setTriangleMinSizeImpl(long nativeHandle,
			int size);

	/**
	 * The lock cannot wrap the this(...) call in the public constructor, because Java requires
	 * that call to come first, so this static helper takes the lock while the constructor argument
	 * is being evaluated.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private native static long ctorImpl();

	protected SoAppearancePreserver(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Same lookup as the String overload, with an empty prefix.
	 */
	public SoTexture2 getNormalMapTexture() {
		return getNormalMapTexture("");
	}

	public SoTexture2 getDisplacementMapTexture() {
		return getDisplacementMapTexture("");
	}

	/**
	 * The prefix is passed unchanged to native code; the returned raw handle is boxed to a Long
	 * and resolved to an SoTexture2 wrapper while the lock is still held.
	 */
	public SoTexture2 getNormalMapTexture(String prefix) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			return com.calnedor.internal.ObjectManager
					.getManagedObjectFor(
							SoTexture2.class,
							Long.valueOf(getNormalMapTextureImpl(
									getNativeResourceHandle(), prefix)));
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	public SoAppearancePreserver() {
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,
				ctorImplSync());
	}

	public SoTexture2 getDisplacementMapTexture(String prefix) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			return com.calnedor.internal.ObjectManager
					.getManagedObjectFor(
							SoTexture2.class,
							Long.valueOf(getDisplacementMapTextureImpl(
									getNativeResourceHandle(), prefix)));
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	public void setTriangleMinSize(int size) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			setTriangleMinSizeImpl(getNativeResourceHandle(), size);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	/**
	 * Width and height reach the native side with no range check here.
	 */
	public void setTextureSize(int width, int height) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			setTextureSizeImpl(getNativeResourceHandle(), width, height);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	/**
	 * Either scene may be null; a null scene is sent as Inventor.ZeroHandle, so a null argument is
	 * never dereferenced.
	 */
	public void setSceneGraphs(SoNode scene1, SoNode scene2) {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			setSceneGraphsImpl(
					getNativeResourceHandle(),
					(scene1 != null) ? scene1.getNativeResourceHandle()
							: com.calnedor.inventor.Inventor.ZeroHandle,
					(scene2 != null) ? scene2.getNativeResourceHandle()
							: com.calnedor.inventor.Inventor.ZeroHandle);
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	/**
	 * Resolved to an SoTextureCoordinate2 wrapper the same way the texture getters resolve theirs.
	 */
	public SoTextureCoordinate2 getBumpCoords() {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			return com.calnedor.internal.ObjectManager
					.getManagedObjectFor(
							SoTextureCoordinate2.class,
							Long.valueOf(getBumpCoordsImpl(getNativeResourceHandle())));
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}
}
