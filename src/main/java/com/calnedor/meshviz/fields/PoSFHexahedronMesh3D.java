package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbHexahedronMesh3D;

/**
 * Field wrapper for an unstructured hexahedron mesh value; all access goes through the native
 * handle under the global object-manager lock.
 */
public class PoSFHexahedronMesh3D extends PoSFMesh
{
    //region Dynamic Constructor
    protected PoSFHexahedronMesh3D(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();


    /**
     * Initializes a new instance of the
     * <b><i>PoSFHexahedronMesh3D</i></b> class.
     *
     */
    @Deprecated
    public PoSFHexahedronMesh3D()
   {
        // Deprecated no-argument form: creates the native field under the lock, then wraps and
        // initializes it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //endregion

    //region Methods
    /**
     * Determines whether this object is equal to another object.
     *
     * @param obj The object to compare with the current object.
     * @return <i>true</i> if the specified object is equal to the current object; otherwise, <i>false</i>.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        else if (obj instanceof PoSFHexahedronMesh3D)
        {
            PoSFHexahedronMesh3D field = (PoSFHexahedronMesh3D)obj;
            // Both native handles are read inside the locked region so the comparison sees a
            // consistent state.
            acquireLock(ObjectManager.globalLock);
            try
            {
                // Result comes from the native comparison, not Java identity; distinct wrappers
                // can be equal.
                return equalsImpl(getNativeResourceHandle().longValue(), field.getNativeResourceHandle().longValue());
            }
            finally
            {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }

    /**
     * Returns the storage size of the value.
     *
     * @return The storage size of the value.
     */
    public long getValueSize()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return getValueSizeImpl(getNativeResourceHandle().longValue());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }


    /**
     * Sets the value of the field to a new mesh value.
     *
     * @param value A new value for the mesh field.
     */
    public void setValue(PbHexahedronMesh3D value)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Null is mapped to the zero handle, which clears the stored mesh.
            setValueImpl(getNativeResourceHandle().longValue(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }


    /**
     * Returns the value of this field.
     *
     * @return The field value.
     */
    public PbHexahedronMesh3D getValue()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The native value pointer is resolved to its managed PbHexahedronMesh3D wrapper.
            return ObjectManager.<PbHexahedronMesh3D>getManagedObjectFor(PbHexahedronMesh3D.class, getValueImpl(getNativeResourceHandle().longValue()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    /**
     * Set new geometry for unstructured 3D hexahedron cells.
     * @param numPoints number of vertices
     * @param x x-coordinates of vertices
     * @param y y-coordinates of vertices
     * @param z z-coordinates of vertices
     * @param numCells number of cells
     * @param connectivity vertex indices of the cells
     */
    public void setGeometry(int numPoints, float[] x, float[] y, float[] z, int numCells, int[] connectivity)
    {
        acquireLock(ObjectManager.globalLock);
        try 
        {
            // Counts, coordinate arrays and connectivity are passed as given; nothing is checked
            // on the Java side, so matching lengths are up to the caller.
            setGeometryImpl(getNativeResourceHandle().longValue(), numPoints, x, y, z, numCells, connectivity);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    //endregion

    //region Dynamic Internal Methods
    private static native boolean equalsImpl(long pointer, long other);
    private static native long getValueSizeImpl(long pointer);
    private static native void setValueImpl(long pointer, long value);
    private static native long getValueImpl(long pointer);
    private static native void setGeometryImpl(long pointer, int numPoints, float[] x, float[] y, float[] z, int numCells, int[] connectivity);
    //region Static Native Implementation
    private static native long ctorImpl();
    private static long ctorImplSync()
    {
        // Creation runs under the global lock, taken directly since no instance exists yet.
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void addFieldToContainerNative(long pointer, long container, String fieldName, int fieldType, long value);
    //endregion
    //endregion

    public PoSFHexahedronMesh3D(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, PbHexahedronMesh3D value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // Null container becomes 0 and null value becomes the zero handle when the field is added.
        addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? 0L : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

}
