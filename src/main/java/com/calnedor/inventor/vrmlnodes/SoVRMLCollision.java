/*
 * Wraps a native collision grouping node as a Java object and exposes its collision settings
 * through final field wrappers. Each public constructor first creates the native node under the
 * global lock and then hands the returned handle to the protected constructor. That constructor
 * runs the superclass setup and then binds each named native field to a managed Java wrapper. The
 * five wrappers are the only state this class adds, and all of them are assigned before any
 * constructor returns.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.fields.SoSFTime;

/**
 * <p>A VRML collision node.</p>
 */
public class SoVRMLCollision extends SoVRMLGroup {
    static native String getClassTypeId();
    /**
     * The native creation call runs while ObjectManager.globalLock is held, and the finally block
     * releases the lock even if the native side throws.
     */
    private static native long ctorImpl(); private static long ctorImplSync() {
                                                   ObjectManager.globalLock.lock(); try { return ctorImpl();
                                               } finally { ObjectManager.globalLock.unlock(); }}
    /**
     * This uses the same locking as the no-argument variant, and numChildren goes straight to the
     * native constructor with no check on this side.
     */
    private static native long ctorImpl1(int numChildren); private static long ctorImpl1Sync(int numChildren) {
                                                                   ObjectManager.globalLock.lock(); try { return ctorImpl1(numChildren);
                                                               } finally { ObjectManager.globalLock.unlock(); }}


    /**
     * Both public constructors reach this one through this(...), so each final field is assigned
     * in exactly one place.
     */
    protected SoVRMLCollision(Inventor.ConstructorCommand useCase, long handle) {
        super(useCase, handle);
        initializeFields();

        // Initialize the exposed field reference
        collide = ObjectManager.
                  <SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "collide"));

        // Initialize the exposed field reference
        enabled = ObjectManager.
                  <SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enabled"));

        // Initialize the exposed field reference
        proxy = ObjectManager.
                  <SoSFNode>getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "proxy"));

        // Initialize the exposed field reference
        collideTime = ObjectManager.
                  <SoSFTime>getManagedObjectFor(SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "collideTime"));

        // Initialize the exposed field reference
        isActive = ObjectManager.
                  <SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isActive"));

    }

    /**
     * <p>Constructor</p>
     */
    public SoVRMLCollision() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * <p>Constructor</p>
     * @param numChildren initial size of the field for the node children.
     */
    public SoVRMLCollision(int numChildren) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(numChildren));
    }

    /**
     * Each of these fields is bound in the protected constructor by its string name. Adding an
     * exposed field therefore needs both a declaration here and a matching lookup there, because a
     * final field that is never assigned will not compile.
     */
    public final SoSFBool collide;
    public final SoSFBool enabled;
    public final SoSFNode proxy;
    public final SoSFTime collideTime;
    public final SoSFBool isActive;
}
