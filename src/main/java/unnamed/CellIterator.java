/*
 * Holds the eight corner points of one hexahedron in a reusable 24-double buffer and answers face,
 * edge, vertex, centroid and size queries on them. The corner order in the buffer depends on a
 * storage layout, so the static nodeOrder and faceIndices tables translate logical vertex and face
 * numbers into buffer slots. setStorageLayout must run before any instance reads those tables, and
 * because they are static one layout applies to all instances at once. A cell is loaded from an
 * ijk hexahedron geometry, then queried or scaled in place.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.CellStorageLayout;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;

/**
 * Maintains a block of corner coordinates for a single hexahedron cell.
 */
public class CellIterator extends HexahedronTopologyBase 
{
    /** Corner coordinates of the cell, three per node. */
    public double[] coords;
    
    /** The node order based on the current cell layout. */
    public static byte[] nodeOrder;
    /**
     * Six rows of four buffer node numbers, one row per face, set by setFaceTable.
     */
    public static byte[][] faceIndices;
    
    public CellIterator() {
        super();
        // Eight corners of three doubles each; loadCell passes this same buffer to the geometry,
        // so each load replaces the previous cell.
        coords = new double[24];
    }
    
    /**
     * Writes the face's four corners in faceIndices order into face as 12 consecutive x, y, z
     * values, so face needs at least 12 entries; e.g. with I_MIN_FIRST, face 0 reads buffer nodes
     * 0, 3, 2, 1.
     */
    public void copyFace(byte faceIndex, double[] face) {
        int outIndex = 0;
        byte[] oriInds = faceIndices[faceIndex];
        for (int p = 0; p < 4; p++) {
            int indexOffset = oriInds[p] * 3;
            face[outIndex++] = coords[indexOffset+0];
            face[outIndex++] = coords[indexOffset+1];
            face[outIndex++] = coords[indexOffset+2];
        }
    }
    
    /**
     * Copies the points of the face that the given face maps to.
     */
    public void copyFaceOrdered(byte faceIndex, double[] face) {
        int outIndex = 0;
        // The face number is remapped through the inherited faceMap first, so the corners written
        // belong to the mapped face rather than to faceIndex itself.
        byte actFaceIndex = faceMap[faceIndex];
        byte[] oriInds = faceIndices[actFaceIndex];
        for (int p = 0; p < 4; p++) { // (x,y,z)
            int indexOffset = oriInds[p] * 3;
            face[outIndex++] = coords[indexOffset+0];
            face[outIndex++] = coords[indexOffset+1];
            face[outIndex++] = coords[indexOffset+2];
        }
    }
    
    public byte[] getFaceIndices(byte faceIndex) {
        return faceIndices[faceIndex];
    }
    
    public double[] getCoords() {
        return coords;
    }
    
    /** Average of the eight corner points. */
    public double[] centroid() {
        double[] c = {0.0, 0.0, 0.0};
        for (int i = 0; i < 24; i += 3) {
            c[0] += coords[i+0];
            c[1] += coords[i+1];
            c[2] += coords[i+2];
        }
        c[0] /= 8.0;
        c[1] /= 8.0;
        c[2] /= 8.0;
        return c;
    }
    
    /**
     * Each corner p becomes p*s + c*(1 - s), moving it toward or away from the centroid c; e.g.
     * centroid (1,1,1), s = 0.5, corner (3,1,1) becomes (2,1,1). s = 1 leaves the cell unchanged
     * and s = 0 collapses it to its centroid.
     */
    public void scale(double scaleFactor) {
        double[] c = centroid();
        double oscale = 1.0f - scaleFactor;
        c[0] *= oscale;
        c[1] *= oscale;
        c[2] *= oscale;
        for (int i = 0; i < 24; i += 3) {
            coords[i+0] = coords[i+0] * scaleFactor + c[0];
            coords[i+1] = coords[i+1] * scaleFactor + c[1];
            coords[i+2] = coords[i+2] * scaleFactor + c[2];
        }
    }
    
