package com.calnedor.volumeviz.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.readers.SoVolumeReader;

/**
 * The NCAR AVS file format (also known as the "old" AVS file format) consists of a small
 * ASCII header followed by the raw data. The header contains information about the nodes and
 * lattice structures.
 * <br><br>
 * The reader detects and interprets the header at the top of the file. The data is interpreted as
 * SoDataSet voxels However, if the lattice property is set to "irregular", the data is interpreted
 * as a series of X coordinates, Y coordinates, Z coordinates followed by a scalar value per coordinate.
 */
public class SoVRAvsFileReader extends SoVolumeReader
{
    /**
     * Reader whose calls all go to a native object, and every native call is made while holding
     * ObjectManager.globalLock.
     */
    static native String getClassTypeId();
    
    protected SoVRAvsFileReader(Inventor.ConstructorCommand command, long resource)
    {
        super(command, resource);
        initializeFields();
    }

    /**
    * creates an instance.
    */
    public SoVRAvsFileReader() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }

    /**
     * The native constructor runs under the global lock, since the call is made before the object
     * exists and acquireLock cannot be used.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock(); try { return ctorImpl();  } finally { ObjectManager.globalLock.unlock(); }
    }

    private static native long ctorImpl();
    
}
