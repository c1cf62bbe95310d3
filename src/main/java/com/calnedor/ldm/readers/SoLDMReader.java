/*
 * Wraps a native LDM volume reader so Java callers can query its dimension, bounding box, size,
 * byte order, center and XML tags. Each public query takes the shared ObjectManager.globalLock
 * through acquireLock, calls a static native method with this object's native handle, and releases
 * the lock in a finally block, so an exception in native code cannot leave the lock held. Results
 * come back in one of two ways: native code fills the backing array of a freshly allocated
 * SbVec3f, SbBox3f or SbVec3i32, or a returned pointer is wrapped as a managed SbXmlTag. Error
 * codes are exposed both as the SoLDMErrors enum and as deprecated int constants, and both get
 * their numbers from native getters.
 */
package com.calnedor.ldm.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoLDMReader extends SoVolumeReader
{

	private native static void getDimensionImpl(long this_native_ptr, int[] dimension);

	private native static boolean getBboxImpl(long this_native_ptr, int n, float[] bbox);

	private native static boolean isLittleEndianImpl(long this_native_ptr);

	private native static long getXmlTagImpl(long this_native_ptr, String tag);

	private native static boolean getCenterImpl(long this_native_ptr, int n, float[] center);

	private native static void getSizeImpl(long this_native_ptr, float[] size);

	static native String getClassTypeId();

	/**
	 * Allocates the native reader while holding the global lock, calling lock and unlock directly
	 * because this static helper runs inside this(...), before any Java instance exists to call
	 * acquireLock on.
	 */
	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private native static long ctorImpl();

    /**
     * Shared by the public constructor and by subclass constructors. It wraps the existing handle
     * p, and on the first construction of this class or any subclass it calls Inventor.checkVldmLP
     * and then clears s_checklic, so later constructions skip that call.
     */
    protected SoLDMReader(Inventor.ConstructorCommand command, long p)
	{
		super(command, p);
		if (s_checklic) {
			com.calnedor.inventor.Inventor.checkVldmLP();
			s_checklic = false;
		}
		initializeFields();
	}

    /**
     * ctorImplSync creates the native object first, and its handle is passed with CreateInstance
     * to the protected constructor.
     */
    public SoLDMReader()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * The lock is held across both the native lookup of tag and the creation of the SbXmlTag
	 * wrapper around the pointer that getXmlTagImpl returns.
	 */
	public com.calnedor.ldm.xml.SbXmlTag getXmlTag(java.lang.String tag)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.<com.calnedor.ldm.xml.SbXmlTag>createManagedObject(com.calnedor.ldm.xml.SbXmlTag.class, getXmlTagImpl(getNativeResourceHandle(), tag), Inventor.ConstructorCommand.CreateInstance);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the center for index n, or null when getCenterImpl returns false. Native code writes
	 * the three floats straight into the new SbVec3f's array. The boolean is turned into 1 or 0
	 * inside the lock, and the choice between the vector and null is made after the lock is
	 * released.
	 */
	@SuppressWarnings("deprecation")
	public com.calnedor.inventor.SbVec3f getCenter(int n)
	{
		com.calnedor.inventor.SbVec3f _result_ = new com.calnedor.inventor.SbVec3f();
		int retVal = 0;
		acquireLock(ObjectManager.globalLock);
		try {
			retVal = ((getCenterImpl(getNativeResourceHandle(), n, _result_ != null ? _result_.array : null)) ? 1 : 0);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		if (retVal != 0) return _result_;
		return null;
	}

	public boolean isLittleEndian()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return isLittleEndianImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Follows the same pattern as getCenter: the new SbBox3f's array is filled in place for index
	 * n, and null is returned when getBboxImpl reports false.
	 */
	@SuppressWarnings("deprecation")
	public com.calnedor.inventor.SbBox3f getBbox(int n)
	{
		com.calnedor.inventor.SbBox3f _result_ = new com.calnedor.inventor.SbBox3f();
		int retVal = 0;
		acquireLock(ObjectManager.globalLock);
		try {
			retVal = ((getBboxImpl(getNativeResourceHandle(), n, _result_ != null ? _result_.array : null)) ? 1 : 0);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		if (retVal != 0) return _result_;
		return null;
	}

	/**
	 * The native call returns no status, so a filled SbBox3f is always returned and never null.
	 * The box is only the container for whatever getSizeImpl writes.
	 */
	public com.calnedor.inventor.SbBox3f getSize()
	{
		com.calnedor.inventor.SbBox3f _result_ = new com.calnedor.inventor.SbBox3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getSizeImpl(getNativeResourceHandle(), _result_.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return _result_;
	}

	/**
	 * Returns a new SbVec3i32 whose three integers are written by getDimensionImpl. There is no
	 * status flag, so this never returns null.
	 */
	public com.calnedor.inventor.SbVec3i32 getDimension()
	{
		com.calnedor.inventor.SbVec3i32 _result_ = new com.calnedor.inventor.SbVec3i32();
		acquireLock(ObjectManager.globalLock);
		try {
			getDimensionImpl(getNativeResourceHandle(), _result_.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return _result_;
	}

	/**
	 * Each constant's number comes from a native getter that is called when the enum initializes,
	 * so the values follow the native library rather than the declaration order. Use getValue, not
	 * ordinal, when exchanging codes with native code.
	 */
	public enum SoLDMErrors implements com.calnedor.inventor.IntegerValuedEnum {
		LDM_NO_ERROR(getLDMNOERROR()),
		LDM_FILE_NOT_FOUND(getLDMFILENOTFOUND()),
		LDM_XML_ROOT_START_TAG_NOT_FOUND(getLDMXMLROOTSTARTTAGNOTFOUND()),
		LDM_XML_ROOT_END_TAG_NOT_FOUND(getLDMXMLROOTENDTAGNOTFOUND()),
		LDM_ALTERNATE_FILE_NOT_FOUND(getLDMALTERNATEFILENOTFOUND()),
		LDM_XML_PARSING_ERROR(getLDMXMLPARSINGERROR()),
		LDM_SIZE_TAG_MISSING(getLDMSIZETAGMISSING()),
		LDM_COMPLETION_FILE_NOT_FOUND(getLDMCOMPLETIONFILENOTFOUND()),
		LDM_RD_NO_ERROR(getLDMRDNOERROR()),
		LDM_RD_FILE_NOT_FOUND_ERROR(getLDMRDFILENOTFOUNDERROR()),
		LDM_RD_UNSUPPORTED_DATA_TYPE_ERROR(getLDMRDUNSUPPORTEDDATATYPEERROR()),
		LDM_RD_UNKNOWN_ERROR(getLDMRDUNKNOWNERROR()),
		;

		private native static int getLDMRDFILENOTFOUNDERROR();

		private native static int getLDMRDNOERROR();

		private native static int getLDMCOMPLETIONFILENOTFOUND();

		private native static int getLDMRDUNSUPPORTEDDATATYPEERROR();

		private native static int getLDMSIZETAGMISSING();

		private native static int getLDMXMLROOTSTARTTAGNOTFOUND();

		private native static int getLDMFILENOTFOUND();

		private native static int getLDMNOERROR();

		private native static int getLDMXMLPARSINGERROR();

		private native static int getLDMALTERNATEFILENOTFOUND();

		private native static int getLDMRDUNKNOWNERROR();

		private native static int getLDMXMLROOTENDTAGNOTFOUND();

		private SoLDMErrors(int p) {
			this.value = p;
		}
		private int value;
		public int getValue() {return value;}
        /**
         * @deprecated Use {@link #valueOf(int)} instead.
         */
        @Deprecated
		public static SoLDMErrors fromValue(int p) 
		{
			return valueOf(p);
		}
		/**
		 * Maps a native integer code back to its constant through IntegerValuedEnumHelper. What
		 * happens for a code that has no constant depends on that helper.
		 */
		public static SoLDMErrors valueOf(int p) 
		{
			return IntegerValuedEnumHelper.fromIntValue(SoLDMErrors.class, p);
		}
	};

	/**
	 * Static flag read and cleared by the protected constructor, so the checkVldmLP call happens
	 * only once for the loaded class and its subclasses.
	 */
	private static boolean s_checklic = true;

	/**
	 * @deprecated Use {@link SoLDMReader.SoLDMErrors#LDM_NO_ERROR} instead.
	 */
	@Deprecated
	public static final int LDM_NO_ERROR = SoLDMErrors.getLDMNOERROR();
	/**
	 * @deprecated Use {@link SoLDMReader.SoLDMErrors#LDM_FILE_NOT_FOUND} instead.
	 */
	@Deprecated
	public static final int LDM_FILE_NOT_FOUND = SoLDMErrors.getLDMFILENOTFOUND();
	/**
	 * @deprecated Use {@link SoLDMReader.SoLDMErrors#LDM_XML_ROOT_START_TAG_NOT_FOUND} instead.
	 */
	@Deprecated
	public static final int LDM_XML_ROOT_START_TAG_NOT_FOUND = SoLDMErrors.getLDMXMLROOTSTARTTAGNOTFOUND();
	/**
	 * @deprecated Use {@link SoLDMReader.SoLDMErrors#LDM_XML_ROOT_END_TAG_NOT_FOUND} instead.
	 */
	@Deprecated
	public static final int LDM_XML_ROOT_END_TAG_NOT_FOUND = SoLDMErrors.getLDMXMLROOTENDTAGNOTFOUND();
	/**
	 * @deprecated Use {@link SoLDMReader.SoLDMErrors#LDM_ALTERNATE_FILE_NOT_FOUND} instead.
	 */
	@Deprecated
	public static final int LDM_ALTERNATE_FILE_NOT_FOUND = SoLDMErrors.getLDMALTERNATEFILENOTFOUND();
	/**
	 * @deprecated Use {@link SoLDMReader.SoLDMErrors#LDM_XML_PARSING_ERROR} instead.
	 */
	@Deprecated
	public static final int LDM_XML_PARSING_ERROR = SoLDMErrors.getLDMXMLPARSINGERROR();
	/**
	 * @deprecated Use {@link SoLDMReader.SoLDMErrors#LDM_SIZE_TAG_MISSING} instead.
	 */
	@Deprecated
	public static final int LDM_SIZE_TAG_MISSING = SoLDMErrors.getLDMSIZETAGMISSING();
	/**
	 * @deprecated Use {@link SoLDMReader.SoLDMErrors#LDM_COMPLETION_FILE_NOT_FOUND} instead.
	 */
	@Deprecated
	public static final int LDM_COMPLETION_FILE_NOT_FOUND = SoLDMErrors.getLDMCOMPLETIONFILENOTFOUND();
	/**
	 * @deprecated Use {@link SoLDMReader.SoLDMErrors#LDM_RD_NO_ERROR} instead.
	 */
	@Deprecated
	public static final int LDM_RD_NO_ERROR = SoLDMErrors.getLDMRDNOERROR();
	/**
	 * @deprecated Use {@link SoLDMReader.SoLDMErrors#LDM_RD_FILE_NOT_FOUND_ERROR} instead.
	 */
	@Deprecated
	public static final int LDM_RD_FILE_NOT_FOUND_ERROR = SoLDMErrors.getLDMRDFILENOTFOUNDERROR();
	/**
	 * @deprecated Use {@link SoLDMReader.SoLDMErrors#LDM_RD_UNSUPPORTED_DATA_TYPE_ERROR} instead.
	 */
	@Deprecated
	public static final int LDM_RD_UNSUPPORTED_DATA_TYPE_ERROR = SoLDMErrors.getLDMRDUNSUPPORTEDDATATYPEERROR();
	/**
	 * @deprecated Use {@link SoLDMReader.SoLDMErrors#LDM_RD_UNKNOWN_ERROR} instead.
	 */
	@Deprecated
	public static final int LDM_RD_UNKNOWN_ERROR = SoLDMErrors.getLDMRDUNKNOWNERROR();

};
