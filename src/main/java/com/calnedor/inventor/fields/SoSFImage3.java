package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3s;
import com.calnedor.inventor.devices.SoBufferObject;

/**
* A container for a three-dimensional red-green-blue (RGB) image.
* <p>
* The image is represented as a set of values in a rectangular grid.
* Each voxel is represented by one or more bytes; the number of bytes per
* voxel is specified by the number of components (nc) of the image. If nc is
* 1, the voxel values are treated as unsigned integers and are usually interpreted
* as luminance (gray) values. If nc is 2, each voxel value is stored in 2 bytes
* and is seen as a luminance-alpha combination. If nc is 3, a value is represented
* by 3 consecutive bytes. They are usually interpreted as red .. green .. blue.
* If nc is 4, an alpha value is added to the 3 color components.
*/
public class SoSFImage3 extends SoSField {

	/**
	 * Result holder filled by getValue(); buffer is the array the native call returns, size and nc
	 * come from the out-parameters it writes.
	 */
	public static class TextureImage
	{
		public SbVec3s size;
		public int nc;
		public byte [] buffer;
	}

	/**
	 * Constants come from the native library at class load, so the Java ordinals carry no meaning;
	 * always pass getValue() to native code.
	 */
	public enum CopyPolicies implements IntegerValuedEnum
	{
		COPY(getCOPY()),
		NO_COPY(getNOCOPY());
		
		private CopyPolicies(int value)
		{
			this.value = value;
		}

		private static native int getCOPY();
		private static native int getNOCOPY();

		/**
		 * Kept for older callers; it only forwards to valueOf(int).
		 */
		@Deprecated
		public static CopyPolicies fromValue(int value)
		{
			return valueOf(value);
		}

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
	 * Read through the enum's native getters when this class loads, so they hold the same ints as
	 * CopyPolicies.COPY and NO_COPY.
	 */
	@Deprecated
	public static final int COPY = CopyPolicies.getCOPY();
    @Deprecated
	public static final int NO_COPY = CopyPolicies.getNOCOPY();

	/**
	 * Result holder for getSubTexture(); size and offset are written by the native call into fresh
	 * SbVec3s arrays.
	 */
	public static class SubTextureImage
	{
		public SbVec3s size;
		public SbVec3s offset;
		public byte [] buffer;
	}

	/**
	 * Result holder for getBufferObject(); returnedValue wraps the native handle through
	 * ObjectManager.
	 */
	public static class BufferObject
	{
		public SbVec3s size;
        public int nc;
		public SoBufferObject returnedValue;
	}

	/**
	 *  the dll native method
	 */
	private static native boolean getNumSubTexturesImpl(long this_, int [] returnedValue);

