/*
 * Wraps a native transform group node whose translation, rotation, scale, scaleOrientation and
 * center are exposed as Java field objects bound by name at construction. Every instance method
 * takes ObjectManager.globalLock through acquireLock, calls a native routine with this node's
 * handle, and releases the lock in finally. Arguments are converted first: matrices and vectors
 * become their backing arrays, and another transform becomes its native handle. The three
 * space-matrix getters run the other way, allocating two fresh matrices whose arrays the native
 * call fills before both are returned.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
* @brief The SoVRMLTransform class Group node with a built-in transformation
*/
public class SoVRMLTransform extends SoVRMLGroup {

	/**
	* Translation of the node
	*
	*/
	public final SoSFVec3f translation;

	/**
	* Rotation of the node
	*
	*/
	public final SoSFRotation rotation;

	/**
	* Scaling vector
	*
	*/
	public final SoSFVec3f scale;

	/**
	* The base that the scale acts on (rotated to this position)
	*
	*/
	public final SoSFRotation scaleOrientation;

	/**
	* Center point for rotation and scale
	*
	*/
	public final SoSFVec3f center;


	/**
	 * Order is super, initializeFields, then the five name lookups; each string must match the
	 * native field name exactly.
	 */
	protected SoVRMLTransform(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.translation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "translation"));
		this.rotation = ObjectManager.getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(), "rotation"));
		this.scale = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "scale"));
		this.scaleOrientation = ObjectManager.getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(), "scaleOrientation"));
		this.center = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "center"));
	}
	static native String getClassTypeId();
	private static native void setMatrixImpl(long nativeResourceHandle, float[] matrix);
	private static native void getTranslationSpaceMatrixImpl(long nativeResourceHandle, float[] ret0, float[] ret1);
	private static native void getRotationSpaceMatrixImpl(long nativeResourceHandle, float[] ret0, float[] ret1);
	private static native void getScaleSpaceMatrixImpl(long nativeResourceHandle, float[] ret0, float[] ret1);
	private static native void combineLeftImpl(long nativeResourceHandle, long transform);
	private static native void combineRightImpl(long nativeResourceHandle, long transform);
	private static native void multRightImpl(long nativeResourceHandle, float[] mat);
	private static native void multLeftImpl(long nativeResourceHandle, float[] mat);
	private static native void pointAtImpl(long nativeResourceHandle, float[] refPt, float[] tarPt);
	private static native void recenterImpl(long nativeResourceHandle, float[] newCenter);

	private static native long ctorImpl();
	
	/**
	 * No node exists yet on this static path, so the global lock is taken directly rather than
	 * through acquireLock. The returned handle is what the protected constructor adopts.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Child-count variant of the native constructor, reached only through ctorImpl1Sync from
	 * SoVRMLTransform(int).
	 */
	private static native long ctorImpl1(int numChildren);
	
	private static long ctorImpl1Sync(int numChildren) {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl1(numChildren);
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public SoVRMLTransform() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
    
	/**
	 * Passes the matrix's backing array itself, not a copy made here. A null matrix is forwarded
	 * as a null array with no check on the Java side.
	 */
	public void setMatrix(com.calnedor.inventor.SbMatrix matrix){
		acquireLock(ObjectManager.globalLock);
		try{
			setMatrixImpl(getNativeResourceHandle(), (matrix != null) ? matrix.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
	/**
	 * Returns a two-element array whose index 0 holds what the native call wrote into ret0 and
	 * index 1 what it wrote into ret1. Because each ret array is the very array object of its new
	 * SbMatrix, native writes show up directly in the returned matrices with no copy back.
	 */
	public com.calnedor.inventor.SbMatrix[] getTranslationSpaceMatrix(){
		float[] ret0;
		com.calnedor.inventor.SbMatrix strret0 = new com.calnedor.inventor.SbMatrix();
		// strret0 was just constructed, so this always takes the array branch; the same holds for
		// strret1 below.
		ret0 = (strret0 != null) ? strret0.array : null;
		float[] ret1;
		com.calnedor.inventor.SbMatrix strret1 = new com.calnedor.inventor.SbMatrix();
		ret1 = (strret1 != null) ? strret1.array : null;
		acquireLock(ObjectManager.globalLock);
		try{
			getTranslationSpaceMatrixImpl(getNativeResourceHandle(), ret0, ret1);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		com.calnedor.inventor.SbMatrix[] retvals = new com.calnedor.inventor.SbMatrix[2];
		retvals[0] = strret0;
		retvals[1] = strret1;
		return retvals;
	}
    
	/**
	 * Same two-output pattern as getTranslationSpaceMatrix, filled by the rotation-space native
	 * call.
	 */
	public com.calnedor.inventor.SbMatrix[] getRotationSpaceMatrix(){
		float[] ret0;
		com.calnedor.inventor.SbMatrix strret0 = new com.calnedor.inventor.SbMatrix();
		ret0 = (strret0 != null) ? strret0.array : null;
		float[] ret1;
		com.calnedor.inventor.SbMatrix strret1 = new com.calnedor.inventor.SbMatrix();
		ret1 = (strret1 != null) ? strret1.array : null;
		acquireLock(ObjectManager.globalLock);
		try{
			getRotationSpaceMatrixImpl(getNativeResourceHandle(), ret0, ret1);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		com.calnedor.inventor.SbMatrix[] retvals = new com.calnedor.inventor.SbMatrix[2];
		retvals[0] = strret0;
		retvals[1] = strret1;
		return retvals;
	}
    
	/**
	 * Same two-output pattern again, filled by the scale-space native call.
	 */
	public com.calnedor.inventor.SbMatrix[] getScaleSpaceMatrix(){
		float[] ret0;
		com.calnedor.inventor.SbMatrix strret0 = new com.calnedor.inventor.SbMatrix();
		ret0 = (strret0 != null) ? strret0.array : null;
		float[] ret1;
		com.calnedor.inventor.SbMatrix strret1 = new com.calnedor.inventor.SbMatrix();
		ret1 = (strret1 != null) ? strret1.array : null;
		acquireLock(ObjectManager.globalLock);
		try{
			getScaleSpaceMatrixImpl(getNativeResourceHandle(), ret0, ret1);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		com.calnedor.inventor.SbMatrix[] retvals = new com.calnedor.inventor.SbMatrix[2];
		retvals[0] = strret0;
		retvals[1] = strret1;
		return retvals;
	}
    
	/**
	 * Only the other transform's native handle is passed. A null transform is sent as
	 * Inventor.ZeroHandle rather than rejected here.
	 */
	public void combineLeft(SoVRMLTransform transform){
		acquireLock(ObjectManager.globalLock);
		try{
			combineLeftImpl(getNativeResourceHandle(), (transform != null) ? transform.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
	/**
	 * Differs from combineLeft only in which native routine receives the two handles.
	 */
	public void combineRight(SoVRMLTransform transform){
		acquireLock(ObjectManager.globalLock);
		try{
			combineRightImpl(getNativeResourceHandle(), (transform != null) ? transform.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
	/**
	 * Passes the matrix array straight through; null becomes a null array, as in multLeft below.
	 */
	public void multRight(com.calnedor.inventor.SbMatrix mat){
		acquireLock(ObjectManager.globalLock);
		try{
			multRightImpl(getNativeResourceHandle(), (mat != null) ? mat.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
	public void multLeft(com.calnedor.inventor.SbMatrix mat){
		acquireLock(ObjectManager.globalLock);
		try{
			multLeftImpl(getNativeResourceHandle(), (mat != null) ? mat.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
	/**
	 * Forwards numChildren unchanged to the native constructor; there is no range check on the
	 * Java side.
	 */
	public SoVRMLTransform(int numChildren) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(numChildren));
	}
    
	/**
	 * Both points are passed as their backing arrays, and either one may be null, which is
	 * forwarded as a null array.
	 */
	public void pointAt(com.calnedor.inventor.SbVec3f refPt, com.calnedor.inventor.SbVec3f tarPt){
		acquireLock(ObjectManager.globalLock);
		try{
			pointAtImpl(getNativeResourceHandle(), (refPt != null) ? refPt.array : null, (tarPt != null) ? tarPt.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
	/**
	 * Forwards the new center's array to native code under the lock. This method does not write
	 * the center field on the Java side itself.
	 */
	public void recenter(com.calnedor.inventor.SbVec3f newCenter){
		acquireLock(ObjectManager.globalLock);
		try{
			recenterImpl(getNativeResourceHandle(), (newCenter != null) ? newCenter.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
