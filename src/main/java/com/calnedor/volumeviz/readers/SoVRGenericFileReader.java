package com.calnedor.volumeviz.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.ldm.nodes.SoDataSet;
import com.calnedor.ldm.readers.SoVolumeReader;

/**
 * The SoVRGenericFileReader reads data at run-time. To interpret data correctly,
 * the reader must explicitly express the size of the data in the form of an SbBox3f and
 * an SbVec3i32. This information is used to set the SoDataSet data size and slice number
 * at run-time. The type of data to render must also be specified using an SoDataSet
 * enumerated type.
 */
public class SoVRGenericFileReader extends SoVolumeReader
{
    /**
     * Generic raw-file reader. Extents, voxel type and size must be set through setDataChar before
     * the data can be read.
     */
    static native String getClassTypeId();
    
    protected SoVRGenericFileReader(Inventor.ConstructorCommand command, long resource)
    {
        super(command, resource);
        initializeFields();
    }

    /**
    * creates an instance.
    */
    public SoVRGenericFileReader() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }

    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock(); try { return ctorImpl();  } finally { ObjectManager.globalLock.unlock(); }
    }

    private static native long ctorImpl();
    
    /**
     * method initializes the class by specifying the spatial dimensions and extents
     * of the image data. The image data type is also set at run-time.
     * @param box3f is a handle containing the XYZ extents of the image.
     * @param dataType is the SoDataSet enumerated type
     * @param vec3i is a handle containing the XY,Z size of the image in voxels.
     */
    public void setDataChar(SbBox3f box3f, SoDataSet.DataTypes dataType, SbVec3i32 vec3i)
    {
    // Time step 0 is used for a single static volume.
    setDataChar(box3f, dataType, vec3i, 0);
    }

    /**
     * method initializes the class by specifying the spatial dimensions and extents
     * of the image data. The image data type is also set at run-time.
     * @param box3f is a handle containing the XYZ extents of the image.
     * @param dataType is the SoDataSet enumerated type
     * @param vec3i is a handle containing the XY,Z size of the image in voxels.
     */
    public void setDataChar(SbBox3f box3f, SoDataSet.DataTypes dataType, SbVec3i32 vec3i, int timeStep)
    {
        // A null box or size is passed to the native side as a null array, but a null dataType
        // throws NullPointerException at getValue() before the lock is taken.
        acquireLock(ObjectManager.globalLock); try { setDataCharImpl(getNativeResourceHandle(), box3f != null ? box3f.array : null, dataType.getValue(), vec3i != null ? vec3i.array : null, timeStep); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native void setDataCharImpl(long resource, float[] box3f, int dataType, int[] vec3i, int timeStep);
    
    /**
     * Method to define a total number of time step numbers.
     * @param num is the number value
     * @deprecated
     */
    @Deprecated()  public void setNumTimeSteps(int num)
    {
        acquireLock(ObjectManager.globalLock); try { setNumTimeStepsImpl(getNativeResourceHandle(), num); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native void setNumTimeStepsImpl(long resource, int num);
}
