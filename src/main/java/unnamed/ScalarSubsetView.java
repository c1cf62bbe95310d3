/*
 * Shows a rectangular IJ window of a scalar set as a linear MeXScalardSetI. When the window size
 * equals the full entry count, get delegates to the IndexedScalarSet over the whole topology.
 * Otherwise get splits the linear index into i and j using the row stride and adds the window
 * offsets before reading the source. Min and max are found by scanning all entries and are cached
 * against the data set's time stamp, and setView resets that cache. Mean and standard deviation
 * throw UnsupportedOperationException.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.data.MeEmptyDataSetException;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

/**
 * Adapter exposing a {@link MeXScalardSetI} backed by a larger set. This is used
 * to describe a cropped window of cell values over a structured dimension.
 */
public class ScalarSubsetView extends DataSetWrapper implements MeXScalardSetI {
	private MiScalardSetIj source;
	/**
	 * Scalar set over the whole topology.
	 */
	private IndexedScalarSet cellValues;
	private double minValue;
	private double maxValue;
	private long cachedTimeStamp;
	private long strideI;
	private long offsetI;
	private long offsetJ;
	private MiTopologyIj topology;

	/**
	 * topo is read even when rawValues is null, so it must be non-null; a null rawValues gives
	 * size 0.
	 */
	public ScalarSubsetView(MiScalardSetIj rawValues, MiTopologyIj topo) {
		super(null);
		source = rawValues;
		if (rawValues == null) {
			cellValues = null;
			size = 0;
		} else {
			cellValues = new IndexedScalarSet(rawValues, 
					topo.getNumCellsI(), 
					topo.getNumCellsJ()) ;
			size = cellValues.getEntryCount();
		}
		
		this.dataSet = cellValues;
		topology = topo;
		cachedTimeStamp = -1;
		minValue = Double.POSITIVE_INFINITY;
		maxValue = Double.NEGATIVE_INFINITY;
		// Default reading:
		offsetI = 0;
		offsetJ = 0;
		strideI = topo.getNumCellsI();
	}

	/**
	 * viewBounds holds iMin, iMax, jMin and jMax; null selects the whole set.
	 */
	public void setView(MiScalardSetIj rawValues, long[] viewBounds) {
		source = rawValues;
		cellValues = new IndexedScalarSet(rawValues, 
				topology.getNumCellsI(), 
				topology.getNumCellsJ()) ;
		this.setDataSet(cellValues);

		long newOffsetI, newOffsetJ;
		long newSize;
		long newStrideI;
		if (viewBounds == null) {
			newOffsetI = 0;
			newOffsetJ = 0;
			newSize = cellValues.getEntryCount();
			newStrideI = topology.getNumCellsI();
		} else {
			newOffsetI = viewBounds[0];
			newOffsetJ = viewBounds[2];
			newStrideI = viewBounds[1] - viewBounds[0];
            // For bounds {2,5,1,3}, per-cell data gives stride 3 and size 3*2=6, while node data
            // adds one entry per axis, giving 4*3=12.
            if (this.dataSet.getBinding() == DataBinding.PER_CELL) {
                newSize = newStrideI * (viewBounds[3] - viewBounds[2]);
            } else {
                newSize = (newStrideI+1) * (viewBounds[3] - viewBounds[2] +1);
            }
		}
		offsetI = newOffsetI;
		offsetJ = newOffsetJ;
		strideI = newStrideI;
		size = newSize;
		// -1 never matches a data set time stamp, so the next getMin or getMax rescans the new
		// window.
		cachedTimeStamp = -1;
}
	
	@Override
	public double get(long index) {
	
		// A window whose size equals the full count is read as the full set, without applying
		// offsets.
		if (this.size != this.cellValues.getEntryCount()) {
			if (dataSet.getBinding() == DataBinding.PER_CELL) {
				// With stride 3 and offsets (2,1), index 4 gives i=1, j=1 and reads
				// source.get(3,2).
				long i = index % strideI;
				long j = index / strideI;
				return source.get(i + offsetI, j+offsetJ);
			} else {
				// Node rows hold stride+1 entries, so with stride 3, index 4 gives i=0, j=1.
				long i = index % (strideI+1);
				long j = index / (strideI+1);
				return source.get(i + offsetI, j+offsetJ);

			}
		} else {
			return cellValues.get(index);
		}
	}
	
	private void updateMinMax() {
		if (cachedTimeStamp != dataSet.getTimeStamp())
		{
			minValue = Double.POSITIVE_INFINITY;
			maxValue = Double.NEGATIVE_INFINITY;

			// When size is 0 the loop does not run, leaving min at positive infinity and max at
			// negative infinity.
			for (int i = 0; i < size; i++)
			{
				double value = this.get(i);

				if (minValue > value)
					minValue = value;

				if (maxValue < value)
					maxValue = value;
			}

			cachedTimeStamp = dataSet.getTimeStamp();
		}
	}
	
	@Override
	public double getMin() throws MeEmptyDataSetException {
		updateMinMax();
		return minValue;
	}

	@Override
	public double getMax() throws MeEmptyDataSetException {
		updateMinMax();
		return maxValue;
	}

	@Override
	public double getMean() throws MeEmptyDataSetException {
		throw new UnsupportedOperationException(
				);
	}

	@Override
	public double getStandardDeviation()
			throws MeEmptyDataSetException {
		throw new UnsupportedOperationException(
				);
	}

}
