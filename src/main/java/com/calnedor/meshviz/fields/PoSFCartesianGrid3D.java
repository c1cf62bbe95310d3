package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbCartesianGrid3D;

/**
 * Field wrapper for a 3D cartesian grid value; every accessor holds the global object-manager lock
 * for the length of its native call.
 */
public class PoSFCartesianGrid3D extends PoSFMesh
{
    //region Dynamic Constructor
    protected PoSFCartesianGrid3D(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();


    @Deprecated
    public PoSFCartesianGrid3D()
   {
        // The native field is made under the global lock first; the wrapping constructor then
        // binds that handle and initializes fields.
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
        else if (obj instanceof PoSFCartesianGrid3D)
        {
            PoSFCartesianGrid3D field = (PoSFCartesianGrid3D)obj;
            // The lock covers reading both handles and the native comparison, so a concurrent
            // change cannot interleave.
            acquireLock(ObjectManager.globalLock);
            try
            {
                // Equality is the native comparison of the two field values, so separate wrappers
                // may still be equal.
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
    public void setValue(PbCartesianGrid3D value)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Passing null stores the zero handle in the field instead of raising an exception.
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
    public PbCartesianGrid3D getValue()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The raw pointer from the native getter is turned into its managed wrapper object.
            return ObjectManager.<PbCartesianGrid3D>getManagedObjectFor(PbCartesianGrid3D.class, getValueImpl(getNativeResourceHandle().longValue()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Set a new 3D rectilinear geometry.
     * @param iMax number of columns
     * @param jMax number of rows
     * @param kMax number of layers
     * @param x x coordinates of vertices
     * @param y y coordinates
     * @param z z coordinates
     */
    public void setGeometry(int iMax, int jMax, int kMax, float[] x, float[] y, float[] z)
    {
        acquireLock(ObjectManager.globalLock);
        try 
        {
            // The three counts and arrays go to the native side unchanged; no size check is made
            // here.
            setGeometryImpl(getNativeResourceHandle().longValue(), iMax, jMax, kMax, x, y, z);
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
    private static native void setGeometryImpl(long pointer, int iMax, int jMax, int kMax, float[] x, float[] y, float[] z);
    
    //region Static Native Implementation
    private static long ctorImplSync()
    {
        // Static creation locks the global lock directly because there is no instance yet.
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

    public PoSFCartesianGrid3D(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, PbCartesianGrid3D value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container becomes 0 and a null value becomes the zero handle before registration
        // under fieldName.
        addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? 0L : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    

}
