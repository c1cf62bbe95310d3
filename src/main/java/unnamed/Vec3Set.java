/*
 * Holds one three-component vector per (i, j) node in a flat array of doubles, three per node,
 * with i varying fastest. Statistics come from VectorStatistics in two separate passes. compute
 * stores the per-component minimum and maximum, and prepare stores the mean and standard
 * deviation, each in its own inherited slot. The getters call an inherited guard first and then
 * return those slots.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJ;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.meshextracted.data.MeEmptyDataSetException;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetIj;

/**
 * Extracted vector set of a curvilinear surface, i fastest.
 */
public class Vec3Set extends DataGrid2D<double[]> implements MeXVec3dSetIj {
	/**
	 * These are set only by resize and stay zero until then.
	 */
	private long sizeI, sizeJ;
	private VectorStatistics calculator = new VectorStatistics();

	public Vec3Set(String name, DataBinding binding) {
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
		// Three doubles are allocated per node, so a 4 by 3 grid allocates 36.
		allocate(3 * sizeI * sizeJ);
	}

	@Override
	public void setValue(long i, long j, double[] value) {
		// Node (i, j) starts at (j * sizeI + i) * 3, so with sizeI 4, node (1, 2) starts at 27.
		// The index is cast to int before it is multiplied, so offsets hold only while they fit in
		// an int.
		int offset = (int) (j * sizeI + i) * 3;
		System.arraycopy(value, 0, values, offset, 3);
	}

	@Override
	public double[] get(long i, long j) {
		int offset = (int) (j * sizeI + i) * 3;
		// A fresh array is returned, so changing it leaves the stored vector untouched.
		return new double[] {values[offset], values[offset + 1], values[offset + 2]};
	}

	@Override
	public StorageLayoutIJ getStorageLayout() {
		return StorageLayoutIJ.UNKNOWN;
	}

	@Override
	public void compute() {
		double[][] minMax = calculator.computeMinMax(values);
		data = minMax[0];
		auxData = minMax[1];
	}

	@Override
	public void prepare() {
		double[][] meanStd = calculator.computeMeanStd(values);
		derivedData = meanStd[0];
		scratchData = meanStd[1];
	}

	@Override
	public double[] getMinVec() throws MeEmptyDataSetException {
		ensureReady();
		return data;
	}

	@Override
	public double[] getMaxVec() throws MeEmptyDataSetException {
		ensureReady();
		return auxData;
	}

	@Override
	public double[] getMeanVec() throws MeEmptyDataSetException {
		ensureComputed();
		return derivedData;
	}

	@Override
	public double[] getStandardDeviationVec() throws MeEmptyDataSetException {
		ensureComputed();
		return scratchData;
	}

	@Override
	public void appendStats(StringBuffer buffer) {
		calculator.appendRange(buffer, getMinVec(), getMaxVec());
	}

	@Override
	public void appendValueTable(StringBuffer buffer) {
		calculator.appendValues(buffer, values);
	}
}
