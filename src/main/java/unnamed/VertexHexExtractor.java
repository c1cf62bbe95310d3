/*
 * Builds the extracted cells of a vertex hexahedron Ijk mesh into a HexVolumeBuilder, which is
 * also installed as the inherited meshWrapper. computeCells gathers the live cells that pass the
 * filter, taken from the first stored index range or from the whole grid when no range is stored.
 * updateCells regathers the cells already in cellSet. Both hand their list to build, which resets
 * the builder and adds each cell at the given scale. One CellIterator is reloaded for every cell,
 * so calls on one extractor must not overlap.
 */
package unnamed;

import java.util.ArrayList;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

/**
 * Cell extraction of a vertex hexahedron Ijk mesh: each extracted cell is its six faces, shrunk
 * towards the cell centre by the scale factor.
 */
public class VertexHexExtractor<T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> extends IjkCellDataCache<T, G> {
	private MiVolumeMeshVertexHexahedronIjk<T, G> vertexMesh;
	private HexVolumeBuilder builder;
	private CellIterator cell = new CellIterator();

	public VertexHexExtractor(MiVolumeMeshVertexHexahedronIjk<T, G> mesh) {
		super(mesh);
		vertexMesh = mesh;
		meshWrapper = builder = new HexVolumeBuilder();
	}

	@Override
	public G createGeometry() {
		return vertexMesh.getGeometry();
	}

	@Override
	public StorageLayoutIJK getStorageLayout() {
		return vertexMesh.getGeometry().getStorageLayout();
	}

	private long cellId(int i, int j, int k) {
		// The linear cell id has i fastest and is computed in long. With 4 by 3 cells per layer,
		// (1, 2, 1) gives 1 + 4 * (2 + 3 * 1) = 21.
		return i + (long) topology.getNumCellsI() * (j + (long) topology.getNumCellsJ() * k);
	}

	private void build(ArrayList<int[]> cells, double scale) {
		CellIterator.setStorageLayout(geometry.getCellStorageLayout());
		builder.clearAll();
		// Six entries are reserved per collected cell, matching the six faces each extracted cell
		// contributes.
		builder.setEndNode(6 * cells.size());
		for (int[] c : cells)
			addCell(c[0], c[1], c[2], cellId(c[0], c[1], c[2]), scale);
		builder.trimCells();
	}

	@Override
	public void computeCells(double scale, MiCellFilterIjk filter) {
		// Only the first stored range is used, even when more are stored.
		IjkBounds range = ranges.isEmpty() ? new IjkBounds(topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK()) : ranges.get(0);
		ArrayList<int[]> cells = new ArrayList<>();
		boolean hasDead = topology.hasDeadCells();
		range.forEachIndex(ijk -> {
			// isDead is asked only when the topology reports dead cells, and a null filter accepts
			// every cell. Each index array is cloned, so the stored entry is not the array passed
			// to the callback.
			if ((!hasDead || !topology.isDead(ijk[0], ijk[1], ijk[2])) && (filter == null || filter.acceptCell(ijk[0], ijk[1], ijk[2])))
				cells.add(ijk.clone());
		}, getStorageLayout());
		build(cells, scale);
	}

	@Override
	public void updateCells(double scale, MiCellFilterIjk filter) {
		ArrayList<int[]> cells = new ArrayList<>();
		// The filter argument is not consulted here; the cell list is whatever cellSet holds.
		for (IjkIndex index : cellSet)
			cells.add(new int[] {index.iIndex, index.jIndex, index.kIndex});
		build(cells, scale);
	}

	@Override
	public void addCell(int i, int j, int k, long cellId, double scale) {
		cell.loadCell(geometry, i, j, k);
		cell.setCellIndex(cellId);
		builder.addCell(cell, scale);
	}

	@Override
	public void addCell(int i, int j, int k, long cellId) {
		// Scale 1.0 keeps the cell at full size.
		addCell(i, j, k, cellId, 1.0);
	}

	@Override
	public void addCellValue(int i, int j, int k, int listIndex, double scale) {
		cell.loadCell(geometry, i, j, k);
		// The id is recomputed from i, j and k with the same formula build uses.
		cell.setCellIndex(cellId(i, j, k));
		builder.setCellCoords(cell, listIndex, scale);
	}

	@Override
	public void setCellValue(int i, int j, int k, long listIndex, double scale) {
		addCellValue(i, j, k, (int) listIndex, scale);
	}

	@Override
	public void setCellValue(int i, int j, int k, long listIndex) {
		addCellValue(i, j, k, (int) listIndex, 1.0);
	}
}
