package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.meshextracted.data.MeEmptyDataSetException;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

public class DoubleVec3Set extends SizedDataSet<double[]> implements MeXVec3dSetI {
    private VectorStatistics calculator = new VectorStatistics();

    public DoubleVec3Set(String name, DataBinding binding) {
        super(name, binding);
    }

    public DoubleVec3Set() {
    }

    @Override
    public void appendStats(StringBuffer sbDstBuffer) {
        this.calculator.appendRange(sbDstBuffer, getMinVec(), getMaxVec());
    }

    @Override
    public double[] getMinVec() throws MeEmptyDataSetException {
        ensureReady();
        return this.minVec;
    }

    @Override
    public void compute() {
        double[][] minMax = this.calculator.computeMinMax(this.values);
        if (this.minVec == null) {
            this.minVec = new double[3];
        }
        this.minVec[0] = minMax[0][0];
        this.minVec[1] = minMax[0][1];
        this.minVec[2] = minMax[0][2];
        if (this.maxVec == null) {
            this.maxVec = new double[3];
        }
        this.maxVec[0] = minMax[1][0];
        this.maxVec[1] = minMax[1][1];
        this.maxVec[2] = minMax[1][2];
    }

    @Override
    public double[] getMeanVec() throws MeEmptyDataSetException {
        ensureComputed();
        return this.meanVec;
    }

    @Override
    public double[] getStandardDeviationVec() throws MeEmptyDataSetException {
        ensureComputed();
        return this.stdVec;
    }

    @Override
    public double[] getMaxVec() throws MeEmptyDataSetException {
        ensureReady();
        return this.maxVec;
    }

    @Override
    public double[] get(long cellIndex) {
        int offset = ((int) cellIndex) * 3;
        return new double[]{this.values[offset], this.values[offset + 1], this.values[offset + 2]};
    }

    @Override
    public void setVector(long cellIndex, double[] val) {
        int offset = ((int) cellIndex) * 3;
        this.values[offset] = val[0];
        this.values[offset + 1] = val[1];
        this.values[offset + 2] = val[2];
    }

    public void setComponents(long cellIndex, double x, double y, double z) {
        int offset = ((int) cellIndex) * 3;
        this.values[offset] = x;
        this.values[offset + 1] = y;
        this.values[offset + 2] = z;
    }

    @Override
    public void addScaled(long cellIndex, double[] val, double scale) {
        int offset = ((int) cellIndex) * 3;
        this.values[offset] = this.values[offset] + (val[0] * scale);
        this.values[offset + 1] = this.values[offset + 1] + (val[1] * scale);
        this.values[offset + 2] = this.values[offset + 2] + (val[2] * scale);
    }

    @Override
    public void prepare() {
        double[][] vector = this.calculator.computeMeanStd(this.values);
        if (this.meanVec == null) {
            this.meanVec = new double[3];
        }
        this.meanVec[0] = vector[0][0];
        this.meanVec[1] = vector[0][1];
        this.meanVec[2] = vector[0][2];
        if (this.stdVec == null) {
            this.stdVec = new double[3];
        }
        this.stdVec[0] = vector[1][0];
        this.stdVec[1] = vector[1][1];
        this.stdVec[2] = vector[1][2];
    }

    // Values are stored flat, three components per vector.
    @Override
    public long getSize() {
        if (this.values == null) {
            return 0L;
        }
        return this.values.length / 3;
    }

    @Override
    public void setSize(long size) {
        allocate(3 * size);
    }

    @Override
    public void appendValueTable(StringBuffer sbDstBuffer) {
        this.calculator.appendValues(sbDstBuffer, this.values);
    }
}
