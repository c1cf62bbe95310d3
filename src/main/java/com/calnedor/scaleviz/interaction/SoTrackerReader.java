/*
 * Reads position, Euler angles and matrices for the sensors of a tracker chosen by index, and sets
 * a unit scale factor and per-sensor transform matrices, all through native code. Construction,
 * handle choice and locking follow the same scheme as SoControllerReader. The native reader is
 * created under ObjectManager.globalLock, readers made with CreateInstance get a handle that
 * deletes under that lock, and each accessor holds the lock only around its native call. Getters
 * that return vectors or matrices allocate the result in Java and let native code fill its backing
 * array.
 */
package com.calnedor.scaleviz.interaction;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbVec3f;

public class SoTrackerReader extends Inventor
{
	private static native void setTransformMatrixImpl(long nativeHandle, int index, float[] valueArray);
	private static native void getTransformMatrixImpl(long nativeHandle, int index, float[] valueArray);
	private static native void getPositionImpl(long nativeHandle, int index, float[] valueArray);
	private static native void getEulerAnglesImpl(long nativeHandle, int index, float[] valueArray);
	private static native boolean isLoadSuccessImpl(long nativeHandle);
	private static native boolean isInitSuccessImpl(long nativeHandle);
	private static native void setUnitScaleFactorImpl(long nativeHandle, float scale);
	private static native long ctorImpl(int index);
	/**
	 * The global lock is taken directly because there is no instance yet, and it is released in
	 * finally even if native creation throws.
	 */
	private static long ctorImplSync(int index)
	{
		ObjectManager.globalLock.lock();
		try
		{
			return SoTrackerReader.ctorImpl(index);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}
	private static native void getMatrixImpl1(long nativeHandle, int index, float[] valueArray);
	private static native float getUnitScaleFactorImpl(long nativeHandle);
	private static native int getNumberOfSensorsImpl(long nativeHandle);

	/**
	 * Named like com.calnedor.internal.NativeResourceHandle, so the selector below has to qualify
	 * that class fully. The delete runs under the global lock, the same lock used when creating
	 * the native reader.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand ctorCmd)
		{
			super(owner, nativeHandle, ctorCmd);
		}

		@Override
		protected void deleteNativeHandle(long nativeHandle)
		{
			ObjectManager.globalLock.lock();
			try
			{
				NativeResourceHandle.deleteNativeHandleImpl(nativeHandle);
			}
			finally
			{
				ObjectManager.globalLock.unlock();
			}
		}
		private static native void deleteNativeHandleImpl(long nativeHandle);
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
		ConstructorCommand ctorCmd, 
		long nativeHandle)
	{
		// Only CreateInstance, the command the public constructor uses, gets the deleting nested
		// handle. Every other command gets the plain library handle.
		return (ctorCmd != ConstructorCommand.CreateInstance) ? 
			new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCmd) :
			new NativeResourceHandle(this, nativeHandle, ctorCmd);
	}

	/**
	 * The scale is not checked in Java, so zero or negative values reach native code as they are.
	 */
	public void setUnitScaleFactor(float scale)
	{
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			SoTrackerReader.setUnitScaleFactorImpl(this.getNativeResourceHandle(), scale);
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The sensor count is read fresh from native code on each call. Index arguments to the getters
	 * below are not checked against it.
	 */
	public int getNumberOfSensors()
	{
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			return SoTrackerReader.getNumberOfSensorsImpl(this.getNativeResourceHandle());
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean isLoadSuccess()
	{
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			return SoTrackerReader.isLoadSuccessImpl(this.getNativeResourceHandle());
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean isInitSuccess()
	{
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			return SoTrackerReader.isInitSuccessImpl(this.getNativeResourceHandle());
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	public SbVec3f getPosition(int index)
	{
		// The vector is allocated before the lock is taken, so only the native fill runs while the
		// lock is held. Native code writes the components into position.array in place, and the
		// filled object is returned after the lock is released.
		SbVec3f position = new SbVec3f();

		this.acquireLock(ObjectManager.globalLock);
		try
		{
			SoTrackerReader.getPositionImpl(this.getNativeResourceHandle(), index, position.array);
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}

		return position;
	}

	public SbVec3f getEulerAngles(int index)
	{
		// This uses the same fill-in-place pattern as getPosition, with angles.array receiving the
		// values for sensor index.
		SbVec3f angles = new SbVec3f();

		this.acquireLock(ObjectManager.globalLock);
		try
		{
			SoTrackerReader.getEulerAnglesImpl(this.getNativeResourceHandle(), index, angles.array);
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}


		return angles;
	}


	public SbMatrix getTransformMatrix(int index)
	{
		// A fresh matrix is created on every call and filled by native code through its backing
		// array, so callers may keep or change the result without affecting later calls.
		SbMatrix matrix = new SbMatrix();

		this.acquireLock(ObjectManager.globalLock);
		try
		{
			SoTrackerReader.getTransformMatrixImpl(this.getNativeResourceHandle(), index, matrix.array);
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}


		return matrix;
	}

	public void setTransformMatrix(int index, SbMatrix matrix)
	{
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			// A null matrix is passed to native code as a null array rather than rejected here.
			// Otherwise matrix.array is handed over directly.
			SoTrackerReader.setTransformMatrixImpl(
				this.getNativeResourceHandle(), 
				index, 
				(matrix != null) ? matrix.array : null);
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}

	}

	/**
	 * The factor is read back from native code on each call rather than kept in a Java field.
	 */
	public float getUnitScaleFactor()
	{
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			return SoTrackerReader.getUnitScaleFactorImpl(this.getNativeResourceHandle());
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	public SbMatrix getMatrix(int index)
	{
		// This uses a different native function from getTransformMatrix, with the same
		// fill-in-place pattern and a fresh SbMatrix on each call.
		SbMatrix matrix = new SbMatrix();
	
		this.acquireLock(ObjectManager.globalLock);
		try
		{
			SoTrackerReader.getMatrixImpl1(this.getNativeResourceHandle(), index, matrix.array);
		}
		finally
		{
			this.releaseLock(ObjectManager.globalLock);
		}


		return matrix;
	}

	/**
	 * Both constructors run initializeFields after the base class has stored the handle. The
	 * protected constructor lets subclasses wrap an existing pointer under any constructor
	 * command.
	 */
	public SoTrackerReader(int index)
	{
		super(Inventor.ConstructorCommand.CreateInstance, SoTrackerReader.ctorImplSync(index));
		this.initializeFields();
	}

	protected SoTrackerReader(ConstructorCommand ctorCmd, long nativeHandle)
	{
		super(ctorCmd, nativeHandle);
		this.initializeFields();
	}

}
