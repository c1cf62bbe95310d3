package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbIrregularMesh1D;

/**
 * Field wrapper for a 1D irregular mesh value; all operations run natively on the handle under the
 * global object-manager lock.
 */
public class PoSFIrregularMesh1D extends PoSFMesh
{
    //region Dynamic Constructor
    protected PoSFIrregularMesh1D(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();


    /**
     * Initializes a new instance of the
     * <b><i>PoSFIrregularMesh1D</i></b> class.
     *
     */
    @Deprecated
    public PoSFIrregularMesh1D()
   {
        // Deprecated: the native field is created under the lock before the wrapping constructor
        // runs.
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
        else if (obj instanceof PoSFIrregularMesh1D)
        {
            PoSFIrregularMesh1D field = (PoSFIrregularMesh1D)obj;
            // Both handles are read and compared natively while the lock is held.
            acquireLock(ObjectManager.globalLock);
            try
            {
                // Native comparison decides equality, so two separate wrappers may be equal.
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
            // The size is computed natively for the current value while the lock is held.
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
    public void setValue(PbIrregularMesh1D value)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Null is mapped to the zero handle, clearing the stored mesh.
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
    public PbIrregularMesh1D getValue()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Resolves the native value pointer to its managed PbIrregularMesh1D wrapper.
            return ObjectManager.<PbIrregularMesh1D>getManagedObjectFor(PbIrregularMesh1D.class, getValueImpl(getNativeResourceHandle().longValue()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    /**
     * Set new geometry for unstructured 1D irregular mesh.
     * @param numPoints Number of points/vertices
     * @param coords coordinates of the points
     */
    public void setGeometry(int numPoints, float[] coords)
    {
        acquireLock(ObjectManager.globalLock);
        try 
        {
            // numPoints and coords are forwarded unchecked; coords must hold at least numPoints
            // entries.
            setGeometryImpl(getNativeResourceHandle().longValue(), numPoints, coords);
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
    private static native void setGeometryImpl(long pointer, int numPoints, float[] coords);
    
    //region Static Native Implementation
    private static long ctorImplSync()
    {
        // The lock is taken directly because there is no instance to call acquireLock on.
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
    private static native long ctorImpl();

    private static native void addFieldToContainerNative(long pointer, long container, String fieldName, int fieldType, long value);
    //endregion
    //endregion

    public PoSFIrregularMesh1D(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, PbIrregularMesh1D value){
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // Null container becomes 0 and null value becomes the zero handle when adding the field to
        // the container.
        addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? 0L : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
    };

}
