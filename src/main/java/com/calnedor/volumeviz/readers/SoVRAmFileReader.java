package com.calnedor.volumeviz.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.readers.SoVolumeReader;

/**
 * Reader whose calls all go to a native object, and every native call is made while holding
 * ObjectManager.globalLock.
 */
public class SoVRAmFileReader extends SoVolumeReader
{
    static native String getClassTypeId();
    
    /**
     * Wraps an existing native handle; the command decides whether this wrapper owns it.
     */
    protected SoVRAmFileReader(Inventor.ConstructorCommand command, long resource)
    {
        super(command, resource);
        initializeFields();
    }

    /**
    * creates an instance.
    */
    public SoVRAmFileReader() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }

    /**
     * The native constructor runs under the global lock, since the call is made before the object
     * exists and acquireLock cannot be used.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock(); try { return ctorImpl();  } finally { ObjectManager.globalLock.unlock(); }
    }

    private static native long ctorImpl();
    
    /**
     * Return header size in bytes for the GE AM file. Returns zero if the wrong filetype is passed in.
     */
    public int getHeaderSize()
    {
        // The lock is released in finally, so a native failure cannot leave it held.
        acquireLock(ObjectManager.globalLock); try { return getHeaderSizeImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native int getHeaderSizeImpl(long resource);

}
