package unnamed;

/**
 * Base of the hexahedron cells walked by the Ijk extractors. Local nodes 0 to 3 are the cell's
 * k-min face, i then j, and 4 to 7 the k-max face. Faces are i-min, i-max, j-min, j-max, k-min,
 * k-max.
 */
public abstract class HexahedronTopologyBase {
	/**
	 * Edge e joins edgeStartNodes[e] to edgeEndNodes[e]. Edges 0 to 3 ring the k-min face, 4 to 7
	 * the k-max face, and 8 to 11 join the two, so edge 9 links nodes 1 and 5.
	 */
	public static final byte[] edgeStartNodes = {0, 1, 2, 3, 4, 5, 6, 7, 0, 1, 2, 3};
	public static final byte[] edgeEndNodes = {1, 2, 3, 0, 5, 6, 7, 4, 4, 5, 6, 7};
	/** The face of the neighbour cell that touches each face. */
	public static final byte[] faceMap = {1, 0, 3, 2, 5, 4};
	/**
	 * The four edges of each face; the k-min face 4 uses edges 0 to 3.
	 */
	private static final byte[][] FACE_EDGES = {{3, 8, 7, 11}, {1, 9, 5, 10}, {0, 8, 4, 9}, {2, 11, 6, 10}, {0, 1, 2, 3}, {4, 5, 6, 7}};

	/**
	 * -1 until setCellIndex is called.
	 */
	private long cellIndex = -1;

	/**
	 * Returns the edges of a face.
	 */
	public static byte[] getFaceEdges(byte face) {
		return FACE_EDGES[face];
	}

	public void setCellIndex(long index) {
		cellIndex = index;
	}

	public long getCellId() {
		return cellIndex;
	}
}
