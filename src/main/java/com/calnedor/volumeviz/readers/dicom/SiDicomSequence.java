/*
 * Wraps a native sequence of DICOM data sets, giving its item count, indexed access to items, and
 * cloning. Each public method holds ObjectManager.globalLock for the native call and releases it
 * in finally. getItem and clone pass the returned native pointer to ObjectManager to obtain an
 * SiDicomDataSet or SiDicomSequence wrapper.
 */
package com.calnedor.volumeviz.readers.dicom;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**Represents a sequence of DICOM data sets.
 * <br>
@psapi
*/
public  class SiDicomSequence extends Inventor
{
    /**
     * Frees the native sequence via deleteNativeHandleImpl, only for instances made with
     * CreateInstance, taking the global lock so the deletion is serialized with the other locked
     * native calls.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        @Override
        protected void deleteNativeHandle(long handle){
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            }
            finally {
                ObjectManager.globalLock.unlock();
            }}

        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor object,
                                    long handle,
                                    Inventor.ConstructorCommand ctorCmd)
        {
            super(object,handle,ctorCmd);
        }
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand ctorCmd,
                                                                         long handle){
        // Any command other than CreateInstance gets the shared internal handle type instead of
        // the deletable one above.
        return (ctorCmd != Inventor.ConstructorCommand.CreateInstance)
            ? new com.calnedor.internal.NativeResourceHandle(this,handle,ctorCmd)
            : new NativeResourceHandle(this,handle,ctorCmd);
    }
    private static native long getLengthImpl(long resource);

    /** Retrieves the number of items in this sequence.
        <br>
        @psapi
        @return the number of items in this sequence
            */
    public long getLength()
     {
         acquireLock(ObjectManager.globalLock);
         try {
             return getLengthImpl(getNativeResourceHandle());
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native long getItemImpl(long resource, long index);

    /** Retrieves the requested data set.
        <br>
@psapi
    @param index identifies a particular data set within this sequence
    @return the requested data set within this sequence
    */
     public SiDicomDataSet getItem(long index)
     {
         // The index is passed to native code without any check on the Java side, and the lock
         // stays held while the returned pointer is wrapped, so no other locked native call runs
         // between retrieval and wrapping.
         acquireLock(ObjectManager.globalLock);
         try {
             return ObjectManager.getManagedObjectFor(SiDicomDataSet.class,
                                                      getItemImpl(getNativeResourceHandle(),index));
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native long cloneImpl(long resource);

     @Override
    public SiDicomSequence clone()
    {
        // The pointer from cloneImpl is wrapped as a new SiDicomSequence while the lock is still
        // held.
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SiDicomSequence.class,
                                                     cloneImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected SiDicomSequence(Inventor.ConstructorCommand ctorCmd,long nativeHandle){
        super(ctorCmd,nativeHandle);
        initializeFields();
    }
}
