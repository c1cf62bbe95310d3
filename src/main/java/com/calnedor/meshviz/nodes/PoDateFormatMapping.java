/*
 * Wrapper for a date-format mapping node. Two date strings, two coordinates and a format string
 * are stored in native fields. getCoordinate asks the native node to turn a date string into a
 * float coordinate, throwing when it cannot.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;

public class PoDateFormatMapping extends PoNode {
    public final SoSFString date1;
    public final SoSFString date2;
    public final SoSFFloat coord1;
    public final SoSFFloat coord2;
    public final SoSFString format;

    /**
     * Native code reports success as the return value and writes the result into outCoord[0].
     */
    private static native boolean getCoordinateImpl(long handle, String date, float[] outCoord);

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
     * All five fields are bound by exact native name after initializeFields.
     */
    protected PoDateFormatMapping(Inventor.ConstructorCommand ignored, long nativeHandle) {
        super(ignored, nativeHandle);
        initializeFields();
        this.date1 = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "date1"));
        this.date2 = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "date2"));
        this.coord1 = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "coord1"));
        this.coord2 = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "coord2"));
        this.format = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "format"));
    }
    static native String getClassTypeId();
    public PoDateFormatMapping() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * The native call runs under the global lock. The result is checked only after the lock is
     * released, so a failing date throws without holding it.
     */
    public float getCoordinate(String date) {
        // A one-element array serves as the out-parameter, because a Java float cannot be passed
        // by reference.
        float outCoord[] = new float[1];
        boolean b;
        acquireLock(ObjectManager.globalLock);
        try {
            b = getCoordinateImpl(getNativeResourceHandle(), date, outCoord);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        // On success the value written to outCoord[0] is returned. If native code returns false,
        // an IllegalArgumentException with no message is thrown.
        if (b) {
            return outCoord[0];
        } else {
            throw new IllegalArgumentException();
        }
    }
}
