/*
 * Wraps a native camera-interactor object so Java code can move, rotate, zoom and frame a camera.
 * Each camera operation takes the global ObjectManager lock, turns its arguments into native
 * handles or float arrays, calls the matching static native method with this object's handle, and
 * releases the lock in a finally block. A null object argument becomes ZeroHandle and a null
 * vector becomes a null array, so the native side decides what an absent argument means. Results
 * come back in one of three ways: as a boolean, as a handle mapped to a Java object, or in a newly
 * allocated vector whose backing array the native call fills. Disposal is reference counted and
 * proceeds only when the count is exactly one.
 */
package com.calnedor.inventor.viewercomponents;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoNode;

/**
 * A Java object tied to one native interactor through the handle returned by ctorImpl or
 * getNewInstanceImpl; every instance method forwards to native code through that handle.
 */
public class SoCameraInteractor extends Inventor implements SafeDisposable
{
	private static native long ctorImpl(long inCamera);
	/**
	 * Static, so it can run inside the this(...) call before the instance exists; for that reason
	 * it locks ObjectManager.globalLock directly instead of going through acquireLock.
	 */
	private static long ctorImplSync(SoCamera inCamera)
	{
		ObjectManager.globalLock.lock();
		try
		{
			// A null camera is sent as ZeroHandle rather than failing here.
			return ctorImpl(inCamera != null ? inCamera.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Every native method after this one takes the interactor handle as its first argument;
	 * vectors and rotations travel as their backing float arrays, and other wrapped objects travel
	 * as native handles.
	 */
	private static native void pushCameraImpl(long inHandle);
	private static native boolean popCameraImpl(long inHandle);
	private static native void dollyImpl(long inHandle, float factor);
	private static native void zoomImpl(long inHandle, float factor);
	private static native void translateImpl(long inHandle, float[] delta);
	/**
	 * The numbered variants back Java overloads: translateImpl1 serves translate(SbVec2f,
	 * SbViewportRegion) and translateImpl serves translate(SbVec3f). orbitImpl1 and orbitImpl, and
	 * rotateImpl1 and rotateImpl, split the same way.
	 */
	private static native void translateImpl1(long inHandle, float[] delta, long screenRegion);
	private static native void orbitImpl(long inHandle, float[] w);
	private static native void orbitImpl1(long inHandle, float[] inProjectedPoint);
	private static native void panImpl(long inHandle, float[] projectedPoint, long screenRegion);
	private static native void activateOrbitingImpl(long inHandle, float[] projectedPoint);
	private static native void activatePanningImpl(long inHandle, float[] projectedPoint, long screenRegion);
	private static native void dollyWithZoomCenterImpl(long inHandle, float[] yPt0, float factor, long screenRegion);
	private static native void dollyInWindowImpl(long inHandle, float[] startCorner, float[] endCorner, long screenRegion);
	private static native void zoomInWindowImpl(long inHandle, float[] startCorner, float[] endCorner, long screenRegion);
	private static native void rotateImpl(long inHandle, float[] inDeltaRotation);
	private static native void rollImpl(long inHandle, float radians);
	private static native void tiltImpl(long inHandle, float inRadians);
	private static native void viewXImpl(long inHandle, boolean animateCamera);
	private static native void viewYImpl(long inHandle, boolean animateCamera);
	private static native void viewZImpl(long inHandle, boolean animateCamera);
	private static native void setOrientationImpl(long inHandle, float[] inOrientation);
	/**
	 * Methods with an out-prefixed array write their result into the array the caller supplies
	 * instead of returning it.
	 */
	private static native void getDirectionVectorImpl(long inHandle, float[] outDirectionVector);
	private static native void getFocalPointImpl(long inHandle, float[] outFocalPoint);
	private static native long getCameraImpl(long inHandle);
	private static native void rotateImpl1(long inHandle, float angle);
	private static native void pivotImpl(long inHandle, float angle);
	private static native void getViewportCenterImpl(long inHandle, float[] outViewportCenter);
	private static native void changeViewVolumeImpl(long inHandle, float width, float height);
	private static native void synchronizeImpl(long inHandle, long inCamera);
	private static native void setPositionImpl1(long inHandle, float[] inPickPoint, float inPickRadius, long inViewport);
	private static native void setPositionImpl(long inHandle, float[] inCenterOfRotation);
	private static native void setRotationCenterImpl(long inHandle, float[] inCenterOfRotation);
	private static native void setRotationAxisImpl(long inHandle, float[] inRotationAxis);
	/**
	 * Takes three input arrays and writes the computed orientation into outOrientation.
	 */
	private static native void lookAtImpl(long inHandle, float[] inPoint0, float[] inPoint1, float[] inUpVector, float[] outOrientation);
	private static native void pointAtImpl(long inHandle, float[] inPoint);
	private static native void projectToPlaneImpl(long inHandle, float[] inDevicePoint, float inDistance, long inViewportRegion, float[] outWorldPoint);
	private static native void projectToScreenImpl(long inHandle, float[] inWorldPoint, long inViewportRegion, float[] outDevicePoint);
	private static native void viewAxisImpl(long inHandle, float[] inDirection, float[] inOrientation);
	private static native void viewAllImpl(long inHandle, long inPath, long inViewportRegion);
	private static native void viewInImpl1(long inHandle, long inPath, long inViewportRegion);
	private static native void viewAllImpl1(long inHandle, long inNode, long inViewportRegion);
	private static native void viewInImpl2(long inHandle, long inNode, long inViewportRegion);
	private static native void viewInImpl(long inHandle, float[] inBoundingBox);
	private static native void adjustClippingPlanesImpl(long inHandle, long inGroup, long inViewport);
	private static native long getNewInstanceImpl(long inCamera);

	/**
	 * Shared construction path for both the public constructor and handles wrapped by
	 * ObjectManager; initializeFields runs only after super has stored the native handle.
	 */
	protected SoCameraInteractor(ConstructorCommand command, long nativeProxyHandle) {
		super(command, nativeProxyHandle);
		initializeFields();
	}

	/**
	 * Supplies a reference-counted handle for the native pointer; isDisposable compares the
	 * reference count against 1.
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeProxyHandle) {
		return new RefCountedNativeResourceHandle(this, nativeProxyHandle, command);
	}

	/**
	 * Throws instead of returning false on an object that is already disposed. Otherwise it
	 * answers true only when the reference count is exactly 1, so a count of 2 gives false.
	 */
	@Override
	public boolean isDisposable()
	{
		if (this.hasDispose()) {
			throw new IllegalStateException("Object already disposed.");
		}
		return this.getRefCount() == 1;
	}

	/**
	 * Never returns false. It either disposes and returns true, or throws: "Object still
	 * referenced" when the count is not 1, or, through isDisposable, "Object already disposed" on
	 * a second call.
	 */
	@Override
	public boolean dispose()
	{
		if (this.isDisposable()) {
			this.internalDispose();
			return true;
		}
		throw new IllegalStateException("Object still referenced.");
	}

	public void adjustClippingPlanes(SoNode inGroup, SbViewportRegion inViewport)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// Both the group and the viewport may be null; each is then sent as ZeroHandle.
			adjustClippingPlanesImpl(getNativeResourceHandle(), inGroup != null ? inGroup.getNativeResourceHandle() : ZeroHandle, inViewport != null ? inViewport.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void activateOrbiting(SbVec2f inProjectedPoint)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null point reaches native code as a null array.
			activateOrbitingImpl(getNativeResourceHandle(), inProjectedPoint != null ? inProjectedPoint.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void activatePanning(SbVec2f inProjectedPoint, SbViewportRegion inViewport)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			activatePanningImpl(getNativeResourceHandle(), inProjectedPoint != null ? inProjectedPoint.array : null, inViewport != null ? inViewport.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The two floats are passed in order as the native call's width and height arguments.
	 */
	public void changeViewVolume(float newLeft, float newRight)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			changeViewVolumeImpl(getNativeResourceHandle(), newLeft, newRight);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SbVec3f projectToPlane(SbVec2f inDevicePoint, float inDistance, SbViewportRegion inViewportRegion)
	{
		// The result vector is allocated before the lock is taken. Native code fills its array in
		// place, and the vector is returned only after the finally block has released the lock.
		SbVec3f __returnedArray = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try
		{
			projectToPlaneImpl(getNativeResourceHandle(), inDevicePoint != null ? inDevicePoint.array : null, inDistance, inViewportRegion != null ? inViewportRegion.getNativeResourceHandle() : ZeroHandle, __returnedArray.array);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		return __returnedArray;
	}

	/**
	 * The native call returns a raw camera handle, which ObjectManager turns into a SoCamera
	 * wrapper. The return sits inside try, so the finally block still releases the lock.
	 */
	public SoCamera getCamera()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return ObjectManager.<SoCamera>getManagedObjectFor(SoCamera.class, getCameraImpl(getNativeResourceHandle()));
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SbVec3f getDirectionVector()
	{
		// Same out-array pattern as projectToPlane: the native code writes the three components
		// into the new vector.
		SbVec3f __returnedArray = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try
		{
			getDirectionVectorImpl(getNativeResourceHandle(), __returnedArray.array);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		return __returnedArray;
	}

	public SbVec3f getFocalPoint()
	{
		SbVec3f __returnedArray = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try
		{
			getFocalPointImpl(getNativeResourceHandle(), __returnedArray.array);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		return __returnedArray;
	}

	/**
	 * Kept only for existing callers; it uses the same out-array pattern as getFocalPoint.
	 */
	@Deprecated
	public SbVec3f getViewportCenter()
	{
		SbVec3f __returnedArray = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try
		{
			getViewportCenterImpl(getNativeResourceHandle(), __returnedArray.array);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		return __returnedArray;
	}

	/**
	 * This overload takes a projected 2D point and is routed to orbitImpl1. The SbRotation
	 * overload below is routed to orbitImpl.
	 */
	public void orbit(SbVec2f inProjectedPoint)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			orbitImpl1(getNativeResourceHandle(), inProjectedPoint != null ? inProjectedPoint.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void orbit(SbRotation w)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			orbitImpl(getNativeResourceHandle(), w != null ? w.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Takes a projected point and a viewport region, which travels as a native handle or
	 * ZeroHandle when null.
	 */
	public void pan(SbVec2f inProjectedPoint, SbViewportRegion inViewport)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			panImpl(getNativeResourceHandle(), inProjectedPoint != null ? inProjectedPoint.array : null, inViewport != null ? inViewport.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * inDegrees is passed unchanged as the native angle argument; no unit conversion happens in
	 * Java.
	 */
	public void pivot(float inDegrees)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			pivotImpl(getNativeResourceHandle(), inDegrees);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SbVec2f projectToScreen(SbVec3f inWorldPoint, SbViewportRegion inViewportRegion)
	{
		// Returns a new SbVec2f whose two components the native projection writes in, the reverse
		// of projectToPlane.
		SbVec2f __returnedArray = new SbVec2f();
		acquireLock(ObjectManager.globalLock);
		try
		{
			projectToScreenImpl(getNativeResourceHandle(), inWorldPoint != null ? inWorldPoint.array : null, inViewportRegion != null ? inViewportRegion.getNativeResourceHandle() : ZeroHandle, __returnedArray.array);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		return __returnedArray;
	}

	/**
	 * Pairs by name with pushCamera. The boolean is passed back exactly as the native pop reports
	 * it.
	 */
	public boolean popCamera()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return popCameraImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void pushCamera()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// Returns nothing; any saved state lives only on the native side.
			pushCameraImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void pointAt(SbVec3f inPoint)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			pointAtImpl(getNativeResourceHandle(), inPoint != null ? inPoint.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Passes the other camera's handle, or ZeroHandle for null, with this interactor's handle.
	 */
	public void synchronize(SoCamera inCamera)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			synchronizeImpl(getNativeResourceHandle(), inCamera != null ? inCamera.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void roll(float radians)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			rollImpl(getNativeResourceHandle(), radians);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The rotation overload sends a quaternion-style array through rotateImpl; the float overload
	 * below goes through rotateImpl1.
	 */
	public void rotate(SbRotation inDeltaRotation)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			rotateImpl(getNativeResourceHandle(), inDeltaRotation != null ? inDeltaRotation.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void rotate(float angle)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			rotateImpl1(getNativeResourceHandle(), angle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Both corners and the viewport are forwarded separately; a null corner becomes a null array,
	 * and a null viewport becomes ZeroHandle.
	 */
	public void dollyInWindow(SbVec2f inStartCorner, SbVec2f inEndCorner, SbViewportRegion inViewportRegion)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			dollyInWindowImpl(getNativeResourceHandle(), inStartCorner != null ? inStartCorner.array : null, inEndCorner != null ? inEndCorner.array : null, inViewportRegion != null ? inViewportRegion.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * yPt0 is sent as an array and f as the native factor argument, in that order, ahead of the
	 * viewport handle.
	 */
	public void dollyWithZoomCenter(SbVec2f yPt0, float f, SbViewportRegion inViewportRegion)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			dollyWithZoomCenterImpl(getNativeResourceHandle(), yPt0 != null ? yPt0.array : null, f, inViewportRegion != null ? inViewportRegion.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * inFactor is forwarded as is; no range check happens in Java, so zero or negative values
	 * reach native code.
	 */
	public void dolly(float inFactor)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			dollyImpl(getNativeResourceHandle(), inFactor);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Mirrors dollyInWindow's argument handling but calls zoomInWindowImpl.
	 */
	public void zoomInWindow(SbVec2f startCorner, SbVec2f endCorner, SbViewportRegion inViewportRegion)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			zoomInWindowImpl(getNativeResourceHandle(), startCorner != null ? startCorner.array : null, endCorner != null ? endCorner.array : null, inViewportRegion != null ? inViewportRegion.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Like dolly, it does no validation of f before the native call.
	 */
	public void zoom(float f)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			zoomImpl(getNativeResourceHandle(), f);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The device-point overload needs a viewport and uses translateImpl1; the SbVec3f overload
	 * below sends a 3D delta through translateImpl.
	 */
	public void translate(SbVec2f devicePoint, SbViewportRegion viewport)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			translateImpl1(getNativeResourceHandle(), devicePoint != null ? devicePoint.array : null, viewport != null ? viewport.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void translate(SbVec3f inDelta)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			translateImpl(getNativeResourceHandle(), inDelta != null ? inDelta.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setOrientation(SbRotation inOrientation)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setOrientationImpl(getNativeResourceHandle(), inOrientation != null ? inOrientation.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The 3D overload sends the position array through setPositionImpl. The overload below sends a
	 * pick point, a pick radius and a viewport through setPositionImpl1.
	 */
	public void setPosition(SbVec3f inPosition)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setPositionImpl(getNativeResourceHandle(), inPosition != null ? inPosition.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setPosition(SbVec2f inPickPoint, float inPickRadius, SbViewportRegion inViewport)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setPositionImpl1(getNativeResourceHandle(), inPickPoint != null ? inPickPoint.array : null, inPickRadius, inViewport != null ? inViewport.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The axis array is forwarded as is; no normalisation happens in Java.
	 */
	public void setRotationAxis(SbVec3f inRotationAxis) 
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setRotationAxisImpl(getNativeResourceHandle(), inRotationAxis != null ? inRotationAxis.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setRotationCenter(SbVec3f inRotationCenter)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setRotationCenterImpl(getNativeResourceHandle(), inRotationCenter != null ? inRotationCenter.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SbRotation lookAt(SbVec3f point0, SbVec3f point1, SbVec3f upVector)
	{
		// The rotation is allocated before locking and filled through lookAtImpl's last argument;
		// the three inputs map in order to point0, point1 and upVector.
		SbRotation __returnedArray = new SbRotation();
		acquireLock(ObjectManager.globalLock);
		try
		{
			lookAtImpl(getNativeResourceHandle(), point0 != null ? point0.array : null, point1 != null ? point1.array : null, upVector != null ? upVector.array : null, __returnedArray.array);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		return __returnedArray;
	}

	public void tilt(float inRadians)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			tiltImpl(getNativeResourceHandle(), inRadians);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Node and path variants call different native methods, viewAllImpl1 for a node and
	 * viewAllImpl for a path.
	 */
	public void viewAll(SoNode inNode, SbViewportRegion inViewport)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			viewAllImpl1(getNativeResourceHandle(), inNode != null ? inNode.getNativeResourceHandle() : ZeroHandle, inViewport != null ? inViewport.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void viewAll(SoPath inPath, SbViewportRegion inViewport)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			viewAllImpl(getNativeResourceHandle(), inPath != null ? inPath.getNativeResourceHandle() : ZeroHandle, inViewport != null ? inViewport.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Both vectors may be null independently and then reach native code as null arrays.
	 */
	public void viewAxis(SbVec3f direction, SbVec3f orientation)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			viewAxisImpl(getNativeResourceHandle(), direction != null ? direction.array : null, orientation != null ? orientation.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The box travels as its backing array, unlike the node and path overloads of viewIn, which
	 * pass handles and a viewport.
	 */
	public void viewIn(SbBox3f box)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			viewInImpl(getNativeResourceHandle(), box != null ? box.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void viewIn(SoNode inNode, SbViewportRegion inViewport)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// The node variant goes to viewInImpl2 and the path variant below to viewInImpl1.
			viewInImpl2(getNativeResourceHandle(), inNode != null ? inNode.getNativeResourceHandle() : ZeroHandle, inViewport != null ? inViewport.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void viewIn(SoPath inPath, SbViewportRegion inViewport)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			viewInImpl1(getNativeResourceHandle(), inPath != null ? inPath.getNativeResourceHandle() : ZeroHandle, inViewport != null ? inViewport.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void viewX()
	{
		// Delegates with animation off, so the lock is taken only once, inside the overload.
		viewX(false);
	}

	public void viewX(boolean animateCamera)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			viewXImpl(getNativeResourceHandle(), animateCamera);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void viewY()
	{
		// Same delegation as viewX(): the overload with animateCamera set to false does the work.
		viewY(false);
	}

	public void viewY(boolean animateCamera)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			viewYImpl(getNativeResourceHandle(), animateCamera);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void viewZ()
	{
		// Same delegation as viewX(): the overload with animateCamera set to false does the work.
		viewZ(false);
	}

	public void viewZ(boolean animateCamera)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			viewZImpl(getNativeResourceHandle(), animateCamera);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * ctorImplSync runs first and creates the native object under the global lock. Its handle then
	 * goes to the protected constructor with CreateInstance.
	 */
	public SoCameraInteractor(SoCamera viewerCamera)
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync(viewerCamera));
	}

	/**
	 * Creates a new interactor for the given camera.
	 */
	public static SoCameraInteractor getNewInstance(SoCamera inCamera) {
		// Unlike the public constructor, this path passes the native result through
		// ObjectManager.getManagedObjectFor instead of calling the constructor directly. The lock
		// is taken directly because the method is static.
		ObjectManager.globalLock.lock();
		try
		{
			return ObjectManager.<SoCameraInteractor>getManagedObjectFor(SoCameraInteractor.class, getNewInstanceImpl(inCamera != null ? inCamera.getNativeResourceHandle() : ZeroHandle));
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

}
