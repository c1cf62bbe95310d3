package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbIndexedMesh2D;

/**
 * This class defines a field class whose values are 2D indexed meshes.
 */
public class PoSFIndexedMesh2D extends PoSFMesh
{

    //region Dynamic Constructor

    protected PoSFIndexedMesh2D(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        // The native handle is bound before initializeFields, which relies on it.
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    @Deprecated
    public PoSFIndexedMesh2D()
    {
        // Deprecated: the native field is created under the global lock, then wrapped.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
    //endregion

    //region Methods

    /**
     * Set the 2D mesh to a planar mesh.
     *
     * @param numVertices Number of vertices.
     * @param x          X-coordinates of vertices.
     * @param y          y-coordinates of vertices.
     * @param numIndices  Number of vertex indices.
     * @param indices    Vertex indices for faces.
     * @param indexOffsets   Vertices offsets for faces.
     */
    public void setGeometry(int numVertices, float[] x, float[] y, int numIndices, int[] indices, int[] indexOffsets)
    {
        // The whole native geometry update runs under the global lock so readers never see it
        // half-applied.
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Planar form: no z array is given, and it calls a different native entry from the 3D
            // overload.
            setGeometryImpl(getNativeResourceHandle().longValue(), numVertices, x, y, numIndices, indices, indexOffsets);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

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
        else if (obj instanceof PoSFIndexedMesh2D)
        {
            PoSFIndexedMesh2D field = (PoSFIndexedMesh2D)obj;
            // Both handles are compared natively while the global lock is held.
            acquireLock(ObjectManager.globalLock);
            try
            {
                // Native value comparison; two different wrappers may be reported equal.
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
     * Set the 2D mesh to a new 3D mesh.
     *
     * @param numVertices Number of vertices.
     * @param x          X-coordinates of vertices.
     * @param y          y-coordinates of vertices.
     * @param z          z-coordinates of vertices.
     * @param numIndices  Number of vertex indices.
     * @param indices    Vertex indices for faces.
     * @param indexOffsets   Vertices offsets for faces.
     */
    public void setGeometry(int numVertices, float[] x, float[] y, float[] z, int numIndices, int[] indices, int[] indexOffsets)
    {
        // The 3D form calls setGeometryImpl1, a separate native entry whose extra z array selects
        // non-planar geometry.
        acquireLock(ObjectManager.globalLock);
        try
        {
            // numVertices is passed in the slot the native declaration names vec2Size; arrays are
            // forwarded unchecked.
            setGeometryImpl1(getNativeResourceHandle().longValue(), numVertices, x, y, z, numIndices, indices, indexOffsets);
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
    public PbIndexedMesh2D getValue()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Maps the native value pointer to its managed wrapper.
            return ObjectManager.<PbIndexedMesh2D>getManagedObjectFor(PbIndexedMesh2D.class, getValueImpl(getNativeResourceHandle().longValue()));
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
    public void setValue(PbIndexedMesh2D value)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Null is sent as the zero handle, so null clears the field.
            setValueImpl(getNativeResourceHandle().longValue(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    //endregion

    //region Dynamic Internal Methods
    private static native boolean equalsImpl(long pointer, long other);
    private static native long getValueImpl(long pointer);
    private static native void setValueImpl(long pointer, long value);
    private static native long getValueSizeImpl(long pointer);
    private static native void setGeometryImpl(long pointer, int numVertices, float[] x, float[] y, int numIndices, int[] indices, int[] indexOffsets);
    private static native void setGeometryImpl1(long pointer, int vec2Size, float[] x, float[] y, float[] z, int numIndices, int[] indices, int[] indexOffsets);

    //region Static Native Implementation
    private static native long ctorImpl();
    private static native void addFieldToContainerNative(long pointer, long container, String fieldName, int fieldType, long value);

    /**
     * Static creation takes the global lock directly because no instance exists yet.
     */
    private static long ctorImplSync()
    {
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
    //endregion

    //endregion

    public PoSFIndexedMesh2D(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, PbIndexedMesh2D value)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // Null container becomes 0 and null value becomes the zero handle during registration.
        addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? 0L : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

}
