/*
 * A CPU buffer object that also stores a min/max pair and reports a real size. All of this is held
 * natively and reached through the native handle without taking the global lock.
 */
package com.calnedor.ldm.tiles;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoCpuBufferObject;

public class SoCpuBufferBasicProperty extends SoCpuBufferObject
{

	private native static void setMinMaxImpl(long this_native_ptr, double mini, double maxi);

	private native static long getRealSizeImpl(long this_native_ptr);

	private native static boolean getMinMaxImpl(long this_native_ptr, double[] mini, double[] maxi);

	private native static long ctorImpl();

	static native String getClassTypeId();

    protected SoCpuBufferBasicProperty(Inventor.ConstructorCommand command, long p)
	{
		super(command, p);
		initializeFields();
	}

	public long getRealSize()
	{
		return getRealSizeImpl(getNativeResourceHandle());
	}

    public SoCpuBufferBasicProperty()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

	/**
	 * Java has no out-parameters, so native code writes into two one-element arrays. On success
	 * the method returns them as {min, max}; for example, a written mini of 0.0 and maxi of 255.0
	 * give [0.0, 255.0]. It returns null when getMinMaxImpl reports false.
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
	 * Both values go straight to native code, and the Java side does not check that mini is less
	 * than or equal to maxi.
	 */
	public void setMinMax(double mini, double maxi)
	{
		setMinMaxImpl(getNativeResourceHandle(), mini, maxi);
	}

}
