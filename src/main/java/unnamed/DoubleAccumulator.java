/*
 * Keeps one running double: setValue and setValueScaled add to it, setScalar multiplies it, and
 * setData and the constructor overwrite it.
 */
package unnamed;

public class DoubleAccumulator implements ValueHolder<Double> {
	
	private double value;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setScalar(double scalar) {
		value *= scalar;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValue(Double newValue) {
		// Adds rather than replaces, so repeated calls sum their inputs.
		value += newValue;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setData(Double source) {
		value = source;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Double getValue() {
		return value;
	}


	public DoubleAccumulator(double x) { value = x; }

	@Override
	public void setValueScaled(Double source, double scalar) {
		value += source * scalar;
	}
	
}
