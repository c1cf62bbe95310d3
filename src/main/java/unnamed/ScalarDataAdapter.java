/*
 * Exposes a two-index scalar set through DelegatingDataSet, with computeValue returning each (i,
 * j) value boxed as a Double.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;

public class ScalarDataAdapter extends DelegatingDataSet {
    public ScalarDataAdapter(MiScalardSetIj dataSet) {
        this.dataSet = dataSet;
        valueBuffer = new DoubleAccumulator(0.0);
    }

    @Override
    public Object computeValue(long i, long j) {
        return getScalar(i, j);
    }

    public Double getScalar(long i, long j) {
        // The cast relies on dataSet still being the MiScalardSetIj passed to the constructor.
        return ((MiScalardSetIj)dataSet).get(i, j);
    }
}
