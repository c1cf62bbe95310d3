/*
 * Wraps a native GL buffer object created with a chosen usage, and exposes binding, target
 * selection, copying from another buffer, and mapping either with another buffer object or into a
 * ByteBuffer view. The Usages and BufferObjectTargets enums take their integer values from native
 * getters when each enum class initializes, and convert back through IntegerValuedEnumHelper; the
 * deprecated int constants at the end read the same getters. Convenience overloads of memcpy and
 * map fill omitted arguments with offset 0 and a length or size of -1 before reaching the full
 * native call. Unlike the device-context classes, none of these methods take
 * ObjectManager.globalLock.
 */
package com.calnedor.inventor.devices;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SoGLBufferObject extends SoBufferObject
{
	private static native boolean isAvailableImpl();
	private static native void bindImpl(long handle);
	private static native void memcpyImpl(long handle, long sourceObjectHandle, long readOffset, long writeOffset, long size);
	private static native void mapImpl(long handle, long sourceObjectHandle, int accessMode, long offset, long length);
	private static native boolean isValidImpl(long handle);
	private static native void unmapImpl1(long handle);
	private static native int getIdImpl(long handle);
	private static native Object mapImpl2(long handle, int accessMode, long offset, long length);
	private static native void unbindImpl(long handle);
	private static native Object mapImpl1(long handle, int accessMode);
	private static native void setTargetImpl(long handle, int targetsValue);
	private static native int getTargetImpl(long handle);
	private static native void unmapImpl(long handle, long sourceObjectHandle);
	private static native long ctorImpl(int usageValue);
	
	/**
	 * Each constant's number is fetched from native code during enum initialization, so the values
	 * are whatever the native side reports rather than literals fixed in Java.
	 */
	public static enum Usages implements IntegerValuedEnum
	{
		STREAM_DRAW(getSTREAMDRAW()),
		STREAM_READ(getSTREAMREAD()),
		STREAM_COPY(getSTREAMCOPY()),
		STATIC_DRAW(getSTATICDRAW()),
		STATIC_READ(getSTATICREAD()),
		STATIC_COPY(getSTATICCOPY()),
		DYNAMIC_DRAW(getDYNAMICDRAW()),
		DYNAMIC_READ(getDYNAMICREAD()),
		DYNAMIC_COPY(getDYNAMICCOPY());

		private int value;
		private Usages(int value) { this.value = value; }
		static private native int getSTREAMDRAW();
		static private native int getSTREAMREAD();
		static private native int getSTREAMCOPY();
		static private native int getSTATICDRAW();
		static private native int getSTATICREAD();
		static private native int getSTATICCOPY();
		static private native int getDYNAMICDRAW();
		static private native int getDYNAMICREAD();
		static private native int getDYNAMICCOPY();
		public int getValue() { return this.value; }

		@Deprecated
		public static Usages fromValue(int value) { return Usages.valueOf(value); }
		/**
		 * Finds the constant whose getValue equals the given int; what happens for an int with no
		 * match is up to IntegerValuedEnumHelper.
		 */
		public static Usages valueOf(int value) {
			return IntegerValuedEnumHelper.<Usages>fromIntValue(Usages.class, value);
		}
	};
	
	public static enum BufferObjectTargets implements IntegerValuedEnum
	{
		/**
		 * As with Usages, these target numbers come from native getters when the enum initializes.
		 */
		PIXEL_PACK_BUFFER(getPIXELPACKBUFFER()),
		PIXEL_UNPACK_BUFFER(getPIXELUNPACKBUFFER()),
		ARRAY_BUFFER(getARRAYBUFFER()),
		ELEMENT_ARRAY_BUFFER(getELEMENTARRAYBUFFER()),
		SHADER_STORAGE_BUFFER(getSHADERSTORAGEBUFFER());

		private int value;
		private BufferObjectTargets(int value) { this.value = value; }
		static private native int getPIXELPACKBUFFER();
		static private native int getPIXELUNPACKBUFFER();
		static private native int getARRAYBUFFER();
		static private native int getELEMENTARRAYBUFFER();
		static private native int getSHADERSTORAGEBUFFER();
		public int getValue() { return this.value; }

		@Deprecated
		public static BufferObjectTargets fromValue(int value) { return BufferObjectTargets.valueOf(value); }
		public static BufferObjectTargets valueOf(int value) {
			return IntegerValuedEnumHelper.<BufferObjectTargets>fromIntValue(BufferObjectTargets.class, value);
		}
	};

	protected SoGLBufferObject(ConstructorCommand ctorType, long nativeResourceHandle)
	{
		super(ctorType, nativeResourceHandle);
		this.initializeFields();
	}

	/**
	 * Package-private static native accessor for the class type id string.
	 */
	static native String getClassTypeId();

	public void memcpy(SoGLBufferObject sourceObject)
	{
		// Expands to memcpy(sourceObject, 0, 0, -1): both offsets are zero and the size -1 reaches
		// the native copy unchanged.
		memcpy(sourceObject, 0, 0, -1);
	}
	
	public void memcpy(SoGLBufferObject sourceObject, long readOffset)
	{
		memcpy(sourceObject, readOffset, 0, -1);
	}
	
	public void map(SoGLBufferObject sourceObject, AccessModes accessMode)
	{
		// Expands to map(sourceObject, accessMode, 0, -1).
		map(sourceObject, accessMode, 0, -1);
	}

	public void map(SoGLBufferObject sourceObject, AccessModes accessMode, long offset)
	{
		map(sourceObject, accessMode, offset, -1);
	}

	public void memcpy(SoGLBufferObject sourceObject, long readOffset, long writeOffset)
	{
		memcpy(sourceObject, readOffset, writeOffset, -1);
	}

	public BufferObjectTargets getTarget()
	{
		// Converts the native target int back to a BufferObjectTargets constant with the same
		// helper that valueOf uses.
		return IntegerValuedEnumHelper.fromIntValue(BufferObjectTargets.class, getTargetImpl(this.getNativeResourceHandle()));
	}

	public ByteBuffer map(AccessModes accessMode, long offset, long length)
	{
		// Native code returns an Object that is cast to ByteBuffer; a new ByteBuffer is
		// big-endian, so its order is switched to the platform's. For example, on a little-endian
		// host the int 1 stored as bytes 01 00 00 00 would read back as 16777216 without this.
		ByteBuffer buf = (ByteBuffer)mapImpl2(this.getNativeResourceHandle(), accessMode.getValue(), offset, length);
		if (buf.order() != ByteOrder.nativeOrder())
			buf.order(ByteOrder.nativeOrder());
		return buf;
	}

	public SoGLBufferObject(Usages usage)
	{
		// usage.getValue() runs before the instance exists, so a null usage throws
		// NullPointerException and no native buffer is created.
		this(ConstructorCommand.CreateInstance, ctorImpl(usage.getValue()));
	}

	public void setTarget(BufferObjectTargets target)
	{
		// A null target throws NullPointerException before native code is reached.
		setTargetImpl(this.getNativeResourceHandle(), target.getValue());
	}

	public void map(SoGLBufferObject sourceObject, AccessModes accessMode, long offset, long length)
	{
		// Full form that the shorter map overloads taking a source object delegate to; a null
		// source is sent as ZeroHandle.
		mapImpl(this.getNativeResourceHandle(), sourceObject != null ? sourceObject.getNativeResourceHandle() : ZeroHandle, accessMode.getValue(), offset, length);
	}

	public ByteBuffer map(AccessModes accessMode)
	{
		// Whole-buffer variant of the ByteBuffer mapping above, with the same byte-order
		// correction.
		ByteBuffer buf = (ByteBuffer)mapImpl1(this.getNativeResourceHandle(), accessMode.getValue());
		if (buf.order() != ByteOrder.nativeOrder())
			buf.order(ByteOrder.nativeOrder());
		return buf;
	}

	public void unbind()
	{
		unbindImpl(this.getNativeResourceHandle());
	}

	public boolean isValid()
	{
		return isValidImpl(this.getNativeResourceHandle());
	}

	public void unmap()
	{
		// Calls unmapImpl1 with no second handle, while unmap(SoGLBufferObject) passes the other
		// buffer's handle to unmapImpl.
		unmapImpl1(this.getNativeResourceHandle());
	}

	public void bind()
	{
		bindImpl(this.getNativeResourceHandle());
	}

	public int getId()
	{
		return getIdImpl(this.getNativeResourceHandle());
	}

	public void unmap(SoGLBufferObject sourceObject)
	{
		// A null source is passed as ZeroHandle.
		unmapImpl(this.getNativeResourceHandle(), sourceObject != null ? sourceObject.getNativeResourceHandle() : ZeroHandle);
	}

	public static boolean isAvailable()
	{
		// Static, so it can be queried before any buffer object is constructed.
		return isAvailableImpl();
	}

	public void memcpy(SoGLBufferObject sourceObject, long readOffset, long writeOffset, long size)
	{
		// All memcpy overloads end here; offsets and size go to native code without range checks
		// in Java.
		memcpyImpl(this.getNativeResourceHandle(), sourceObject != null ? sourceObject.getNativeResourceHandle() : ZeroHandle, readOffset, writeOffset, size);
	}

	@Deprecated
	public static final int PIXEL_PACK_BUFFER = BufferObjectTargets.getPIXELPACKBUFFER();
	@Deprecated
	public static final int PIXEL_UNPACK_BUFFER = BufferObjectTargets.getPIXELUNPACKBUFFER();
	@Deprecated
	public static final int ARRAY_BUFFER = BufferObjectTargets.getARRAYBUFFER();
	@Deprecated
	public static final int ELEMENT_ARRAY_BUFFER = BufferObjectTargets.getELEMENTARRAYBUFFER();
	@Deprecated
	public static final int SHADER_STORAGE_BUFFER = BufferObjectTargets.getSHADERSTORAGEBUFFER();

	@Deprecated
	public static final int STREAM_DRAW = Usages.getSTREAMDRAW();
	@Deprecated
	public static final int STREAM_READ = Usages.getSTREAMREAD();
	@Deprecated
	public static final int STREAM_COPY = Usages.getSTREAMCOPY();
	@Deprecated
	public static final int STATIC_DRAW = Usages.getSTATICDRAW();
	@Deprecated
	public static final int STATIC_READ = Usages.getSTATICREAD();
	@Deprecated
	public static final int STATIC_COPY = Usages.getSTATICCOPY();
	@Deprecated
	public static final int DYNAMIC_DRAW = Usages.getDYNAMICDRAW();
	@Deprecated
	public static final int DYNAMIC_READ = Usages.getDYNAMICREAD();
	@Deprecated
	public static final int DYNAMIC_COPY = Usages.getDYNAMICCOPY();
}