    /**
     * Tests if the given face of this cell has the same points as the mapped face of the other cell,
     * walked in reverse order.
     */
    public boolean hasSameFace(CellIterator cell, byte face) {
        byte[] c0InNodes = faceIndices[face];
        byte c1FaceIndex = faceMap[face];
        byte[] c1InNodes = faceIndices[c1FaceIndex];
        // Corners are compared by exact double equality in the pairs 0-0, 1-3, 2-2, 3-1, so the
        // other face must hold identical coordinates listed in the opposite winding; the first
        // differing component returns false.
        int c0Offset0 = c0InNodes[0] * 3;
        int c1Offset0 = c1InNodes[0] * 3;
        
        if (coords[c0Offset0 + 0] != cell.coords[c1Offset0 + 0]) return false;
        if (coords[c0Offset0 + 1] != cell.coords[c1Offset0 + 1]) return false;
        if (coords[c0Offset0 + 2] != cell.coords[c1Offset0 + 2]) return false;
        int c0Offset1 = c0InNodes[1] * 3;
        int c1Offset3 = c1InNodes[3] * 3;
        
        if (coords[c0Offset1 + 0] != cell.coords[c1Offset3 + 0]) return false;
        if (coords[c0Offset1 + 1] != cell.coords[c1Offset3 + 1]) return false;
        if (coords[c0Offset1 + 2] != cell.coords[c1Offset3 + 2]) return false;
        int c0Offset2 = c0InNodes[2] * 3;
        int c1Offset2 = c1InNodes[2] * 3;
        
        if (coords[c0Offset2 + 0] != cell.coords[c1Offset2 + 0]) return false;
        if (coords[c0Offset2 + 1] != cell.coords[c1Offset2 + 1]) return false;
        if (coords[c0Offset2 + 2] != cell.coords[c1Offset2 + 2]) return false;
        int c0Offset3 = c0InNodes[3] * 3;
        int c1Offset1 = c1InNodes[1] * 3;
        
        if (coords[c0Offset3 + 0] != cell.coords[c1Offset1 + 0]) return false;
        if (coords[c0Offset3 + 1] != cell.coords[c1Offset1 + 1]) return false;
        if (coords[c0Offset3 + 2] != cell.coords[c1Offset1 + 2]) return false;
        return true;
    }
    
    /**
     * Compares squared lengths over all twelve edges and takes one square root at the end; logical
     * edge ends are mapped to buffer slots through nodeOrder. A cell whose corners all coincide
     * yields 0.
     */
    public double maxEdgeLength() {
        double maxLen = 0.0f;
        for (int edgeIndex = 0; edgeIndex < 12; edgeIndex++) {
            byte startIndex = edgeStartNodes[edgeIndex];
            byte endIndex = edgeEndNodes[edgeIndex];
            int startOffset = nodeOrder[startIndex] * 3;
            int endOffset = nodeOrder[endIndex] * 3;
            double dx = coords[startOffset + 0] - coords[endOffset + 0];
            double dy = coords[startOffset + 1] - coords[endOffset + 1];
            double dz = coords[startOffset + 2] - coords[endOffset + 2];
            double d = dx * dx + dy * dy + dz * dz;
            if (d > maxLen) maxLen = d;
        }
        return Math.sqrt(maxLen);
    }
    
    /**
     * vertexIndex is a logical node number mapped through nodeOrder, so the point returned depends
     * on the current storage layout.
     */
    public void getVertex(int vertexIndex, Vector3d vector) {
        int index = nodeOrder[vertexIndex] * 3;
        vector.set(coords[index], coords[index+1], coords[index+2]);
    }    
    
    public void getEdgeVertices(int edgeIndex, Vector3d vector0, Vector3d vector1) {
        byte startIndexCell = edgeStartNodes[edgeIndex];
        byte endIndexCell = edgeEndNodes[edgeIndex];
        byte startIndex = nodeOrder[startIndexCell];
        byte endIndex = nodeOrder[endIndexCell];
        int startOffset = startIndex * 3;
        vector0.set(coords[startOffset + 0], coords[startOffset + 1], coords[startOffset + 2]);
        int endOffset = endIndex * 3;
        vector1.set(coords[endOffset + 0], coords[endOffset + 1], coords[endOffset + 2]);
    }
    
