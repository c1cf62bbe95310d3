package com.calnedor.volumeviz.readers.dicom;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;

/** Represents a single DICOM data set (with elements that might be sequences of other data sets).
@psapi
*/
public  class SiDicomDataSet extends Inventor
{
    /**
     * Deletes the native data set only when this wrapper created it, and does so under the global
     * lock.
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
        // Data sets returned by lookups such as getItem stay owned by native code, so they get a
        // non-deleting handle; only CreateInstance takes ownership.
        return (ctorCmd != Inventor.ConstructorCommand.CreateInstance)
            ? new com.calnedor.internal.NativeResourceHandle(this,handle,ctorCmd)
            : new NativeResourceHandle(this,handle,ctorCmd);
    }
    private static native double getElementDoubleValueImpl(long resource, long tag, long index, double defVal);

    /** Retrieves the requested value as a double.
        <br>
@psapi
    @param tag identifies a specific DICOM element
    @param index is the index of the requested value within the element's value array
    @param defVal is the default value to return in the event the specified index is invalid
    @return the requested value as a double
    */
     public double getElementDoubleValue(SoDicomTag tag, long index, double defVal)
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // A null tag is sent as ZeroHandle rather than raising here, so handling a missing
             // tag is left to native code. defVal is returned when the index is invalid.
             return getElementDoubleValueImpl(getNativeResourceHandle(),(tag != null) ? tag.getNativeResourceHandle() : Inventor.ZeroHandle,index,defVal);
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native long getElementImpl(long resource, long tag);

    /** Retrieves the requested element.
        <br>
@psapi
    @param tag identifies a specific DICOM element
    @return the requested element
    */
     public SiDicomElement getElement(SoDicomTag tag)
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // The returned native pointer is wrapped through ObjectManager, so repeated lookups
             // may give back the same managed Java object.
             return ObjectManager.getManagedObjectFor(SiDicomElement.class,
                                                      getElementImpl(getNativeResourceHandle(),(tag != null) ? tag.getNativeResourceHandle() : Inventor.ZeroHandle));
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native long getLengthImpl(long resource);

    /** Retrieves the number of elements.
        <br>
@psapi
    @return the number of elements
    */
     public long getLength()
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // This counts the elements in the data set, not the values inside any one element.
             return getLengthImpl(getNativeResourceHandle());
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native boolean getElementBufferValueImpl(long resource, long tag, long buffer);

    /** Retrieves the requested buffer.
        <br>
@psapi
    @param tag identifies a specific DICOM element
    @param buffer the buffer specified by tag
    @return true if the buffer was found; false otherwise
    */
     public boolean getElementBufferValue(SoDicomTag tag, SoBufferObject buffer)
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // The tag and the buffer each become ZeroHandle when null. The result only reports
             // whether the element was found, and the data is written into the caller's buffer.
             return getElementBufferValueImpl(getNativeResourceHandle(),(tag != null) ? tag.getNativeResourceHandle() : Inventor.ZeroHandle,(buffer != null) ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle);
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native String getElementStringValueImpl(long resource, long tag, long index, String defVal);

    /** Retrieves the requested value as a string.
        <br>
@psapi
    @param tag identifies a specific DICOM element
    @param index is the index of the requested value within the element's value array
    @param defVal is the default value to return in the event the specified index is invalid
    @return the requested value as a string
    */
     public String getElementStringValue(SoDicomTag tag, long index, String defVal)
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // defVal is a Java string passed to native code and is returned when the index is
             // invalid.
             return getElementStringValueImpl(getNativeResourceHandle(),(tag != null) ? tag.getNativeResourceHandle() : Inventor.ZeroHandle,index,defVal);
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native long cloneImpl(long resource);

     @Override
    public SiDicomDataSet clone()
    {
        // The copy is made in native code under the global lock and is wrapped as a managed
        // object.
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SiDicomDataSet.class,
                                                     cloneImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native long getElementValueImpl(long resource, long tag);

    /** Retrieves the requested value
        <br>
@psapi
@param tag identifies a specific DICOM element
    @return the requested value
*/
    public SiDicomValue getElementValue(SoDicomTag tag)
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // Returns the value of the element directly, without first fetching the element
             // itself.
             return ObjectManager.getManagedObjectFor(SiDicomValue.class,
                                                      getElementValueImpl(getNativeResourceHandle(),(tag != null) ? tag.getNativeResourceHandle() : Inventor.ZeroHandle));
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native long getElementIntValueImpl(long resource, long tag, long index, long defVal);

    /** Retrieves the requested value as a signed integer.
        <br>
@psapi
    @param tag identifies a specific DICOM element
    @param index is the index of the requested value within the element's value array
    @param defVal is the default value to return in the event the specified index is invalid
    @return the requested value as a signed integer
    */
    public long getElementIntValue(SoDicomTag tag, long index, long defVal)
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // The value comes back as a Java long, which gives room for a 32-bit signed value.
             return getElementIntValueImpl(getNativeResourceHandle(),(tag != null) ? tag.getNativeResourceHandle() : Inventor.ZeroHandle,index,defVal);
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native long getElementUIntValueImpl(long resource, long tag, long index, long defVal);

    /** Retrieves the requested value as an unsigned integer.
        <br>
@psapi
    @param tag identifies a specific DICOM element
    @param index is the index of the requested value within the element's value array
    @param defVal is the default value to return in the event the specified index is invalid
    @return the requested value as an unsigned integer
    */
     public long getElementUIntValue(SoDicomTag tag, long index, long defVal)
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // A Java long is used because Java has no unsigned int type. A value such as
             // 4294967295 still fits as a positive number.
             return getElementUIntValueImpl(getNativeResourceHandle(),(tag != null) ? tag.getNativeResourceHandle() : Inventor.ZeroHandle,index,defVal);
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native long getElementImpl1(long resource, long index);

    /** Retrieves the requested element.
        <br>
@psapi
    @param index is the index of a specific DICOM element
    @return the requested element
    */
     public SiDicomElement getElement(long index)
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // This overload looks up by position rather than by tag. The valid range is
             // presumably 0 to getLength() minus 1, but that range is not checked here.
             return ObjectManager.getManagedObjectFor(SiDicomElement.class,
                                                      getElementImpl1(getNativeResourceHandle(),index));
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }

    protected SiDicomDataSet(Inventor.ConstructorCommand ctorCmd,long nativeHandle){
        super(ctorCmd,nativeHandle);
        initializeFields();
    }
}
