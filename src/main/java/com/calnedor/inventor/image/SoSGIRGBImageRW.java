/*
 * Concrete raster reader/writer wrapper whose public constructor makes a new native object under
 * the global lock and passes its handle, tagged CreateInstance, to SoRasterImageRW, which gives it
 * a deleting handle.
 */
package com.calnedor.inventor.image;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * CalneDor Java counterpart to the Inventor class <code>SoSGIRGBImageRW</code>
 */
public class SoSGIRGBImageRW extends SoRasterImageRW
{
    static native String getClassTypeId();

    protected SoSGIRGBImageRW(Inventor.ConstructorCommand constructorType, long nativeResourceHandle)
    {
        super(constructorType, nativeResourceHandle);
        initializeFields();
    }

    private static native long ctorImpl();
    /**
     * The lock is taken in this static helper because the native object must exist before the
     * this(...) call, and Java allows no statements ahead of it.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {return ctorImpl();}
        finally {ObjectManager.globalLock.unlock();}
    }

    /**
     * CalneDor Java counterpart to the Inventor class <code>SoSGIRGBImageRW()</code>
     */
    public SoSGIRGBImageRW()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
