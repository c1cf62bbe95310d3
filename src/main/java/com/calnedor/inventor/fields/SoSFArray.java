package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbDataType;
import com.calnedor.inventor.SbVec3i32;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The <code>SoSFArray</code> class is a container for a volumetric
 * (3-dimensional) array of values. The data type of the elements can be any of
 * the standard integer or floating-point types. Once a value is set, changing
 * the <code>size</code>, <code>data type</code>, or the values themselves will
 * trigger notification.
 * 
 * <p>
 * You can set the value of an <code>SoSFArray</code> by specifying the location
 * of the memory block containing the data, in lieu of explicitly entering data
 * values. This is useful when entering large numbers of values.
 * 
 * <p>
 * The data for the <code>SoSFArray</code> is contained in the
 * <code>buffer</code> field. That buffer is a direct buffer of values of type
 * <code>dataType</code>, and sized accordingly. For example, a 2x2x2 array of
 * floats would be contained by an array of 8 float values.
 * 
 * 
 * 
 */
public class SoSFArray extends SoSField
{
	/**
	 * Indicates whether the image data is copied or referenced.
	 * 
	 */
	public enum CopyPolicies implements IntegerValuedEnum
	{
		/**
		 * Data copied to the image
		 */
		COPY (getCOPY()),

		/**
		 * Reference to data array used.
		 */
		NO_COPY (getNOCOPY()),;

		private CopyPolicies(int value)
		{
			this.value = value;
		}

		private static native int getCOPY();
		private static native int getNOCOPY();

		/**
		 * Maps a value to the corresponding member of the {@link CopyPolicies enum}.
		 * 
		 * @param value the integer value.
		 * @return the corresponding member of the {@link CopyPolicies enum}.
		 */
		@Deprecated
		public static CopyPolicies fromValue(int value)
		{
			return valueOf(value);
		}

		/**
		 * Maps a value to the corresponding member of the {@link CopyPolicies enum}.
		 * 
		 * @param value the integer value.
		 * @return the corresponding member of the {@link CopyPolicies enum}.
		 */
		public static CopyPolicies valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(CopyPolicies.class, value);
		}

		@Override
		public int getValue()
		{
			return value;
		}