    /**
     * Reads cellIndices[0..2] as i, j, k and hands the coords buffer to the geometry to fill.
     */
    public void loadCell(MiGeometryHexahedronIjk geom, int[] cellIndices) {
        geom.getCellCoords(cellIndices[0], cellIndices[1], cellIndices[2], coords);
    }
    
    public void loadCell(MiGeometryHexahedronIjk geom, int iIndex, int jIndex, int kIndex) {
        geom.getCellCoords(iIndex, jIndex, kIndex, coords);
    }

	/**
	 * Sets both static tables for the layout; any face, edge or vertex query before this call
	 * finds them null.
	 */
	public static void setStorageLayout(CellStorageLayout layout) {
		setFaceTable(layout);
		setNodeOrder(layout);
	}

    
	/**
	 * An unmatched layout leaves the previous table in place. The J and K MIN_FIRST tables hold
	 * the I_MIN_FIRST rows rotated, and each MAX_FIRST table swaps nodes 0-3 with 4-7 from its
	 * MIN_FIRST table.
	 */
	public static void setFaceTable(CellStorageLayout layout) {
		switch (layout) {
		case I_MIN_FIRST:
			faceIndices = new byte[][] {{0, 3, 2, 1}, {4, 5, 6, 7}, {0, 4, 7, 3}, {1, 2, 6, 5}, {0, 1, 5, 4}, {3, 7, 6, 2}};
			break;
		case I_MAX_FIRST:
			faceIndices = new byte[][] {{4, 7, 6, 5}, {0, 1, 2, 3}, {4, 0, 3, 7}, {5, 6, 2, 1}, {4, 5, 1, 0}, {7, 3, 2, 6}};
			break;
		case J_MIN_FIRST:
			faceIndices = new byte[][] {{0, 1, 5, 4}, {3, 7, 6, 2}, {0, 3, 2, 1}, {4, 5, 6, 7}, {0, 4, 7, 3}, {1, 2, 6, 5}};
			break;
		case J_MAX_FIRST:
			faceIndices = new byte[][] {{4, 5, 1, 0}, {7, 3, 2, 6}, {4, 7, 6, 5}, {0, 1, 2, 3}, {4, 0, 3, 7}, {5, 6, 2, 1}};
			break;
		case K_MIN_FIRST:
			faceIndices = new byte[][] {{0, 4, 7, 3}, {1, 2, 6, 5}, {0, 1, 5, 4}, {3, 7, 6, 2}, {0, 3, 2, 1}, {4, 5, 6, 7}};
			break;
		case K_MAX_FIRST:
			faceIndices = new byte[][] {{4, 0, 3, 7}, {5, 6, 2, 1}, {4, 5, 1, 0}, {7, 3, 2, 6}, {4, 7, 6, 5}, {0, 1, 2, 3}};
			break;
		}
	}
    
    /**
     * K_MIN_FIRST is the identity order, and each MAX_FIRST order swaps nodes 0-3 with 4-7 from
     * its MIN_FIRST order; an unmatched layout keeps the previous order.
     */
    public static void setNodeOrder(CellStorageLayout layout) {
        switch (layout) {
        case I_MIN_FIRST:
            nodeOrder = new byte[] {0, 4, 5, 1, 3, 7, 6, 2};
            break;
        case I_MAX_FIRST:
            nodeOrder = new byte[] {4, 0, 1, 5, 7, 3, 2, 6};
            break;
        case J_MIN_FIRST:
            nodeOrder = new byte[] {0, 3, 7, 4, 1, 2, 6, 5};
            break;
        case J_MAX_FIRST:
            nodeOrder = new byte[] {4, 7, 3, 0, 5, 6, 2, 1};
            break;
        case K_MIN_FIRST:
        	nodeOrder = new byte[] {0, 1, 2, 3, 4, 5, 6, 7};
            break;
        case K_MAX_FIRST:
            nodeOrder = new byte[] {4, 5, 6, 7, 0, 1, 2, 3};
            break;
        }
    }
}
