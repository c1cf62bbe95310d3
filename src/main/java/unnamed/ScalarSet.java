/*
 * Stores scalar values of a curvilinear surface in one flat array with i varying fastest, so value
 * (i, j) sits at j * sizeI + i. compute fills the minimum and maximum, and prepare fills the mean
 * and standard deviation, both through a Statistics helper that writes into inherited fields.
 * getMin and getMax read the first pair after ensureReady, and getMean and getStandardDeviation
 * read the second after ensureComputed.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJ;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.meshextracted.data.MeEmptyDataSetException;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetIj;

/**
 * Extracted scalar set of a curvilinear surface, i fastest.
 */
public class ScalarSet extends DataGrid2D<Double> implements MeXScalardSetIj {
	private long sizeI, sizeJ;
	private Statistics statsHelper = new Statistics();

	public ScalarSet(String name, DataBinding binding) {
		super(name, binding);
	}

	@Override
	public long getSizeI() {
		return sizeI;
	}

	@Override
	public long getSizeJ() {
		return sizeJ;
	}

	@Override
	public void resize(long sizeI, long sizeJ) {
		this.sizeI = sizeI;
		this.sizeJ = sizeJ;
		// Allocates sizeI * sizeJ values. sizeI must be set before setValue or get because it
		// scales the row offset.
		allocate(sizeI * sizeJ);
	}

	@Override
	public void setValue(long i, long j, Double value) {
		// With sizeI 4, value (1, 2) is stored at 2 * 4 + 1 = 9.
		values[(int) (j * sizeI + i)] = value;
	}

	@Override
	public double get(long i, long j) {
		return values[(int) (j * sizeI + i)];
	}

	@Override
	public StorageLayoutIJ getStorageLayout() {
		return StorageLayoutIJ.UNKNOWN;
	}

	@Override
	public void compute() {
		double[] mm = statsHelper.minMax(values);
		data = mm[0];
		auxData = mm[1];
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
	public double getStandardDeviation() throws MeEmptyDataSetException {
		ensureComputed();
		return scratchData;
	}

	@Override
	public void appendStats(StringBuffer buffer) {
		// Goes through getMin and getMax, so it passes through the same ensureReady step and can
		// raise the same exception they do.
		statsHelper.appendRange(buffer, getMin(), getMax());
	}

	@Override
	public void appendValueTable(StringBuffer buffer) {
		statsHelper.appendAll(buffer, values);
	}
}
