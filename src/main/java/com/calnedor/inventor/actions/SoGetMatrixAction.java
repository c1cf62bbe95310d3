/*
 * Wraps a native action that gathers an accumulated transformation matrix and its inverse, the
 * texture matrix and its inverse, and an optional viewport region. The public constructor creates
 * the native object under the global lock, passing Inventor.ZeroHandle when no region is given,
 * and the protected constructor binds the returned handle. Each getter allocates a new Java value,
 * has native code fill it while the global lock is held, and returns it after releasing the lock.
 * Matrices are written into the SbMatrix backing array, while the viewport region is written into
 * the native object behind the new region's handle.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbViewportRegion;

// *****************************************************
// Protected API class code
// *****************************************************

/**
 * Traversing a scene graph with this action returns the accumulated transformation (matrix) and its inverse. 
 */
public class SoGetMatrixAction extends com.calnedor.inventor.actions.SoAction
{
    protected SoGetMatrixAction(ConstructorCommand ctorCmd, long nativeHandle)
    {
        super(ctorCmd, nativeHandle);
        initializeFields();
    }

    private static native long ctorImpl(long viewportRegion /* nullable */);

    /**
     * This is static so it can be evaluated as the this(...) argument before the instance exists,
     * which is why it takes the global lock itself instead of calling acquireLock.
     */
    private static long ctorImplSync(SbViewportRegion viewportRegion /* nullable */)
    {
        ObjectManager.globalLock.lock();

        try
        {
            // A null region becomes Inventor.ZeroHandle rather than failing, so the native
            // constructor receives a handle in either case.
            long hm_viewportRegion = (viewportRegion!=null) ? viewportRegion.getNativeResourceHandle() : Inventor.ZeroHandle;
            return ctorImpl(hm_viewportRegion);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }


    private static native void setViewportRegionImpl(long m_nativeResourceHandle, long newRegion);

    private static native void getTextureMatrixImpl(long m_nativeResourceHandle, float[] matrix);

    private static native void getViewportRegionImpl(long m_nativeResourceHandle, long vpReg);

    private static native void getMatrixImpl(long m_nativeResourceHandle, float[] matrix);

    private static native void enableElementImpl(String typeName, int index);

    private static native void getTextureInverseImpl(long m_nativeResourceHandle, float[] textureMatrix);

    private static native void getInverseImpl(long m_nativeResourceHandle, float[] matrix);


    static native String getClassTypeId();

    // *****************************************************
    // Public API code
    // *****************************************************

    /**
     * Creates a matrix action that knows about the given viewport region. 
     */
    public SoGetMatrixAction(SbViewportRegion viewportRegion /* nullable */)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(viewportRegion));
    }

    /**
     * Sets the viewport region for this action. 
     */
    public void setViewportRegion(SbViewportRegion newRegion /* nullable */)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // This uses the same null mapping as construction: a null region is passed as
            // Inventor.ZeroHandle.
            long hm_newRegion = (newRegion!=null) ? newRegion.getNativeResourceHandle() : Inventor.ZeroHandle;
            setViewportRegionImpl(getNativeResourceHandle(), hm_newRegion);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the viewport region set for this action. 
     */
    public SbViewportRegion getViewportRegion()
    {
        // The result object is created before the lock is taken, so only the native write into it
        // runs under the lock.
        SbViewportRegion _returnValue = new SbViewportRegion();
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The new region's own native handle is passed as the destination, so the native side
            // writes into that object rather than returning a new handle.
            getViewportRegionImpl(getNativeResourceHandle(), _returnValue.getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
        return _returnValue;
    }

    /**
     * Returns the current texture matrix. 
     */
    public SbMatrix getTextureMatrix()
    {
        SbMatrix _returnValue = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The native call writes the texture matrix straight into the backing float array of
            // the newly created SbMatrix.
            getTextureMatrixImpl(getNativeResourceHandle(), _returnValue.array);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
        return _returnValue;
    }

    /**
     * Returns the current (accumulated) <em>matrix</em> 
     */
    public SbMatrix getMatrix()
    {
        SbMatrix _returnValue = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try
        {
            getMatrixImpl(getNativeResourceHandle(), _returnValue.array);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
        return _returnValue;
    }

    /**
     * Returns the current texture inverse. 
     */
    public SbMatrix getTextureInverse()
    {
        SbMatrix _returnValue = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try
        {
            getTextureInverseImpl(getNativeResourceHandle(), _returnValue.array);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
        return _returnValue;
    }

    /**
     * Returns the current (accumulated) inverse <em>matrix</em> 
     */
    public SbMatrix getInverse()
    {
        // This follows the same pattern as getMatrix: a new SbMatrix is created on each call and
        // filled in place by native code, so every call returns a distinct object.
        SbMatrix _returnValue = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try
        {
            getInverseImpl(getNativeResourceHandle(), _returnValue.array);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
        return _returnValue;
    }

    /**
     * Causes elements of the specified class to be enabled at the given stack index. 
     */
    public static void enableElement(java.lang.Class<? extends Inventor> klass, int stackIndex)
    {
        String typeName = NativeTypeMap.getNativeTypeName(klass);
        // A class with no native type name throws IllegalArgumentException with no message, and no
        // lock is taken in that case.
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
