package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

/**
 * Marks the live cells of a range of an Ijk mesh and, for each, the faces shared with another
 * marked cell. A face bit is cleared when the face is on the boundary of the marked cells.
 */
public class CellTraversal {
	/**
	 * Row order is -i, +i, -j, +j, -k, +k, and clearOpenFaces uses the row number as the face bit,
	 * so reordering the rows changes which bit stands for which face.
	 */
	private static final int[][] NEIGHBOURS = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
	private MiMeshIjk<? extends MiTopologyIjk> mesh;
	private CellDataGrid grid = new CellDataGrid();

	public CellTraversal(MiMeshIjk<? extends MiTopologyIjk> mesh) {
		this.mesh = mesh;
	}

	public static CellTraversal create(MiMeshIjk<? extends MiTopologyIjk> mesh) {
		return new CellTraversal(mesh);
	}

	public CellDataGrid getGrid() {
		return grid;
	}

	/**
	 * Clears the face bits of the marked cells of a grid whose neighbour across the face is not
	 * marked, and sets the high bit of the cells that keep all their faces. Returns the count of
	 * cleared faces.
	 */
	public static int clearOpenFaces(VoxelFlagGrid flags) {
		int[] index = new int[3];
		int[] neighbour = new int[3];
		int open = 0;
		// The index arrays are reused for every cell. i varies fastest.
		for (index[2] = 0; index[2] < flags.getSizeK(); index[2]++)
			for (index[1] = 0; index[1] < flags.getSizeJ(); index[1]++)
				for (index[0] = 0; index[0] < flags.getSizeI(); index[0]++) {
					if (!flags.isMarkedAt(index))
						continue;
					boolean closed = true;
					for (byte face = 0; face < 6; face++) {
						for (int a = 0; a < 3; a++)
							neighbour[a] = index[a] + NEIGHBOURS[face][a];
						// The bounds tests come before isMarkedAt, so it is never asked about an
						// index outside the grid. A face on the grid edge counts as open, just
						// like a face towards an unmarked cell.
						if (neighbour[0] < 0 || neighbour[1] < 0 || neighbour[2] < 0 || neighbour[0] >= flags.getSizeI()
								|| neighbour[1] >= flags.getSizeJ() || neighbour[2] >= flags.getSizeK() || !flags.isMarkedAt(neighbour)) {
							flags.clearBit(index, face);
							closed = false;
							open++;
						}
					}
					// A cell keeps the flag only if none of its six faces was cleared.
					if (closed)
						flags.setBits(index);
				}
		// This counts faces, not cells, so an isolated marked cell adds 6.
		return open;
	}

	public void prepare(IjkBounds bounds, long cellCount, ClipMask clipMask) {
		MiTopologyIjk topology = mesh.getTopology();
		// The grid spans the whole mesh, not just bounds. The loop below only ever unmarks cells.
		grid.reallocate(topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK(), StorageLayoutIJK.UNKNOWN);
		// Read once, so isDead is called only when the topology reports dead cells.
		boolean hasDead = topology.hasDeadCells();
		int[] index = new int[3];
		for (index[2] = 0; index[2] < grid.getSizeK(); index[2]++)
			for (index[1] = 0; index[1] < grid.getSizeJ(); index[1]++)
				for (index[0] = 0; index[0] < grid.getSizeI(); index[0]++)
					if (!bounds.contains(index[0], index[1], index[2]) || (hasDead && topology.isDead(index[0], index[1], index[2])))
						grid.unmark(index);
		// Faces are tested only after all unmarking, since a face's state depends on the
		// neighbour's final mark.
		grid.faceCount = clearOpenFaces(grid);
	}
}
