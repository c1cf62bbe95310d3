package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbCartesianGrid2D;

/**
 * Java field wrapper whose mesh value lives in a native object; each public call takes the global
 * object-manager lock around a native call on this field's handle.
 */
public class PoSFCartesianGrid2D extends PoSFMesh
{
    //region Dynamic Constructor
    protected PoSFCartesianGrid2D(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();


    @Deprecated
    public PoSFCartesianGrid2D()
   {
        // The native object is created under the global lock before the protected constructor
        // wraps it, so the handle exists before initializeFields runs.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //endregion

    //region Methods
    /**
     * Set a new planar rectilinear geometry; same as passing a null z-coordinate array.
     * @param columnCount number of columns
     * @param rowCount number of rows
     * @param x x coordinates of vertices
     * @param y y coordinates of vertices
     **/
    public void setGeometry(int columnCount, int rowCount, float[] x, float[] y)
    {
        // The planar overload passes a null z array to the five-argument form, so both overloads
        // share one native entry point.
        setGeometry(columnCount, rowCount, x, y, null);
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
        else if (obj instanceof PoSFCartesianGrid2D)
        {
            PoSFCartesianGrid2D field = (PoSFCartesianGrid2D)obj;
            // Both handles are read and compared while the global lock is held, so neither native
            // object changes during the comparison.
            acquireLock(ObjectManager.globalLock);
            try
            {
                // Equality is decided natively on the two handles, not by Java identity, so two
                // distinct wrappers can compare equal.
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
    public void setValue(PbCartesianGrid2D value)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // A null value is sent as the zero handle rather than dereferenced, so null clears the
            // field instead of throwing.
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
    public PbCartesianGrid2D getValue()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The returned native pointer is mapped back to a managed Java wrapper, so repeated
            // calls may give the same wrapper for the same native mesh.
            return ObjectManager.<PbCartesianGrid2D>getManagedObjectFor(PbCartesianGrid2D.class, getValueImpl(getNativeResourceHandle().longValue()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Set a new rectilinear geometry.
     * A null z-coordinate array is passed by the planar overload.
     * @param columnCount number of columns
     * @param rowCount number of rows
     * @param x x coordinates of vertices
     * @param y y coordinates
     * @param z z coordinates
     */
    public void setGeometry(int columnCount, int rowCount, float[] x, float[] y, float[] z)
    {
        acquireLock(ObjectManager.globalLock);
        try 
        {
            setGeometryImpl(getNativeResourceHandle().longValue(), columnCount, rowCount, x, y, z);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    //endregion

    //region Dynamic Internal Methods
    private static native boolean equalsImpl(long pointer, long other);
    private static native void setValueImpl(long pointer, long value);
    private static native long getValueImpl(long pointer);
    private static native void setGeometryImpl(long pointer, int columnCount, int rowCount, float[] x, float[] y, float[] z);
    private static native long getValueSizeImpl(long pointer);
                           
    
    //region Static Native Implementation
    private static native long ctorImpl();
    /**
     * Creation is done under the global lock; this is a plain lock and unlock because it runs
     * before any instance exists to call acquireLock on.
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
    private static native void addFieldToContainerNative(long pointer, long container, String fieldName, int fieldType, long value);
    //endregion
    //endregion

    public PoSFCartesianGrid2D(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, PbCartesianGrid2D value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container is sent as 0 and a null value as the zero handle; the field is
        // registered under fieldName with the given type code.
        addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? 0L : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

}