		private int value;
	}

	/**
	 * Data types of the array elements.
	 **/

	public enum DataTypes implements IntegerValuedEnum
	{
		UNSIGNED_BYTE (getUNSIGNEDBYTE()),
		UNSIGNED_SHORT (getUNSIGNEDSHORT()),
		UNSIGNED_INT32	(getUNSIGNEDINT32()),
		SIGNED_BYTE (getSIGNEDBYTE()),
		SIGNED_SHORT (getSIGNEDSHORT()),
		SIGNED_INT32 (getSIGNEDINT32()),
		FLOAT (getFLOAT()),
		;

		private static native int getUNSIGNEDBYTE();
		private static native int getUNSIGNEDSHORT();
		private static native int getUNSIGNEDINT32();

		private static native int getSIGNEDBYTE();
		private static native int getSIGNEDSHORT();
		private static native int getSIGNEDINT32();

		private static native int getFLOAT();

		private DataTypes(int value)
		{
			this.value = value;
		}

		/**
		 * Maps a value to the corresponding member of the {@link DataTypes enum}.
		 * 
		 * @param value the integer value.
		 * @return the corresponding member of the {@link DataTypes enum}.
		 */
		@Deprecated
		public static DataTypes fromValue(int value)
		{
			return valueOf(value);
		}

		/**
		 * Maps a value to the corresponding member of the {@link DataTypes enum}.
		 * 
		 * @param value the integer value.
		 * @return the corresponding member of the {@link DataTypes enum}.
		 */
		public static DataTypes valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, value);
		}

		@Override
		public int getValue()
		{
			return value;
		}

		private int value;
	}

	/**
	 * Array3D containing an array of values in a linear buffer, their data type and their size
	 */
	public static class Array3D
	{
		public SbDataType dataType; /* Type of data */
		public SbVec3i32 size; /* Dimensions of array */
		public ByteBuffer buffer; /* A direct memory buffer */
	}

	/** @deprecated */
	@Deprecated
	public static final int COPY = CopyPolicies.getCOPY();

	/** @deprecated */
	@Deprecated
	public static final int NO_COPY = CopyPolicies.getNOCOPY();

	/** @deprecated */
	@Deprecated
	public static final int UNSIGNED_BYTE = DataTypes.getUNSIGNEDBYTE();

	/** @deprecated */
	@Deprecated
	public static final int UNSIGNED_SHORT = DataTypes.getUNSIGNEDSHORT();

	/** @deprecated */
	@Deprecated
	public static final int UNSIGNED_INT32 = DataTypes.getUNSIGNEDINT32();

	/** @deprecated */
	@Deprecated
	public static final int SIGNED_BYTE = DataTypes.getSIGNEDBYTE();

	/** @deprecated */
	@Deprecated
	public static final int SIGNED_SHORT = DataTypes.getSIGNEDSHORT();

	/** @deprecated */
	@Deprecated
	public static final int SIGNED_INT32 = DataTypes.getSIGNEDINT32();

	/** @deprecated */
	@Deprecated
	public static final int FLOAT = DataTypes.getFLOAT();

	/** Last buffer passed to setValue(). */ 
	private ByteBuffer m_data_setValue;

	/////////////////////////////////////////////////////////////////////////////
	// Static Native Implementation
	
	/* static long ctorImpl() */
	private static native long ctorImpl();
	
	/* member native void setValueImpl(...) */
	private static native void setValueImpl(long __nativehandle, int[] vect, long dataType, Object data, int copyPolicy);

	/* member native bool isNeverWriteImpl(...) */
	private static native boolean isNeverWriteImpl(long __nativehandle);

	/* member native void getSizeImpl(...) */
	private static native void getSizeImpl(long __nativehandle, int[] vect);

	/* member native data getValueImpl(...) */
	private static native Object getValueImpl(long __nativehandle, int[] vect, long dataType);

	/* member native bool equalsImpl(...) */
	private static native boolean equalsImpl(long __nativehandle, long nativeHandle);

	/* member native void setNeverWriteImpl(...) */
	private static native void setNeverWriteImpl(long __nativehandle, boolean neverWrite);

	/* member native long getValueSizeImpl(...) */
	private static native long getValueSizeImpl(long __nativehandle);

	/* member native data getDataImpl(...) */
	private static native Object getDataImpl(long __nativehandle);

	/* member native int getDataTypeImpl(...) */
	private static native int getDataTypeImpl(long __nativehandle);

	/* member native bool isEmptyImpl(...) */
	private static native boolean isEmptyImpl(long __nativehandle);

	/* createFieldNode(long parent_handle, String name, int fieldType) */
	private static native void addFieldToContainerNative(long fldHandle, long containerHandle, String name, int fieldType);


	////////////////////////////////////////////////////////////////////////////////////////////////
	// Synchronized constructors

	/**
	 * Creates the native object while holding globalLock.
	 */
	private static long ctorImplSync()
	{
		// Creating the native object is serialized on the same global lock that all native calls
		// use.
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////
	// Standard Implementation

	/**
	 * Constructor for SoSFArray class enabling the JNI subsystem to instantiate a new object
	 * in a WRAP CONTEXT (i.e. binding a resource that already exists such as the SoDb object).
	 * 
	 * @internal
	 * @param initType		Not used (consistent with constructor in native code).
	 * @param nativeHandle	Native handle of the native resource.
	 */
	protected SoSFArray(Inventor.ConstructorCommand initType, long nativeHandle)
	{
		super(initType, nativeHandle);

		/* Initialize all field handles */
		initializeFields();
	}

////////////////////////////////////////////////////////////////////////////////////////////////
	// Wrapper methods -
	
	static native String getClassTypeId();

	public void setValue(SbVec3i32 size, SbDataType dataType, ByteBuffer data)
	{
		// Calling valueOf on the value of COPY gives COPY back; the default is to copy the
		// caller's data.
		setValue(size, dataType, data, CopyPolicies.valueOf(CopyPolicies.COPY.getValue()));
	}

	/* Constructor */
	@Deprecated
	public SoSFArray()
	{
		this(Inventor.ConstructorCommand.CreateInstance,
				ctorImplSync());
	}


	/**
	 * Returns an Array3D structure containing a pointer to the array values in a linear buffer,
	 * their data type and their size.
	 * 
	 * The returned buffer is read-only.
	 * 
	 * @return an Array3D structure containing a pointer to the array values in a linear buffer,
	 * their data type and their size.
	 */

	public Array3D getValue()
	{
		Array3D out = new Array3D();
		SbVec3i32 size = new SbVec3i32();
		SbDataType type = new SbDataType();

		ByteBuffer data = null;
		acquireLock(ObjectManager.globalLock);
		try {
			// size and type are new local objects and so never null here; the null checks only
			// guard the handles passed in.
			data = (ByteBuffer) getValueImpl(getNativeResourceHandle(),
					size != null ? size.array : null,
							type != null ? type.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		/* Set buffer endian correctly */
		if (data.order() != ByteOrder.nativeOrder()) {
			data.order(ByteOrder.nativeOrder());
		}

		/* Enforce read-only */
		out.buffer = data.asReadOnlyBuffer().order(ByteOrder.nativeOrder());

		out.size = size;
		out.dataType = type;

		return out;
	}

	/**
	 * Constructor for SoSFArray class enabling the Java virtual machine to instantiate a new object
	 * in a CREATE CONTEXT (i.e. creating an object that the JNI subsystem also owns).
	 * 
	 * The specified field container will take ownership of the newly allocated field: 
	 * ownership is transferred to the scenegraph database and the resource will be released 
	 * when the container itself is destroyed.
	 * 
	 * The Java virtual machine SHOULD NOT dispose or release a field created in this context. 
	 */
	public SoSFArray(SoFieldContainer parentContainer, String fieldName, FieldTypes fieldType)
	{
		this(Inventor.ConstructorCommand.CreateInstance,
				ctorImplSync());

		// A null container is passed on as the zero handle.
		addFieldToContainerNative(getNativeResourceHandle(), parentContainer == null ? Inventor.ZeroHandle : 
		parentContainer.getNativeResourceHandle(), fieldName, fieldType.getValue());
	}

	public boolean isNeverWrite()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return isNeverWriteImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * 
	 * Returns the dimension of the data array. This is not necessarily the dimension of the region of interest within that array.
	 * 
	 * @return The dimensions of the data array
	 */
	public SbVec3i32 getSize()
	{
		SbVec3i32 vect = new SbVec3i32();

		acquireLock(ObjectManager.globalLock);
		try {
			getSizeImpl(getNativeResourceHandle(), vect.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		return vect;
	}

	/**
	 * Returns the size of each data value in the array (in bytes).
	 * 
	 * @return the size of each value
	 */
	public long getValueSize()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueSizeImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Sets the never-write flag of this field.
	 * 
	 * 
	 * @param flag the new never-write flag
	 * 
	 */
	public void setNeverWrite(boolean flag)
	{

		acquireLock(ObjectManager.globalLock);
		try {
			setNeverWriteImpl(getNativeResourceHandle(), flag);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

	}

	public void setValue(SbVec3i32 size, SbDataType dataType, ByteBuffer data, CopyPolicies copyPolicy)
	{
		// Both checks come before any state is stored, so a rejected buffer changes nothing. A
		// null data throws NullPointerException here.
		if (!data.isDirect()) {
			throw new IllegalArgumentException("Not a direct buffer.");
		}

		if (!data.order().equals(ByteOrder.nativeOrder())) {
			throw new IllegalArgumentException("Buffer endian different from native endian.");
		}
		// A Java reference to the buffer is kept so that it cannot be collected while native code
		// may still use its memory under NO_COPY.
		m_data_setValue = data;

		if(copyPolicy == CopyPolicies.NO_COPY ){
			m_data_setValue=data;
		}

		acquireLock(ObjectManager.globalLock);
		try {
			// A null copyPolicy throws at getValue() after the buffer has already been stored. A
			// null dataType is passed as the zero handle.
			setValueImpl(getNativeResourceHandle(),
					size != null ? size.array : null,
							dataType != null ? dataType.getNativeResourceHandle() : Inventor.ZeroHandle, data, copyPolicy.getValue());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

	}

	/**
	 * Returns true if the array holds no data.
	 */
	public boolean isEmpty()
	{

		acquireLock(ObjectManager.globalLock);
		try {
			return isEmptyImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Equality is decided by the native comparison of the two fields. hashCode is not overridden
	 * alongside it.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o == this) {
			return true;
		}

		if (o instanceof SoSFArray) {
			SoSFArray f = (SoSFArray) o;

			acquireLock(ObjectManager.globalLock);
			try {
				return equalsImpl(getNativeResourceHandle(), f.getNativeResourceHandle());
			} finally {
				releaseLock(ObjectManager.globalLock);
			}
		}

		return false;
	}

	/**
	 * Returns data. 
	 * @return the data buffer, in native byte order
	 */
	public ByteBuffer getData()
	{
		ByteBuffer data = null;

		acquireLock(ObjectManager.globalLock);
		try {
			data = (ByteBuffer) getDataImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		/* Set buffer endian correctly */
		if (data.order() != ByteOrder.nativeOrder()) {
			data.order(ByteOrder.nativeOrder());
		}

		return data;


	}

	public DataTypes getDataType()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// The native int is mapped back to a DataTypes constant.
			return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, getDataTypeImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
