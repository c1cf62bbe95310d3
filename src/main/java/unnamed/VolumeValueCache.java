/*
 * Prepares per-cell data whenever the mesh changes and answers whether a given cell holds a point.
 * The constructor ends in refresh, so the cell store is visited and the search structure
 * initialised before first use. acceptCell loads one cell's corners into a single reused geometry
 * object and tests the point against it.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

/**
 * Finds the cell of a vertex hexahedron Ijk mesh that holds a point, the counterpart of
 * HexCellLocator for meshes whose geometry gives the coordinates of each cell.
 */
public class VolumeValueCache<T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> extends CellValueCache<T> {
	private MiVolumeMeshVertexHexahedronIjk<T, G> vertexMesh;
	private ReorderedHexGeometry cell = new ReorderedHexGeometry();

	public VolumeValueCache(MiVolumeMeshVertexHexahedronIjk<T, G> mesh) {
		super(mesh);
		vertexMesh = mesh;
		cellStore = new HexVertexMeshWrapper<>(mesh, useCache);
		refresh();
	}

	@Override
	public void refresh() {
		if (meshStamps.isChanged(vertexMesh.getTopology(), vertexMesh.getGeometry())) {
			CellIterator.setStorageLayout(vertexMesh.getGeometry().getCellStorageLayout());
			cellStore.visitCells();
			init(CoordinateCollector.collectVertexHexCoordinates(vertexMesh));
			// The stamps are updated last, so if any step above throws, the mesh still counts as
			// changed and the next refresh repeats all of the work.
			meshStamps.updateStamps(vertexMesh.getTopology(), vertexMesh.getGeometry());
		}
	}

	@Override
	public boolean acceptCell(int i, int j, int k, double[] point, double[] coord) {
		cell.loadCell(vertexMesh.getGeometry(), i, j, k);
		return cell.isPointInside(point, coord);
	}

	@Override
	public StorageLayoutIJK getStorageLayout() {
		return vertexMesh.getGeometry().getStorageLayout();
	}
}