	/**
	*  Get number of sub textures
	*/
	public int getNumSubTextures()
	{
		// One-element out-parameter; it is read only when the native call reports success.
		int [] returnedValue = new int[1];
		
		acquireLock(ObjectManager.globalLock);
		try
		{
			if (getNumSubTexturesImpl(getNativeResourceHandle(), returnedValue))
			{
				return returnedValue[0];
			}

			// A failed native query is reported as zero sub textures, not as an error.
			return 0;
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 *  the dll native method
	 */
	private static native byte [] getSubTextureImpl(long this_, int index, short [] size, short [] offset);

	/**
	*  Get a sub texture
	*/
	public SubTextureImage getSubTexture(int index)
	{
		// A new holder is built on every call, so results never share state between calls.
		SubTextureImage returnedValue = new SubTextureImage();

		SbVec3s sizeReturned = new SbVec3s();
		SbVec3s offsetReturned = new SbVec3s();
		
		acquireLock(ObjectManager.globalLock);
		try
		{
			// The null checks never trigger here because both vectors were just created; the
			// native side fills their arrays in place.
			returnedValue.buffer = getSubTextureImpl(getNativeResourceHandle(), index, (sizeReturned != null) ? sizeReturned.array : null, (offsetReturned != null) ? offsetReturned.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}

		// Size and offset are attached after the lock is released; they are plain Java objects and
		// need no lock.
		returnedValue.size = sizeReturned;
		returnedValue.offset = offsetReturned;


		return returnedValue;
	}

	/**
	 *  the dll native method
	 */
	private static native void getNumComponentsImpl(long this_, int [] returnedValue);

	/**
	*  Get the numComponents
	*/
	public int getNumComponents()
	{
		// The native call writes its single result into slot 0 of this array.
		int [] returnedValue = new int[1];
		
		acquireLock(ObjectManager.globalLock);
		try
		{
			getNumComponentsImpl(getNativeResourceHandle(), returnedValue);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}

		return returnedValue[0];
	}

	/**
	 *  the dll native method
	 */
	private static native boolean equalsImpl(long this_, long f2);

	/**
	*  Return TRUE if two fields have the same value.
	*/
	@Override
	public boolean equals(Object o)
	{
		// Identity short-cut that skips the native call and the lock.
		if (o == this)
		{
			return true;
		}
		
		// Any other type, including null, is unequal; equality of two fields of this type is
		// decided by the native comparison of their values.
		if (o instanceof SoSFImage3)
		{
			SoSFImage3 f2 = (SoSFImage3) o;
			
			acquireLock(ObjectManager.globalLock);
			try
			{
				return equalsImpl(getNativeResourceHandle(), f2.getNativeResourceHandle());
			}
			finally
			{
				releaseLock(ObjectManager.globalLock);
			}
		}
		else
		{
			return false;
		}
	}

	/**
	 *  the dll native method
	 */
	private static native void setNeverWriteImpl(long this_, boolean state);

	/**
	*  Set this field to never be written out. This does nothing if not
	* in a fieldContainer. Otherwise, flag must be TRUE if you want
	* the field to be a never-write field and FALSE if you want it to
	* be an always-write field.
	*/
	public void setNeverWrite(boolean state)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setNeverWriteImpl(getNativeResourceHandle(), state);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 *  the dll native method
	 */
	private static native long getBufferObjectImpl(long this_, short [] size, int [] nc);

	/**
	*  Returns an SoBufferObject and fills the *size
	* and *nc values as appropriate.
	*/
	public BufferObject getBufferObject()
	{
		BufferObject returnedValue = new BufferObject();

		SbVec3s sizeReturned = new SbVec3s();
		// One-element out-parameter that receives the component count.
		int[] ncReturned = new int[1];
		
		acquireLock(ObjectManager.globalLock);
		try
		{
			// Both out-parameters are fresh, so the null branches are never taken; the native
			// handle is turned into a Java object by ObjectManager.
			returnedValue.returnedValue = ObjectManager.getManagedObjectFor(SoBufferObject.class, getBufferObjectImpl(getNativeResourceHandle(), (sizeReturned != null) ? sizeReturned.array : null, (ncReturned != null) ? ncReturned : null));
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}

		returnedValue.size = sizeReturned;
		returnedValue.nc = ncReturned[0];


		return returnedValue;
	}

	/**
	 *  the dll native method
	 */
	private static native boolean isNeverWriteImpl(long this_);

	/**
	*  Returns TRUE if this field is set to never be written out.
	*/
	public boolean isNeverWrite()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isNeverWriteImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 *  the dll native method
	 */
	private static native byte [] getValueImpl(long this_, short [] size, int [] nc);

	/**
	*  Returns an array of values stored in the field. If the field
	* is part of an engine or other internal object, it may be
	* necessary to call the database atGetEvaluate() method first.
	*/
	public TextureImage getValue()
	{
		TextureImage returnedValue = new TextureImage();

		SbVec3s sizeReturned = new SbVec3s();
		int[] ncReturned = new int[1];
		
		acquireLock(ObjectManager.globalLock);
		try
		{
			// The native call returns the voxel bytes and writes size and nc into the two
			// out-parameters.
			returnedValue.buffer = getValueImpl(getNativeResourceHandle(), (sizeReturned != null) ? sizeReturned.array : null, (ncReturned != null) ? ncReturned : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}

		returnedValue.size = sizeReturned;
		returnedValue.nc = ncReturned[0];


		return returnedValue;
	}

	/**
	 *  the dll native method
	 */
	private static native void setValueImpl1(long this_, short [] size, int nc, long SoBufferObjectValue, int copymethod);

	/**
	*  Set pixel values from an SbVec3s containing the size
	* of the new image, the number of components in each pixel,
	* and an SoBufferObject object that mapped to the pixels
	* data. If NO_COPY is specified, SoSFImage3 then takes ownership
	* of the corresponding texture memory.
	*/
	public void setValue(SbVec3s size, int nc, SoBufferObject SoBufferObjectValue, CopyPolicies copymethod)
	{
		// With NO_COPY the field uses the caller's buffer, so a Java reference is kept so that
		// buffer stays reachable while the field uses it.
		if (copymethod == CopyPolicies.NO_COPY)
		{
			m_bufferObject_setValue = SoBufferObjectValue;
		}
		
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null buffer is passed as Inventor.ZeroHandle; copymethod must not be null because
			// getValue() is called on it.
			setValueImpl1(getNativeResourceHandle(), (size != null) ? size.array : null, nc, (SoBufferObjectValue != null) ? SoBufferObjectValue.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, copymethod.getValue());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	*  Same as above, with the COPY policy.
	*/
	public void setValue(SbVec3s size, int nc, SoBufferObject SoBufferObjectValue)
	{
		// Same as passing CopyPolicies.COPY directly; valueOf maps the int straight back to that
		// constant.
		setValue(size, nc, SoBufferObjectValue, CopyPolicies.valueOf(CopyPolicies.COPY.getValue()));
	}

	
	/**
	 * Keeps a reference to a buffer object set without copy.
	 */
	private SoBufferObject m_bufferObject_setValue;

	/**
	*  Instance constructor (in  Java : Default constructor)  using a native handle. 
	*/
	protected SoSFImage3(Inventor.ConstructorCommand cmd, long nativeHandle)
	{
			super(cmd, nativeHandle);
			initializeFields();
	}
	
	/**
	 *  The GetClassTypeId native method
	 */
	static native String getClassTypeId();
	
	/**
	 *  The ctor native method
	 */
	private static native long ctorImpl();

    /**
     *  The synchronized ctor native method.
     */
    private static long ctorImplSync()
    {
        // Native construction runs under the global lock, like every other native access in this
        // class.
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
	
	/**
	 *  The addFieldToContainers native method
	 */
	private static native void addFieldToContainerNative(long nativeHandle, long fieldContainerNativeHandle, String fieldName, int fieldsNativeType);
	

	@Deprecated
	public SoSFImage3()
	{			super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
				
					
		initializeFields();
					
					
	}

	public SoSFImage3(SoFieldContainer parent, String fieldName, SoField.FieldTypes fieldsType)
	{			super(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
				
					
		initializeFields();
					
				// A null parent is passed as handle 0; fieldsType must not be null.
				addFieldToContainerNative(getNativeResourceHandle(), (parent == null) ? Inventor.ZeroHandle : parent.getNativeResourceHandle().longValue(), fieldName, fieldsType.getValue());
	}
}
