/*
 * SbGraphicsCapabilities wraps a native object that reports graphics limits as plain ints: image
 * and texture units, draw buffers, hardware lights, texture coordinates, color targets, clip
 * planes and a minimum GLSL version. The public constructor creates the native object through
 * ctorImplSync. It then passes the returned handle to the protected constructor, which obtains a
 * handle wrapper through createHandleForNativeResource. Each getter holds ObjectManager.globalLock
 * around one static native call keyed by getNativeResourceHandle(). The same lock also guards
 * construction and deletion, so every native call from this class is serialized with the others.
 */
package com.calnedor.inventor.helpers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SbGraphicsCapabilities extends Inventor
{
	/**
	 * This handle is used only for objects that this class allocated itself. Its
	 * deleteNativeHandle frees the native object while holding the same global lock as every other
	 * native call here.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		public NativeResourceHandle(Inventor inventor, long nativeResourceHandle, ConstructorCommand ctorCommand)
		{
			super(inventor, nativeResourceHandle, ctorCommand);
		}

		private native static void deleteNativeHandleImpl(long nativeResourceHandle);

		@Override
		protected void deleteNativeHandle(long nativeResourceHandle)
		{
			ObjectManager.globalLock.lock();
			try
			{
				// The lock is released in finally, so a failure in the native delete does not
				// leave the global lock held.
				deleteNativeHandleImpl(nativeResourceHandle);
			}
			finally
			{
				ObjectManager.globalLock.unlock();
			}
		}
	}

	protected SbGraphicsCapabilities(ConstructorCommand ctorCmd, long nativeResourceHandle)
	{
		super(ctorCmd, nativeResourceHandle);
		initializeFields();
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeResourceHandle)
	{
		// Only a CreateInstance command gets the nested deletable handle. Any other command wraps
		// the pointer in com.calnedor.internal.NativeResourceHandle instead, so only objects
		// created through ctorImpl take the nested class's delete path.
		return ctorCmd != ConstructorCommand.CreateInstance ?
			new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, ctorCmd) : new NativeResourceHandle(this, nativeResourceHandle, ctorCmd);
	}

	/**
	 * This method must be static because it runs as an argument to this(...), before the object
	 * exists. It allocates the native instance under the global lock and returns its handle.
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

	private native static long ctorImpl();
	public SbGraphicsCapabilities()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Every getter follows the same pattern. It acquires the lock, reads through the current
	 * handle, and releases the lock in finally so a native exception cannot leave it held.
	 */
	public int getMaxImageUnits() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getMaxImageUnitsImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static int getMaxImageUnitsImpl(long hobj);

	public int getMaxTextureUnits() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getMaxTextureUnitsImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static int getMaxTextureUnitsImpl(long hobj);

	public int getMaxDrawBuffers() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getMaxDrawBuffersImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static int getMaxDrawBuffersImpl(long hobj);

	public int getMaxHardwareLights() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getMaxHardwareLightsImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static int getMaxHardwareLightsImpl(long hobj);

	public int getMaxTextureCoords() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getMaxTextureCoordsImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static int getMaxTextureCoordsImpl(long hobj);

	public int getMaxColorTargets() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getMaxColorTargetsImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static int getMaxColorTargetsImpl(long hobj);

	public int getMaxClipPlanes() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getMaxClipPlanesImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static int getMaxClipPlanesImpl(long hobj);

	/**
	 * The native int is returned unchanged. No decoding of the version number happens on the Java
	 * side.
	 */
	public int getMinGLSLVersion() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getMinGLSLVersionImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static int getMinGLSLVersionImpl(long hobj);

}
