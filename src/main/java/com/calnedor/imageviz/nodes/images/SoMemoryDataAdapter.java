/*
 * Image data adapter backed by a memory buffer object. The static factory builds one from a size,
 * a data type, a layer organization and a buffer, passing native handles down and wrapping the
 * returned handle. getBufferObject hands back a wrapper for the buffer the native adapter holds.
 * The nested enum maps Java constants to organization codes that the native library supplies
 * rather than fixed Java numbers. Every native call is made while ObjectManager.globalLock is
 * held.
 */
package com.calnedor.imageviz.nodes.images;

import com.calnedor.imageviz.SbImageDataType;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4i32;
import com.calnedor.inventor.devices.SoBufferObject;

public class SoMemoryDataAdapter extends SoImageDataAdapter {
	/**
	 	@hidden
	*/
	public static enum LayerOrganizations implements com.calnedor.inventor.IntegerValuedEnum {
		/**
		 * Each constant's code is fetched from a native getter when the enum class initializes, so
		 * the native library must be loaded before the enum is first used.
		 */
		CONTIGUOUS_PER_PIXEL(getCONTIGUOUSPERPIXEL()),
		CONTIGUOUS_PER_LAYER(getCONTIGUOUSPERLAYER()),
		CONTIGUOUS_PER_PLANE(getCONTIGUOUSPERPLANE()),
		CONTIGUOUS_PER_VOLUME(getCONTIGUOUSPERVOLUME()),
		;
		private int value;
		private LayerOrganizations(int n) {
			this.value = n;
		}
		private static native int getCONTIGUOUSPERPIXEL();
		private static native int getCONTIGUOUSPERLAYER();
		private static native int getCONTIGUOUSPERPLANE();
		private static native int getCONTIGUOUSPERVOLUME();
		/**
			@deprecated use valueOf(int value) instead
		*/
		@Deprecated
		public static LayerOrganizations fromValue(int value) {
			return valueOf(value);
		}
		/**
		 * Maps a native integer code back to its constant by delegating to
		 * IntegerValuedEnumHelper.fromIntValue.
		 */
		public static LayerOrganizations valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(LayerOrganizations.class, value);
		}
		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * These ints call the same native getters as the enum, so each one equals the matching
	 * constant's getValue().
	 */
	@Deprecated
	public static final int CONTIGUOUS_PER_PIXEL = LayerOrganizations.getCONTIGUOUSPERPIXEL();
	@Deprecated
	public static final int CONTIGUOUS_PER_LAYER = LayerOrganizations.getCONTIGUOUSPERLAYER();
	@Deprecated
	public static final int CONTIGUOUS_PER_PLANE = LayerOrganizations.getCONTIGUOUSPERPLANE();
	@Deprecated
	public static final int CONTIGUOUS_PER_VOLUME = LayerOrganizations.getCONTIGUOUSPERVOLUME();
	protected SoMemoryDataAdapter(
		com.calnedor.inventor.Inventor.ConstructorCommand __javaInit__,
		long nativeHandle) {
		super(__javaInit__, nativeHandle);
		initializeFields();
	}
	/**
	 * The factory takes globalLock directly because it is static, and the finally block unlocks it
	 * even if an argument or the native call throws.
	 */
	public static SoMemoryDataAdapter createMemoryDataAdapter(SbVec4i32 size, SbImageDataType dataType, LayerOrganizations organization, SoBufferObject buffer) {
		ObjectManager.globalLock.lock();
		try {
			// A null size becomes a null array, and a null dataType or buffer becomes
			// Inventor.ZeroHandle. organization has no such check, so it must be non-null or
			// getValue() throws NullPointerException before the native call.
			return ObjectManager.getManagedObjectFor(SoMemoryDataAdapter.class, createMemoryDataAdapterImpl((size != null? size.array : null), (dataType != null? dataType.getNativeResourceHandle() : Inventor.ZeroHandle), organization.getValue(), (buffer != null? buffer.getNativeResourceHandle() : Inventor.ZeroHandle)));
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
 		Return the buffer object contained in this data adapter.
 		The type of the memory managed by the buffer object should 
 		fit the type corresponding to the image data type 
 		returned by the call GetImageDataType().
 		See SbServices::getSbImageDataType for the allowed buffer types.
 		@return The buffer object.
	*/
	public SoBufferObject getBufferObject() {
		// The returned buffer wrapper comes from ObjectManager for the handle the native adapter
		// reports.
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoBufferObject.class, getBufferObjectImpl(getNativeResourceHandle()));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	@hidden
	*/
	public SoMemoryDataAdapter() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	//native methods
	static native String getClassTypeId();
	private static native long getBufferObjectImpl(long nativeHandle);
	private static native long createMemoryDataAdapterImpl(int[] size, long dataType, int organization, long buffer);
	/**
	 * Static helper that creates the native instance under globalLock for the public constructor.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();

}
