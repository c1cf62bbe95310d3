/*
 * A CPU buffer that can be built empty, around an existing SoCpuBufferObject, or, through a
 * deprecated constructor, around an SoDataCompressor. Like the other tile buffers, it offers
 * min/max and real-size queries. Every object argument is passed as its native handle, or as
 * Inventor.ZeroHandle when it is null. The deprecated setCompressor also stores the compressor in
 * a field.
 */
package com.calnedor.ldm.tiles;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoCpuBufferObject;
import com.calnedor.ldm.compressors.SoDataCompressor;

public class SoCpuBufferBitSet extends SoCpuBufferObject
{

	private native static boolean getMinMaxImpl(long this_native_ptr, double[] mini, double[] maxi);

	private native static long ctorImpl1(long cpuBuffer);

	private native static long ctorImpl2(long compressor);

	private native static void setBufferCompressedImpl(long this_native_ptr, boolean compressed);

	private native static void setCompressorImpl(long this_native_ptr, long compressor);

	private native static void setMinMaxImpl(long this_native_ptr, double mini, double maxi);

	private native static long getRealSizeImpl(long this_native_ptr);

	private native static long ctorImpl();

	static native String getClassTypeId();

    protected SoCpuBufferBitSet(Inventor.ConstructorCommand command, long p)
	{
		super(command, p);
		initializeFields();
	}

	/**
	 * Written only by setCompressor. It keeps the Java compressor wrapper reachable for as long as
	 * this buffer is.
	 */
	private SoDataCompressor compressor ;

    /**
     * Wraps a new native object built from cpuBuffer's handle; a null cpuBuffer is passed as
     * ZeroHandle.
     */
    public SoCpuBufferBitSet(com.calnedor.inventor.devices.SoCpuBufferObject cpuBuffer)
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1((cpuBuffer != null ? cpuBuffer.getNativeResourceHandle().longValue() : Inventor.ZeroHandle)));
	}

    public SoCpuBufferBitSet()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

	public long getRealSize()
	{
		return getRealSizeImpl(getNativeResourceHandle());
	}

	public void setMinMax(double mini, double maxi)
	{
		setMinMaxImpl(getNativeResourceHandle(), mini, maxi);
	}
	
	/**
	 * Stores the Java reference before passing the handle to native code. A null compressor clears
	 * the field and sends ZeroHandle.
	 */
	@Deprecated
	public void setCompressor(com.calnedor.ldm.compressors.SoDataCompressor compressor)
	{
		this.compressor = compressor;
		setCompressorImpl(getNativeResourceHandle(), (compressor != null ? compressor.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
	}	

	@Deprecated
	public void setBufferCompressed(boolean compressed)
	{
		setBufferCompressedImpl(getNativeResourceHandle(), compressed);
	}	

	/**
	 * On success returns {min, max} from the two one-element arrays that native code fills, and
	 * returns null when getMinMaxImpl reports false.
	 */
	public double[] getMinMax()
	{
		double[] _mini_ = new double[1];
		double[] _maxi_ = new double[1];
		int retVal = 0;
		retVal = ((getMinMaxImpl(getNativeResourceHandle(), _mini_, _maxi_)) ? 1 : 0);
		if (retVal != 0) {
			double[] _result_ = new double[2];
			_result_[0] = _mini_[0];
			_result_[1] = _maxi_[0];
			return _result_;
		}
		return null;
	}
	
	/**
	 * Passes the compressor's handle to ctorImpl2, but unlike setCompressor it does not store the
	 * compressor in the field.
	 */
	@Deprecated
	public SoCpuBufferBitSet(SoDataCompressor compressor)
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl2((compressor != null ? compressor.getNativeResourceHandle().longValue() : Inventor.ZeroHandle)));
	}


}
