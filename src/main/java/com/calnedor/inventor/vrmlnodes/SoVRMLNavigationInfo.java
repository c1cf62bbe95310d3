/*
 * Wraps a native navigation info node as six Java field handles: string lists for type and
 * transitionType, a float list for avatarSize, and single values for speed, visibilityLimit and
 * headlight. The public constructor creates the native node while holding
 * ObjectManager.globalLock. The protected constructor lets SoVRMLNode bind metadata first, then
 * looks up each of these fields by its native name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLNavigationInfo extends SoVRMLNode {

	static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoMFString type;
    public final com.calnedor.inventor.fields.SoSFFloat speed;
    /**
     * Multi-valued, unlike the single speed and visibilityLimit values, so it holds a list of
     * floats rather than one number.
     */
    public final com.calnedor.inventor.fields.SoMFFloat avatarSize;
    public final com.calnedor.inventor.fields.SoSFFloat visibilityLimit;
    public final com.calnedor.inventor.fields.SoSFBool headlight;
    public final com.calnedor.inventor.fields.SoMFString transitionType;
	

    private static native long ctorImpl();
    
    /**
     * Releases the global lock in finally, so it is freed whether or not ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

	protected SoVRMLNavigationInfo(Inventor.ConstructorCommand command, long handle)
    {
        super(command, handle);

        // Runs after the superclass constructor has bound metadata and before this class binds its
        // own fields.
        initializeFields();
        // Each lookup here pairs a Java field with the exact native field name passed as a string,
        // so a mismatched name binds whatever that string selects.
        type = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoMFString.class,
                    getFieldHandle(getNativeResourceHandle(), "type"));

        speed = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFFloat.class,
                    getFieldHandle(getNativeResourceHandle(), "speed"));

        avatarSize = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoMFFloat.class,
                    getFieldHandle(getNativeResourceHandle(), "avatarSize"));

        visibilityLimit = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFFloat.class,
                    getFieldHandle(getNativeResourceHandle(), "visibilityLimit"));

        headlight = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFBool.class,
                    getFieldHandle(getNativeResourceHandle(), "headlight"));

        // Bound as a list of strings, the same field type as type.
        transitionType = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoMFString.class,
                    getFieldHandle(getNativeResourceHandle(), "transitionType"));

	}

    public SoVRMLNavigationInfo()
    {
        // The handle is created under the lock before this() runs, so the native node exists
        // before any field lookup.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
