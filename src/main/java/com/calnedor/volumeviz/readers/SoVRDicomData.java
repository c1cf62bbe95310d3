package com.calnedor.volumeviz.readers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.volumeviz.readers.dicom.SiDicomDataSet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Java view of a native DICOM data object; every accessor reads the native state while holding the
 * global lock.
 */
public class SoVRDicomData extends Inventor
{
    /**
     * Handle type for instances created here, so releasing the Java object deletes the native
     * object.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        public NativeResourceHandle(Inventor owner, long resource, Inventor.ConstructorCommand command)
        {
            super(owner, resource, command);
        }
         
        @Override
        protected void deleteNativeHandle(long value)
        {
            // Native deletion takes the global lock like every other native call, so it cannot run
            // while another thread is inside this object.
            ObjectManager.globalLock.lock(); try { deleteNativeHandleImpl(value); } finally { ObjectManager.globalLock.unlock(); }
        }
        private static native void deleteNativeHandleImpl(long resource);
    }
    
    @Override 
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long resource) 
    { 
        // Only CreateInstance handles own the native object. Wrappers for existing objects, such
        // as those returned by SoVRDicomFileReader.getDicomData, get a plain handle and never
        // delete it.
        if (command == Inventor.ConstructorCommand.CreateInstance) 
            return new NativeResourceHandle(this, resource, command); 
        else 
            return new com.calnedor.internal.NativeResourceHandle(this, resource, command); 
    }
    
    protected SoVRDicomData(Inventor.ConstructorCommand command, long resource)
    {
        super(command, resource);
        initializeFields();
    }

    /**
    * creates an instance.
    */
    public SoVRDicomData() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }

    /**
     * The constructor call is locked directly because no instance exists yet to call acquireLock
     * on.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock(); try { return ctorImpl();  } finally { ObjectManager.globalLock.unlock(); }
    }

    private static native long ctorImpl();
    
    /**
     * Method readDicomHeader reads header information from the Dicom file specified.
     * @param fileToProcess is the name of the dicom file to read.
     */
    public boolean readDicomHeader(String fileToProcess)
    {
        acquireLock(ObjectManager.globalLock); try { return readDicomHeaderImpl1(getNativeResourceHandle(), fileToProcess); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native boolean readDicomHeaderImpl1(long resource, String fileToProcess);
    
    /**
     * Method getDicomInfo returns the specified attribute from the dicom dataset.
     * @param group is the DICOM tag hex group value.
     * @param element is the DICOM tag hex element value.
     * @return ASCII string representing the value of the specified tag if present in the file.
     */
    public String getDicomInfo(short group, short element)
    {
        acquireLock(ObjectManager.globalLock); try { return getDicomInfoImpl(getNativeResourceHandle(), group, element); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native String getDicomInfoImpl(long resource, short group, short element);
    
    /**
     * Method supportedTransferSyntax identifies if the dicom file being read uses a supported transfer syntax.
     * @return boolean indicating whether the dicom file being read uses a supported transfer syntax.
     */
    public boolean supportedTransferSyntax()
    {
        acquireLock(ObjectManager.globalLock); try { return supportedTransferSyntaxImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native boolean supportedTransferSyntaxImpl(long resource);
    
    /**
     * Method readDicomImage reads an image from the Dicom file specified.
     * @param fileToProcess is the name of the dicom file to read.
     */
    public boolean readDicomImage(String fileToProcess)
    {
        acquireLock(ObjectManager.globalLock); try { return readDicomImageImpl(getNativeResourceHandle(), fileToProcess); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native boolean readDicomImageImpl(long resource, String fileToProcess);
    
    /**
     * Closes the currently active Dicom file.
     * @return boolean indicating if the dicom file was closed without errors.
     */
    public boolean close()
    {
        acquireLock(ObjectManager.globalLock); try { return closeImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native boolean closeImpl(long resource);
    
    /**
     * Returns an SbMatrix for the dicom image loaded.
     */
    public SbMatrix getOrientation()
    {
        boolean __ret;
        // The matrix is always allocated, so the null test in the call below is always true and
        // the array is always passed.
        SbMatrix vSbMat4 = new SbMatrix();
                acquireLock(ObjectManager.globalLock); try { __ret = getOrientationImpl(getNativeResourceHandle(), vSbMat4 != null ? vSbMat4.array : null); } finally { releaseLock(ObjectManager.globalLock); }
        // Returns null when the native side reports failure, rather than a matrix with undefined
        // values.
        if (__ret)
        {
            return vSbMat4;
        }
        return null;
    }
    private static native boolean getOrientationImpl(long resource, float[] vSbMat4);
    
    /**
     * Get the position of the Dicom image.
     */
    public SbVec3f getPosition()
    {
        boolean __ret;
        // Same pattern as getOrientation: a newly made vector is filled natively, and null is
        // returned on failure.
        SbVec3f vSbVec3f = new SbVec3f();
                acquireLock(ObjectManager.globalLock); try { __ret = getPositionImpl(getNativeResourceHandle(), vSbVec3f != null ? vSbVec3f.array : null); } finally { releaseLock(ObjectManager.globalLock); }
        if (__ret)
        {
            return vSbVec3f;
        }
        return null;
    }
    private static native boolean getPositionImpl(long resource, float[] vSbVec3f);
    
    /**
     * Read the attribute "slice spacing" from the dicom file info.
     * @return the value of the attribute as float data type.
     */
    public float getSliceSpacing()
    {
        acquireLock(ObjectManager.globalLock); try { return getSliceSpacingImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native float getSliceSpacingImpl(long resource);
    
    /**
     * Read the attribute "slice location" from the dicom file info.
     * @return the value of the attribute as float data type.
     */
    public float getSliceLocation()
    {
        acquireLock(ObjectManager.globalLock); try { return getSliceLocationImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native float getSliceLocationImpl(long resource);
    
    /**
     * Read the attribute "slice thickness" from the dicom file info.
     * @return the value of the attribute as float data type.
     */
    public float getSliceThicknessMM()
    {
        acquireLock(ObjectManager.globalLock); try { return getSliceThicknessMMImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native float getSliceThicknessMMImpl(long resource);
    
    /**
     * Returns the Dicom image data.
     * The returned ByteBuffer is READ-ONLY and byte order is
     * the "native order" of the underlying hardware.
     */
    @Deprecated() public ByteBuffer getImage()
    {
        ByteBuffer directBuffer;
        // The returned object is cast to ByteBuffer, so a non-buffer result throws
        // ClassCastException. A null result fails on the order call below.
        acquireLock(ObjectManager.globalLock); try { directBuffer = (ByteBuffer) getImageImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
        // The byte order is set to native so that multi-byte samples read in the machine's layout.
        // The order is set only when it differs.
        if (directBuffer.order() != ByteOrder.nativeOrder())
            directBuffer.order(ByteOrder.nativeOrder());
        // A read-only view keeps callers from writing into the native image memory.
        return directBuffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder());
    }
    private static native Object getImageImpl(long resource);
    
    /**
     * Read the attribute "number of frames" from the dicom file info.
     * @return the value of the attribute as int data type.
     */
    public int getNumFrames()
    {
        acquireLock(ObjectManager.globalLock); try { return getNumFramesImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native int getNumFramesImpl(long resource);
    
    /**
     * Read the attribute "number of samples per pixel" from the dicom file info.
     * @return the value of the attribute as int data type.
     */
    public int getSamplesPerPixel()
    {
        acquireLock(ObjectManager.globalLock); try { return getSamplesPerPixelImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native int getSamplesPerPixelImpl(long resource);
    
    /**
     * Returns exponent of 2 required to represent number of grey levels
     * @return #binary digits to represent number of grey levels
     */
    public int getBitsStored()
    {
        acquireLock(ObjectManager.globalLock); try { return getBitsStoredImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native int getBitsStoredImpl(long resource);
    
    /**
     * Return size of image in bytes
     * @return size of image in bytes
     */
    public int getSizeInBytes()
    {
        acquireLock(ObjectManager.globalLock); try { return getSizeInBytesImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native int getSizeInBytesImpl(long resource);
    
    /**
     * Read the attribute "image width in pixels" from the dicom file info.
     * @return the value of the attribute as int data type.
     */
    public int getImageWidth()
    {
        acquireLock(ObjectManager.globalLock); try { return getImageWidthImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native int getImageWidthImpl(long resource);
    
    /**
     * Read the attribute "image height in pixels" from the dicom file info.
     * @return the value of the attribute as int data type.
     */
    public int getImageHeight()
    {
        acquireLock(ObjectManager.globalLock); try { return getImageHeightImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native int getImageHeightImpl(long resource);
    
    /**
     * Read the attribute "image number" from the dicom file info.
     * @return the value of the attribute as int data type.
     */
    public int getImageNumber()
    {
        acquireLock(ObjectManager.globalLock); try { return getImageNumberImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native int getImageNumberImpl(long resource);
    
    /**
     * Read the attribute "series number" from the dicom file info.
     * @return the value of the attribute as int data type.
     */
    public int getSeriesNumber()
    {
        acquireLock(ObjectManager.globalLock); try { return getSeriesNumberImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native int getSeriesNumberImpl(long resource);
    
    /**
     * Read the attribute "bytes per pixel" from the dicom file info.
     * @return the value of the attribute as int data type.
     */
    public int getBytesPerPixel()
    {
        acquireLock(ObjectManager.globalLock); try { return getBytesPerPixelImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native int getBytesPerPixelImpl(long resource);
    
    /**
     * Gets the slope scaling attribute from the Dicom header.
     * @return float value of slope attribute.
     */
    public float getSlope()
    {
        acquireLock(ObjectManager.globalLock); try { return getSlopeImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native float getSlopeImpl(long resource);
    
    /**
     * Gets the intercept scaling attribute from the Dicom header.
     * @return float value of intercept attribute.
     */
    public float getIntercept()
    {
        acquireLock(ObjectManager.globalLock); try { return getInterceptImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native float getInterceptImpl(long resource);
    
    /**
     * Returns signed value for data samples
     * @return nonzero if data values are signed, zero otherwise
     */
    public int signedData()
    {
        acquireLock(ObjectManager.globalLock); try { return signedDataImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native int signedDataImpl(long resource);
    
    /**
     * Returns location of high order bit; same as (BitsStored - 1)
     * @return number of the most significant bit position (starts at zero)
     */
    public int getHighBit()
    {
        acquireLock(ObjectManager.globalLock); try { return getHighBitImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native int getHighBitImpl(long resource);
    
    /**
     * Get the ImagePosition attribute from the Dicom header.
     * @return SbVec3f for the ImagePosition attribute.
     */
    public SbVec3f getImagePosition()
    {
        // Unlike getPosition, there is no success flag, so on failure the caller gets the vector's
        // default contents and never null.
        SbVec3f ret = new SbVec3f();
        acquireLock(ObjectManager.globalLock); try { getImagePositionImpl(getNativeResourceHandle(), ret.array); } finally { releaseLock(ObjectManager.globalLock); }
        return ret;
    }
    private static native void getImagePositionImpl(long resource, float[] ret);
    
    /**
     * Get the raw Dicom information directly from the DicomDataSet.
     * @return Dicom data object in SiDicomDataSet format.
     */
    public SiDicomDataSet getDicomDataSet()
    {
        // The native pointer is mapped to a managed Java wrapper while the lock is still held, so
        // the lookup and the read happen atomically.
        acquireLock(ObjectManager.globalLock); try { return ObjectManager.getManagedObjectFor(SiDicomDataSet.class, Long.valueOf(getDicomDataSetImpl(getNativeResourceHandle()))); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native long getDicomDataSetImpl(long resource);
    
    /**
     * Read the attribute "pixel width in mm" from the dicom file info.
     * @return the value of the attribute as float data type.
     */
    public float getXPixelSize()
    {
        acquireLock(ObjectManager.globalLock); try { return getXPixelSizeImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native float getXPixelSizeImpl(long resource);
    
    /**
     * Read the attribute "pixel height in mm" from the dicom file info.
     * @return the value of the attribute as float data type.
     */
    public float getYPixelSize()
    {
        acquireLock(ObjectManager.globalLock); try { return getYPixelSizeImpl(getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native float getYPixelSizeImpl(long resource);
}
