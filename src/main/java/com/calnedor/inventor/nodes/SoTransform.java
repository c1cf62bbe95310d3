/*
 * Wraps a native transform node with translation, rotation, scaleFactor, scaleOrientation and
 * center fields, and forwards matrix operations to native code. Each instance method takes the
 * global lock through acquireLock, calls a static native method with this node's handle and the
 * backing float arrays of its arguments, then releases the lock in finally. The three
 * get...SpaceMatrix methods allocate two fresh SbMatrix objects, hand their arrays to native code
 * and return them as a pair. A null matrix or vector is passed as a null array, and a null
 * transformation is passed as Inventor.ZeroHandle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoTransform extends SoTransformation {
	public final SoSFVec3f translation;
	public final SoSFRotation rotation;
	public final SoSFVec3f scaleFactor;
	public final SoSFRotation scaleOrientation;
	public final SoSFVec3f center;
	static native String getClassTypeId();
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native void multLeftImpl(long handle, float[] matrix);
	/**
	 * Passes the SbMatrix's backing array, so the native side receives whatever values it holds at
	 * call time. The lock is released in finally even if the native call throws.
	 */
	public void multLeft(SbMatrix matrix) {
		acquireLock(ObjectManager.globalLock);
		try {
			multLeftImpl(getNativeResourceHandle(), matrix != null ? matrix.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void multRightImpl(long handle, float[] matrix);
	/**
	 * Handles the lock and its argument exactly as multLeft does; only the native entry point
	 * differs.
	 */
	public void multRight(SbMatrix matrix) {
		acquireLock(ObjectManager.globalLock);
		try {
			multRightImpl(getNativeResourceHandle(), matrix != null ? matrix.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void getScaleSpaceMatrixImpl(long handle, float[] mat, float[] inv);
	/**
	 * The returned array has index 0 holding mat and index 1 holding inv, in the same order the
	 * native call received their arrays.
	 */
	public SbMatrix[] getScaleSpaceMatrix() {
		SbMatrix mat = new SbMatrix();
		SbMatrix inv = new SbMatrix();
		acquireLock(ObjectManager.globalLock);
		try {
			getScaleSpaceMatrixImpl(getNativeResourceHandle(), mat != null ? mat.array : null, inv != null ? inv.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		// The result array is built after the lock is released, because only the native fill needs
		// the lock.
		SbMatrix[] result = new SbMatrix[2];
		result[0] = mat;
		result[1] = inv;
		return result;	}
	private static native void getRotationSpaceMatrixImpl(long handle, float[] mat, float[] inv);
	/**
	 * Follows the same pattern as getScaleSpaceMatrix with a different native entry point. Each
	 * call allocates new matrices, so a caller can keep or modify the returned pair without
	 * affecting later calls.
	 */
	public SbMatrix[] getRotationSpaceMatrix() {
		SbMatrix mat = new SbMatrix();
		SbMatrix inv = new SbMatrix();
		acquireLock(ObjectManager.globalLock);
		try {
			getRotationSpaceMatrixImpl(getNativeResourceHandle(), mat != null ? mat.array : null, inv != null ? inv.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		SbMatrix[] result = new SbMatrix[2];
		result[0] = mat;
		result[1] = inv;
		return result;	}
	private static native void getTranslationSpaceMatrixImpl(long handle, float[] mat, float[] inv);
	/**
	 * Uses the same allocation, fill and [mat, inv] ordering as the other two space-matrix
	 * getters.
	 */
	public SbMatrix[] getTranslationSpaceMatrix() {
		SbMatrix mat = new SbMatrix();
		SbMatrix inv = new SbMatrix();
		acquireLock(ObjectManager.globalLock);
		try {
			getTranslationSpaceMatrixImpl(getNativeResourceHandle(), mat != null ? mat.array : null, inv != null ? inv.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		SbMatrix[] result = new SbMatrix[2];
		result[0] = mat;
		result[1] = inv;
		return result;	}
	private static native void combineLeftImpl(long handle, long other);
	/**
	 * Passes other's native handle rather than the Java object, and a null other is sent as
	 * Inventor.ZeroHandle.
	 */
	public void combineLeft(SoTransformation other) {
		acquireLock(ObjectManager.globalLock);
		try {
			combineLeftImpl(getNativeResourceHandle(), other != null ? other.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void combineRightImpl(long handle, long other);
	/**
	 * Mirrors combineLeft, including the null-to-ZeroHandle mapping; only the native entry point
	 * differs.
	 */
	public void combineRight(SoTransformation other) {
		acquireLock(ObjectManager.globalLock);
		try {
			combineRightImpl(getNativeResourceHandle(), other != null ? other.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void pointAtImpl(long handle, float[] fromPoint, float[] toPoint);
	/**
	 * Both points go to native code as their backing arrays in argument order, and each one
	 * independently becomes null if it is absent.
	 */
	public void pointAt(SbVec3f fromPoint, SbVec3f toPoint) {
		acquireLock(ObjectManager.globalLock);
		try {
			pointAtImpl(getNativeResourceHandle(), fromPoint != null ? fromPoint.array : null, toPoint != null ? toPoint.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setMatrixImpl(long handle, float[] matrix);
	/**
	 * Hands the matrix array to the native node under the lock, and a null matrix is passed
	 * through as a null array.
	 */
	public void setMatrix(SbMatrix matrix) {
		acquireLock(ObjectManager.globalLock);
		try {
			setMatrixImpl(getNativeResourceHandle(), matrix != null ? matrix.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void recenterImpl(long handle, float[] newCenter);
	/**
	 * newCenter is passed as its backing array under the lock, or as null if absent.
	 */
	public void recenter(SbVec3f newCenter) {
		acquireLock(ObjectManager.globalLock);
		try {
			recenterImpl(getNativeResourceHandle(), newCenter != null ? newCenter.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public SoTransform() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
/**
 * The five field lookups follow super and initializeFields. Their strings are the keys
 * getFieldHandle receives, so the strings decide which native field each wrapper binds to.
 */
protected SoTransform(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		translation = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "translation"));
		rotation = ObjectManager.<SoSFRotation>getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(), "rotation"));
		scaleFactor = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "scaleFactor"));
		scaleOrientation = ObjectManager.<SoSFRotation>getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(), "scaleOrientation"));
		center = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "center"));
	}
}
