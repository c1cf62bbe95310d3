/*
 * Drives compression and decompression between memory buffers through a native object. The caller
 * attaches a source buffer and a destination buffer, then calls compress or uncompress with a
 * CompressionModes value, which is passed down as its integer code. Every native call holds
 * ObjectManager.globalLock. Buffers passed in are also stored in fields, so they stay reachable
 * from this object after the call returns.
 */
package com.calnedor.scaleviz.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoMemoryBufferCompression extends Inventor
{
	private static native long ctorImpl();
	private static final long ctorImplSync() {
		final long result;
		ObjectManager.globalLock.lock();
		try {
			result = ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return result;
	}
	private static native int compressImpl(long thisPtr, int mode);
	private static native void setSourceImpl(long thisPtr, long src, long offset, long imgMode);
	private static native void setDestinationImpl(long thisPtr, long dst, long size);
	private static native int uncompressImpl(long thisPtr, int mode);

	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		public NativeResourceHandle(final Inventor thisManagedObject,
		                            final long rawHandle,
		                            final ConstructorCommand command)
		{
			super(thisManagedObject, rawHandle, command);
		}

		private static native void deleteNativeHandleImpl(long handle);

		protected void deleteNativeHandle(long handle) {
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(handle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(final ConstructorCommand command,
	                                                                     final long rawHandle)
	{
		// As in the other wrappers, only a CreateInstance object gets the nested handle that
		// deletes the native object under the global lock.
		if (command != ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this,
			                                rawHandle,
			                                command);
		} else {
			return new NativeResourceHandle(this,
			                                rawHandle,
			                                command);
		}
	}

	// ========== CONSTRUCTOR/S ==========

	protected SoMemoryBufferCompression(final ConstructorCommand command, final long rawHandle) {
		super(command, rawHandle);
		initializeFields();
	}

	public SoMemoryBufferCompression() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }

	/**
	 * Constant codes come from native getters when the enum is first initialized, so they are
	 * whatever the native side reports; valueOf maps a code back to its constant through
	 * IntegerValuedEnumHelper.
	 */
	public static enum CompressionModes implements IntegerValuedEnum {
		NONE(getNONE()),
		ZLIB(getZLIB()),
		BZIP2(getBZIP2()),
		PBZIP2(getPBZIP2());

		private int value;

		CompressionModes(final int value) {
			this.value = value;
		}

		@Deprecated
		public static CompressionModes fromValue(final int value) {
			return valueOf(value);
		}

		public static CompressionModes valueOf(final int value) {
			return IntegerValuedEnumHelper.fromIntValue(CompressionModes.class, value);
		}

		private static native int getNONE();
		private static native int getZLIB();
		private static native int getBZIP2();
		private static native int getPBZIP2();

		@Override
		public int getValue() { return value; }

	}

	// ========== FIELDS ==========

	@Deprecated
	public final static int NONE = CompressionModes.getNONE();
	/**
	 * The deprecated int constants read the same native getters as CompressionModes, so ZLIB
	 * equals CompressionModes.ZLIB.getValue().
	 */
	@Deprecated
	public final static int ZLIB = CompressionModes.getZLIB();
	@Deprecated
	public final static int BZIP2 = CompressionModes.getBZIP2();
	@Deprecated
	public final static int PBZIP2 = CompressionModes.getPBZIP2();


	// ========== FUNCTIONS/PROCEDURES/METHODS ==========

	public int uncompress(final CompressionModes mode) {
		// A null mode throws inside the try block when getValue is called, so the finally still
		// releases the lock.
		acquireLock(ObjectManager.globalLock);
		try {
			return uncompressImpl(getNativeResourceHandle(), mode.getValue());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setSource(final SoMemoryBuffer src, final long offset) {
		// The two-argument form fixes imgMode at 0.
		final long imgMode = 0L;
		setSource(src, offset, imgMode);
	}

	/**
	 * Holds the most recent source buffer passed to setSource, keeping that Java object reachable
	 * from this one; a null source clears it.
	 */
	private SoMemoryBuffer m_src_setSource;

	public void setSource(final SoMemoryBuffer src, final long offset, final long imgMode) {
		this.m_src_setSource = src;
		acquireLock(ObjectManager.globalLock);
		try {
			// A null buffer is sent as ZeroHandle instead of being dereferenced.
			setSourceImpl(getNativeResourceHandle(),
			              src != null ? src.getNativeResourceHandle() : ZeroHandle,
			              offset,
			              imgMode);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setSource(final SoMemoryBuffer src) {
		// Defaults both offset and imgMode to 0.
		final long offset = 0L;
		final long imgMode = 0L;
		setSource(src, offset, imgMode);
	}

	/**
	 * Like m_src_setSource, keeps the last destination buffer reachable; each setDestination call
	 * replaces it.
	 */
	private SoMemoryBuffer m_dst_setDestination;

	public void setDestination(final SoMemoryBuffer dst, final long size) {
		this.m_dst_setDestination = dst;
		acquireLock(ObjectManager.globalLock);
		try {
			setDestinationImpl(getNativeResourceHandle(),
			                   dst != null ? dst.getNativeResourceHandle() : ZeroHandle,
			                   size);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setDestination(final SoMemoryBuffer dst) {
		// Passes a size of 0 when none is given.
		final long size = 0L;
		setDestination(dst, size);
	}

	public int compress(final CompressionModes mode) {
		acquireLock(ObjectManager.globalLock);
		try {
			return compressImpl(getNativeResourceHandle(), mode.getValue());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
