package unnamed;

/**
 * Face flags of the cells of an Ijk mesh, with the count of faces left visible.
 */
public class CellDataGrid extends VoxelFlagGrid {
	public int faceCount;

	/**
	 * Capacity and stride both equal faceCount, while getCellCount is the grid volume.
	 */
	public int getCellCapacity() {
		return faceCount;
	}

	public int getStride() {
		return faceCount;
	}

	public int getCellCount() {
		return volume();
	}
}
