/*
 * Wraps a native primitive-counting action behind a Java API. The public constructor asks native
 * code for a new instance, and each instance method then forwards its arguments, together with the
 * stored native handle, to a static native function. Counters for triangles, lines, points, text
 * and images can be raised one at a time or by a given amount and read back. Flags for
 * approximation, 3D text counting and decimation settings are handled the same way. Each wrapper
 * method and the constructor hold ObjectManager.globalLock around their native call, so these
 * calls are serialized with other wrappers that share that lock.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoDecimationTypeElement;

/**
 * The class declares no Java fields, so every count or flag read here comes straight from native
 * state through the handle that SoAction stores.
 */
public class SoGetPrimitiveCountAction extends SoAction {

    private static native void addNumImageImpl(long handle, int numImage);

    private static native void setDecimationValueImpl(long handle, int type, float value);

    private static native void addNumTextImpl(long handle, int numText);

    private static native int getDecimationTypeImpl(long handle);

    private static native void incNumLinesImpl(long handle);

    private static native void enableElementImpl(String nativeName, int stackIndex);

    private static native void incNumTrianglesImpl(long handle);

    private static native boolean containsNonTriangleShapesImpl(long handle);

    private static native void addNumTrianglesImpl(long handle, int numTriangles);

    private static native boolean is3DTextCountedAsTrianglesImpl(long handle);

    private static native boolean canApproximateCountImpl(long handle);

    private static native void setCanApproximateImpl(long handle, boolean canApproximate);

    private static native void addNumPointsImpl(long handle, int numPoints);

    private static native float getDecimationPercentageImpl(long handle);

    private static native void addNumLinesImpl(long handle, int numLines);

    private static native void setCount3DTextAsTrianglesImpl(long handle, boolean onOrOff);

    private static native int getLineCountImpl(long handle);

    private static native boolean containsNoPrimitivesImpl(long handle);

