/*
 * SbRasterImage wraps a native raster image that holds a size (as a 16-bit or 32-bit vector), a
 * pixel component layout, a copy policy, a mipmap count and a pixel buffer. The Components and
 * CopyPolicies enums get their integer values from native getters when each enum class
 * initializes. IntegerValuedEnumHelper maps native ints back to constants by value. Each
 * constructor allocates the native image in a static *Sync helper under ObjectManager.globalLock.
 * The helper unwraps vectors to their backing arrays and buffer objects to handles, then hands the
 * result to the protected constructor. Every accessor holds the global lock around a single native
 * call keyed by getNativeResourceHandle().
 */
package com.calnedor.inventor.image;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.devices.SoBufferObject;

public class SbRasterImage extends Inventor
{
	/**
	 * This deletable handle is chosen only for images that this class constructed. Freeing the
	 * native image runs under the global lock.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		public NativeResourceHandle(Inventor inventor, long nativeResourceHandle, ConstructorCommand ctorCommand)
		{
			super(inventor, nativeResourceHandle, ctorCommand);
		}

		private native static void deleteNativeHandleImpl(long nativeResourceHandle);

		@Override
		protected void deleteNativeHandle(long nativeResourceHandle)
		{
			ObjectManager.globalLock.lock();
			try
			{
				deleteNativeHandleImpl(nativeResourceHandle);
			}
			finally
			{
				ObjectManager.globalLock.unlock();
			}
		}
	}

	/**
	 * Each constant's integer comes from native code at class initialization, so the declaration
	 * order (ordinal) says nothing about the integer value. Convert with getValue() and
	 * valueOf(int), never with ordinal().
	 */
	public enum Components implements IntegerValuedEnum
	{
		UNKNOWN(getUNKNOWN()),
		LUMINANCE(getLUMINANCE()),
		LUMINANCE_TRANSPARENCY(getLUMINANCETRANSPARENCY()),
		RGB(getRGB()),
		RGB_TRANSPARENCY(getRGBTRANSPARENCY()),
		RGBE(getRGBE());

		private native static int getUNKNOWN();
		private native static int getLUMINANCE();
		private native static int getLUMINANCETRANSPARENCY();
		private native static int getRGB();
		private native static int getRGBTRANSPARENCY();
		private native static int getRGBE();

		Components(int value)
		{
			this.value = value;
		}

		@Override
		public int getValue()
		{
			return value;
		}

		/**
		 * This is a deprecated alias that delegates to valueOf(int), so both return the same
		 * constant for a given integer.
		 */
		@Deprecated
		public static Components fromValue(int value)
		{
			return valueOf(value);
		}

		/**
		 * The lookup goes through IntegerValuedEnumHelper and matches the native integer against
		 * getValue(), not against ordinal().
		 */
		public static Components valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(Components.class, value);
		}

