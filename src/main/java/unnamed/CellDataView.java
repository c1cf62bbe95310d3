package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

/**
 * Gives the eight corner values of a cell from per-cell Ijk data: the value at a corner is the
 * mean of the cells around it.
 */
public class CellDataView implements CellValueWriter {
	private static final int[][] CORNERS = {{0, 0, 0}, {1, 0, 0}, {1, 1, 0}, {0, 1, 0}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1}};
	private MiScalardSetIjk data;
	private MiTopologyIjk topology;

	public CellDataView(MiScalardSetIjk data, MiTopologyIjk topology) {
		this.data = data;
		this.topology = topology;
	}

	@Override
	public void write(int[] cell, double[] values) {
		// A corner is shared by the cells offset by -1 or 0 from it on each axis, which is up to
		// eight cells. Cells outside the grid are skipped.
		for (int n = 0; n < 8; n++) {
			double sum = 0;
			int count = 0;
			for (int di = -1; di <= 0; di++)
				for (int dj = -1; dj <= 0; dj++)
					for (int dk = -1; dk <= 0; dk++) {
						int i = cell[0] + CORNERS[n][0] + di, j = cell[1] + CORNERS[n][1] + dj, k = cell[2] + CORNERS[n][2] + dk;
						if (i >= 0 && j >= 0 && k >= 0 && i < topology.getNumCellsI() && j < topology.getNumCellsJ() && k < topology.getNumCellsK()) {
							sum += data.get(i, j, k);
							count++;
						}
					}
			// For a cell inside the grid, count is at least 1, because the cell itself is always
			// one of the neighbours. A corner of a 1x1x1 grid takes that single value.
			values[n] = sum / count;
		}
	}
}
