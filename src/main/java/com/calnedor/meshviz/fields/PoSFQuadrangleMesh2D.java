package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbQuadrangleMesh2D;

/**
 * Single-value field that contains a PbQuadrangleMesh2D object
 */
public class PoSFQuadrangleMesh2D extends PoSFMesh
{
    //
    // Constructor
    //

    protected PoSFQuadrangleMesh2D(Inventor.ConstructorCommand command, long gcObject)
    {
        // Initialises the field list after the parent, which has done so already.
        super(command, gcObject);

        //
        // Initialize the list of fields
        //

        initializeFields();
    }

    //
    // Native methods
    //

    private static native long getValueSizeImpl(long poSFQuadMeshPtr);

    private static native boolean equalsImpl(long poSFQuadMeshPtr, long poQuadMeshPtr);

    private static native long ctorImpl();

    /**
     * Static lock use is needed because this runs inside the constructor chain.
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

    private static native void addFieldToContainerNative(long poSFQuadMeshPtr, long containerPtr, String fieldName, int fieldType, long valuePtr);

    private static native void setGeometryImpl(long poSFQuadMeshPtr, int pointNumber, float[] xCoords, float[] yCoords, int quadCount, int[] quads);

    private static native void setGeometryImpl1(long poSFQuadMeshPtr, int pointNumber, float[] xCoords, float[] yCoords, float[] zCoords, int quadCount, int[] quads);

    private static native void setValueImpl(long poSFQuadMeshPtr, long valueNativeResourceHandle);

    private static native long getValueImpl(long poSFQuadMeshPtr);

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
     * Use {@link #PoSFQuadrangleMesh2D(SoFieldContainer, String, com.calnedor.inventor.fields.SoField.FieldTypes, PbQuadrangleMesh2D)}
     * instead
     */
    @Deprecated
    public PoSFQuadrangleMesh2D() {
        // Deprecated. It produces a field with no container.
        this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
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

        // Rejects null and other types before locking.
        if(o instanceof PoSFQuadrangleMesh2D)
        {
            PoSFQuadrangleMesh2D targetField = (PoSFQuadrangleMesh2D)o;
            acquireLock(ObjectManager.globalLock);
            try
            {
                // Quadrangle meshes compare equal by native content, so distinct wrappers can be
                // equal.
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
     * Set up the geometry of the mesh
     *
     * @param pointNumber
     * @param xCoords
     * @param yCoords
     * @param quadCount
     * @param quads
     */
    public void setGeometry(int pointNumber, float[] xCoords, float[] yCoords, int quadCount, int[] quads) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The two-dimensional form has no zCoords and maps to setGeometryImpl, not
            // setGeometryImpl1.
            setGeometryImpl(this.getNativeResourceHandle(), pointNumber, xCoords, yCoords, quadCount, quads);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Set up the geometry of the mesh
     *
     * @param pointNumber
     * @param xCoords
     * @param yCoords
     * @param zCoords
     * @param quadCount
     * @param quads
     */
    public void setGeometry(int pointNumber, float[] xCoords, float[] yCoords, float[] zCoords, int quadCount, int[] quads) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The overload with zCoords uses setGeometryImpl1. quadCount and the length of quads
            // must agree, and nothing is checked here.
            setGeometryImpl1(this.getNativeResourceHandle(), pointNumber, xCoords, yCoords, zCoords, quadCount, quads);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     *
     * @return the underlying 2D quadrangle mesh
     */
    public PbQuadrangleMesh2D getValue()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The lock covers both the native read and the lookup of the wrapper.
            return ObjectManager.getManagedObjectFor(PbQuadrangleMesh2D.class, getValueImpl(this.getNativeResourceHandle()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Links the underlying 2D quadrangle mesh
     * @param value
     */
    public void setValue(PbQuadrangleMesh2D value)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // A null mesh is sent as ZeroHandle, which unlinks the value.
            setValueImpl(this.getNativeResourceHandle(), value != null ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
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
    public PoSFQuadrangleMesh2D(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, PbQuadrangleMesh2D val)
    {
        // The handle is created under the lock before the object is attached.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container becomes 0 and a null value becomes ZeroHandle.
        addFieldToContainerNative(this.getNativeResourceHandle(), (container != null ? container.getNativeResourceHandle() : (long) 0), fieldName, fieldType.getValue(), val != null ? val.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
}
