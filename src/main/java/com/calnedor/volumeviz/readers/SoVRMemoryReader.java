package com.calnedor.volumeviz.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.SbVec3s;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.ldm.nodes.SoDataSet;
import com.calnedor.ldm.readers.SoVolumeReader;

/**
 * The SoVRMemoryReader reads data from a memory buffer. To interpret data correctly, 
 * the reader must explicitly define the size of the data. This is expressed in the
 * form of an SbBox3f and SbVec3i32 variable. These arguments are 
 * used to set the SoDataSet data size and slice number
 * at run-time. The type of data to render must also be specified using an SoDataSet
 * enumerated type.
 */
public class SoVRMemoryReader extends SoVolumeReader
{
    /**
     * Reader over a caller-supplied SoBufferObject; the volume size and type come from
     * setProperties.
     */
    static native String getClassTypeId();
    
    protected SoVRMemoryReader(Inventor.ConstructorCommand command, long resource)
    {
        super(command, resource);
        initializeFields();
    }

    /**
    * creates an instance.
    */
    public SoVRMemoryReader() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }

    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock(); try { return ctorImpl();  } finally { ObjectManager.globalLock.unlock(); }
    }

    private static native long ctorImpl();
    
    // Keeps the last buffer passed to setProperties referenced from Java.
    private SoBufferObject m_internalData_setProperties;
    /**
     * Method initializes the object by specifying the size and extents of the MR data.
     * @param extents is a SbBox3f for the X,Y,Z extents of the data.
     * @param dataType is the type of SoDataSet to render.
     * @param xyz is a SbVec3s for the X,Y,Z size of the data.
     * @param dataBufferHandle is a handle to the SoBufferObject containing the data.
     */
    public void setProperties(SbBox3f extents, SoDataSet.DataTypes dataType, SbVec3s xyz, SoBufferObject dataBufferHandle)
    {
        // Time step 0 is used for a single static volume.
        setProperties(extents, dataType, xyz, dataBufferHandle, 0);
    }

    /**
     * Method initializes the object by specifying the size and extents of the MR data.
     * @param extents is a SbBox3f for the X,Y,Z extents of the data.
     * @param dataType is the type of SoDataSet to render.
     * @param xyz is a SbVec3s for the X,Y,Z size of the data.
     * @param dataBufferHandle is a handle to the SoBufferObject containing the data.
     * @param timeStep is the animation time step of this volume data.
     */
    public void setProperties(SbBox3f extents, SoDataSet.DataTypes dataType, SbVec3s xyz, SoBufferObject dataBufferHandle, int timeStep)
    {
        // The buffer is stored before the native call, so it stays reachable even if that call
        // fails. A null buffer clears the reference and is passed as ZeroHandle.
        m_internalData_setProperties = dataBufferHandle;
        acquireLock(ObjectManager.globalLock); try { setPropertiesImpl2(getNativeResourceHandle(), extents != null ? extents.array : null, dataType.getValue(), xyz != null ? xyz.array : null, dataBufferHandle != null ? dataBufferHandle.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, timeStep); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native void setPropertiesImpl2(long resource, float[] extents, int dataType, short[] xyz, long dataBufferHandle, int timeStep);
    
    /**
     * Method initializes the object by specifying the size and extents of the MR data.
     * @param extents is a SbBox3f for the X,Y,Z extents of the data.
     * @param dataType is the type of SoDataSet to render.
     * @param xyz is a SbVec3i32 for the X,Y,Z size of the data.
     * @param dataBufferHandle is a handle to the SoBufferObject containing the data.
     * @param timeStep is the animation time step of this volume data.
     */
    public void setProperties(SbBox3f extents, SoDataSet.DataTypes dataType, SbVec3i32 xyz, SoBufferObject dataBufferHandle, int timeStep)
    {
        // The buffer is kept referenced for as long as the native reader may read it. A null
        // dataType throws at getValue() after this assignment.
        m_internalData_setProperties = dataBufferHandle;
        acquireLock(ObjectManager.globalLock); try { setPropertiesImpl1(getNativeResourceHandle(), extents != null ? extents.array : null, dataType.getValue(), xyz != null ? xyz.array : null, dataBufferHandle != null ? dataBufferHandle.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, timeStep); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native void setPropertiesImpl1(long resource, float[] extents, int dataType, int[] xyz, long dataBufferHandle, int timeStep);
    
    /**
     * Method initializes the object by specifying the size and extents of the MR data.
     * @param extents is a SbBox3f for the X,Y,Z extents of the data.
     * @param dataType is the type of SoDataSet to render.
     * @param xyz is a SbVec3i32 for the X,Y,Z size of the data.
     * @param rowLength is the BYTES,ROWS size of data.
     * @param dataBufferHandle is a handle to the SoBufferObject containing the data.
     * @param timeStep is the animation time step of this volume data.
     */
    public void setProperties(SbBox3f extents, SoDataSet.DataTypes dataType, SbVec3i32 xyz, SbVec2i32 rowLength, SoBufferObject dataBufferHandle, int timeStep)
    {
        // Same retention rule. rowLength gives the stride of the buffer, so the rows do not need
        // to be tightly packed.
        m_internalData_setProperties = dataBufferHandle;
        acquireLock(ObjectManager.globalLock); try { setPropertiesImpl(getNativeResourceHandle(), extents != null ? extents.array : null, dataType.getValue(), xyz != null ? xyz.array : null, rowLength != null ? rowLength.array : null, dataBufferHandle != null ? dataBufferHandle.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, timeStep); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native void setPropertiesImpl(long resource, float[] extents, int dataType, int[] xyz, int[] rowLength, long dataBufferHandle, int timeStep);
}
