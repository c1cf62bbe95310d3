/*
 * Wraps a native event-handling action that is built for a viewport region. Callers set the event,
 * pick root, pick radius, grabber node and picked point through setters that pass each argument's
 * native handle, or Inventor.ZeroHandle for null. The getters read these back as Java wrappers
 * looked up through ObjectManager. The event and picked point given to their setters are also kept
 * in fields. Each native call is made while ObjectManager.globalLock is held.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.nodes.SoNode;

import java.util.Vector;

public class SoHandleEventAction extends SoAction {
    /**
     * Holds the last SoEvent passed to setEvent, which keeps that Java object reachable for as
     * long as this action is. It is assigned even when the argument is null.
     */
    private SoEvent m_ev_setEvent;
    /**
     * Holds the last SoPickedPoint passed to setPickedPoint in the same way, including null from
     * the no-argument overload.
     */
    private SoPickedPoint m_point_setPickedPoint;

    private static native void setPickRadiusImpl(long handle, float radius);

    private static native void setHandledImpl(long handle);

    private static native long getEventImpl(long handle);

    private static native void setEventImpl(long handle, long eventHandle);

    private static native float getPickRadiusImpl(long handle);

    private static native long getGrabberImpl(long handle);

    private static native void releaseGrabberImpl(long handle);

    private static native void setGrabberImpl(long handle, long nodeHandle);

    private static native long getPickRootImpl(long handle);

    private static native boolean isHandledImpl(long handle);

    private static native void enableRadiusForTrianglesImpl(long handle, boolean onOrOff);

    private static native long ctorImpl(long regionHandle);

    private static native void setPickedPointImpl(long handle, long pointHandle);

    private static native void setPickRootImpl(long handle, long nodeHandle);

    /**
     * A null region is allowed and reaches ctorImpl as Inventor.ZeroHandle. Otherwise its native
     * handle is read while the lock is held.
     */
    private static long ctorImplSync(SbViewportRegion viewportregion) {
        long ctorImpl;
        long rawHandle;
        ObjectManager.globalLock.lock();
        try {
            if (viewportregion != null) {
                rawHandle = viewportregion.getNativeResourceHandle().longValue();
            } else {
                rawHandle = Inventor.ZeroHandle;
            }
            ctorImpl = ctorImpl(rawHandle);
            return ctorImpl;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void enableElementImpl(String nativeName, int stackIndex);

    private static native long getPickedPointImpl(long handle);

    private static native void getViewportRegionImpl(long handle, long regionHandle);

    private static native void setViewportRegionImpl(long handle, long regionHandle);

    private static native long[] getPickedPointListImpl(long handle);

    protected SoHandleEventAction(Inventor.ConstructorCommand ctor, long handle) {
        super(ctor, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Delegates with null, so native code receives Inventor.ZeroHandle and m_point_setPickedPoint
     * becomes null.
     */
    public void setPickedPoint() {
        setPickedPoint((SoPickedPoint) null);
    }

    /**
     * Static and per native type. A class with no NativeTypeMap entry throws
     * IllegalArgumentException before the lock is taken.
     */
    public static void enableElement(Class<? extends Inventor> klass, int stackIndex) {
        String nativeName = NativeTypeMap.getNativeTypeName(klass);
        if (nativeName == null) {
            throw new IllegalArgumentException();
        }
        ObjectManager.globalLock.lock();
        try {
            enableElementImpl(nativeName, stackIndex);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Maps the native grabber handle to an SoNode wrapper through
     * ObjectManager.getManagedObjectFor instead of keeping a Java reference.
     */
    public SoNode getGrabber() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoNode.class, Long.valueOf(getGrabberImpl(getNativeResourceHandle().longValue())));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The field is updated before the lock is taken, so it changes even if the native call later
     * throws.
     */
    public void setPickedPoint(SoPickedPoint pickedPoint) {
        long rawHandle;
        this.m_point_setPickedPoint = pickedPoint;
        acquireLock(ObjectManager.globalLock);
        try {
            long nativeResourceHandle = getNativeResourceHandle();
            if (pickedPoint != null) {
                rawHandle = pickedPoint.getNativeResourceHandle().longValue();
            } else {
                rawHandle = Inventor.ZeroHandle;
            }
            setPickedPointImpl(nativeResourceHandle, rawHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SoHandleEventAction(SbViewportRegion viewportregion) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(viewportregion));
    }

    /**
     * Null is sent as Inventor.ZeroHandle; otherwise the region's own handle is passed.
     */
    public void setViewportRegion(SbViewportRegion viewportregion) {
        long rawHandle;
        acquireLock(ObjectManager.globalLock);
        try {
            long nativeResourceHandle = getNativeResourceHandle();
            if (viewportregion != null) {
                rawHandle = viewportregion.getNativeResourceHandle().longValue();
            } else {
                rawHandle = Inventor.ZeroHandle;
            }
            setViewportRegionImpl(nativeResourceHandle, rawHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A new SbViewportRegion is built before locking, and its handle is passed to a native call
     * with no return value, so the region data reaches the caller through that object. Each call
     * returns a different instance.
     */
    public SbViewportRegion getViewportRegion() {
        SbViewportRegion sbviewportregion = new SbViewportRegion();
        acquireLock(ObjectManager.globalLock);
        try {
            getViewportRegionImpl(getNativeResourceHandle(), sbviewportregion.getNativeResourceHandle().longValue());
            return sbviewportregion;
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Like getGrabber, the pick root is looked up from its native handle on each call.
     */
    public SoNode getPickRoot() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoNode.class, Long.valueOf(getPickRootImpl(getNativeResourceHandle().longValue())));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean isHandled() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isHandledImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setPickRadius(float pickradius) {
        acquireLock(ObjectManager.globalLock);
        try {
            setPickRadiusImpl(getNativeResourceHandle(), pickradius);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void releaseGrabber() {
        acquireLock(ObjectManager.globalLock);
        try {
            releaseGrabberImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A null root is passed as Inventor.ZeroHandle.
     */
    public void setPickRoot(SoNode root) {
        long rawHandle;
        acquireLock(ObjectManager.globalLock);
        try {
            long nativeResourceHandle = getNativeResourceHandle();
            if (root != null) {
                rawHandle = root.getNativeResourceHandle().longValue();
            } else {
                rawHandle = Inventor.ZeroHandle;
            }
            setPickRootImpl(nativeResourceHandle, rawHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A null grabber is passed as Inventor.ZeroHandle; releaseGrabber is a separate native call
     * with no argument.
     */
    public void setGrabber(SoNode grabber) {
        long rawHandle;
        acquireLock(ObjectManager.globalLock);
        try {
            long nativeResourceHandle = getNativeResourceHandle();
            if (grabber != null) {
                rawHandle = grabber.getNativeResourceHandle().longValue();
            } else {
                rawHandle = Inventor.ZeroHandle;
            }
            setGrabberImpl(nativeResourceHandle, rawHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setHandled() {
        acquireLock(ObjectManager.globalLock);
        try {
            setHandledImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Same order as setPickedPoint: the field is stored first, then the handle, or
     * Inventor.ZeroHandle for null, is sent under the lock.
     */
    public void setEvent(SoEvent soevent) {
        long rawHandle;
        this.m_ev_setEvent = soevent;
        acquireLock(ObjectManager.globalLock);
        try {
            long nativeResourceHandle = getNativeResourceHandle();
            if (soevent != null) {
                rawHandle = soevent.getNativeResourceHandle().longValue();
            } else {
                rawHandle = Inventor.ZeroHandle;
            }
            setEventImpl(nativeResourceHandle, rawHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Reads the handle from native state rather than returning m_point_setPickedPoint, so the
     * result reflects whatever native code now holds.
     */
    public SoPickedPoint getPickedPoint() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoPickedPoint.class, Long.valueOf(getPickedPointImpl(getNativeResourceHandle().longValue())));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Native code returns an array of picked point handles, which the inherited toVector turns
     * into SoPickedPoint wrappers inside a Vector.
     */
    public Vector<SoPickedPoint> getPickedPointList() {
        acquireLock(ObjectManager.globalLock);
        try {
            return toVector(SoPickedPoint.class, getPickedPointListImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public float getPickRadius() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getPickRadiusImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Looks the wrapper up through ObjectManager from the native handle instead of returning
     * m_ev_setEvent.
     */
    public SoEvent getEvent() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoEvent.class, Long.valueOf(getEventImpl(getNativeResourceHandle().longValue())));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The flag goes to native code as given; no Java state records it.
     */
    public void enableRadiusForTriangles(boolean onOrOff) {
        acquireLock(ObjectManager.globalLock);
        try {
            enableRadiusForTrianglesImpl(getNativeResourceHandle(), onOrOff);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
