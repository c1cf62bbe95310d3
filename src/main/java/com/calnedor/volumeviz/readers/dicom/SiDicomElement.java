/*
 * Wraps a native DICOM element and exposes its sequence, tag and value as Java objects. Every
 * accessor takes ObjectManager.globalLock, calls a static native method with this object's handle,
 * and releases the lock in finally. Sequence, value and clone results come back as native pointers
 * that ObjectManager.getManagedObjectFor turns into wrappers of the named class, while the tag is
 * written by native code into a new SoDicomTag. Which handle type manages the native pointer
 * depends on the constructor command, chosen in createHandleForNativeResource.
 */
package com.calnedor.volumeviz.readers.dicom;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/** Represents an element in a sequence of DICOM elements.
@psapi
*/
public  class SiDicomElement extends Inventor
{
    /**
     * Used only for objects built with CreateInstance: deleteNativeHandle releases the native
     * element through deleteNativeHandleImpl while holding the global lock, so deletion is
     * serialized with the locked accessors below.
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
        // CreateInstance selects the private deletable handle above, and any other command falls
        // back to the shared internal handle type, so handles created under those commands are not
        // routed to this class's deleteNativeHandleImpl.
        return (ctorCmd != Inventor.ConstructorCommand.CreateInstance)
            ? new com.calnedor.internal.NativeResourceHandle(this,handle,ctorCmd)
            : new NativeResourceHandle(this,handle,ctorCmd);
    }
    private static native long cloneImpl(long resource);

     @Override
    public SiDicomElement clone()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SiDicomElement.class,
                                                     cloneImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native long getSequenceImpl(long resource);

    /** Retrieves the sequence of elements.
@psapi
    @return the sequence of elements
    */
     public SiDicomSequence getSequence()
     {
         acquireLock(ObjectManager.globalLock);
         try {
             return ObjectManager.getManagedObjectFor(SiDicomSequence.class,
                                                      getSequenceImpl(getNativeResourceHandle()));
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native void getTagImpl(long resource, long tag);

    /** Retrieves the tag associated with this element.
@psapi
    @return the tag associated with this element
    */
    public SoDicomTag getTag()
     {
         // A new tag is allocated on every call, before the lock is taken, and the native side
         // writes the element's tag into it through its handle, so each call returns a separate
         // SoDicomTag object.
         SoDicomTag retVal = new com.calnedor.volumeviz.readers.dicom.SoDicomTag();
         acquireLock(ObjectManager.globalLock);
         try {
             getTagImpl(getNativeResourceHandle(),retVal.getNativeResourceHandle());
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
         return retVal;
     }
    private static native long getValueImpl(long resource);

    /** Retrieves the value associated with this element.
@psapi
    @return the value associated with this element
    */
     public SiDicomValue getValue()
     {
         acquireLock(ObjectManager.globalLock);
         try {
             return ObjectManager.getManagedObjectFor(SiDicomValue.class,
                                                      getValueImpl(getNativeResourceHandle()));
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }

    protected SiDicomElement(Inventor.ConstructorCommand ctorCmd,long nativeHandle){
        super(ctorCmd,nativeHandle);
        initializeFields();
    }
}
