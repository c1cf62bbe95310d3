package unnamed;

/**
 * Maps a linear index, i fastest, to its i, j, k indices, for cells or for the nodes around
 * them. The Ijk counterpart of CellIndexMap.
 */
public class GridIndexMapper {
	public int sizeI;
	public int layerSize;
	private boolean perCell;

	public GridIndexMapper(int numCellsI, int numCellsJ) {
		this(numCellsI, numCellsJ, true);
	}

	public GridIndexMapper(int numCellsI, int numCellsJ, boolean perCell) {
		this.perCell = perCell;
		setDimensions(numCellsI, numCellsJ);
	}

	public void setDimensions(int numCellsI, int numCellsJ) {
		// Nodes have one more entry per axis than cells. For 4 by 3 cells, nodes give sizeI 5 and
		// layerSize 20.
		sizeI = perCell ? numCellsI : numCellsI + 1;
		layerSize = sizeI * (perCell ? numCellsJ : numCellsJ + 1);
	}

	public int[] toIndices(long index, int[] ijk) {
		if (ijk == null)
			ijk = new int[3];
		// With sizeI 5 and layerSize 20, index 47 gives k 2, remainder 7, j 1, i 2.
		ijk[2] = (int) (index / layerSize);
		int rest = (int) (index % layerSize);
		ijk[1] = rest / sizeI;
		ijk[0] = rest % sizeI;
		return ijk;
	}
}
