package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3d;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SbXfBox3d;
import com.calnedor.inventor.SbXfBox3f;
import com.calnedor.inventor.SoPath;

// *****************************************************
// Protected API class code
// *****************************************************

/**
 * Computes the bounding box and optionally the center of a part of a scene graph. 
 */
public class SoGetBoundingBoxAction extends com.calnedor.inventor.actions.SoAction
{
    protected SoGetBoundingBoxAction(ConstructorCommand ctorCmd, long nativeHandle)
    {
        super(ctorCmd, nativeHandle);
        initializeFields();
    }

    /**
     * The region may be null; ctorImplSync passes Inventor.ZeroHandle in that case.
     */
    private static native long ctorImpl(long viewportRegion /* nullable */);

    private static long ctorImplSync(SbViewportRegion viewportRegion /* nullable */)
    {
        ObjectManager.globalLock.lock();

        try
        {
            // A null region becomes Inventor.ZeroHandle so that native code receives a plain long.
            long hm_viewportRegion = (viewportRegion!=null) ? viewportRegion.getNativeResourceHandle() : Inventor.ZeroHandle;
            return ctorImpl(hm_viewportRegion);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }


    /**
     * The native methods are overloaded by suffix: Impl and Impl1 take float arrays, while Impl2,
     * Impl3 and setCenterImpl1 take double arrays. The public overloads pick the one that matches
     * the argument type.
     */
    private static native void setCenterImpl(long m_nativeResourceHandle, float[] center /* nullable */, boolean transformBox);

    private static native void extendByImpl(long m_nativeResourceHandle, float[] box /* nullable */);

    private static native void setViewportRegionImpl(long m_nativeResourceHandle, long newRegion /* nullable */);

    private static native void setInCameraSpaceImpl(long m_nativeResourceHandle, boolean yesOrNo);

    private static native int getWhatResetImpl(long m_nativeResourceHandle);

    private static native boolean isResetPathImpl(long m_nativeResourceHandle);

    private static native void checkResetAfterImpl(long m_nativeResourceHandle);

    private static native long getResetPathImpl(long m_nativeResourceHandle);

    private static native boolean isCenterSetImpl(long m_nativeResourceHandle);

    private static native void extendByImpl1(long m_nativeResourceHandle, float[] box /* nullable */);

    private static native void setCenterImpl1(long m_nativeResourceHandle, double[] center /* nullable */, boolean transformBox);

    private static native void enableElementImpl(String typeName, int index);

    private static native void resetCenterImpl(long m_nativeResourceHandle);

    private static native void getXfBoundingBoxImpl(long m_nativeResourceHandle, float[] xfBox);

    private static native void extendByImpl2(long m_nativeResourceHandle, double[] box /* nullable */);

    private static native void checkResetBeforeImpl(long m_nativeResourceHandle);

    private static native boolean isInCameraSpaceImpl(long m_nativeResourceHandle);

    private static native void setResetPathImpl(long m_nativeResourceHandle, long hm_path /* nullable */, boolean isBefore, int reset);

    private static native void getBoundingBoxImpl(long m_nativeResourceHandle, float[] bbox);

    private static native void extendByImpl3(long m_nativeResourceHandle, double[] box /* nullable */);

    private static native boolean isResetBeforeImpl(long m_nativeResourceHandle);

    private static native void getCenterImpl(long m_nativeResourceHandle, float[] center);

    private static native void getViewportRegionImpl(long m_nativeResourceHandle, long vpRegion);


    static native String getClassTypeId();

    // *****************************************************
    // Public API code
    // *****************************************************

    /**
     * Creates a bounding box action that knows about the given viewport region. 
     */
    public SoGetBoundingBoxAction(SbViewportRegion viewportRegion /* nullable */)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(viewportRegion));
    }

    /**
     * Sets the reset path, mode and what is reset when the path is reached. 
     */
    public void setResetPath(SoPath resetPath /* nullable */, boolean isBefore, ResetTypes reset)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            long hm_resetPath = (resetPath!=null) ? resetPath.getNativeResourceHandle() : Inventor.ZeroHandle;
            // A null reset type throws a NullPointerException while the lock is held; finally
            // still releases it.
            setResetPathImpl(getNativeResourceHandle(), hm_resetPath, isBefore, reset.value);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets the reset path and mode; everything is reset when the path is reached. 
     */
    public void setResetPath(SoPath resetPath /* nullable */, boolean isBefore)
    {
        // Round-trips ALL through valueOf, which yields the same ALL constant, so the two-argument
        // overload resets everything.
        setResetPath(resetPath, isBefore, ResetTypes.valueOf(ResetTypes.ALL.getValue()));
    }

    /**
     * Sets the reset path; everything is reset before the path is reached. 
     */
    public void setResetPath(SoPath resetPath /* nullable */)
    {
        // With one argument, isBefore defaults to true and the reset type to ALL.
        setResetPath(resetPath, true, ResetTypes.valueOf(ResetTypes.ALL.getValue()));
    }

    /**
     * Resets the accumulated center. 
     */
    public void resetCenter()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            resetCenterImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Extends the accumulated bounding box by the given box. 
     */
    public void extendBy(SbBox3f box /* nullable */)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // SbBox3f goes to extendByImpl, and SbXfBox3f goes to extendByImpl1, even though both
            // pass float arrays.
            extendByImpl(getNativeResourceHandle(), box!=null ? box.array : null);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Extends the accumulated bounding box by the given box. 
     */
    public void extendBy(SbBox3d box /* nullable */)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // SbBox3d goes to extendByImpl2; the transformed double box uses extendByImpl3.
            extendByImpl2(getNativeResourceHandle(), box!=null ? box.array : null);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Extends the accumulated bounding box by the given transformed box. 
     */
    public void extendBy(SbXfBox3f box /* nullable */)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            extendByImpl1(getNativeResourceHandle(), box!=null ? box.array : null);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Extends the accumulated bounding box by the given transformed box. 
     */
    public void extendBy(SbXfBox3d box /* nullable */)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            extendByImpl3(getNativeResourceHandle(), box!=null ? box.array : null);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the bounding box of the geometry traversed so far by the action. 
     */
    public SbBox3f getBoundingBox()
    {
        // Each call returns a new box filled by native code, so changing the result does not
        // affect the action.
        SbBox3f _returnValue = new SbBox3f();
        acquireLock(ObjectManager.globalLock);
        try
        {
            getBoundingBoxImpl(getNativeResourceHandle(), _returnValue.array);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
        return _returnValue;
    }

    /**
     * Returns the transformed bounding box of the geometry traversed so far by the action. 
     */
    public SbXfBox3f getXfBoundingBox()
    {
        SbXfBox3f _returnValue = new SbXfBox3f();
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The transformed box keeps its matrix alongside the box, unlike getBoundingBox, which
            // returns only the box.
            getXfBoundingBoxImpl(getNativeResourceHandle(), _returnValue.array);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
        return _returnValue;
    }

    /**
     * Returns the center point of the geometry traversed so far by the action. 
     */
    public SbVec3f getCenter()
    {
        SbVec3f _returnValue = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try
        {
            getCenterImpl(getNativeResourceHandle(), _returnValue.array);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
        return _returnValue;
    }

    /**
     * Returns the viewport region set for this action. 
     */
    public SbViewportRegion getViewportRegion()
    {
        // A new region wrapper is created, and native code copies the action's region into the
        // wrapper's native object through its handle.
        SbViewportRegion _returnValue = new SbViewportRegion();
        acquireLock(ObjectManager.globalLock);
        try
        {
            getViewportRegionImpl(getNativeResourceHandle(), _returnValue.getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
        return _returnValue;
    }

    /**
     * Sets the viewport region for this action. 
     */
    public void setViewportRegion(SbViewportRegion viewportRegion /* nullable */)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            long hm_viewportRegion = (viewportRegion!=null) ? viewportRegion.getNativeResourceHandle() : Inventor.ZeroHandle;
            setViewportRegionImpl(getNativeResourceHandle(), hm_viewportRegion);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets the center point to be used for the bounding box, optionally transforming it. 
     */
    public void setCenter(SbVec3f center /* nullable */, boolean transformBox)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // A null center is passed as a null array; transformBox is forwarded unchanged.
            setCenterImpl(getNativeResourceHandle(), center!=null ? center.array : null, transformBox);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets the center point to be used for the bounding box, optionally transforming it. 
     */
    public void setCenter(SbVec3d center /* nullable */, boolean transformBox)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The double-precision center goes through setCenterImpl1, not setCenterImpl.
            setCenterImpl1(getNativeResourceHandle(), center!=null ? center.array : null, transformBox);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns whether a center has been set. 
     */
    public boolean isCenterSet()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return isCenterSetImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the current reset path. 
     */
    public SoPath getResetPath()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The raw native path handle is wrapped in its managed Java SoPath through
            // ObjectManager.
            return ObjectManager.getManagedObjectFor(SoPath.class, Long.valueOf(getResetPathImpl(getNativeResourceHandle().longValue())));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns whether a reset path is in effect. 
     */
    public boolean isResetPath()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return isResetPathImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns whether the reset takes place before the reset path is traversed. 
     */
    public boolean isResetBefore()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return isResetBeforeImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns what is reset when the action hits a reset path, TRANSFORM, BBOX, or ALL. 
     */
    public ResetTypes getWhatReset()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Converts the native reset code to a ResetTypes constant using the integer values
            // read from native code.
            return IntegerValuedEnumHelper.fromIntValue(ResetTypes.class, getWhatResetImpl(getNativeResourceHandle()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Checks whether a reset is due after traversal. 
     */
    public void checkResetAfter()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            checkResetAfterImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Checks whether a reset is due before traversal. 
     */
    public void checkResetBefore()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            checkResetBeforeImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets whether bounding boxes are computed in camera space. 
     */
    public void setInCameraSpace(boolean yesOrNo)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            setInCameraSpaceImpl(getNativeResourceHandle(), yesOrNo);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns whether bounding boxes are to be stored in camera space (TRUE) or object space. See setInCameraSpace() . 
     */
    public boolean isInCameraSpace()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return isInCameraSpaceImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * What is reset when the reset path is reached. 
     */
    public static enum ResetTypes implements IntegerValuedEnum
    {
        /**
         * Values come from native getters when the class is initialized, so their numbers are
         * defined by native code.
         */
        TRANSFORM(getTRANSFORM()),
        BBOX(getBBOX()),
        ALL(getALL());

        private static native int getTRANSFORM();

        private static native int getBBOX();

        private static native int getALL();

        private int value;

        ResetTypes(int value)
        {
            this.value = value;
        }

        /** @deprecated Please use valueOf() instead */
        @Deprecated
        public static ResetTypes fromValue(int intValue)
        {
            return valueOf(intValue);
        }

        public static ResetTypes valueOf(int intValue)
        {
            return IntegerValuedEnumHelper.fromIntValue(ResetTypes.class, intValue);
        }

        @Override
        public int getValue()
        {
            return value;
        }

    }

    /** reset the current transformation on the reset path  */
    @Deprecated
    public static final int TRANSFORM = ResetTypes.getTRANSFORM();

    /** reset the current bounding box on the reset path  */
    @Deprecated
    public static final int BBOX = ResetTypes.getBBOX();

    /** reset all accumulated information */
    @Deprecated
    public static final int ALL = ResetTypes.getALL();

    /**
     * Causes elements of the specified class to be enabled at the given stack index. 
     */
    public static void enableElement(java.lang.Class<? extends Inventor> klass, int stackIndex)
    {
        // A null result means the class has no native counterpart, which is reported as
        // IllegalArgumentException.
        String typeName = NativeTypeMap.getNativeTypeName(klass);
        if (typeName == null)
            throw new IllegalArgumentException();

        ObjectManager.globalLock.lock();
        try
        {
            enableElementImpl(typeName, stackIndex);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

}
