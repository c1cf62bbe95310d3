package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbPolarGrid2D;

/**
 * Single-value field that contains a PbPolarGrid2D object
 *
 */
public class PoSFPolarGrid2D extends PoSFMesh
{
    //
    // Constructor
    //

    protected PoSFPolarGrid2D(Inventor.ConstructorCommand command, long gcObject)
    {
        // The field list is initialised by the parent and then again for this subclass.
        super(command, gcObject);

        //
        // Initialize the list of fields
        //

        initializeFields();
    }

    //
    // Native methods
    //

    private static native long getValueSizeImpl(long poSFPolarGrid2DNativeResourceHandle);

    private static native boolean equalsImpl(long poSFPolarGrid2DNativeResourceHandle, long valueNativeResourceHandle);

    private static native long ctorImpl();

    /**
     * Takes the global lock itself because no instance exists yet during this(...) chaining.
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

    private static native void addFieldToContainerNative(long poSFPolarGrid2DNativeResourceHandle, long containerHandle, String fieldName, int fieldType, long valuePtr);

    private static native void setValueImpl(long poSFPolarGrid2DNativeResourceHandle, long valueHandle);

    private static native long getValueImpl(long poSFPolarGrid2DNativeResourceHandle);

    private static native void setGeometryImpl(long poSFPolarGrid2DNativeResourceHandle, int xSize, int ySize, float[] xCoords, float[] yCoords, float[] zCoords);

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
     * Use {@link #PoSFPolarGrid2D(SoFieldContainer, String, com.calnedor.inventor.fields.SoField.FieldTypes, PbPolarGrid2D)}
     * instead
     */
    @Deprecated
    public PoSFPolarGrid2D() {
        // Deprecated. The field is created unattached and stays so unless it is later placed in a
        // container.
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
        // zCoords is left null for a planar polar grid; only the five-argument overload takes the
        // lock.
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

        // Only same-class fields can be equal; null falls through to false.
        if(o instanceof PoSFPolarGrid2D) {
            PoSFPolarGrid2D targetField = (PoSFPolarGrid2D)o;
            acquireLock(ObjectManager.globalLock);
            try
            {
                // The comparison is made natively on the handles while the global lock is held.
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
     * Links the underlying 2D polar grid
     * @param value
     */
    public void setValue(PbPolarGrid2D value)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Null maps to ZeroHandle so the field can be emptied.
            setValueImpl(this.getNativeResourceHandle(), value != null ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     *
     * @return the underlying 2D polar grid
     */
    public PbPolarGrid2D getValue()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Wraps the returned native handle through ObjectManager under the same lock as the
            // native read.
            return ObjectManager.getManagedObjectFor(PbPolarGrid2D.class, getValueImpl(this.getNativeResourceHandle()));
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
            // xCoords and yCoords are passed under the native names xSize/ySize, and nothing here
            // checks that they fit gridWidth and gridHeight.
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
    public PoSFPolarGrid2D(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, PbPolarGrid2D val)
    {
        // The native object is created under the lock first; attaching it happens afterwards.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container yields 0, so the field may exist without an owner.
        addFieldToContainerNative(this.getNativeResourceHandle(), (container != null ? container.getNativeResourceHandle() : (long) 0), fieldName, fieldType.getValue(), val != null ? val.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
}
