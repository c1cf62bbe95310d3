/*
 * A CPU buffer tied to an SoDataCompressor, which can be given at construction or later through
 * setCompressor. It also carries a native min/max pair and a real size. Each compressor is passed
 * to native code as its handle, or as Inventor.ZeroHandle when null.
 */
package com.calnedor.ldm.tiles;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoCpuBufferObject;
import com.calnedor.ldm.compressors.SoDataCompressor;

public class SoCpuBufferCompressed extends SoCpuBufferObject
{

	private native static long ctorImpl();

	private native static void setCompressorImpl(long this_native_ptr, long compressor);

	private native static long ctorImpl1(long compressor);

	private native static boolean getMinMaxImpl(long this_native_ptr, double[] mini, double[] maxi);

	private native static void setMinMaxImpl(long this_native_ptr, double mini, double maxi);

	private native static long getRealSizeImpl(long this_native_ptr);

	static native String getClassTypeId();

    protected SoCpuBufferCompressed(Inventor.ConstructorCommand command, long p)
	{
		super(command, p);
		initializeFields();
	}

	/**
	 * Set only by setCompressor. It keeps the most recently set compressor wrapper reachable from
	 * this buffer.
	 */
	private SoDataCompressor compressor ;

    public SoCpuBufferCompressed()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

	public void setMinMax(double mini, double maxi)
	{
		setMinMaxImpl(getNativeResourceHandle(), mini, maxi);
	}

    /**
     * A null compressor is passed to ctorImpl1 as ZeroHandle. This constructor does not fill the
     * compressor field.
     */
    public SoCpuBufferCompressed(SoDataCompressor compressor)
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1((compressor != null ? compressor.getNativeResourceHandle().longValue() : Inventor.ZeroHandle)));
	}

	public long getRealSize()
	{
		return getRealSizeImpl(getNativeResourceHandle());
	}

	/**
	 * Records the compressor in the field first, then hands its handle to native code. Passing
	 * null clears both sides.
	 */
	public void setCompressor(SoDataCompressor compressor)
	{
		this.compressor = compressor;
		setCompressorImpl(getNativeResourceHandle(), (compressor != null ? compressor.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
	}
	
	/**
	 * Returns {min, max}, read from the one-element arrays that native code fills, or null when
	 * getMinMaxImpl reports false.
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


}
