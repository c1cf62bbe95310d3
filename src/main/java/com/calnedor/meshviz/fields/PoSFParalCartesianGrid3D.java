package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbParalCartesianGrid3D;

/**
 * Single-value field that contains a PbParalCartesianGrid3D object
 *
 */
public class PoSFParalCartesianGrid3D extends PoSFMesh
{
    //
    // Constructor
    //

    protected PoSFParalCartesianGrid3D(Inventor.ConstructorCommand command, long gcObject)
    {
        // initializeFields runs in the parent constructor and again here, once per constructor
        // level.
        super(command, gcObject);

        //
        // Initialize the list of fields
        //

        initializeFields();
    }

    //
    // Native methods
    //

    private static native long getValueSizeImpl(long poSFParalCartesianGrid3DNativeResourceHandle);

    private static native boolean equalsImpl(long poSFParalCartesianGrid3DNativeResourceHandle, long valueNativeResourceHandle);

    private static native long ctorImpl();

    /**
     * Locks directly because it runs before the instance exists and so cannot call acquireLock.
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

    private static native void addFieldToContainerNative(long poSFParalCartesianGrid3DNativeResourceHandle, long containerHandle, String fieldName, int fieldType, long valuePtr);

    private static native long getValueImpl(long poSFParalCartesianGrid3DNativeResourceHandle);

    private static native void setValueImpl(long poSFParalCartesianGrid3DNativeResourceHandle, long valueHandle);

    private static native void setGeometryImpl(long poSFParalCartesianGrid3DNativeResourceHandle, int xSize, int ySize, int zSize, float[] xCoords, float[] yCoords, float[] zCoords);

    static native String getClassTypeId();

    //
    // Public methods
    //

    /**
     * Default constructor
     *
     * Creates a new empty instance, use the setters to set the value, eventually store it into
     * a scene graph to keep a reference on it
     *
     * Use {@link #PoSFParalCartesianGrid3D(SoFieldContainer, String, com.calnedor.inventor.fields.SoField.FieldTypes, PbParalCartesianGrid3D)}
     * instead
     */
    @Deprecated
    public PoSFParalCartesianGrid3D()
    {
        // Deprecated. It yields a field attached to no container; the container constructor is
        // preferred.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     *
     * @return the underlying 3D cartesian grid
     */
    public PbParalCartesianGrid3D getValue()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Returns the wrapper that ObjectManager keeps for the native handle instead of
            // building a new one.
            return ObjectManager.getManagedObjectFor(PbParalCartesianGrid3D.class, getValueImpl(this.getNativeResourceHandle()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Links the underlying 3D cartesian grid
     * @param value
     */
    public void setValue(PbParalCartesianGrid3D value)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // A null argument becomes ZeroHandle, which clears the link instead of throwing.
            setValueImpl(this.getNativeResourceHandle(), value != null ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Set up the geometry of the grid
     *
     * @param gridWidth
     * @param gridHeight
     * @param gridDepth
     * @param xCoords
     * @param yCoords
     * @param zCoords
     */
    public void setGeometry(int gridWidth, int gridHeight, int gridDepth, float[] xCoords, float[] yCoords, float[] zCoords)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Each dimension has its own coordinate array; lengths are not checked before the
            // native call.
            setGeometryImpl(this.getNativeResourceHandle(), gridWidth, gridHeight, gridDepth, xCoords, yCoords, zCoords);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * @return the size of the value
     */
    public long getValueSize()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The size is computed natively and read under the lock, so it matches the value at
            // the moment of the call.
            return getValueSizeImpl(this.getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * @param o
     * @return true if the passed in object is equal to this
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
            return true;

        // A null or differently typed object fails here, so the lock is only taken for same-type
        // comparisons.
        if(o instanceof PoSFParalCartesianGrid3D) {
            PoSFParalCartesianGrid3D targetField = (PoSFParalCartesianGrid3D)o;
            acquireLock(ObjectManager.globalLock);
            try
            {
                // Compares the native contents, not the Java identity, so hashCode does not follow
                // this equality.
                return equalsImpl(this.getNativeResourceHandle(), targetField.getNativeResourceHandle());
            }
            finally
            {
                releaseLock(ObjectManager.globalLock);
            }
        }

        return false;
    }

    /**
     * Full constructor with a SoFieldContainer.
     *
     * @param container the container to add the field to, may be null
     * @param fieldName
     * @param fieldType
     * @param val
     */
    public PoSFParalCartesianGrid3D(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, PbParalCartesianGrid3D val)
    {
        // The handle from ctorImplSync is ready before the field is added to a container.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // Container handle 0 and ZeroHandle stand for the absent container and absent value.
        addFieldToContainerNative(this.getNativeResourceHandle(), (container != null ? container.getNativeResourceHandle() : (long) 0), fieldName, fieldType.getValue(), val != null ? val.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
}
