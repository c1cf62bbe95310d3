/*
 * Extends a separator node with an axis of rotation and a sphere-bounding-box flag. Either public
 * constructor creates the native node under the global lock, with or without a child count, and
 * hands its handle to the protected constructor, which binds both fields by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoBillboard extends SoSeparator {
    static native String getClassTypeId();

    private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Passes numChildren straight to native code with no Java-side check; the lock is released in
     * finally even if ctorImpl1 throws.
     */
    private static native long ctorImpl1(int numChildren);
    private static long ctorImpl1Sync(int numChildren) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(numChildren);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoBillboard(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);

        // Runs after SoSeparator's constructor has handled the same handle; the name strings must
        // match the native field names exactly.
        initializeFields();
        this.axisOfRotation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "axisOfRotation"));
        this.useSphereBBox = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useSphereBBox"));
    }

    public SoBillboard(int numChildren) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(numChildren));
    }

    public SoBillboard() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public final SoSFVec3f axisOfRotation;
    public final SoSFBool useSphereBBox;
}
