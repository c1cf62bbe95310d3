package unnamed;

public class MutableDouble extends SortedLongPair implements DoubleProperty {

	
	@Override
	public void setValue(double dataValue) {
		value = dataValue;
	}

	
	
	@Override
	public double getValue() {
		return value;
	}

	// The mutable scalar value exposed via the DoubleProperty contract.
	private double value = 0.0;
}
