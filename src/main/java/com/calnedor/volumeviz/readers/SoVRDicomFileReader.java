package com.calnedor.volumeviz.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.readers.SoVolumeReader;
import com.calnedor.volumeviz.readers.dicom.SiDicomDataSet;

/**
 * The SoVRDicomFileReader reads image data from a Dicom 3.0 file. To interpret data correctly,
 * the reader must express the header information in the form of an SbMatrix. This matrix is used
 * to set the SoDataSet data size and slope/intercept at run-time.
 *
 * Example to access data and header information in a Dicom 3.0 file:
 *
 * {@code 
 * SoVRDicomFileReader dicomReader = new SoVRDicomFileReader();
 * dicomReader.setFilename(filename);
 * dicomReader.read();
 * SoVRDicomData dicomData = dicomReader.getDicomData();
 * SoGroup m_group = new SoGroup(false);
 * SoDataSet m_dataSet = new SoDataSet(m_group.getSceneGraph(), dicomReader);
 * SoTransferFunction m_tf = new SoTransferFunction(m_group.getSceneGraph());
 * ...
 * }
 */
public class SoVRDicomFileReader extends SoVolumeReader
{
    /**
     * Reader that gathers DICOM files by pattern, list, series or directory. All native calls hold
     * the global lock.
     */
    static native String getClassTypeId();
    
    protected SoVRDicomFileReader(Inventor.ConstructorCommand command, long resource)
    {
        super(command, resource);
        initializeFields();
    }

    /**
    * creates an instance.
    */
    public SoVRDicomFileReader() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }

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
     * Method stores a pattern containing characters between 0-9 and ? characters. Zero and ten missing numbers
     * are found in the <prefix>?<suffix> filename. For instance, if the pattern specified is 001-???, then
     * the filenames could be 001-001 .. 001-999.
     * @param pattern is a null terminated string containing the pattern to read.
     * @return integer indicating the number of dicom files found to match the pattern.
     */
    public int setFilenamePattern(String pattern)
    {
        // The return value is the number of matching files found, so 0 means the pattern matched
        // nothing.
        acquireLock(ObjectManager.globalLock); try { return setFilenamePatternImpl(getNativeResourceHandle(), pattern); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native int setFilenamePatternImpl(long resource, String pattern);
    
    /**
     * Method stores a list of digits in the filename containing characters between 0-9 and ? characters.
     * Zero and ten missing numbers are found in the abcd<digit list>.dcm filename. For instance, if the filename 
     * specified is abcd021500.dcm, then the filenames could be abcd005404.dcm, abcd011092.dcm etc (just an example).
     * @param names a comma separated listed of digits to read.
     * @return boolean indicating the status of the read was successful.
     */
    public boolean setFilenameList(String names)
    {
    // Default values: start at image 0, no upper limit (Integer.MAX_VALUE) and step 1, so every
    // listed image is read.
    return setFilenameList(names, 0, Integer.MAX_VALUE, 1);
    }

    /**
     * Method stores a list of digits in the filename containing characters between 0-9 and ? characters.
     * Zero and ten missing numbers are found in the abcd<digit list>.dcm filename. For instance, if the filename
     * specified is abcd021500.dcm, then the filenames could be abcd005404.dcm, abcd011092.dcm etc (just an example).
     * @param names a comma separated listed of digits to read.
     * @return boolean indicating the status of the read was successful.
     * @param firstImage the first image # to read.
     */
    public boolean setFilenameList(String names, int firstImage)
    {
    // Open-ended range from firstImage, with step 1.
    return setFilenameList(names, firstImage, Integer.MAX_VALUE, 1);
    }

    /**
     * Method stores a list of digits in the filename containing characters between 0-9 and ? characters.
     * Zero and ten missing numbers are found in the abcd<digit list>.dcm filename. For instance, if the filename
     * specified is abcd021500.dcm, then the filenames could be abcd005404.dcm, abcd011092.dcm etc (just an example).
     * @param names a comma separated listed of digits to read.
     * @return boolean indicating the status of the read was successful.
     * @param firstImage the first image # to read.
     * @param lastImage the last image # to read.
     */
    public boolean setFilenameList(String names, int firstImage, int lastImage)
    {
    // Step of 1 reads every image from firstImage to lastImage.
    return setFilenameList(names, firstImage, lastImage, 1);
    }

    /**
     * Method stores a list of digits in the filename containing characters between 0-9 and ? characters.
     * Zero and ten missing numbers are found in the abcd<digit list>.dcm filename. For instance, if the filename
     * specified is abcd021500.dcm, then the filenames could be abcd005404.dcm, abcd011092.dcm etc (just an example).
     * @param names a comma separated listed of digits to read.
     * @return boolean indicating the status of the read was successful.
     * @param firstImage the first image # to read.
     * @param lastImage the last image # to read.
     * @param interval the step value to skip through the next images. Dangerous values for this variable are zero or negative.
     */
    public boolean setFilenameList(String names, int firstImage, int lastImage, int interval)
    {
        // The interval is passed through without checks. Zero or a negative value is not rejected
        // on the Java side.
        acquireLock(ObjectManager.globalLock); try { return setFilenameListImpl(getNativeResourceHandle(), names, firstImage, lastImage, interval); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native boolean setFilenameListImpl(long resource, String names, int firstImage, int lastImage, int interval);
    
    /**
     * Method stores a DICOM series number.
     * @return boolean indicating the status of the read was successful.
     * @param name is a string representing the series number.
     */
    public boolean setFilenameListFromSeries(String name)
    {
        acquireLock(ObjectManager.globalLock); try { return setFilenameListFromSeriesImpl(getNativeResourceHandle(), name); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native boolean setFilenameListFromSeriesImpl(long resource, String name);
    
    /**
     * The directory search contents are based on the "*.dcm" file extension.
     * @param dir is the directory path to search for "*.dcm" files.
     * @return boolean indicating the status of the read was successful.
     */
    public boolean setDirectory(String dir)
    {
        acquireLock(ObjectManager.globalLock); try { return setDirectoryImpl(getNativeResourceHandle(), dir); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native boolean setDirectoryImpl(long resource, String dir);
    
    /**
     * SoVolumeReader::getDicomData retrieves processed essential volume datasets
     * about an image.
     * Returns handle of SoVRDicomData object.
     */
    public SoVRDicomData getDicomData()
    {
        // The returned wrapper is created through ObjectManager and not by the CreateInstance
        // constructor, so it gets a non-owning handle and the reader keeps ownership of the native
        // data.
        acquireLock(ObjectManager.globalLock); try { return ObjectManager.getManagedObjectFor(SoVRDicomData.class, Long.valueOf(getDicomDataImpl(getNativeResourceHandle()))); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native long getDicomDataImpl(long resource);
    
    /**
     * SoVolumeReader::getDicomDataSet retrieves the complete raw
     * DICOM dataset information about a specified frame (slice) of an
     * image. If this reader is not currently reading DICOM images
     * (for example, if it is reading .tiff files) then this method
     * will return a null handle.
     * Return handle of SiDicomDataSet object.
     */
    public SiDicomDataSet getDicomDataSet(long frameNumber)
    {
        // Per the contract, a reader that is not on DICOM input yields a null native handle, and
        // the wrapper lookup receives that handle.
        acquireLock(ObjectManager.globalLock); try { return ObjectManager.getManagedObjectFor(SiDicomDataSet.class, Long.valueOf(getDicomDataSetImpl(getNativeResourceHandle(), frameNumber))); } finally { releaseLock(ObjectManager.globalLock); }
    }
    private static native long getDicomDataSetImpl(long resource, long frameNumber);
}
