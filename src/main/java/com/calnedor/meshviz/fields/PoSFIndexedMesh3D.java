package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbIndexedMesh3D;

/**
 * Field wrapper for an unstructured 3D indexed mesh; each accessor holds the global object-manager
 * lock around one native call.
 */
public class PoSFIndexedMesh3D extends PoSFMesh
{
    //region Dynamic Constructor
    protected PoSFIndexedMesh3D(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();


    /**
     * Initializes a new instance of the
     * <b><i>PoSFIndexedMesh3D</i></b> class.
     *
     */
    @Deprecated
    public PoSFIndexedMesh3D()
   {
        // Deprecated: builds the native field under the lock, then wraps it and initializes
        // fields.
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
        else if (obj instanceof PoSFIndexedMesh3D)
        {
            PoSFIndexedMesh3D field = (PoSFIndexedMesh3D)obj;
            // Reading both handles and comparing happen inside one locked region.
            acquireLock(ObjectManager.globalLock);
            try
            {
                // Equality is native value equality rather than Java identity.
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
    public void setValue(PbIndexedMesh3D value)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // A null mesh is passed as the zero handle instead of failing.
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
    public PbIndexedMesh3D getValue()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Converts the returned native pointer into its managed PbIndexedMesh3D wrapper.
            return ObjectManager.<PbIndexedMesh3D>getManagedObjectFor(PbIndexedMesh3D.class, getValueImpl(getNativeResourceHandle().longValue()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    /**
     * Set new geometry for unstructured 3D indexed mesh.
     * @param numVertices Number of vertices.
     * @param x x-coordinates of vertices
     * @param y y-coordinates of vertices
     * @param z z-coordinates of vertices
     * @param numIndices Number of vertex indices.
     * @param indices Vertex indices.
     * @param indexOffsets Offsets into the vertex indices.
     */
    public void setGeometry(int numVertices, float[] x, float[] y, float[] z, int numIndices, int[] indices, int[] indexOffsets)
    {
        acquireLock(ObjectManager.globalLock);
        try 
        {
            // Counts and arrays go to native code unchecked; keeping them consistent with each
            // other is the caller's job.
            setGeometryImpl(getNativeResourceHandle().longValue(), numVertices, x, y, z, numIndices, indices, indexOffsets);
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
    private static native void setGeometryImpl(long pointer, int numVertices, float[] x, float[] y, float[] z, int numIndices, int[] indices, int[] indexOffsets);
    //region Static Native Implementation
    private static native long ctorImpl();
    private static long ctorImplSync()
    {
        // The global lock is taken directly here because this runs before any instance exists.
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

    public PoSFIndexedMesh3D(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, PbIndexedMesh3D value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // Null container maps to 0 and null value to the zero handle before the field is
        // registered.
        addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? 0L : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

}
