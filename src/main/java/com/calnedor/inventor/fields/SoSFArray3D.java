package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbDataType;
import com.calnedor.inventor.SbVec3i32;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The SoSFArray3D class is a container for a three-dimensional (3-D) array of
 * values. The data type of the elements can be any of the standard integer or
 * floating-point types. Once a value is set, changing the size, data type, or
 * the values themselves will trigger notification.
 * 
 * <p>
 * The SoSFArray3D can contain a great deal of data. Applications that respond
 * to changes in the SoSFArray3D field and referenced by it should avoid
 * redundant calculations or operations when notification occurs.
 * 
 * <p>
 * The data is stored in the array by first ordering by the x coordinate, then
 * by the y coordinate, and finally by the z coordinate. For example, a 2x2x2
 * array, would be ordered like so:
 * 
 * <p>
 * <code> data[0] = (0, 0, 0) data[1] = (1, 0, 0) data[2] = (0, 1, 0) data[3] = (1, 1, 0) data[4] = (0, 0, 1) data[5] = (1, 0, 1) data[6] = (0, 1, 1) data[7] = (1, 1, 1)
 * </code>
 * 
 * <p>
 * You can set the value of an SoSFArray3D by specifying the location of the
 * memory block containing the data, in lieu of explicitly entering data values.
 * This is useful when entering large numbers of values.
 * 
 * <p>
 * To process an SoSFArray3D, an API must be aware of the data type and the size
 * of the array.
 * 
 * <p>
 * The data for the SoSFArray3D is contained in the buffer field. That buffer is
 * a direct buffer of values of type dataType, and sized accordingly. For
 * example, a 2x2x2 array of floats would be contained by an array of 8 float
 * values.
 * 
 * 
 * 
 *
 */
public class SoSFArray3D extends SoSFArray
{
	/**
	 * This hides SoSFArray's field of the same name. It keeps the last buffer passed to this
	 * class's setValue alive.
	 */
	private ByteBuffer m_data_setValue;

	/////////////////////////////////////////////////////////////////////////////
	// Static Native Implementation
	
	/* static long ctorImpl() */
	private static native long ctorImpl();
	
	/* member native void setValueImpl(...) */
	private static native void setValueImpl(long __nativehandle, int[] vect,
                    long dataType, int numSigBits, Object data, int copyPolicy	);

	/* member native int getNumSigBitsImpl() */
	private static native int getNumSigBitsImpl(long __nativehandle );

	/* member native bool equalsImpl() */
	private static native boolean equalsImpl(long __nativehandle, long h );

    /* createFieldNode(long parent_handle, String name, int fieldType) */
    private static native void addFieldToContainerNative(long fldHandle, long containerHandle, String name, int fieldType);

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

	protected SoSFArray3D(Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);

		/* Initialize all field handles */
		initializeFields();
	}

	static native String getClassTypeId();

	/* Constructor */
	@Deprecated
	public SoSFArray3D()
	{
		this(Inventor.ConstructorCommand.CreateInstance,
				ctorImplSync());
	}
	
	/**
	 * Returns the significant-bit count given to setValue.
	 */
	public int getNumSigBits()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumSigBitsImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) {
			return true;
		}

		// Only another SoSFArray3D compares by content here; any other SoSFArray returns false.
		if (o instanceof SoSFArray3D) {
			SoSFArray3D f = (SoSFArray3D) o;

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
     * Constructor for SoSFArray3D class enabling the Java virtual machine to instantiate a new object
     * in a CREATE CONTEXT (i.e. creating an object that the JNI subsystem also owns).
     * 
     * The specified field container will take ownership of the newly allocated field: 
     * ownership is transferred to the scenegraph database and the resource will be released 
     * when the container itself is destroyed.
     * 
     * The Java virtual machine SHOULD NOT dispose or release a field created in this context. 
     */
    public SoSFArray3D(SoFieldContainer parentContainer, String fieldName, FieldTypes fieldType)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

        addFieldToContainerNative(getNativeResourceHandle(), parentContainer == null ? Inventor.ZeroHandle : 
        parentContainer.getNativeResourceHandle(), fieldName, fieldType.getValue());
    }

	
    /**
     * Sets the array values.Does not constrain the dimensions to size.x * size.y * size.z.
     * By default makes a copy of the data. This means that changes to the original data array have no effect on the SoSFArray3D.
     * If the policy SoSFArray3D::NO_COPY is used, the data pointer is used directly. This must not be freed while the SoSFArray is alive.
     */
    public void setValue(SbVec3i32 size, SbDataType dataType, int numSigBits, ByteBuffer data, CopyPolicies copyPolicy)
    {       
        // The buffer is checked for being direct and in native order before anything is stored.
        if (!data.isDirect()) {
            throw new IllegalArgumentException("Not a direct buffer.");
        }
       
        if (!data.order().equals(ByteOrder.nativeOrder())) {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }

        // Under NO_COPY the native side uses this memory directly, so the buffer must stay
        // reachable for as long as the field lives.
        m_data_setValue = data;

        if(copyPolicy == CopyPolicies.NO_COPY ){
            m_data_setValue=data;
        }
       
        acquireLock(ObjectManager.globalLock);
        try {
            // Unlike the 2-D setters, a null dataType is passed as the zero handle. numSigBits is
            // passed on unchecked.
            setValueImpl(getNativeResourceHandle(),
                    size != null ? size.array : null,
                     dataType != null ? dataType.getNativeResourceHandle() : Inventor.ZeroHandle,
                     numSigBits, data, copyPolicy.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
