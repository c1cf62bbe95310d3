package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec2s;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The SoSFArray2D class is a container for a two-dimensional (2-D) array of
 * values. The data type of the elements can be any of the standard integer or
 * floating-point types. The array is stored internally as a buffer of the type
 * defined by the dataType field. For example, a 2x2 array would be stored in a
 * buffer of four values.
 * 
 * <p>
 * You can set the value of an SoSFArray2D by specifying the location of the
 * memory block containing the data, in lieu of explicitly entering data values.
 * This is useful when entering large numbers of values.
 * 
 * <p>
 * The data for the <code>SoSFArray2D</code> is contained in the
 * <code>buffer</code> field. That buffer is a direct buffer of values of type
 * <code>dataType</code>, and sized accordingly. For example, a 2x2 array of
 * floats would be contained by an array of 4 float values.
 * 
 * 
 * 
 */
public class SoSFArray2D extends SoSFArray
{
	/**
	 * Array2D containing an array of values in a linear buffer, their data type and their size
	 */
	public static class Array2D
	{
		public SbVec2i32 size; /* Dimensions of array */
		public DataTypes dataType; /* Type of data */
		public ByteBuffer buffer; /* A direct memory buffer */
	}
	
    /**
     * This hides the superclass field of the same name. It keeps the buffer passed to this class's
     * setValue calls alive.
     */
    private ByteBuffer m_data_setValue;

	/////////////////////////////////////////////////////////////////////////////
	// Static Native Implementation
	
	/* static long ctorImpl() */
	private static native long ctorImpl();
	
	/* member native void setValueImpl(...) */
	private static native void setValueImpl(long __nativehandle, short[] vect,
												int dataType, Object data, int copyPolicy );

	/* member native data get2DValueImpl(...) */
	private static native Object get2DValueImpl(long __nativehandle, int[] vect, int[] dataType);

	/* member native void get2DSizeImpl(...) */
	private static native void get2DSizeImpl(long __fldHandle, int[] value);

    /* createFieldNode(long parent_handle, String name, int fieldType) */
    private static native void addFieldToContainerNative(long __fldHandle, long __containerHandle, String name, int fieldType);

    /* member native void setValueImpl1(...) */
    private static native void setValueImpl1(long __nativehandle, int[] vect, int dataType, Object data, int copyPolicy );

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Synchronized constructors

	/**
	 * Creates the native object while holding globalLock.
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
	
	////////////////////////////////////////////////////////////////////////////////////////////////
	// Standard Implementation

	/**
	 * Constructor for SoSFArray2D class enabling the JNI subsystem to instantiate a new object
	 * in a WRAP CONTEXT (i.e. binding a resource that already exists such as the SoDb object).
	 * 
	 * @internal
	 * @param initType		Not used (consistent with constructor in native code).
	 * @param nativeHandle	Native handle of the native resource.
	 */
	protected SoSFArray2D(Inventor.ConstructorCommand initType,
			long nativeHandle)
	{
		super(initType, nativeHandle);

		/* Initialize all field handles */
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * The short-sized and int-sized overloads go to different native entry points, setValueImpl
	 * and setValueImpl1.
	 */
	public void setValue(SbVec2s size, DataTypes dataType, ByteBuffer data)
	{
		setValue(size, dataType, data, CopyPolicies.valueOf(CopyPolicies.COPY.getValue()));
	}

	public void setValue(SbVec2i32 size, DataTypes dataType, ByteBuffer data)
	{
		setValue(size, dataType, data, CopyPolicies.valueOf(CopyPolicies.COPY.getValue()));
	}

	/* Constructor */
	@Deprecated
	public SoSFArray2D()
	{
		this(Inventor.ConstructorCommand.CreateInstance,
				ctorImplSync());
	}

   /**
     * Returns the size of the two dimensional array.
     */
	public SbVec2i32 get2DSize()
	{
        SbVec2i32 size = new SbVec2i32();

        acquireLock(ObjectManager.globalLock);
        try {
            get2DSizeImpl(getNativeResourceHandle(), size.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        return size;
	}

	/**
	 * Constructor for SoSFArray2D class enabling the Java virtual machine to instantiate a new object
	 * in a CREATE CONTEXT (i.e. creating an object that the JNI subsystem also owns).
	 * 
	 * The specified field container will take ownership of the newly allocated field: 
	 * ownership is transferred to the scenegraph database and the resource will be released 
	 * when the container itself is destroyed.
	 * 
	 * The Java virtual machine SHOULD NOT dispose or release a field created in this context. 
	 */
	public SoSFArray2D(SoFieldContainer parentContainer, String fieldName, FieldTypes fieldType)
	{
		this(Inventor.ConstructorCommand.CreateInstance,
				ctorImplSync());

		addFieldToContainerNative(getNativeResourceHandle(), parentContainer == null ? Inventor.ZeroHandle : 
		parentContainer.getNativeResourceHandle(), fieldName, fieldType.getValue());
	}
	
	/**
	 * Retrieves the values in the two-dimensional array. Returns an Array2D
	 * structure that has the size of the 2-D array, a read-only buffer holding the
	 * data, and the data type.
	 */

	public Array2D get2DValue()
	{
		Array2D out = new Array2D();
		SbVec2i32 size = new SbVec2i32();
		// The native call writes the type code into slot 0.
		int[] dataType = new int[1];

		ByteBuffer data = null;
		acquireLock(ObjectManager.globalLock);
		try {
			data = (ByteBuffer) get2DValueImpl(getNativeResourceHandle(),
					size != null ? size.array : null,
							dataType);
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
		out.dataType = IntegerValuedEnumHelper.fromIntValue(DataTypes.class, dataType[0]);

		return out;
	}


    public void setValue(SbVec2i32 size, DataTypes dataType, ByteBuffer data, CopyPolicies copyPolicy)
    {
        // A null data throws NullPointerException here, and a null dataType throws at getValue()
        // below; neither is replaced by a default.
        if (!data.isDirect()) {
            throw new IllegalArgumentException("Not a direct buffer.");
        }
       
        if (!data.order().equals(ByteOrder.nativeOrder())) {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }

        // A reference is kept so that native code using the memory under NO_COPY does not outlive
        // the buffer.
        m_data_setValue = data;

        if(copyPolicy == CopyPolicies.NO_COPY ){
            m_data_setValue=data;
        }

        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl1(getNativeResourceHandle(),
                    size != null ? size.array : null,
                     dataType.getValue(), data, copyPolicy.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

    }//setValue

    public void setValue(SbVec2s size, DataTypes dataType, ByteBuffer data, CopyPolicies copyPolicy)
    {
        if (!data.isDirect()) {
            throw new IllegalArgumentException("Not a direct buffer.");
        }
       
        if (!data.order().equals(ByteOrder.nativeOrder())) {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }

        m_data_setValue = data;

        if(copyPolicy == CopyPolicies.NO_COPY ){
            m_data_setValue=data;
        }

        acquireLock(ObjectManager.globalLock);
        try {
            // This overload uses setValueImpl with a short[] size, while the SbVec2i32 overload
            // uses setValueImpl1.
            setValueImpl(getNativeResourceHandle(),
                    size != null ? size.array : null,
                     dataType.getValue(), data, copyPolicy.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

    }//setValue 

}
