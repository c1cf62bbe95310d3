package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;

/**
 * Surface mesh that a skin or cell extraction of a vertex hexahedron mesh fills face by face:
 * addCoords4 stores the four corners of a face and leaves their node indices in sizes.
 */
public abstract class AbstractCellProbe extends UnstructuredSurfaceMesh2 {

	/**
	 * Implementations must leave the node indices of the four new corners in sizes, because
	 * addFace and addRawFace pass sizes to the topology right after this call.
	 */
	public abstract void addCoords4(double[] coords);

	/**
	 * Adds a face while the cell count is not known (after reserveCells).
	 */
	public void addFace(double[] corners, long cellId) {
		// Coordinates are added first, because the topology call reads the indices that this step
		// writes into sizes.
		addCoords4(corners);
		topology.addPendingCell(cellId, sizes);
	}

	/**
	 * Adds a face when the cells were counted beforehand (after setEndNode).
	 */
	public void addRawFace(double[] corners, long cellId) {
		addCoords4(corners);
		topology.addCell(cellId, sizes);
	}

	/**
	 * Cell iterators are not supported here; faces come in only through addFace and addRawFace.
	 */
	public void addCell(CellIterator iterator, double scale) {
		throw new UnsupportedOperationException();
	}

	public void appendCell(CellIterator iterator, double scale) {
		throw new UnsupportedOperationException();
	}

	public void setCellCoords(CellIterator iterator, int cellIndex, double scale) {
		throw new UnsupportedOperationException();
	}

	@Override
	public <DataT, DataSet extends MiDataSetI> void applyDataSet(DataSetAdapter<DataT, DataSet> source, SizedDataSet<DataT> target) {
		// Gives one value per extracted cell, taken from the input cell that the extracted cell
		// maps to. An empty topology gives a target of size zero.
		long count = topology.getNumCells();
		target.setSize(count);
		for (long i = 0; i < count; ++i)
			target.set(i, source.getValue(topology.getInputCellIdI(i)));
	}
}
