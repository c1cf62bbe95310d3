/*
 * Wraps a native shuttle node as a translation node with four extra Java wrappers around its
 * native fields. Construction asks the native side for a new node under the global lock, hands the
 * handle to the translation superclass, then looks up each field by name on that handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * The SoShuttle node is a path animator that constrains the translation field to
 * move back and forth between two endpoints, translation0 and translation1.
 */
public class SoShuttle extends SoTranslation {

    public final SoSFVec3f translation0;
    public final SoSFVec3f translation1;

    public final SoSFFloat speed;

    public final SoSFBool on;

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * Static so it can run while the this(...) argument is evaluated, before the object exists;
     * the global lock is held only around the native constructor and is released in finally even
     * if it throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoShuttle() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoShuttle(Inventor.ConstructorCommand cstrCommand, long nativeHandle) {
        super(cstrCommand, nativeHandle);
        initializeFields();

        // The lookups read the handle stored by super, so they must follow it, and each name
        // string must match the native field name exactly.
        this.translation0 = ObjectManager.getManagedObjectFor(SoSFVec3f.class,
                getFieldHandle(getNativeResourceHandle(), "translation0"));
        this.translation1 = ObjectManager.getManagedObjectFor(SoSFVec3f.class,
                getFieldHandle(getNativeResourceHandle(), "translation1"));
        this.speed = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "speed"));
        this.on = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "on"));
    }

}
