/*
 * Represents a tetrahedron by four node indices and answers cell queries, passing center, size,
 * containment and isosurface topology to MxTetrahedronCellExtract. FACET_NODE_INDICES lists each
 * facet as three local node positions, and facet nodes and centers are computed from it here.
 * countTrue and getMarchingCaseId both build a 4-bit case code with bit n set for node n, and fold
 * the all-set case into 0.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.cell.MxTetrahedronCellExtract;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.ArrayList;

public class TetrahedronCell2 implements FlagCell {

    public long[] nodes = new long[4];

    /**
     * Each row holds the local node positions of one facet; facet 3 uses nodes 1, 3 and 2.
     */
    public static final int[][] FACET_NODE_INDICES = new int[][]{{0, 1, 2}, {0, 2, 3}, {0, 3, 1}, {1, 3, 2}};

    @Override
    public int countTrue(ArrayList<Boolean> flags) {
        // Builds a bit mask rather than a count: true flags at positions 0 and 2 give 1|4 = 5.
        byte caseId = 0;
        if (flags.get(0).booleanValue()) {
            caseId = (byte) (caseId | 0x1);
        }
        if (flags.get(1).booleanValue()) {
            caseId = (byte) (caseId | 0x2);
        }
        if (flags.get(2).booleanValue()) {
            caseId = (byte) (caseId | 0x4);
        }
        if (flags.get(3).booleanValue()) {
            caseId = (byte) (caseId | 0x8);
        }
        // 15 (all four true) becomes 0, the same as none true, so both extremes share one case.
        if (caseId == 15) {
            caseId = 0;
        }
        return caseId;
    }

    public TetrahedronCell2(long[] nodes) {
        System.arraycopy(nodes, 0, this.nodes, 0, 4);
    }

    @Override
    public int getNumNodes() {
        return 4;
    }

    public TetrahedronCell2(long[] nodeIndices, long nodeIndex2) {
        // Copies nodeIndices.length entries before overwriting slot 3, so a three-entry array
        // fills nodes 0 to 2 and a longer-than-four array throws.
        System.arraycopy(nodeIndices, 0, this.nodes, 0, nodeIndices.length);
        this.nodes[3] = nodeIndex2;
    }

    @Override
    public double[] getCenter(MiGeometryI geometry) {
        return MxTetrahedronCellExtract.getCenter(geometry, this);
    }

    @Override
    public long[] getNodesIndexOfFacet(int facetIndex, long[] nodeIndices) {
        // A null or wrong-length array is replaced with a new one, so callers must use the
        // returned array.
        if ((nodeIndices == null) || (nodeIndices.length != 3)) {
            nodeIndices = new long[3];
        }
        nodeIndices[0] = this.nodes[FACET_NODE_INDICES[facetIndex][0]];
        nodeIndices[1] = this.nodes[FACET_NODE_INDICES[facetIndex][1]];
        nodeIndices[2] = this.nodes[FACET_NODE_INDICES[facetIndex][2]];
        return nodeIndices;
    }

    public TetrahedronCell2(long nodeIndex0, long nodeIndex1, long nodeIndex2, long nodeIndex3) {
        this.nodes[0] = nodeIndex0;
        this.nodes[1] = nodeIndex1;
        this.nodes[2] = nodeIndex2;
        this.nodes[3] = nodeIndex3;
    }

    @Override
    public int[] getIsosurfTopology(int i, int[] inp) {
        return MxTetrahedronCellExtract.getIsosurfTopology(i, inp);
    }

    @Override
    public int getNumFacets() {
        return 4;
    }

    @Override
    public double getRelativeSize(MiGeometryI geometry) {
        return MxTetrahedronCellExtract.getLongestEdgeLength(geometry, this);
    }

    @Override
    public long getNodeIndex(int nodeId) {
        return this.nodes[nodeId];
    }

    public TetrahedronCell2() {
    }

    @Override
    public double[] getFacetCenter(int facetId, MiGeometryI geometry) {
        int[] ft = FACET_NODE_INDICES[facetId];
        // Plain average of the three facet nodes: x values 0, 3 and 6 give a center x of 3.
        double[] center = new double[]{0.0D, 0.0D, 0.0D};
        for (int i = 0; i < 3; i++) {
            double[] coord = geometry.getCoord(this.nodes[ft[i]]);
            center[0] += coord[0];
            center[1] += coord[1];
            center[2] += coord[2];
        }
        center[0] /= 3.0D;
        center[1] /= 3.0D;
        center[2] /= 3.0D;
        return center;
    }

    @Override
    public boolean isPointInsideCell(MiGeometryI miGeometryI, double[] ds, double[] results) {
        return MxTetrahedronCellExtract.isPointInsideCell(miGeometryI, this, ds, results);
    }

    @Override
    public int getMarchingCaseId(boolean[] valuesOnNodeIndices, long offset) {
        byte caseId = 0;
        // Node index minus offset gives the position in the flag array; the difference is cast to
        // int.
        if (valuesOnNodeIndices[((int) (this.nodes[0] - offset))]) {
            caseId = (byte) (caseId | 0x1);
        }
        if (valuesOnNodeIndices[((int) (this.nodes[1] - offset))]) {
            caseId = (byte) (caseId | 0x2);
        }
        if (valuesOnNodeIndices[((int) (this.nodes[2] - offset))]) {
            caseId = (byte) (caseId | 0x4);
        }
        if (valuesOnNodeIndices[((int) (this.nodes[3] - offset))]) {
            caseId = (byte) (caseId | 0x8);
        }
        if (caseId == 15) {
            caseId = 0;
        }
        return caseId;
    }
}
