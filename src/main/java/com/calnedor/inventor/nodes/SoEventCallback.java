/*
 * Wraps a native event-callback node that lets Java code register handlers for events by type and,
 * while a handler runs, query and steer the current event traversal. Registration goes through
 * addEventCallback and removeEventCallback. Their Class overloads turn the type into its fully
 * qualified Java name and pass that string, the callback and the user data to native code. The
 * query and control methods each take the global lock through the inherited acquireLock, call a
 * native function with this node's handle, and release the lock in a finally block. Returned
 * native handles are turned into Java objects by ObjectManager.getManagedObjectFor.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.misc.callbacks.SoEventCallbackCB;

public class SoEventCallback extends SoNode {



    /**
     * Registers with null user data; the remove methods always take a userData argument, so pass
     * null there to mirror this call.
     */
    public void addEventCallback(Class eventType,
                                 SoEventCallbackCB cb) {
        addEventCallback(eventType.getName(), cb, null);
    }

    public void addEventCallback(Class eventType,
                                 SoEventCallbackCB cb,
                                 Object userData) {
        addEventCallback(eventType.getName(), cb, userData);
    }

    /**
     * The Class overloads send eventType.getName(); for example, a class Foo in package a.b
     * arrives here as "a.b.Foo", so a string caller must use that qualified-name form to name the
     * same type.
     */
    public void addEventCallback(String eventTypeName,
                                 SoEventCallbackCB cb,
                                 Object userData) {
        addEventCallbackImpl(getNativeResourceHandle(), eventTypeName, cb, userData);
    }

    private static native void addEventCallbackImpl(long nativeHandle, String eventTypeName, SoEventCallbackCB cb, Object userData);

    public void removeEventCallback(Class eventType,
                                    SoEventCallbackCB cb,
                                    Object userData) {
        removeEventCallback(eventType.getName(), cb, userData);
    }

    public void removeEventCallback(String eventTypeName,
                                    SoEventCallbackCB cb,
                                    Object userData) {
        removeEventCallbackImpl(getNativeResourceHandle(), eventTypeName, cb, userData);
    }

    private static native void removeEventCallbackImpl(long nativeHandle, String eventTypeName, SoEventCallbackCB cb, Object userData);

    private static native long getPickedPointImpl(long nativeHandle);

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getActionImpl(long nativeHandle);

    private static native long getEventImpl(long nativeHandle);

    private static native void releaseEventsImpl(long nativeHandle);

    private static native boolean isHandledImpl(long nativeHandle);

    private static native void grabEventsImpl(long nativeHandle);

    private static native long getPathImpl(long nativeHandle);

    private static native long ctorImpl();

    private static native void setHandledImpl(long nativeHandle);

    private static native void setPathImpl(long nativeHandle, long pathNativeHandle);

    protected SoEventCallback(Inventor.ConstructorCommand cc,
                              long handle) {
        super(cc, handle);
        initializeFields();
    }


    static native String getClassTypeId();


    /**
     * Reads the native picked point under the global lock and wraps the returned handle; the same
     * pattern serves getEvent, getAction and getPath.
     */
    public SoPickedPoint getPickedPoint() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoPickedPoint.class, getPickedPointImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    /**
     * A null path is sent as Inventor.ZeroHandle, since the native call takes a raw handle rather
     * than a Java object.
     */
    public void setPath(SoPath path) {
        acquireLock(ObjectManager.globalLock);
        try {
            setPathImpl(getNativeResourceHandle(), path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    public SoEvent getEvent() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoEvent.class, getEventImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    public SoHandleEventAction getAction() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoHandleEventAction.class, getActionImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    public SoPath getPath() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoPath.class, getPathImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    /**
     * Forwards to native code with this node's handle while holding the global lock, which is
     * released in finally even if the native call throws.
     */
    public void grabEvents() {
        acquireLock(ObjectManager.globalLock);
        try {
            grabEventsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    public void releaseEvents() {
        acquireLock(ObjectManager.globalLock);
        try {
            releaseEventsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    public SoEventCallback() {

        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


    /**
     * setHandled and isHandled work the same way: one native call on this node's handle under the
     * global lock, with isHandled returning the native boolean as is.
     */
    public void setHandled() {
        acquireLock(ObjectManager.globalLock);
        try {
            setHandledImpl(getNativeResourceHandle());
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


}
