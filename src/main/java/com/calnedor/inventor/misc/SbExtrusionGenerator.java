/*
 * Static factories that build a native extruded shape from 3D world points or 2D camera-space
 * points and return it as a managed SoShape. Each overload that does the work rejects a null point
 * collection, takes the global lock, flattens the points with toArray and replaces null wrapper
 * arguments with ZeroHandle or a null array. It then calls one of four native entry points.
 * Shorter overloads only fill in defaults and delegate. Instances of the class itself are built
 * only from native handles, and the handle type depends on the constructor command.
 */
package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

import java.util.Collection;

public class SbExtrusionGenerator extends com.calnedor.inventor.Inventor
        {
/**
 * Handle type that owns its native object: on deletion it frees it through deleteNativeHandleImpl
 * under the global lock.
 */
private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle
        {
private static native void deleteNativeHandleImpl(long handle);

public NativeResourceHandle(com.calnedor.inventor.Inventor inventor, long nativeHandle, ConstructorCommand ctorCmd)
        {
        super( inventor, nativeHandle, ctorCmd );
        }

@Override
protected void deleteNativeHandle(long nativeHandle)
        {
        ObjectManager.globalLock.lock();
        try {
        deleteNativeHandleImpl(nativeHandle);
        } finally {
        ObjectManager.globalLock.unlock();
        }
        }
        }



@Override
protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeHandle)
        {
        // Only CreateInstance gets the deleting nested handle; any other constructor command gets
        // the plain NativeResourceHandle instead.
        if( ctorCmd != ConstructorCommand.CreateInstance )
        {
        return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCmd);
        }
        else
        {
        return new NativeResourceHandle(this, nativeHandle, ctorCmd);
        }
        }


protected SbExtrusionGenerator(ConstructorCommand cmd, long nativeHandle)
        {
        super(cmd, nativeHandle);
        initializeFields();
        }

        private static native long createFrom3DPointsImpl(Object[] pointsInWorld,
        long pathToWorld,
        long view,
        float[] nearPlaneNormalizedPos);

public static com.calnedor.inventor.nodes.SoShape  createFrom3DPoints(  Collection<com.calnedor.inventor.SbVec3f> pointsInWorld,
        com.calnedor.inventor.SoPath  pathToWorld,
        com.calnedor.inventor.SbViewVolume view)
        {
        // Supplies a freshly constructed SbBox3f, so its backing array rather than null reaches
        // the native call.
        return createFrom3DPoints( pointsInWorld, pathToWorld, view, new com.calnedor.inventor.SbBox3f() );
        }
public static com.calnedor.inventor.nodes.SoShape  createFrom3DPoints(  Collection<com.calnedor.inventor.SbVec3f> pointsInWorld,
        com.calnedor.inventor.SoPath  pathToWorld,
        com.calnedor.inventor.SbViewVolume view,
        com.calnedor.inventor.SbBox3f nearPlaneNormalizedPos)
        {
        // The null check runs before locking because toArray below needs a collection; the other
        // arguments may be null and are mapped to ZeroHandle or a null array.
        if(pointsInWorld == null)
        throw new IllegalArgumentException("pointsInWorld cannot be null");
        ObjectManager.globalLock.lock();
        try {
        // Only the box's float array is passed, so its values are read at call time.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoShape.class, createFrom3DPointsImpl(pointsInWorld.toArray(),
        pathToWorld != null ? pathToWorld.getNativeResourceHandle() : ZeroHandle,
        view != null ? view.getNativeResourceHandle() : ZeroHandle,
        nearPlaneNormalizedPos != null ? nearPlaneNormalizedPos.array : null));} finally {ObjectManager.globalLock.unlock();}}

        private static native long createFrom2DPointsImpl2(Object[] pointsInCam,
        float[] camRot4f,
        float planeDistance,
        float height);

