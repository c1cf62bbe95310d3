package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

/**
 * Cell (i,j,k) of an explicit hexahedron Ijk topology: its eight node ids.
 */
public class HexahedronCell2 extends HexahedronTopologyBase {
	/**
	 * These are the same faces, in the same order, as HexahedronCell.FACET_NODES, but each one is
	 * listed with the opposite winding.
	 */
	private static final short[][] FACE_NODES = {{0, 4, 7, 3}, {1, 2, 6, 5}, {0, 1, 5, 4}, {3, 7, 6, 2}, {0, 3, 2, 1}, {4, 5, 6, 7}};
	private long[] nodeIds = new long[8];

	public void loadCell(MiHexahedronTopologyExplicitIjk topology, int[] ijk) {
		// The array returned by getCellNodeIndices is kept, not the one passed in.
		nodeIds = topology.getCellNodeIndices(ijk[0], ijk[1], ijk[2], nodeIds);
	}

	public long getNode(int node) {
		return nodeIds[node];
	}

	public short[] getLocalFaceNodes(short face) {
		return FACE_NODES[face];
	}

	public void getFaceNodeIndices(byte face, long[] nodes) {
		for (int n = 0; n < 4; n++)
			nodes[n] = nodeIds[FACE_NODES[face][n]];
	}

	public void getSortedEdge(int edge, long[] nodes) {
		// Putting the smaller id first gives an edge the same pair from either direction, so
		// neighbouring cells produce the same key for a shared edge.
		long a = nodeIds[edgeStartNodes[edge]], b = nodeIds[edgeEndNodes[edge]];
		nodes[0] = Math.min(a, b);
		nodes[1] = Math.max(a, b);
	}

	/**
	 * Writes the eight node coordinates, moved towards the cell centre so the cell keeps the given
	 * fraction of its size.
	 */
	public void shrinkCoords(MiGeometryI geometry, double scale, double[] coords) {
		double[] center = new double[3];
		for (int n = 0; n < 8; n++) {
			double[] coord = geometry.getCoord(nodeIds[n]);
			for (int c = 0; c < 3; c++) {
				coords[n * 3 + c] = coord[c];
				// coords needs 24 entries. With scale 0.5, a coordinate of 2 around a centre of 0
				// becomes 1; scale 1 keeps the coordinates and scale 0 collapses them onto the
				// centre.
				center[c] += coord[c] / 8;
			}
		}
		for (int i = 0; i < 24; i++)
			coords[i] = center[i % 3] + scale * (coords[i] - center[i % 3]);
	}

	public double maxEdgeLength(MiGeometryI geometry) {
		double max = 0;
		for (int e = 0; e < 12; e++) {
			double[] a = geometry.getCoord(nodeIds[edgeStartNodes[e]]);
			double[] b = geometry.getCoord(nodeIds[edgeEndNodes[e]]);
			double dx = a[0] - b[0], dy = a[1] - b[1], dz = a[2] - b[2];
			// Squared lengths are compared, so only one square root is taken at the end.
			max = Math.max(max, dx * dx + dy * dy + dz * dz);
		}
		return Math.sqrt(max);
	}
}
