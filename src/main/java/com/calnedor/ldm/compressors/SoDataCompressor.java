/*
 * Wraps a native compressor object. Instance methods take the global object lock, pass this
 * object's native handle to a matching native function and return its result. Buffers returned
 * from native code are switched to the platform byte order, which is the order crc32 requires, so
 * a buffer from allocateCompressedBuffer or getCompressedBuffer can be checksummed as returned.
 * getAppropriateCompressor maps a format string to a managed Java compressor built around a native
 * pointer.
 */
package com.calnedor.ldm.compressors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Class for data compression
 */
public abstract class SoDataCompressor extends Inventor {
	/**
	 * Deleting handle for compressors created with CreateInstance; the native deletion runs under
	 * the global lock.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		private static native void deleteNativeHandleImpl(long hnd);

		public NativeResourceHandle(Inventor owner, long hnd, ConstructorCommand cmd) {
			super(owner, hnd, cmd);
		}

		@Override
		protected void deleteNativeHandle(long hnd) {
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(hnd);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}

	}

	private ByteBuffer m_src_compress;
	private ByteBuffer m_dest_uncompress;
	/**
	 * Static, so it is shared by all instances and threads and holds only the buffer most recently
	 * passed to crc32.
	 */
	private static ByteBuffer m_buf_crc32;

	private static native Object getCompressedBufferImpl(long objPtr);

	private static native String getCompressionFormatNameImpl(long objPtr);

	private static native void setCompressionLevelImpl(
		long objPtr,
		long compression_level
	);

	private static native boolean isLosslessImpl(long objPtr);

	private static native long getCompressionLevelImpl(long objPtr);

	private static native long crc32Impl(Object buffer, long crc);

	private static native Object allocateCompressedBufferImpl(
		long objPtr,
		long size
	);

	private static native long getAppropriateCompressorImpl(String format);

	protected SoDataCompressor(ConstructorCommand cmd, long ptr) {
		super(cmd, ptr);

		initializeFields();
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
		ConstructorCommand cmd,
		long hnd
	) {
		// Only CreateInstance objects get the deleting handle; other commands use the internal
		// package's general handle type.
		if (cmd == ConstructorCommand.CreateInstance) {
			return new NativeResourceHandle(this, hnd, cmd);
		} else {
			return new com.calnedor.internal.NativeResourceHandle(this, hnd, cmd);
		}
	}

	static native String getClassTypeId();

	/**
	 * Returns true if buffer compression is lossless.
	 */
	public boolean isLossless() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isLosslessImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Get CRC value from buffer
	 */
	public static long crc32(ByteBuffer buf, long crc) {
		// These checks run before the lock is taken, and a null buffer throws NullPointerException
		// here. For example, ByteBuffer.allocate gives a heap buffer, which is rejected.
		// ByteBuffer.allocateDirect starts in big-endian order, so on a little-endian platform it
		// must first be given order(ByteOrder.nativeOrder()).
		if (!buf.isDirect()) {
			throw new IllegalArgumentException("Not a direct buffer.");
		} else if (!buf.order().equals(
				java.nio.ByteOrder.nativeOrder())) {
			throw new IllegalArgumentException(
					"Buffer endian different from native endian.");
		}
		m_buf_crc32 = buf;

		ObjectManager.globalLock.lock();
		try {
			// The native call is passed the buffer object and the running value given in crc.
			return crc32Impl(buf, crc);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Defines the compression parameter depending on data compression format.
	 */
	public void setCompressionLevel(long compression_level) {
		// The level is passed through unchecked on the Java side; its meaning depends on the
		// compression format.
		acquireLock(ObjectManager.globalLock);
		try {
			setCompressionLevelImpl(getNativeResourceHandle(), compression_level);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		}
	/**
	 * Allocates buffer with enough storage for a data compression operation
	 */
	public ByteBuffer allocateCompressedBuffer(long sourceSize) {
		ByteBuffer retVal = null;

		acquireLock(ObjectManager.globalLock);
		try {
			retVal = (ByteBuffer) allocateCompressedBufferImpl(getNativeResourceHandle(), sourceSize);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		// The native result is set to the platform byte order, so the caller can pass it straight
		// to crc32 without adjusting it.
		if (retVal.order() != ByteOrder.nativeOrder()) {
			retVal.order(ByteOrder.nativeOrder());
		}

		return retVal;
	}
	/**
	 * Queries compressed buffer
	 */
	public ByteBuffer getCompressedBuffer() {
		ByteBuffer retVal = null;

		acquireLock(ObjectManager.globalLock);
		try {
			retVal = (ByteBuffer) getCompressedBufferImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}

		// Same byte order adjustment as in allocateCompressedBuffer.
		if (retVal.order() != ByteOrder.nativeOrder()) {
			retVal.order(ByteOrder.nativeOrder());
		}

		return retVal;
	}

	public long getCompressionLevel() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getCompressionLevelImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Returns compression format type
	 */
	public String getCompressionFormatName() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getCompressionFormatNameImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the compressor matching the given format.
	 */
	public static SoDataCompressor getAppropriateCompressor(
		String format_extension
	) {
		ObjectManager.globalLock.lock();
		try {
			// The native lookup returns a raw pointer, which ObjectManager maps to a managed
			// SoDataCompressor; the whole lookup stays under the global lock.
			return ObjectManager.getManagedObjectFor(
				SoDataCompressor.class,
				Long.valueOf(getAppropriateCompressorImpl(format_extension))
			);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
