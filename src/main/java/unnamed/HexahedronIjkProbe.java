package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

/**
 * Cells of an explicit hexahedron Ijk mesh that carry vectors: a cell's position is its centre,
 * a node's position that of the mesh geometry.
 */
public class HexahedronIjkProbe<T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> extends IjkExtractorBase<T> {
	private final MiVolumeMeshHexahedronIjk<T, G> mesh;

	public HexahedronIjkProbe(MiVolumeMeshHexahedronIjk<T, G> mesh) {
		super(mesh);
		this.mesh = mesh;
	}

	@Override
	public MiGeometry provideGeometry() {
		return mesh.getGeometry();
	}

	@Override
	public StorageLayoutIJK getStorageLayout() {
		return mesh.getTopology().getStorageLayout();
	}

	@Override
	public CoordinateProvider<T> createCellSet() {
		return new CoordinateProvider<T>(mesh) {
			private long[] nodes = new long[8];

			@Override
			public long getTimeStamp() {
				// The sum changes whenever either timestamp increases, so a change in geometry or
				// topology invalidates the coordinates.
				return mesh.getGeometry().getTimeStamp() + mesh.getTopology().getTimeStamp();
			}

			@Override
			public double[] getCoord(long index) {
				indexer.toIndices(index, ijk);
				nodes = mesh.getTopology().getCellNodeIndices(ijk[0], ijk[1], ijk[2], nodes);
				// A cell's position is the mean of its node coordinates, divided by the length of
				// the array that getCellNodeIndices returned.
				double[] center = new double[3];
				for (long node : nodes) {
					double[] coord = mesh.getGeometry().getCoord(node);
					for (int c = 0; c < 3; c++)
						center[c] += coord[c] / nodes.length;
				}
				return center;
			}
		};
	}

	/**
	 * Vectors given per node are drawn at the nodes of the mesh geometry that belong to the live,
	 * accepted cells of the first range, each node once.
	 */
	public GeometryStamp extractCells(MiVec3dSetI vectors, MiCellFilterIjk filter) {
		T topology = mesh.getTopology();
		LongMapper cells = collectCellIds(filter);
		GridIndexMapper indexer = new GridIndexMapper(topology.getNumCellsI(), topology.getNumCellsJ());
		LongList keptNodes = new LongList(topology.getEndNodeId());
		// Sized from getEndNodeId cast to int, so every node id must be below it and fit in an
		// int.
		boolean[] kept = new boolean[(int) topology.getEndNodeId()];
		int[] ijk = new int[3];
		long[] nodes = new long[8];
		for (long c = 0; c < cells.nextValue(); c++) {
			indexer.toIndices(cells.mapValue(c), ijk);
			nodes = topology.getCellNodeIndices(ijk[0], ijk[1], ijk[2], nodes);
			for (long node : nodes) {
				// A node shared by several cells is added only once, in the order it is first met.
				if (!kept[(int) node]) {
					kept[(int) node] = true;
					keptNodes.add(node);
				}
			}
		}
		resultSet.setGeometry(mesh.getGeometry());
		resultSet.setOwner(keptNodes);
		// The result is marked changed only after its geometry and owner are set.
		resultSet.touch();
		return resultSet;
	}
}