		private int value;
	}

	/**
	 * The copy policy values are also supplied by native getters when this enum initializes. They
	 * map back the same way that Components values do.
	 */
	public enum CopyPolicies implements IntegerValuedEnum
	{
		COPY(getCOPY()),
		NO_COPY(getNOCOPY());

		private native static int getCOPY();
		private native static int getNOCOPY();

		CopyPolicies(int value)
		{
			this.value = value;
		}

		@Override
		public int getValue()
		{
			return value;
		}

		@Deprecated
		public static CopyPolicies fromValue(int value)
		{
			return valueOf(value);
		}

		public static CopyPolicies valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(CopyPolicies.class, value);
		}

		private int value;
	}

	/**
	 * These deprecated int constants call the same native getters that the enum constants use.
	 * They mirror the enum values for code that still passes raw ints.
	 */
	@Deprecated
	public static final int UNKNOWN = Components.getUNKNOWN();
	@Deprecated
	public static final int LUMINANCE = Components.getLUMINANCE();
	@Deprecated
	public static final int LUMINANCE_TRANSPARENCY = Components.getLUMINANCETRANSPARENCY();
	@Deprecated
	public static final int RGB = Components.getRGB();
	@Deprecated
	public static final int RGB_TRANSPARENCY = Components.getRGBTRANSPARENCY();
	@Deprecated
	public static final int RGBE = Components.getRGBE();
	@Deprecated
	public static final int COPY = CopyPolicies.getCOPY();
	@Deprecated
	public static final int NO_COPY = CopyPolicies.getNOCOPY();


	protected SbRasterImage(ConstructorCommand ctorCmd, long nativeResourceHandle)
	{
		super(ctorCmd, nativeResourceHandle);
		initializeFields();
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeResourceHandle)
	{
		// Only CreateInstance selects the nested deletable handle. Other commands use the generic
		// internal handle, so only natively allocated images go through the nested delete path.
		return ctorCmd != ConstructorCommand.CreateInstance ?
			new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, ctorCmd) : new NativeResourceHandle(this, nativeResourceHandle, ctorCmd);
	}

	/**
	 * This helper is static because it runs as a this(...) argument, before the instance exists.
	 * The lock keeps the native allocation serialized with all other native calls.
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

	private native static long ctorImpl();
	public SbRasterImage()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * This helper unwraps its arguments before the native call. A null size becomes a null array,
	 * and a null bufferObj becomes ZeroHandle. Components must be non-null, because getValue() is
	 * called on it unconditionally.
	 */
	private static long ctorImpl1Sync(SbVec2i32 tmpsize, Components components, SoBufferObject bufferObj)
	{
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl1(tmpsize != null ? tmpsize.array : null, components.getValue(), bufferObj != null ? bufferObj.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	private native static long ctorImpl1(int[] tmpsize, int components, long bufferObj);
	public SbRasterImage(SbVec2i32 tmpsize, Components components, SoBufferObject bufferObj)
	{
		this(ConstructorCommand.CreateInstance, ctorImpl1Sync(tmpsize, components, bufferObj));
	}

	/**
	 * The 16-bit size variant passes the short array of tmpsize (or null) and hands the byte array
	 * to native code as it is. A null components argument throws NullPointerException before the
	 * native call is made.
	 */
	private static long ctorImpl2Sync(SbVec2s tmpsize, Components components, byte[] tmpbuffer)
	{
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl2(tmpsize != null ? tmpsize.array : null, components.getValue(), tmpbuffer);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	private native static long ctorImpl2(short[] tmpsize, int components, byte[] tmpbuffer);
	@Deprecated
	public SbRasterImage(SbVec2s tmpsize, Components components, byte[] tmpbuffer)
	{
		this(ConstructorCommand.CreateInstance, ctorImpl2Sync(tmpsize, components, tmpbuffer));
	}

	/**
	 * This variant is the same as the one above, except that it takes a 32-bit size vector and
	 * passes its int array.
	 */
	private static long ctorImpl3Sync(SbVec2i32 tmpsize, Components components, byte[] tmpbuffer)
	{
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl3(tmpsize != null ? tmpsize.array : null, components.getValue(), tmpbuffer);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	private native static long ctorImpl3(int[] tmpsize, int components, byte[] tmpbuffer);
	@Deprecated
	public SbRasterImage(SbVec2i32 tmpsize, Components components, byte[] tmpbuffer)
	{
		this(ConstructorCommand.CreateInstance, ctorImpl3Sync(tmpsize, components, tmpbuffer));
	}

	public void setSize(SbVec2s size) {
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null size reaches native code as a null array. It does not throw an exception
			// here.
			setSizeImpl(getNativeResourceHandle(), size != null ? size.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static void setSizeImpl(long hobj, short[] size);

	/**
	 * A new SbVec2s is allocated before the lock is taken, and native code writes the size into
	 * its array. Each call therefore returns a separate vector object.
	 */
	public SbVec2s getSize() {
		SbVec2s result = new SbVec2s();
		acquireLock(ObjectManager.globalLock);
		try
		{
			getSizeImpl(getNativeResourceHandle(), result.array);
			return result;
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static void getSizeImpl(long hobj, short[] out);

	/**
	 * This is the 32-bit counterpart of setSize. A null vector is passed to native code as a null
	 * int array.
	 */
	public void setSizei32(SbVec2i32 size) {
		acquireLock(ObjectManager.globalLock);
		try
		{
			setSizei32Impl(getNativeResourceHandle(), size != null ? size.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static void setSizei32Impl(long hobj, int[] size);

	/**
	 * Native code fills a freshly allocated SbVec2i32, so each call returns a new object.
	 */
	public SbVec2i32 getSizei32() {
		SbVec2i32 result = new SbVec2i32();
		acquireLock(ObjectManager.globalLock);
		try
		{
			getSizei32Impl(getNativeResourceHandle(), result.array);
			return result;
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static void getSizei32Impl(long hobj, int[] out);

	/**
	 * The components argument must be non-null, because getValue() is called on it while the lock
	 * is held. The finally block then releases the lock.
	 */
	public void setComponents(Components components) {
		acquireLock(ObjectManager.globalLock);
		try
		{
			setComponentsImpl(getNativeResourceHandle(), components.getValue());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static void setComponentsImpl(long hobj, int components);

	public Components getComponents() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			// The native int is mapped back to a Components constant by its value, through the
			// helper.
			return IntegerValuedEnumHelper.fromIntValue(Components.class, getComponentsImpl(getNativeResourceHandle()));
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static int getComponentsImpl(long hobj);

	public int getComponentsCount() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getComponentsCountImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static int getComponentsCountImpl(long hobj);

	public int getComponentsSize() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getComponentsSizeImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static int getComponentsSizeImpl(long hobj);

	public int getNumMipmaps() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getNumMipmapsImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static int getNumMipmapsImpl(long hobj);

	/**
	 * The native boolean result is returned unchanged to the caller.
	 */
	public boolean removeAlphaChannel() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return removeAlphaChannelImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static boolean removeAlphaChannelImpl(long hobj);

	public CopyPolicies getCopyPolicy() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			// The raw native policy int is converted to a CopyPolicies constant by value.
			return IntegerValuedEnumHelper.fromIntValue(CopyPolicies.class, getCopyPolicyImpl(getNativeResourceHandle()));
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static int getCopyPolicyImpl(long hobj);

	// Java-side reference to the buffer last passed to setBuffer
	private SoBufferObject bufferObject;
	/**
	 * This method does not return the bufferObject field. It asks native code for the current
	 * buffer handle and resolves that handle to a Java object through
	 * ObjectManager.getManagedObjectFor.
	 */
	public SoBufferObject getBufferObject() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return ObjectManager.getManagedObjectFor(SoBufferObject.class, getBufferObjectImpl(getNativeResourceHandle()));
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static long getBufferObjectImpl(long hobj);

	public void setBuffer(SoBufferObject bufferObj) {
		// The field holds a strong Java reference, so the buffer wrapper stays reachable as long
		// as this image does. The field is assigned before the lock is taken, so it is set even if
		// the native call then throws.
		this.bufferObject = bufferObj;
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null buffer is sent to native code as ZeroHandle.
			setBufferImpl(getNativeResourceHandle(), bufferObj != null ? bufferObj.getNativeResourceHandle() : ZeroHandle);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static void setBufferImpl(long hobj, long bufferObj);

	/**
	 * This deprecated getter returns whatever byte array the native call produces for this image.
	 */
	@Deprecated
	public byte[] getBuffer() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getBufferImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}private native static byte[] getBufferImpl(long hobj);

}
