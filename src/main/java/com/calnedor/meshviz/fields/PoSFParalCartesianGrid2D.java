package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbParalCartesianGrid2D;

/**
 * Single-value field that contains a PbParalCartesianGrid2D object
 *
 */
public class PoSFParalCartesianGrid2D extends PoSFMesh
{
    //
    // Constructor
    //

    protected PoSFParalCartesianGrid2D(Inventor.ConstructorCommand command, long gcObject)
    {
        // The parent constructor already calls initializeFields, so fields are initialised once
        // there and again here.
        super(command, gcObject);

        //
        // Initialize the list of fields
        //

        initializeFields();
    }

    //
    // Native methods
    //

    private static native long getValueSizeImpl(long poSFParalCartesianGrid2DNativeResourceHandle);

    private static native boolean equalsImpl(long poSFParalCartesianGrid2DNativeResourceHandle, long valueNativeResourceHandle);

    private static native long ctorImpl();

    /**
     * Static, so it cannot use the instance acquireLock; it locks the global lock directly,
     * because the native object must exist before this(...) can run.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void addFieldToContainerNative(long poSFParalCartesianGrid2DNativeResourceHandle, long containerHandle, String fieldName, int fieldType, long valuePtr);

    private static native void setValueImpl(long poSFParalCartesianGrid2DNativeResourceHandle, long valueHandle);
    private static native long getValueImpl(long poSFParalCartesianGrid2DNativeResourceHandle);

    private static native void setGeometryImpl(long poSFParalCartesianGrid2DNativeResourceHandle, int xSize, int ySize, float[] xCoords, float[] yCoords, float[] zCoords);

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
     * Use {@link #PoSFParalCartesianGrid2D(SoFieldContainer, String, com.calnedor.inventor.fields.SoField.FieldTypes, PbParalCartesianGrid2D)}
     * instead
     */
    @Deprecated
    public PoSFParalCartesianGrid2D() {
        // The native object is created before the Java wrapper, and ctorImplSync holds the lock
        // only for that creation.
        this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }

    /**
     * Set up the geometry of the grid, without z coordinates
     *
     * @param gridWidth
     * @param gridHeight
     * @param xCoords
     * @param yCoords
     */
    public void setGeometry(int gridWidth, int gridHeight, float[] xCoords, float[] yCoords) {
        // Passing null zCoords gives a flat grid; the native side handles the absent array.
        setGeometry(gridWidth, gridHeight, xCoords, yCoords, null);
    }

    /**
     *
     * @param o
     * @return true if the passed in object is equal to this
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
            return true;

        // instanceof is false for null, so equals(null) returns false without taking the lock.
        if(o instanceof PoSFParalCartesianGrid2D) {
            PoSFParalCartesianGrid2D targetField = (PoSFParalCartesianGrid2D)o;
            acquireLock(ObjectManager.globalLock);
            try
            {
                // Equality is decided natively from the two handles, so two distinct wrappers can
                // compare equal. hashCode is not overridden alongside it.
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
     *
     * @return the size of the value
     */
    public long getValueSize()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return getValueSizeImpl(this.getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Links the underlying 2D cartesian grid
     * @param value
     */
    public void setValue(PbParalCartesianGrid2D value)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // A null grid unlinks the value by passing Inventor.ZeroHandle instead of
            // dereferencing it.
            setValueImpl(this.getNativeResourceHandle(), value != null ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     *
     * @return the underlying 2D cartesian grid
     */
    public PbParalCartesianGrid2D getValue()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Maps the native handle back to a Java wrapper through ObjectManager, so the same
            // native grid is not exposed as unrelated wrapper kinds.
            return ObjectManager.getManagedObjectFor(PbParalCartesianGrid2D.class, getValueImpl(this.getNativeResourceHandle()));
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
     * @param xCoords
     * @param yCoords
     * @param zCoords
     */
    public void setGeometry(int gridWidth, int gridHeight, float[] xCoords, float[] yCoords, float[] zCoords)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The sizes and arrays go to the native side unchecked; matching array lengths to
            // gridWidth and gridHeight is the caller's job.
            setGeometryImpl(this.getNativeResourceHandle(), gridWidth, gridHeight, xCoords, yCoords, zCoords);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Full constructor with a SoFieldContainer.
     *
     * @param container the container to add the field to, may be null
     * @param fieldName
     * @param fieldType
     * @param val
     */
    public PoSFParalCartesianGrid2D(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, PbParalCartesianGrid2D val)
    {
        // The field is fully built before it is attached, so addFieldToContainerNative always gets
        // a live handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container is sent as handle 0 and a null value as ZeroHandle, so either may be
        // omitted.
        addFieldToContainerNative(this.getNativeResourceHandle(), (container != null ? container.getNativeResourceHandle() : (long) 0), fieldName, fieldType.getValue(), val != null ? val.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
}
