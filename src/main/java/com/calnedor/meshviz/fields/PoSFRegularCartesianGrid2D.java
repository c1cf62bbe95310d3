package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbRegularCartesianGrid2D;

/**
 * Single-value field that contains a PbRegularCartesianGrid2D object
 *
 */
public class PoSFRegularCartesianGrid2D extends PoSFMesh
{
    //
    // Constructor
    //

    protected PoSFRegularCartesianGrid2D(Inventor.ConstructorCommand command, long gcObject)
    {
        // initializeFields also runs in the PoSFMesh constructor, so it runs twice per
        // construction.
        super(command, gcObject);

        //
        // Initialize the list of fields
        //

        initializeFields();
    }

    //
    // Native methods
    //

    private static native long getValueSizeImpl(long poSFRegularCartesianGrid2DNativeResourceHandle);

    private static native boolean equalsImpl(long poSFRegularCartesianGrid2DNativeResourceHandle, long valueNativeResourceHandle);

    private static native long ctorImpl();

    /**
     * Takes the lock directly since no instance yet exists to call acquireLock on.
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

    private static native void addFieldToContainerNative(long poSFRegularCartesianGrid2DNativeResourceHandle, long containerHandle, String fieldName, int fieldType, long valuePtr);

    private static native void setValueImpl(long poSFRegularCartesianGrid2DNativeResourceHandle, long valueHandle);

    private static native long getValueImpl(long poSFRegularCartesianGrid2DNativeResourceHandle);

    /**
     * A regular grid gives each node by origin plus index times step. With origin 0 and step 0.5,
     * node 4 on x lies at 2.0.
     */
    private static native void setGeometryImpl(long poSFRegularCartesianGrid2DNativeResourceHandle, int xSize, int ySize, float originX, float originY, float stepX, float stepY, float[] zCoords);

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
     * Use {@link #PoSFRegularCartesianGrid2D(SoFieldContainer, String, com.calnedor.inventor.fields.SoField.FieldTypes, PbRegularCartesianGrid2D)}
     * instead
     */
    @Deprecated
    public PoSFRegularCartesianGrid2D() {
        // Deprecated. It gives an unattached field.
        this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }

    /**
     * Set up the geometry of the grid, without z coordinates
     *
     * @param gridWidth
     * @param gridHeight
     * @param originX
     * @param originY
     * @param stepX
     * @param stepY
     */
    public void setGeometry(int gridWidth, int gridHeight, float originX, float originY, float stepX, float stepY) {
        // A null zCoords keeps the grid flat; only origin and step set the x and y positions.
        setGeometry(gridWidth, gridHeight, originX, originY, stepX, stepY, null);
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

        // null or another field class yields false without the lock.
        if(o instanceof PoSFRegularCartesianGrid2D) {
            PoSFRegularCartesianGrid2D targetField = (PoSFRegularCartesianGrid2D)o;
            acquireLock(ObjectManager.globalLock);
            try
            {
                // Content equality is decided natively across the two handles.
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
    public void setValue(PbRegularCartesianGrid2D value)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // ZeroHandle stands for a null grid and clears the field's value.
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
    public PbRegularCartesianGrid2D getValue()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // ObjectManager maps the native pointer back to its Java wrapper.
            return ObjectManager.getManagedObjectFor(PbRegularCartesianGrid2D.class, getValueImpl(this.getNativeResourceHandle()));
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
     * @param originX
     * @param originY
     * @param stepX
     * @param stepY
     * @param zCoords
     */
    public void setGeometry(int gridWidth, int gridHeight, float originX, float originY, float stepX, float stepY, float[] zCoords)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // When zCoords is given, its length should match the node count, for example 3 by 4
            // gives 12; this is not checked before the call.
            setGeometryImpl(this.getNativeResourceHandle(), gridWidth, gridHeight, originX, originY, stepX, stepY, zCoords);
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
    public PoSFRegularCartesianGrid2D(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, PbRegularCartesianGrid2D val)
    {
        // The native field exists before it is attached to any container.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // An absent container or value is sent as 0 or ZeroHandle, not dereferenced.
        addFieldToContainerNative(this.getNativeResourceHandle(), (container != null ? container.getNativeResourceHandle() : (long) 0), fieldName, fieldType.getValue(), val != null ? val.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
}
