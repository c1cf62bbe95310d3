package unnamed;

import com.calnedor.meshvizxlm.extractors.cell.MxPyramidCellExtract;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.ArrayList;

/**
 * A five-node pyramid cell with nodes 0 to 3 as the base and node 4 as the apex. Its five facets
 * are listed in facesNodes: the quadrilateral base and four triangles that each join a base edge
 * to the apex. Facet nodes and centers are resolved through that table. Marching cases are 5-bit
 * masks, one bit per node. Center, relative size, point location and isosurface topology are
 * computed by MxPyramidCellExtract.
 */
public class PyramidCell implements FlagCell {

    public PyramidCell(long n0, long n1, long n2, long n3, long n4) {
        nodes[0] = n0;
        nodes[1] = n1;
        nodes[2] = n2;
        nodes[3] = n3;
        nodes[4] = n4;
    }

    public PyramidCell(long[] n) {
        System.arraycopy(n, 0, nodes, 0, 5);
    }

    /**
     * Bit k is set when flag k is true, using only the first five entries. Flags true, false,
     * true, false, false give 1|4 = 5.
     */
    @Override
    public int countTrue(ArrayList<Boolean> array) {
        int ret = 0;

        if (array.get(0)) {
            ret = ret | 1;
        }

        if (array.get(1)) {
            ret = ret | 2;
        }

        if (array.get(2)) {
            ret = ret | 4;
        }

        if (array.get(3)) {
            ret = ret | 8;
        }

        if (array.get(4)) {
            ret = ret | 16;
        }
        // all five flags set counts as no flag set
        if (ret == 31) {
            ret = 0;
        }
        return ret;
    }

    @Override
    public boolean isPointInsideCell(MiGeometryI geometry, double[] point, double[] ret) {
        return MxPyramidCellExtract.isPointInsideCell(geometry, this, point, ret);
    }

    /**
     * Copies n.length entries and then sets the apex, so a four-node base gives a complete
     * pyramid. More than five entries throws from arraycopy.
     */
    public PyramidCell(long[] n, long apexNodeId) {
        System.arraycopy(n, 0, nodes, 0, n.length);
        nodes[4] = apexNodeId;
    }

    @Override
    public int getNumFacets() {
        return 5;
    }

    public int getNumEdges() {
        // Four base edges plus four edges from the base corners to the apex.
        return 8;
    }

    @Override
    public int getNumNodes() {
        return 5;
    }

    @Override
    public double[] getCenter(MiGeometryI geometry) {
        return MxPyramidCellExtract.getCenter(geometry, this);
    }

    @Override
    public long[] getNodesIndexOfFacet(int faceIdx, long[] nodesIndexes) {
        // Facet 0 is the four-node base and every other index is a triangle. The caller's array is
        // reused only when its length matches. Facet 2 gives nodes[1], nodes[4], nodes[2]. An
        // index above 4 throws.
        switch (faceIdx) {
        case 0:
            if (nodesIndexes == null || nodesIndexes.length != 4) {
                nodesIndexes = new long[4];
            }
            nodesIndexes[0] = nodes[facesNodes[faceIdx][0]];
            nodesIndexes[1] = nodes[facesNodes[faceIdx][1]];
            nodesIndexes[2] = nodes[facesNodes[faceIdx][2]];
            nodesIndexes[3] = nodes[facesNodes[faceIdx][3]];
            break;
        default:
            if (nodesIndexes == null || nodesIndexes.length != 3) {
                nodesIndexes = new long[3];
            }
            nodesIndexes[0] = nodes[facesNodes[faceIdx][0]];
            nodesIndexes[1] = nodes[facesNodes[faceIdx][1]];
            nodesIndexes[2] = nodes[facesNodes[faceIdx][2]];
        }
        return nodesIndexes;
    }

    private long[]                    nodes     = new long[5];
    /**
     * Each row lists the local node positions of one facet, and the triangle rows put the apex,
     * position 4, in the middle.
     */
    private static final int[][]      facesNodes = {{0, 1, 2, 3}, {0, 4, 1}, {1, 4, 2}, {2, 4, 3}, {3, 4, 0}};

    public PyramidCell() {
    }

    @Override
    public long getNodeIndex(int index) {
        return nodes[index];
    }

    @Override
    public double getRelativeSize(MiGeometryI geometry) {

        return MxPyramidCellExtract.getLongestEdgeLength(geometry, this);
    }

    @Override
    public double[] getFacetCenter(int facet, MiGeometryI geometry) {
        int[] f_nids = facesNodes[facet];
        // The center is the plain average of the facet's three or four node coordinates.
        double[] fc = new double[] { 0.0, 0.0, 0.0 };
        int nnodes;
        switch (facet) {
        case 0:
            nnodes = 4;
            break;
        default:
            nnodes = 3;
        }
        for (int inode = 0; inode < nnodes; ++inode) {
            final double[] pt = geometry.getCoord(nodes[f_nids[inode]]);
            fc[0] += pt[0];
            fc[1] += pt[1];
            fc[2] += pt[2];
        }
        fc[0] /= nnodes;
        fc[1] /= nnodes;
        fc[2] /= nnodes;
        return fc;
    }

    /**
     * Flags are looked up by global node id minus offset. Nodes 10 to 14 with offset 10 read
     * indexes[0] to indexes[4]. Each node id minus the offset must fall inside the array.
     */
    @Override
    public int getMarchingCaseId(boolean[] indexes, long offset) {
        int ret = 0;

        if (indexes[(int) nodes[0] - (int) offset]) {
            ret = ret | 1;
        }

        if (indexes[(int) nodes[1] - (int) offset]) {
            ret = ret | 2;
        }

        if (indexes[(int) nodes[2] - (int) offset]) {
            ret = ret | 4;
        }

        if (indexes[(int) nodes[3] - (int) offset]) {
            ret = ret | 8;
        }

        if (indexes[(int) nodes[4] - (int) offset]) {
            ret = ret | 16;
        }
        // Cases 31 and 0 both have every node on the same side, so both are reported as 0.
        if (ret == 31) {
            ret = 0;
        }
        return ret;
    }

    @Override
    public int[] getIsosurfTopology(int caseId, int[] ret) {
        return MxPyramidCellExtract.getIsosurfTopology(caseId,ret);
    }

}
