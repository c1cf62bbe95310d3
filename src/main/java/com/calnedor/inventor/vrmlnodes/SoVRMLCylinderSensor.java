/*
 * Wraps a native cylinder sensor node, exposes its angle limits, offset, flags and description as
 * Java field wrappers, and adds a class-wide switch for events. The native node is created under
 * the global lock, and the protected constructor binds seven fields by name to managed wrappers.
 * The two static methods query or set the events setting through native calls under the same
 * global lock. Because they are static and take no handle, they act on the class rather than on
 * one sensor.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;

/**
 * <p>A VRML cylinder sensor node.</p>
 */
public class SoVRMLCylinderSensor extends SoVRMLNode {
    static native String getClassTypeId();
    private static native long ctorImpl(); private static long ctorImplSync() {
                                                   ObjectManager.globalLock.lock(); try { return ctorImpl();
                                               } finally { ObjectManager.globalLock.unlock(); }}
    /**
     * These are static and take no native handle, so the setting they read or write does not
     * belong to any one sensor instance.
     */
    private static native boolean isEventsEnabledImpl();
    private static native void enableEventsImpl(boolean enable);

    /**
     * The read goes through the global lock, so it is ordered with constructors and other locked
     * native calls. The finally block releases the lock even if the native query throws.
     */
    public static boolean isEventsEnabled() { ObjectManager.globalLock.lock(); try { return isEventsEnabledImpl();} finally { ObjectManager.globalLock.unlock(); } }
    /**
     * The write takes the same global lock as isEventsEnabled, so a concurrent read sees either
     * the old value or the new one and never runs during the native call.
     */
    public static void enableEvents(boolean enable) { ObjectManager.globalLock.lock(); try { enableEventsImpl(enable); } finally { ObjectManager.globalLock.unlock(); } }


    /**
     * Seven name lookups follow. Four angle and offset values use SoSFFloat, two flags use
     * SoSFBool and the description uses SoSFString, matching the final field types declared below.
     */
    protected SoVRMLCylinderSensor(Inventor.ConstructorCommand useCase, long handle) {
        super(useCase, handle);
        initializeFields();

        // Initialize the exposed field reference
        diskAngle = ObjectManager.
                  <SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "diskAngle"));

        // Initialize the exposed field reference
        enabled = ObjectManager.
                  <SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enabled"));

        // Initialize the exposed field reference
        maxAngle = ObjectManager.
                  <SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "maxAngle"));

        // Initialize the exposed field reference
        minAngle = ObjectManager.
                  <SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "minAngle"));

        // Initialize the exposed field reference
        offset = ObjectManager.
                  <SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "offset"));

        // Initialize the exposed field reference
        autoOffset = ObjectManager.
                  <SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "autoOffset"));

        // Initialize the exposed field reference
        description = ObjectManager.
                  <SoSFString>getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "description"));

    }

    /**
     * <p>Constructor</p>
     */
    public SoVRMLCylinderSensor() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * All seven fields are bound by name in the protected constructor, so a new field needs both a
     * declaration here and a lookup there.
     */
    public final SoSFFloat diskAngle;
    public final SoSFBool enabled;
    public final SoSFFloat maxAngle;
    public final SoSFFloat minAngle;
    public final SoSFFloat offset;
    public final SoSFBool autoOffset;
    public final SoSFString description;
}
