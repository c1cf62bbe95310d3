/*
 * Declares a single setter that takes a double value.
 */
package unnamed;

public interface DoubleSetter
{
	void setValue(double value);
}
