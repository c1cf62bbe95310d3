package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;

/**
 * A user defined function over 3D space, with a time stamp.
 */
public abstract class TimestampedFunction
{
	public long timeStamp = MxTimeStamp.getTimeStamp ();

	/**
	 * Evaluates the function at the given point.
	 *
	 * @return
	 * the value of the function at the point
	 */
	public abstract double evaluate (double coordX,double coordY,double coordZ);
	public double value;

	/**
	 * Returns the stored value of the function.
	 *
	 * @return the value of the function
	 *
	 */
	public double getValue () { return value; }

	/**
	 * Returns the time stamp of the last update.
	 *
	 */
	public long getTimeStamp () { return timeStamp; }

	public void updateTimeStamp () { timeStamp = MxTimeStamp.getTimeStamp(); }
}
