package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;

public class ScalarDataAdapter extends DelegatingDataSet {
    public ScalarDataAdapter(MiScalardSetIj dataSet) {
        this.dataSet = dataSet;
        valueBuffer = new DoubleAccumulator(0.0);
    }

    @Override
    public Object computeValue(long position, long i) {
        return getScalar(position, i);
    }

    public Double getScalar(long position, long i) {
        return ((MiScalardSetIj)dataSet).get(position, i);
    }
}
