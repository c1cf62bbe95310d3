/*
 * Stores one double, starting at zero, behind the DoubleProperty getter and setter.
 */
package unnamed;

public class DoubleValue extends VectorPair implements DoubleProperty
{
	private double value = 0;

	@Override
	public double getValue()
	{
		return value;
	}

	@Override
	public void setValue(double newValue)
	{
		value = newValue;
	}
}
