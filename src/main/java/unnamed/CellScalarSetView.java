/*
 * Presents a scalar set over a surface topology, optionally limited to a window of cells. For
 * per-cell data, get shifts each index by the window's start offset and size is the window length;
 * for other bindings, indices pass through unchanged and size follows the topology's end node id.
 * The minimum and maximum come from one scan and are cached against the data set's time stamp.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.data.MeEmptyDataSetException;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

public class CellScalarSetView<Cell extends MiSurfaceCell> extends DataSetWrapper implements MeXScalardSetI {
	private long cellOffset;
	private MiSurfaceTopologyExplicitI<Cell> topology;
	private MiScalardSetI scalarSet;
	private long cachedTimeStamp;
	private double min;
	private double max;

	/**
	 * A range of {start, end} becomes an offset and a count: {10, 25} gives cellOffset 10 and 15
	 * cells, so get(0) reads cell 10, while a null range covers every cell. Setting the cached
	 * time stamp to -1 forces the next getMin or getMax to rescan.
	 */
	public void setRange(MiScalardSetI dataSet, long[] range) {
		setDataSet(dataSet);
		scalarSet = dataSet;
		long start;
		long endOffset;
		if (range == null) {
			start = 0;
			endOffset = topology.getNumCells();
		} else {
			start = range[0];
			endOffset = range[1] - range[0];
		}
		cellOffset = start;
		cachedTimeStamp = -1;
		if (this.dataSet.getBinding() == DataBinding.PER_CELL) {
			size = endOffset;
		} else {
			size = topology.getEndNodeId();
		}
	}

	public CellScalarSetView(MiScalardSetI dataSet, MiSurfaceTopologyExplicitI<Cell> topology) {
		super(dataSet);
		scalarSet = dataSet;
		this.topology = topology;
		cachedTimeStamp = -1;
		min = Double.POSITIVE_INFINITY;
		max = Double.NEGATIVE_INFINITY;
		cellOffset = 0;
		// A null data set gives an empty view.
		if (dataSet == null) {
			size = 0;
		} else {

			if (dataSet.getBinding() == DataBinding.PER_CELL) {
				size = topology.getNumCells();
			} else {
				size = topology.getEndNodeId();
			}
		}
	}

	@Override
	public double get(long index) {
		if (this.dataSet.getBinding() == DataBinding.PER_CELL) {
			return scalarSet.get(index + cellOffset);
		} else {
			return scalarSet.get(index);
		}
	}

	@Override
	public double getMin() throws MeEmptyDataSetException {
		updateMinMax();
		return min;
	}

	// Recomputes the cached range only when the data set's time stamp has changed or setRange has run since.
	private void updateMinMax() {
		// When size is zero, min stays at positive infinity and max at negative infinity.
		if (cachedTimeStamp != dataSet.getTimeStamp()) {
			min = Double.POSITIVE_INFINITY;
			max = Double.NEGATIVE_INFINITY;
			for (int i = 0; i < size; i++) {
				double value = this.get(i);
				if (min > value) {
					min = value;
				}
				if (max < value) {
					max = value;
				}
			}
			cachedTimeStamp = dataSet.getTimeStamp();
		}
	}

	@Override
	public double getMax() throws MeEmptyDataSetException {
		updateMinMax();
		return max;
	}

	@Override
	public double getMean() throws MeEmptyDataSetException {
		throw new UnsupportedOperationException();
	}

	@Override
	public double getStandardDeviation() throws MeEmptyDataSetException {
		throw new UnsupportedOperationException();
	}
}
