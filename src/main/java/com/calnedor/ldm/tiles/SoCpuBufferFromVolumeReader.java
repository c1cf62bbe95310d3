/*
 * A CPU buffer whose native object is created from a data set node and an SoLDMTileID. It offers a
 * real size and a min/max pair through the same native-handle calls used by the other tile
 * buffers.
 */
package com.calnedor.ldm.tiles;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoCpuBufferObject;

public class SoCpuBufferFromVolumeReader extends SoCpuBufferObject
{

	private native static long getRealSizeImpl(long this_native_ptr);

	private native static long ctorImpl(long dataSet, long tileId);

	private native static boolean getMinMaxImpl(long this_native_ptr, double[] mini, double[] maxi);

	static native String getClassTypeId();

    protected SoCpuBufferFromVolumeReader(Inventor.ConstructorCommand command, long p)
	{
		super(command, p);
		initializeFields();
	}

	/**
	 * Native code writes mini and maxi into one-element arrays. On success they are copied into a
	 * two-element result, and the method returns null when getMinMaxImpl reports false.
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

	public long getRealSize()
	{
		return getRealSizeImpl(getNativeResourceHandle());
	}

    /**
     * The only public constructor, so each instance created from Java starts from a dataSet and a
     * tileId. Either argument may be null and is then passed as ZeroHandle.
     */
    public SoCpuBufferFromVolumeReader(com.calnedor.ldm.nodes.SoDataSet dataSet, com.calnedor.ldm.SoLDMTileID tileId)
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl((dataSet != null ? dataSet.getNativeResourceHandle().longValue() : Inventor.ZeroHandle), (tileId != null ? tileId.getNativeResourceHandle().longValue() : Inventor.ZeroHandle)));
	}

}
