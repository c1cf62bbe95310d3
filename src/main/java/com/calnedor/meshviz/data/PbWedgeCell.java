/*
 * Wraps a native wedge cell. Each constructor gets a native handle from a static helper that calls
 * native code under the global lock. It hands that handle to the protected constructor, which
 * passes it to PbCell and then initializes fields. Copies come from the duplication constructor,
 * which builds the new native cell from the source cell's handle. getDerivs passes the point's
 * backing array and a fresh output array to native code under the same lock, and returns the array
 * native code fills.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;

/**
 * A wedge cell. 
 */
public class PbWedgeCell extends PbCell implements Cloneable {

    @Override
    public Object clone() {
        // The copy is made entirely by the duplication constructor, which hands this cell's handle
        // to ctorImpl1.
        final PbWedgeCell result =
            new PbWedgeCell(this);
        acquireLock(ObjectManager.globalLock);
        try {
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return (Object)result;
    }

    public PbWedgeCell(final PbMesh mesh) {
        // A null mesh is turned into Inventor.ZeroHandle inside ctorImplSync rather than being
        // dereferenced.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(mesh));
    }

    /**
     * Duplication constructor.
     */
    public PbWedgeCell(final PbWedgeCell cell) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(cell));
    }


    /**
     * Internal preloading constructor invoked via downcasting mechanism.
     */
     protected PbWedgeCell(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
         super(command, nativeResourceHandle);
         
         initializeFields();
         
    }
    

    
    /**
     * Retrieves the derivative values of the shape functions at point
     * parametricCoords.
     */
    public float[] getDerivs(final SbVec3f parametricCoords) {

        // Native code writes into this 18-float array, whose size is fixed here and not taken from
        // the cell.
        final float[] result = new float[18];

        acquireLock(ObjectManager.globalLock);
        try {

            final float[] parametricCoords_array;
            // A null point is passed on as a null array; the Java side does no further check.
            if (parametricCoords != null) 
                parametricCoords_array = parametricCoords.array;
            else 
                parametricCoords_array = null;

            getDerivsImpl(getNativeResourceHandle(), parametricCoords_array, result);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        return result;
    }


    /*
     * Native Methods    
     */
    private static native long ctorImpl(final long meshHandle);
    /**
     * Static, and locks globalLock directly, because it runs as an argument to this(), before any
     * instance exists to call acquireLock on.
     */
    private static long ctorImplSync(final PbMesh meshValue) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl(meshValue == null ? Inventor.ZeroHandle : meshValue.getNativeResourceHandle().longValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl1(final long cellHandle);

    private static long ctorImpl1Sync(final PbWedgeCell cellValue) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(cellValue == null ? Inventor.ZeroHandle : cellValue.getNativeResourceHandle().longValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }





    private static native void getDerivsImpl(final long nativeResourceHandle, final float[] parametricCoords, final float[] returnValue); 
}
