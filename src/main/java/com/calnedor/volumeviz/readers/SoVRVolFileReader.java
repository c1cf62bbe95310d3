/*
 * The no-argument constructor creates the native reader under the global lock and forwards the
 * resulting handle with CreateInstance to the protected constructor, which passes it to
 * SoVolumeReader and then runs initializeFields.
 */
package com.calnedor.volumeviz.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.readers.SoVolumeReader;

/** A class to read data from an Open Inventor volume data (VOL) file.
 * <br>
@psapi
*/
public class SoVRVolFileReader extends SoVolumeReader
{
    private static native long ctorImpl();
    /**
     * The lock serializes native construction with other calls guarded by ObjectManager.globalLock
     * and is released in finally on any exit.
     */
    private static long ctorImplSync(){
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }}
    protected SoVRVolFileReader(Inventor.ConstructorCommand ctorCmd,long nativeHandle){
        super(ctorCmd,nativeHandle);
        initializeFields();
    }
    
    static native String getClassTypeId();

    /**Constructor.*/
    public SoVRVolFileReader(){
        this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }

}
