/*
 * Image field backed by a native handle. Pixel data can be set from Java byte arrays, or from an
 * SoBufferObject with a data type and a copy policy, with sizes given as SbVec2s or SbVec2i32.
 * Each overload picks the matching native setter. Each native call runs under
 * ObjectManager.globalLock. Reads return plain holder objects: the native code fills out-parameter
 * arrays for size, component count and offset, and the Java side copies them into the holder after
 * the lock is released. The nested enums take their integer codes from native getters when the
 * enum class is initialised.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.image.SbRasterImage;

public class SoSFImage extends SoSField
{
	/**
	 * Result holder for getValue: size in pixels, nc as the component count the native side
	 * reports, and the raw bytes.
	 */
	public static class TextureImage
	{
		public SbVec2i32 size;
		public int nc;
		public byte[] buffer;
	}
	/**
	 * Result holder for getSubTexture: the sub-image size, its offset and its bytes.
	 */
	public static class SubTextureImage
	{
		public SbVec2i32 size;
		public SbVec2i32 offset;
		public byte[] buffer;
	}
	private static native void setValueImpl(long handle, short[] size, int nc, int dataType, long bufferObject, int copyPolicy);
	private static native void setValueImpl1(long handle, int[] size, int nc, int dataType, long bufferObject, int copyPolicy);
	private static native void setValueImpl2(long handle, short[] size, int nc, byte[] buffer);
	private static native void setValueImpl3(long handle, int[] size, int nc, byte[] buffer);

	private static native byte[] getValueImpl(long handle, int[] size, int[] nc);
	private static native byte[] getSubTextureImpl(long handle, int num, int[] size, int[] offset);

	private static native boolean isNeverWriteImpl(long handle);
	private static native boolean getNumSubTexturesImpl(long handle, int[] nSubTex);
	private static native void setNeverWriteImpl(long handle, boolean neverWrite);
	private static native boolean equalsImpl(long handle, long other);
	private static native boolean hasTransparencyImpl(long handle);
	private static native long toRasterImageImpl(long handle, boolean copyData);
	private static native long ctorImpl();
    /**
     * Takes the global lock directly, because it is called inside this(...) before the object
     * exists.
     */
    private static long ctorImplSync()
    {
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
	private static native void addFieldToContainerNative(long handle, long container, String name, int type);
	private static native long ctorImpl1(long ImageValue);
    /**
     * Copy constructor helper: a null source image is passed to native code as
     * Inventor.ZeroHandle.
     */
    private static long ctorImpl1Sync(SoSFImage imageValue)
    {
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl1(null!=imageValue ? imageValue.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
    }

	/**
	 * Each constant's integer comes from a native getter, so the codes match whatever the native
	 * library defines rather than Java ordinals.
	 */
	public enum DataTypes implements IntegerValuedEnum {
		UNSIGNED_BYTE(getUNSIGNEDBYTE()),
		UNSIGNED_SHORT(getUNSIGNEDSHORT()),
		UNSIGNED_INT32(getUNSIGNEDINT32()),
		SIGNED_BYTE(getSIGNEDBYTE()),
		SIGNED_SHORT(getSIGNEDSHORT()),
		SIGNED_INT32(getSIGNEDINT32()),
		FLOAT(getFLOAT());

		private int value;

		private DataTypes(int value)
		{
			this.value = value;
		}

		native private static int getUNSIGNEDBYTE();
		native private static int getUNSIGNEDSHORT();
		native private static int getUNSIGNEDINT32();
		native private static int getSIGNEDBYTE();
		native private static int getSIGNEDSHORT();
		native private static int getSIGNEDINT32();
		native private static int getFLOAT();

		@Deprecated
		public static SoSFImage.DataTypes fromValue(int value)
		{
			return valueOf(value);
		}
		/**
		 * Looks the constant up by its native integer code through IntegerValuedEnumHelper rather
		 * than by name.
		 */
		public static SoSFImage.DataTypes valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(SoSFImage.DataTypes.class, value);
		}
		public int getValue()
		{
			return value;
		}
	}
	
	/**
	 * Copy policy codes, also read from native getters; passed as the last argument of the
	 * buffer-object setValue overloads.
	 */
	public enum CopyPolicies implements IntegerValuedEnum {
		COPY(getCOPY()),
		NO_COPY(getNOCOPY());

		private int value;

		private CopyPolicies(int value)
		{
			this.value = value;
		}

		native private static int getNOCOPY();
		native private static int getCOPY();

		@Deprecated
		public static SoSFImage.CopyPolicies fromValue(int value)
		{
			return valueOf(value);
		}
		public static SoSFImage.CopyPolicies valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(SoSFImage.CopyPolicies.class, value);
		}
		public int getValue()
		{
			return value;
		}
	}
	
	
	/**
	 * Integer copies of the enum codes, filled through the same native getters when the class is
	 * initialised.
	 */
	@Deprecated
	static public final int UNSIGNED_BYTE = DataTypes.getUNSIGNEDBYTE();
	@Deprecated
	static public final int UNSIGNED_SHORT = DataTypes.getUNSIGNEDSHORT();
	@Deprecated
	static public final int UNSIGNED_INT32 = DataTypes.getUNSIGNEDINT32();
	@Deprecated
	static public final int SIGNED_BYTE = DataTypes.getSIGNEDBYTE();
	@Deprecated
	static public final int SIGNED_SHORT = DataTypes.getSIGNEDSHORT();
	@Deprecated
	static public final int SIGNED_INT32 = DataTypes.getSIGNEDINT32();
	@Deprecated
	static public final int FLOAT = DataTypes.getFLOAT();

	@Deprecated
	static public final int COPY = CopyPolicies.getCOPY();
	@Deprecated
	static public final int NO_COPY = CopyPolicies.getNOCOPY();

	protected SoSFImage(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}


	/**
	 * Holds the buffer object last passed with NO_COPY, so that Java object stays reachable from
	 * this field.
	 */
	private SoBufferObject m_bufferObject_setValue;

    static native String getClassTypeId();

	@Deprecated
	public SoSFImage() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


	public SoSFImage(SoFieldContainer container, String name, SoField.FieldTypes type) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		addFieldToContainerNative(getNativeResourceHandle(), null!=container ? container.getNativeResourceHandle() : 0L, name, type.getValue());
	}
	
	public void setValue(SbVec2i32 size, int nc, DataTypes dataType, SoBufferObject bufferObject)
	{
		// Defaults the copy policy to COPY.
		setValue(size, nc, dataType, bufferObject, CopyPolicies.valueOf(CopyPolicies.COPY.getValue()));
	}

	/**
	 * setValue
	 * @param size
	 * @param nc
	 * @param dataType
	 * @param bufferObject
	 * @param copyPolicy Use SoSFImage.CopyPolicies
	 */
	public void setValue(SbVec2i32 size, int nc, DataTypes dataType, SoBufferObject bufferObject, CopyPolicies copyPolicy)
	{
		// The reference is stored before the lock is taken, and only under NO_COPY.
		if (copyPolicy == CopyPolicies.NO_COPY)
			m_bufferObject_setValue = bufferObject;
		acquireLock(ObjectManager.globalLock);
		try {

			// The SbVec2i32 size is sent as its int array through setValueImpl1; a null
			// bufferObject is passed as Inventor.ZeroHandle.
			setValueImpl1(getNativeResourceHandle(), (size!=null)?size.array:null, nc, dataType.getValue(), null!=bufferObject ? bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle, copyPolicy.getValue());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public void setValue(SbVec2i32 size, int nc, byte[] buffer)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// Byte-array variant for 32-bit sizes, through setValueImpl3; a null size becomes a
			// null array.
			setValueImpl3(getNativeResourceHandle(), (size!=null)?size.array:null, nc, buffer);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setValue(SbVec2s size, int nc, byte[] buffer)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// Byte-array variant for short sizes, through setValueImpl2.
			setValueImpl2(getNativeResourceHandle(), (size!=null)?size.array:null, nc, buffer);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	

	public void setValue(SbVec2s size, int nc, DataTypes dataType, SoBufferObject bufferObject)
	{
		// Short-size buffer-object variant that also defaults to COPY.
		setValue(size, nc, dataType, bufferObject, CopyPolicies.valueOf(CopyPolicies.COPY.getValue()));
	}
	
	/**
	 * setValue
	 * @param size
	 * @param nc
	 * @param dataType
	 * @param bufferObject
	 * @param copyPolicy Use SoSFImage.CopyPolicies
	 */
	public void setValue(SbVec2s size, int nc, DataTypes dataType, SoBufferObject bufferObject, CopyPolicies copyPolicy)
	{

		if (copyPolicy == CopyPolicies.NO_COPY)
			m_bufferObject_setValue = bufferObject;
		acquireLock(ObjectManager.globalLock);
		try {

			// Same as the SbVec2i32 path, but the short array goes to setValueImpl.
			setValueImpl(getNativeResourceHandle(), (size!=null)?size.array:null, nc, dataType.getValue(), null!=bufferObject ? bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle, copyPolicy.getValue());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	@Deprecated
	public SoSFImage(SoSFImage ImageValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(ImageValue));
	}
	public SoSFImage(SoSFImage ImageValue, SoFieldContainer container, String name, SoField.FieldTypes type) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(ImageValue));
		// Copies ImageValue natively, then registers the copy with the container under the given
		// name and type.
		addFieldToContainerNative(getNativeResourceHandle(), null!=container ? container.getNativeResourceHandle() : 0L, name, type.getValue());
	}


	public void setNeverWrite(boolean newval)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setNeverWriteImpl(getNativeResourceHandle(), newval);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	
	public TextureImage getValue()
	{
		// rv1.array and the one-element rv2 are out-parameters that the native call fills with
		// width/height and component count; they are copied into ret only after the lock is
		// released.
		TextureImage ret = new TextureImage();
		SbVec2i32 rv1 = new SbVec2i32();
		int[] rv2 = new int[1];

		acquireLock(ObjectManager.globalLock);
		try
		{
			ret.buffer = getValueImpl(getNativeResourceHandle(), (rv1!=null)?rv1.array:null, rv2);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		ret.size = rv1;
		ret.nc = rv2[0];
		return ret;
	}
	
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
	 * Returns number of sub textures this image contains. 
	 * If the native query fails, the return value is 0. 
	 */
	public int getNumSubTextures()
	{
		int[] rv1 = new int[1];

		acquireLock(ObjectManager.globalLock);
		try {
			// The count is used only when the native call reports success; otherwise the method
			// falls through to 0.
			if(getNumSubTexturesImpl(getNativeResourceHandle(), rv1))
				return rv1[0];
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		return 0;
	}

    public SubTextureImage getSubTexture(int num)
	{
    	SubTextureImage ret = new SubTextureImage();
		SbVec2i32 rv1 = new SbVec2i32();
		SbVec2i32 rv2 = new SbVec2i32();
		
		acquireLock(ObjectManager.globalLock);
		try
		{
			// The native call fills rv1 with the sub-texture size and rv2 with its offset for
			// index num, and returns the bytes.
			ret.buffer = getSubTextureImpl(getNativeResourceHandle(), num, (rv1!=null)?rv1.array:null, (rv2!=null)?rv2.array:null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		ret.size = rv1;
		ret.offset = rv2;
		return ret;
	}
    	

	/**
	 * Returns whether the image has transparency.
	 */
	public boolean hasTransparency()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return hasTransparencyImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	@Override
	public boolean equals(Object other)
	{
		if(other == this)
		{
			return true;
		}
		else if(other instanceof SoSFImage)
		{
			SoSFImage otherAsSoSFImage = (SoSFImage)other;
			acquireLock(ObjectManager.globalLock);
			try
			{
				return equalsImpl(getNativeResourceHandle(), otherAsSoSFImage.getNativeResourceHandle());
			}
			finally
			{
				releaseLock(ObjectManager.globalLock);
			}
		}
		return false;
	}

	public SbRasterImage toRasterImage()
	{
		// Defaults to copying the data into the raster image.
		return toRasterImage(true);
	}

	public SbRasterImage toRasterImage(boolean copyData) {
		acquireLock(ObjectManager.globalLock);
		try
		{
			// Wraps the returned native raster-image handle as a managed SbRasterImage through
			// ObjectManager.
			return ObjectManager.getManagedObjectFor(SbRasterImage.class, toRasterImageImpl(getNativeResourceHandle(), copyData)); 
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}


}
