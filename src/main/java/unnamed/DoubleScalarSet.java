/*
 * Scalar data set that stores doubles in the sized values array and gets its statistics from a
 * Statistics helper. compute stores the minimum and maximum in data and auxData, and prepare
 * stores the mean and standard deviation in derivedData and scratchData. getMin and getMax call
 * ensureReady before returning their cached fields, and getMean and getStandardDeviation call
 * ensureComputed. Every long index is narrowed to int before the array is accessed.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.meshextracted.data.MeEmptyDataSetException;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

public class DoubleScalarSet extends SizedDataSet<Double> implements MeXScalardSetI {
    private Statistics statsHelper = new Statistics();

    public void setValue(long index, double value) {
        values[(int) index] = value;
    }

    @Override
    public void set(long index, Double value) {
        values[(int) index] = value;
    }

    @Override
    public void setWeighted(long index, Double val, double factor) {
        // Accumulates into the existing value rather than overwriting it. For example, 2.0 plus
        // 4.0 weighted by 0.5 gives 4.0.
        values[(int) index] += val * factor;
    }

    @Override
    public void prepare() {
        double[] mse = statsHelper.meanAndStdDev(values);
        derivedData = mse[0];
        scratchData = mse[1];
    }

    @Override
    public double getMin() throws MeEmptyDataSetException {
        ensureReady();
        return data;
    }

    @Override
    public void appendValueTable(StringBuffer sb) {
        statsHelper.appendAll(sb, values);
    }

    @Override
    public double getMax() throws MeEmptyDataSetException {
        ensureReady();
        return auxData;
    }

    @Override
    public double getMean() throws MeEmptyDataSetException {
        ensureComputed();
        return derivedData;
    }

    @Override
    public void setSize(long size) {
        allocate(size);
    }

    @Override
    public long getSize() {
        // A set whose array was never allocated reports a size of zero.
        if (values == null)
            return 0;
        else
            return values.length;
    }

    public DoubleScalarSet(String name, DataBinding binding) {
        super(name, binding);
    }

    @Override
    public void compute() {
        // minMax returns a pair: index 0 is kept as the minimum and index 1 as the maximum.
        double[] mm = statsHelper.minMax(values);
        data = mm[0];
        auxData = mm[1];
    }

    @Override
    public double getStandardDeviation() throws MeEmptyDataSetException {
        ensureComputed();
        return scratchData;
    }

    @Override
    public double get(long index) {
        return values[(int) index];
    }

    public DoubleScalarSet(String name, DataBinding binding, long count) {
        super(name, binding, count);
    }

    @Override
    public void appendStats(StringBuffer sb) {
        // Goes through getMin and getMax, so the cached range is prepared by ensureReady before it
        // is printed.
        statsHelper.appendRange(sb, getMin(), getMax());
    }

    public DoubleScalarSet() {
        super();
    }
}
