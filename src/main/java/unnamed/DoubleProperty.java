/*
 * A Position that also carries one readable and writable double value.
 */
package unnamed;

public interface DoubleProperty extends Position
{
    double getValue();

    void setValue(double value);
}
