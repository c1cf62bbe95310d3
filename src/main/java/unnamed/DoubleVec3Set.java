/*
 * Holds 3-component double vectors in the inherited flat values array, with vector n in slots 3n
 * to 3n+2, and computes per-component statistics over them. compute writes the minimum into data
 * and the maximum into auxData. prepare writes the mean into derivedData and the standard
 * deviation into scratchData. The getters call ensureReady or ensureComputed before returning
 * these arrays. The arrays are allocated once and overwritten in place, so a previously returned
 * array changes when the statistics are recomputed.
 */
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
        // Formats the range from the min and max vectors, so it goes through the same ensureReady
        // path as the getters.
        this.calculator.appendRange(sbDstBuffer, getMinVec(), getMaxVec());
    }

    @Override
    public double[] getMinVec() throws MeEmptyDataSetException {
        ensureReady();
        return this.data;
    }

    @Override
    public void compute() {
        // Row 0 of the result holds the per-component minima and row 1 the maxima.
        double[][] minMax = this.calculator.computeMinMax(this.values);
        // Allocated on first use, then reused.
        if (this.data == null) {
            this.data = new double[3];
        }
        this.data[0] = minMax[0][0];
        this.data[1] = minMax[0][1];
        this.data[2] = minMax[0][2];
        if (this.auxData == null) {
            this.auxData = new double[3];
        }
        this.auxData[0] = minMax[1][0];
        this.auxData[1] = minMax[1][1];
        this.auxData[2] = minMax[1][2];
    }

    @Override
    public double[] getMeanVec() throws MeEmptyDataSetException {
        ensureComputed();
        return this.derivedData;
    }

    @Override
    public double[] getStandardDeviationVec() throws MeEmptyDataSetException {
        ensureComputed();
        return this.scratchData;
    }

    @Override
    public double[] getMaxVec() throws MeEmptyDataSetException {
        ensureReady();
        return this.auxData;
    }

    @Override
    public double[] get(long cellIndex) {
        // For example, cellIndex 4 gives offset 12, so slots 12, 13 and 14 are read. The result is
        // a new array each call.
        int offset = ((int) cellIndex) * 3;
        return new double[]{this.values[offset], this.values[offset + 1], this.values[offset + 2]};
    }

    @Override
    public void set(long cellIndex, double[] val) {
        // Copies the three components into values, so the caller's array is not retained.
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

    /**
     * Adds a scaled contribution instead of overwriting. For example, a stored (1, 0, 0) plus val
     * (2, 2, 2) at scale 0.5 becomes (2, 1, 1).
     */
    @Override
    public void setWeighted(long cellIndex, double[] val, double scale) {
        int offset = ((int) cellIndex) * 3;
        this.values[offset] = this.values[offset] + (val[0] * scale);
        this.values[offset + 1] = this.values[offset + 1] + (val[1] * scale);
        this.values[offset + 2] = this.values[offset + 2] + (val[2] * scale);
    }

    @Override
    public void prepare() {
        // Row 0 of the result holds the means and row 1 the standard deviations.
        double[][] vector = this.calculator.computeMeanStd(this.values);
        if (this.derivedData == null) {
            this.derivedData = new double[3];
        }
        this.derivedData[0] = vector[0][0];
        this.derivedData[1] = vector[0][1];
        this.derivedData[2] = vector[0][2];
        if (this.scratchData == null) {
            this.scratchData = new double[3];
        }
        this.scratchData[0] = vector[1][0];
        this.scratchData[1] = vector[1][1];
        this.scratchData[2] = vector[1][2];
    }

    // Values are stored flat, three components per vector.
    @Override
    public long getSize() {
        if (this.values == null) {
            return 0L;
        }
        // For example, 12 stored doubles give 4 vectors.
        return this.values.length / 3;
    }

    @Override
    public void setSize(long size) {
        // Size counts vectors, so 5 requests 15 doubles.
        allocate(3 * size);
    }

    @Override
    public void appendValueTable(StringBuffer sbDstBuffer) {
        this.calculator.appendValues(sbDstBuffer, this.values);
    }
}
