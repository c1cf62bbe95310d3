/*
 * Mutable three-component vector. getValue hands out the backing array itself, so callers see
 * every later in-place change.
 */
package unnamed;

public class Vector3d2 implements ValueHolder<double[]> {
    private double[] components;

    @Override
    public double[] getValue() {
        return components;
    }

    public Vector3d2(double x, double y, double z) {
        components = new double[]{x, y, z};
    }

    @Override
    public void setData(double[] newValue) {
        // Copies components rather than keeping the caller's array.
        components[0] = newValue[0];
        components[1] = newValue[1];
        components[2] = newValue[2];
    }

    @Override
    public void setScalar(double f) {
        components[0] *= f;
        components[1] *= f;
        components[2] *= f;
    }

    @Override
    public void setValue(double[] otherValue) {
        // Accumulates rather than replaces: {1,2,3} plus {1,1,1} gives {2,3,4}.
        components[0] += otherValue[0];
        components[1] += otherValue[1];
        components[2] += otherValue[2];
    }

    @Override
    public void setValueScaled(double[] otherValue, double f) {
        // Adds the scaled input, for example {0,0,0} with {1,2,3} and f=2 gives {2,4,6}.
        components[0] += otherValue[0] * f;
        components[1] += otherValue[1] * f;
        components[2] += otherValue[2] * f;
    }
}
