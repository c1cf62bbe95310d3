package com.calnedor.inventor.events;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;

/**
 * The SoMotion3Event class contains x,y, and z motions and
 * orientation updates from a trackball and keyboard (arrow keys).
 */
public class SoMotion3Event extends SoEvent
{
    static native String getClassTypeId();

    /**
     * This runs before any instance exists, so it locks the global lock directly instead of using
     * acquireLock.
     */
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }  }
    private static native long ctorImpl();
    /**
     * Fills the array in place. getTranslation passes the array of a new SbVec3f, so each call
     * returns a fresh object.
     */
    private static native void getTranslationImpl(long thisObject, float[] translation);
    /**
     * setTranslation passes a null array for a null vector instead of throwing in Java.
     */
    private static native void setTranslationImpl(long thisObject, float[] translation);
    /**
     * Rotation follows the same pattern: getRotation hands over a new SbRotation's array, and
     * setRotation passes null through.
     */
    private static native void getRotationImpl(long thisObject, float[] rotation);
    private static native void setRotationImpl(long thisObject, float[] rotation);

    /**
     * Wraps an existing native handle. Fields are initialized after the superclass constructor
     * stores it.
     */
    protected SoMotion3Event(Inventor.ConstructorCommand ignored_ConstructorCommand, long nativeResourceHandle)
    {
        super(ignored_ConstructorCommand, nativeResourceHandle);

        initializeFields();
    }

    /**
     * Returns the translation of the event indicating the direction
     * that the trackball/keyboard event is requesting.
     */
    public SbVec3f getTranslation() { SbVec3f retVal = new SbVec3f(); acquireLock(ObjectManager.globalLock); try { getTranslationImpl(getNativeResourceHandle(), retVal.array); } finally { releaseLock(ObjectManager.globalLock); } return retVal; }

    /**
     * Default event class contructor.
     */
    public SoMotion3Event()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Sets the translation of the event.
     * @param translation 3D translation point.
     */
    public void setTranslation(SbVec3f translation) { acquireLock(ObjectManager.globalLock); try { setTranslationImpl(getNativeResourceHandle(), translation != null ? translation.array : null); } finally { releaseLock(ObjectManager.globalLock); } }

    /**
     * Returns the rotation of this event.
     */
    public SbRotation getRotation() { SbRotation retVal = new SbRotation(); acquireLock(ObjectManager.globalLock); try { getRotationImpl(getNativeResourceHandle(), retVal.array); } finally { releaseLock(ObjectManager.globalLock); } return retVal; }

    /**
     * Sets the rotation of this event.
     * @param rotation rotation instance
     */
    public void setRotation(SbRotation rotation) { acquireLock(ObjectManager.globalLock); try { setRotationImpl(getNativeResourceHandle(), rotation != null ? rotation.array : null); } finally { releaseLock(ObjectManager.globalLock); } }
}