    /**
     * Creates the native object before any Java instance exists, which is why it takes
     * ObjectManager.globalLock directly instead of using the instance helpers acquireLock and
     * releaseLock. The finally block releases the lock even if ctorImpl throws.
     */
    private static long ctorImplSync() {
        long ctorImpl;
        ObjectManager.globalLock.lock();
        try {
            ctorImpl = ctorImpl();
            return ctorImpl;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    private static native int getTriangleCountImpl(long handle);

    private static native int getPointCountImpl(long handle);

    private static native int getImageCountImpl(long handle);

    private static native void incNumPointsImpl(long handle);

    private static native void incNumTextImpl(long handle);

    private static native void incNumImageImpl(long handle);

    private static native int getTextCountImpl(long handle);

    /**
     * Receives a handle that already exists. The public no-argument constructor supplies one with
     * CreateInstance, and initializeFields runs only after the superclass constructor has taken
     * the handle.
     */
    protected SoGetPrimitiveCountAction(Inventor.ConstructorCommand ctor, long handle) {
        super(ctor, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Shorthand that passes 1.0f as the value: setDecimationValue(t) ends in
     * setDecimationValueImpl(handle, t.getValue(), 1.0f).
     */
    public void setDecimationValue(SoDecimationTypeElement.Types type) {
        setDecimationValue(type, 1.0f);
    }

    /**
     * Each inc method takes no amount and has a matching add method that takes an explicit count.
     * Both kinds use the same lock, call and release pattern.
     */
    public void incNumText() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The handle is read inside the try, so if getNativeResourceHandle fails, the finally
            // still releases the lock taken just above.
            incNumTextImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void incNumImage() {
        acquireLock(ObjectManager.globalLock);
        try {
            incNumImageImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int getImageCount() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getImageCountImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean containsNonTriangleShapes() {
        acquireLock(ObjectManager.globalLock);
        try {
            return containsNonTriangleShapesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void incNumPoints() {
        acquireLock(ObjectManager.globalLock);
        try {
            incNumPointsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean containsNoPrimitives() {
        acquireLock(ObjectManager.globalLock);
        try {
            return containsNoPrimitivesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returned as the int produced by native code; no conversion or caching happens on the Java
     * side.
     */
    public int getTriangleCount() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getTriangleCountImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * ctorImplSync runs first, as the argument of this(...), and its handle is then handed to the
     * protected constructor with CreateInstance.
     */
    public SoGetPrimitiveCountAction() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Read from native state on each call, with nothing remembered in Java; setCanApproximate
     * passes its flag to the same handle.
     */
    public boolean canApproximateCount() {
        acquireLock(ObjectManager.globalLock);
        try {
            return canApproximateCountImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int getTextCount() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getTextCountImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int getPointCount() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getPointCountImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int getLineCount() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getLineCountImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean is3DTextCountedAsTriangles() {
        acquireLock(ObjectManager.globalLock);
        try {
            return is3DTextCountedAsTrianglesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The amount is forwarded unchanged. No range check is made in Java, so zero or negative
     * values reach native code as given.
     */
    public void addNumPoints(int numPoints) {
        acquireLock(ObjectManager.globalLock);
        try {
            addNumPointsImpl(getNativeResourceHandle(), numPoints);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The boolean goes straight to native code; is3DTextCountedAsTriangles reads its flag from the
     * same handle.
     */
    public void setCount3DTextAsTriangles(boolean onOrOff) {
        acquireLock(ObjectManager.globalLock);
        try {
            setCount3DTextAsTrianglesImpl(getNativeResourceHandle(), onOrOff);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void addNumLines(int numLines) {
        acquireLock(ObjectManager.globalLock);
        try {
            addNumLinesImpl(getNativeResourceHandle(), numLines);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Static, so it works on a native type rather than on one action. The Java class is first
     * mapped to its native type name, and that name is passed with stackIndex to native code.
     */
    public static void enableElement(Class<? extends Inventor> klass, int stackIndex) {
        String nativeName = NativeTypeMap.getNativeTypeName(klass);
        // A class with no entry in NativeTypeMap is rejected with IllegalArgumentException before
        // the lock is taken, so no native call is made for it.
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

    public void addNumTriangles(int numTriangles) {
        acquireLock(ObjectManager.globalLock);
        try {
            addNumTrianglesImpl(getNativeResourceHandle(), numTriangles);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setCanApproximate(boolean canApproximate) {
        acquireLock(ObjectManager.globalLock);
        try {
            setCanApproximateImpl(getNativeResourceHandle(), canApproximate);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void incNumTriangles() {
        acquireLock(ObjectManager.globalLock);
        try {
            incNumTrianglesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The enum is turned into its integer with getValue before the native call. A null type throws
     * NullPointerException inside the try, and the finally still releases the lock.
     */
    public void setDecimationValue(SoDecimationTypeElement.Types type, float value) {
        acquireLock(ObjectManager.globalLock);
        try {
            setDecimationValueImpl(getNativeResourceHandle(), type.getValue(), value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void incNumLines() {
        acquireLock(ObjectManager.globalLock);
        try {
            incNumLinesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Converts the native integer back into a SoDecimationTypeElement.Types constant with
     * IntegerValuedEnumHelper.fromIntValue, the reverse of the getValue used by
     * setDecimationValue.
     */
    public SoDecimationTypeElement.Types getDecimationType() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(SoDecimationTypeElement.Types.class, getDecimationTypeImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void addNumText(int numtext) {
        acquireLock(ObjectManager.globalLock);
        try {
            addNumTextImpl(getNativeResourceHandle(), numtext);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returned as the raw float from native code, with no scaling or clamping in Java.
     */
    public float getDecimationPercentage() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getDecimationPercentageImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * As with addNumPoints, the image amount passes to native code without any check.
     */
    public void addNumImage(int numimage) {
        acquireLock(ObjectManager.globalLock);
        try {
            addNumImageImpl(getNativeResourceHandle(), numimage);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