public static com.calnedor.inventor.nodes.SoShape  createFrom2DPoints(  Collection<com.calnedor.inventor.SbVec2f> pointsInCam,
        com.calnedor.inventor.SbMatrix camRot)
        {
        // A default SbBox3f selects the overload taking an extrusion box, not the one taking a
        // plane distance and height.
        return createFrom2DPoints( pointsInCam, camRot, new com.calnedor.inventor.SbBox3f() );
        }public static com.calnedor.inventor.nodes.SoShape  createFrom2DPoints(  Collection<com.calnedor.inventor.SbVec2f> pointsInCam,
        com.calnedor.inventor.SbMatrix camRot,
        float planeDistance)
        {
        // A plane distance alone defaults the height to 1.0f; for example createFrom2DPoints(pts,
        // rot, 5f) calls the four-argument overload with 5f and 1.0f.
        return createFrom2DPoints( pointsInCam, camRot, planeDistance, 1.0f );
        }
public static com.calnedor.inventor.nodes.SoShape  createFrom2DPoints(  Collection<com.calnedor.inventor.SbVec2f> pointsInCam,
        com.calnedor.inventor.SbMatrix camRot,
        float planeDistance,
        float height)
        {
        if(pointsInCam == null)
        throw new IllegalArgumentException("pointsInCam cannot be null");
        ObjectManager.globalLock.lock();
        try {
        // The matrix goes as its raw float array, null when the matrix is null, and the distance
        // and height as plain floats.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoShape.class, createFrom2DPointsImpl2(pointsInCam.toArray(),
        camRot != null ? camRot.array : null,
        planeDistance,
        height));} finally {ObjectManager.globalLock.unlock();}}

        private static native long createFrom2DPointsImpl1(Object[] pointsInCam,
        float[] camRot4f,
        float[] extrusionDirMinMax2f);

public static com.calnedor.inventor.nodes.SoShape  createFrom2DPoints(  Collection<com.calnedor.inventor.SbVec2f> pointsInCam,
        com.calnedor.inventor.SbMatrix camRot,
        com.calnedor.inventor.SbBox3f extrusionDirMinMax)
        {
        if(pointsInCam == null)
        throw new IllegalArgumentException("pointsInCam cannot be null");
        ObjectManager.globalLock.lock();
        try {
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoShape.class, createFrom2DPointsImpl1(pointsInCam.toArray(),
        camRot != null ? camRot.array : null,
        extrusionDirMinMax != null ? extrusionDirMinMax.array : null));} finally {ObjectManager.globalLock.unlock();}}

        private static native long createFrom2DPointsImpl(Object[] pointsInCam,
        long pathToCamera,
        long view,
        float[] extrusionDirMinMax2f);

public static com.calnedor.inventor.nodes.SoShape  createFrom2DPoints(  Collection<com.calnedor.inventor.SbVec2f> pointsInCam,
        com.calnedor.inventor.SoPath  pathToCamera,
        com.calnedor.inventor.SbViewVolume view)
        {
        // Same defaulting as the 3D form: a newly constructed SbBox3f is supplied when no
        // extrusion range is given.
        return createFrom2DPoints( pointsInCam, pathToCamera, view, new com.calnedor.inventor.SbBox3f() );
        }
public static com.calnedor.inventor.nodes.SoShape  createFrom2DPoints(  Collection<com.calnedor.inventor.SbVec2f> pointsInCam,
        com.calnedor.inventor.SoPath  pathToCamera,
        com.calnedor.inventor.SbViewVolume view,
        com.calnedor.inventor.SbBox3f extrusionDirMinMax)
        {
        if(pointsInCam == null)
        throw new IllegalArgumentException("pointsInCam cannot be null");
        ObjectManager.globalLock.lock();
        try {
        // The camera path and view volume are passed as handles, ZeroHandle when null, and the
        // result handle is wrapped as an SoShape by ObjectManager.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoShape.class, createFrom2DPointsImpl(pointsInCam.toArray(),
        pathToCamera != null ? pathToCamera.getNativeResourceHandle() : ZeroHandle,
        view != null ? view.getNativeResourceHandle() : ZeroHandle,
        extrusionDirMinMax != null ? extrusionDirMinMax.array : null));} finally {ObjectManager.globalLock.unlock();}}
        }
