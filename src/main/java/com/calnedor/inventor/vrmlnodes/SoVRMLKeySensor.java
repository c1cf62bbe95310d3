/*
 * Wraps a native key-sensor node and exposes nine public field wrappers: an enabled flag, an
 * active flag, action-key press and release codes, press and release strings, and alt, control and
 * shift modifier flags. The public constructor allocates the native node under the global lock.
 * The protected constructor then binds each wrapper by its native field name. Two static methods
 * read and set a flag on the class rather than on one sensor, also under the lock.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;

public class SoVRMLKeySensor extends SoVRMLNode {


    private static native long ctorImpl();
    /**
     * Serializes native allocation on ObjectManager.globalLock. The returned handle is then
     * passed, outside the lock, to the protected constructor.
     */
    private static long ctorImplSync()  {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Each string passed to getFieldHandle picks the native field, so renaming a Java member
     * leaves the binding unchanged. Editing a string changes which native field the member wraps.
     */
    protected SoVRMLKeySensor(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long implHandle) {
        super(cmd, implHandle);
        initializeFields();
        // Integer action-key codes and string key values are separate wrappers:
        // actionKeyPress/Release are SoSFInt32, while keyPress/Release are SoSFString.
        this.enabled = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enabled"));
        this.isActive = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isActive"));
        this.actionKeyPress = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "actionKeyPress"));
        this.actionKeyRelease = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "actionKeyRelease"));
        this.altKey = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "altKey"));
        this.controlKey = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "controlKey"));
        this.keyPress = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "keyPress"));
        this.keyRelease = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "keyRelease"));
        this.shiftKey = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "shiftKey"));

    }

    static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoSFBool enabled;
    public final com.calnedor.inventor.fields.SoSFBool isActive;
    public final com.calnedor.inventor.fields.SoSFInt32 actionKeyPress;
    public final com.calnedor.inventor.fields.SoSFInt32 actionKeyRelease;
    public final com.calnedor.inventor.fields.SoSFBool altKey;
    public final com.calnedor.inventor.fields.SoSFBool controlKey;
    public final com.calnedor.inventor.fields.SoSFString keyPress;
    public final com.calnedor.inventor.fields.SoSFString keyRelease;
    public final com.calnedor.inventor.fields.SoSFBool shiftKey;

    public SoVRMLKeySensor() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Native entry points for the events flag. They take no instance handle, so the flag they read
     * or write is not tied to any one sensor.
     */
    private static native boolean isEventsEnabledImpl();
    private static native void enableEventsImpl(boolean mask);

    /**
     * Reads the class-wide flag while holding the global lock. No instance needs to exist.
     */
    public static boolean isEventsEnabled() {
        ObjectManager.globalLock.lock();
        try {
            return isEventsEnabledImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the class-wide flag from mask under the global lock. The new value affects every
     * sensor, not just one instance.
     */
    public static void enableEvents(boolean mask) {
        ObjectManager.globalLock.lock();
        try {
            enableEventsImpl(mask);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
