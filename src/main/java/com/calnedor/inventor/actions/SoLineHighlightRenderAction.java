/*
 * Wraps a native highlight render action: each instance method takes ObjectManager.globalLock
 * through acquireLock, hands the native handle and its arguments to a static native method, and
 * releases the lock in a finally block. The public constructors first get a native handle from a
 * native constructor while holding the lock. They then pass it to the protected constructor, which
 * gives it to the superclass and calls initializeFields. Line width, point size, line pattern,
 * visibility and colour are all read and written through these native calls, with colours passed
 * as the float array inside SbColor.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbViewportRegion;

public class SoLineHighlightRenderAction extends SoGLRenderAction {

    public SoLineHighlightRenderAction() {
        // A this(...) call has to come first, so the native object is created in a static helper
        // whose result becomes the handle argument.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static long ctorImplSync() {
        long nativeHandle;
        // The lock is held only while the native object is created, and finally releases it even
        // if ctorImpl throws.
        ObjectManager.globalLock.lock();
        try {
            nativeHandle = ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return nativeHandle;
    }

    private native static long ctorImpl();

    /**
     * Builds the native action for the given viewport region, which may be null.
     */
    public SoLineHighlightRenderAction(SbViewportRegion LH_heightRegion) {
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(LH_heightRegion));
    }

    private static long ctorImpl1Sync(SbViewportRegion LH_heightRegion) {
        long nativeHandle;
        ObjectManager.globalLock.lock();
        try {
            // A null region is passed to native code as Inventor.ZeroHandle rather than as a
            // handle.
            nativeHandle = ctorImpl1(LH_heightRegion != null ? LH_heightRegion.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return nativeHandle;
    }

    private native static long ctorImpl1(long LH_heightRegionHandle);
    native static String getClassTypeId();

    /**
     * Shared by both public constructors and open to subclasses; initializeFields runs only after
     * the superclass has received the handle.
     */
    protected SoLineHighlightRenderAction(
            ConstructorCommand command_internal,
            long nativeHandle) {
        super(command_internal, nativeHandle);
        initializeFields();
    }


    public void setLineWidth(float LH_LineWidth) {

        // Every setter follows this pattern, so the native call never runs without the global
        // lock, and the lock is always released.
        acquireLock(ObjectManager.globalLock);
        try {
            setLineWidthImpl(getNativeResourceHandle(),LH_LineWidth);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private native static void setLineWidthImpl(long nativeHandle_internal, float LH_LineWidth);


    public void setVisible(boolean LH_flag) {

        acquireLock(ObjectManager.globalLock);
        try {
            setVisibleImpl(getNativeResourceHandle(),LH_flag);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private native static void setVisibleImpl(long nativeHandle_internal, boolean LH_flag);

    public float getPointSize() {

        acquireLock(ObjectManager.globalLock);
        try{
            // The value comes back from inside try, and finally still releases the lock once the
            // native call has returned.
            return getPointSizeImpl(getNativeResourceHandle());
        }finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static float getPointSizeImpl(long nativeHandle_internal);
    public float getLineWidth() {

        acquireLock(ObjectManager.globalLock);
        try {
            return getLineWidthImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private native static float getLineWidthImpl(long nativeHandle_internal);


    public void setPointSize(float LH_PointSize)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            setPointSizeImpl(getNativeResourceHandle(),LH_PointSize);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static void setPointSizeImpl(long nativeHandle_internal, float LH_PointSize);


    public short getLinePattern() {

        acquireLock(ObjectManager.globalLock);
        try {
            return getLinePatternImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private native static short getLinePatternImpl(long nativeHandle_internal);


    public SbColor getColor() {

        // A new SbColor is made on every call, before the lock is taken; the native call writes
        // the colour components into its array.
        SbColor result_internal = new SbColor();
        acquireLock(ObjectManager.globalLock);
        try {
            getColorImpl(getNativeResourceHandle(),result_internal.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return result_internal;
    }
    private native static void getColorImpl(long nativeHandle_internal, float[] result_internal);

    public boolean isVisible() {

        acquireLock(ObjectManager.globalLock);
        try {
            return isVisibleImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private native static boolean isVisibleImpl(long nativeHandle_internal);

    public void setColor(SbColor LH_color) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null colour reaches native code as a null array.
            setColorImpl(getNativeResourceHandle(),LH_color != null ? LH_color.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private native static void setColorImpl(long nativeHandle_internal,float[] LH_color);

    /**
     * Line patterns are carried as a short, both in and out.
     */
    public void setLinePattern(short LH_pattern) {
        acquireLock(ObjectManager.globalLock);
        try {
            setLinePatternImpl(getNativeResourceHandle(), LH_pattern);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private native static void setLinePatternImpl(long nativeHandle_internal, short LH_pattern);

    private native static void enableElementImpl(String _typeNameInternal, int _elemId_internal);
    /**
     * This method is static, with no instance lock, so it locks globalLock directly. The class is
     * first mapped to its native type name.
     */
    public static void enableElement(Class<? extends Inventor> _type_internal, int _elemId_internal) {
        String _typeNameInternal = NativeTypeMap.getNativeTypeName(_type_internal);
        // If NativeTypeMap has no native name for the class, the method fails here before any lock
        // is taken.
        if (_typeNameInternal == null)
            throw new IllegalArgumentException();
        ObjectManager.globalLock.lock();
        try {
            enableElementImpl(_typeNameInternal,_elemId_internal);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }


};
