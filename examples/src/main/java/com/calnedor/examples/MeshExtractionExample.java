/*
 * Builds two small volume meshes from plain arrays by implementing the toolkit's mesh interfaces
 * in anonymous classes, runs extractors on them and prints one line per result. The hexahedron Ijk
 * mesh takes its node ids from hexNodes over GRID. The unstructured mesh wraps each CELLS row in a
 * Hexahedron over COORDS. Both share the same geometry adapter. A per-node scalar x feeds the
 * isosurfaces and the probe, and a constant vector field feeds the streamline. The plane slice
 * runs last, inside a catch that prints the message of a SoLicenseError.
 */
package com.calnedor.examples;

import com.calnedor.inventor.errors.SoLicenseError;
import com.calnedor.meshvizxlm.extractors.cell.MxHexahedronCellExtract;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractUnstructured;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeUnstructured;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractUnstructured;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a 2x2x2 hexahedron Ijk mesh and a two-cell unstructured mesh from plain arrays, as a
 * caller implements the mesh interfaces, runs a few extractors on them and prints what comes out.
 * The slices compute with the toolkit's vectors and end in its licence check.
 */
public class MeshExtractionExample {

    /** Node coordinates of the 3x3x3 grid nodes, i fastest; node (i, j, k) is at (i, j, k). */
    static final double[][] GRID = new double[27][];
    static {
        // Node n splits as i = n % 3, j = n / 3 % 3, k = n / 9, so i varies fastest; for example n
        // = 14 gives the point (2, 1, 1).
        for (int n = 0; n < 27; n++) GRID[n] = new double[] {n % 3, n / 3 % 3, n / 9};
    }

    /** Node ids of cell (i, j, k): the k-min face counter-clockwise, then the k-max face. */
    static long[] hexNodes(int i, int j, int k) {
        // This inverts GRID's numbering: adding 1 steps in i, 3 steps in j and 9 steps in k. For
        // cell (1, 0, 1), n = 1 + 3 * (0 + 9) = 10, which gives the nodes 10, 11, 14, 13, 19, 20,
        // 23, 22.
        long n = i + 3 * (j + 3 * k);
        return new long[] {n, n + 1, n + 4, n + 3, n + 9, n + 10, n + 13, n + 12};
    }

    /**
     * Each node id is cast to int and used directly as an index into coords, so every id must lie
     * within the array. The timestamp is fixed at 1 because the arrays never change.
     */
    static MiGeometryI geometry(double[][] coords) {
        return new MiGeometryI() {
            public double[] getCoord(long n) { return coords[(int) n]; }
            public String getNodeName(long n) { return "n" + n; }
            public long getTimeStamp() { return 1; }
        };
    }

    static final MiVolumeMeshHexahedronIjk<MiHexahedronTopologyExplicitIjk, MiGeometryI> HEX_MESH = new MiVolumeMeshHexahedronIjk<>() {
        final MiGeometryI geometry = geometry(GRID);
        final MiHexahedronTopologyExplicitIjk topology = new MiHexahedronTopologyExplicitIjk() {
            public long[] getCellNodeIndices(int i, int j, int k, long[] ids) {
                long[] nodes = hexNodes(i, j, k);
                // With no buffer a fresh array is returned; otherwise the eight ids are copied
                // into the caller's buffer, which must hold at least 8.
                if (ids == null) return nodes;
                System.arraycopy(nodes, 0, ids, 0, 8);
                return ids;
            }
            // One past the last node id, 27, since ids run from 0.
            public long getEndNodeId() { return GRID.length; }
            public StorageLayoutIJK getStorageLayout() { return StorageLayoutIJK.KJI; }
            public boolean isDead(int i, int j, int k) { return false; }
            public String getCellName(int i, int j, int k) { return i + "," + j + "," + k; }
            // Three nodes per axis give two cells per axis.
            public int getNumCellsI() { return 2; }
            public int getNumCellsJ() { return 2; }
            public int getNumCellsK() { return 2; }
            public long getTimeStamp() { return 1; }
            public boolean hasDeadCells() { return false; }
        };
        public MiHexahedronTopologyExplicitIjk getTopology() { return topology; }
        public MiGeometryI getGeometry() { return geometry; }
    };

    /** A hexahedron cell of the unstructured mesh; its geometric rules come from MxHexahedronCellExtract. */
    static final class Hexahedron implements MiVolumeCell {
        /**
         * Each row lists four local node indices. {0, 3, 2, 1} walks the k-min face in the reverse
         * of the k-max face's {4, 5, 6, 7} order.
         */
        static final int[][] FACETS = {{0, 3, 2, 1}, {4, 5, 6, 7}, {0, 1, 5, 4}, {1, 2, 6, 5}, {2, 3, 7, 6}, {3, 0, 4, 7}};
        final long[] nodes;
        Hexahedron(long[] nodes) { this.nodes = nodes; }
        public int getNumNodes() { return 8; }
        public long getNodeIndex(int n) { return nodes[n]; }
        public int getNumFacets() { return 6; }
        public long[] getNodesIndexOfFacet(int f, long[] ids) {
            // Reuses the caller's buffer only when it can hold four ids; otherwise a new array is
            // allocated.
            if (ids == null || ids.length < 4) ids = new long[4];
            for (int n = 0; n < 4; n++) ids[n] = nodes[FACETS[f][n]];
            return ids;
        }
        /**
         * The facet center is the unweighted mean of its four node coordinates.
         */
        public double[] getFacetCenter(int f, MiGeometryI g) { return mean(g, getNodesIndexOfFacet(f, null)); }
        public double[] getCenter(MiGeometryI g) { return mean(g, nodes); }
        public double getRelativeSize(MiGeometryI g) { return MxHexahedronCellExtract.getLongestEdgeLength(g, this); }
        public boolean isPointInsideCell(MiGeometryI g, double[] p, double[] weights) {
            return MxHexahedronCellExtract.isPointInsideCell(g, this, p, weights);
        }
        public int getMarchingCaseId(boolean[] inside, long begin) {
            int id = 0;
            // The inside array is indexed by node id minus begin. Bit n is set when local node n
            // is inside; for example, nodes 1 and 2 inside give 0b110 = 6.
            for (int n = 0; n < 8; n++) if (inside[(int) (nodes[n] - begin)]) id |= 1 << n;
            // All eight nodes inside (0xFF) is mapped to 0, the same as none inside, since in
            // neither case does the surface cross the cell.
            return id == 0xFF ? 0 : id;
        }
        public int[] getIsosurfTopology(int caseId, int[] edges) { return MxHexahedronCellExtract.getIsosurfTopology(caseId, edges); }

        static double[] mean(MiGeometryI g, long[] ids) {
            double[] c = new double[3];
            // Each term is divided by the count, so the sum is already the mean. An empty id array
            // returns the origin.
            for (long id : ids) for (int d = 0; d < 3; d++) c[d] += g.getCoord(id)[d] / ids.length;
            return c;
        }
    }

    /** Two unit hexahedra side by side along x, from their own coordinate and connectivity arrays. */
    static final double[][] COORDS = {{0, 0, 0}, {1, 0, 0}, {2, 0, 0}, {0, 1, 0}, {1, 1, 0}, {2, 1, 0},
                                      {0, 0, 1}, {1, 0, 1}, {2, 0, 1}, {0, 1, 1}, {1, 1, 1}, {2, 1, 1}};
    /**
     * Cell 1 shares nodes 1, 4, 7 and 10 with cell 0: the face at x = 1.
     */
    static final long[][] CELLS = {{0, 1, 4, 3, 6, 7, 10, 9}, {1, 2, 5, 4, 7, 8, 11, 10}};

    static final MiVolumeMeshUnstructured<MiVolumeCell, MiVolumeTopologyExplicitI<MiVolumeCell>, MiGeometryI> UNSTRUCTURED = new MiVolumeMeshUnstructured<>() {
        final MiGeometryI geometry = geometry(COORDS);
        final MiVolumeTopologyExplicitI<MiVolumeCell> topology = new MiVolumeTopologyExplicitI<>() {
            // Builds a new Hexahedron on every call, wrapping the CELLS row itself.
            public MiVolumeCell getCell(long c) { return new Hexahedron(CELLS[(int) c]); }
            public long getBeginNodeId() { return 0; }
            public long getEndNodeId() { return COORDS.length; }
            public boolean isDead(long c) { return false; }
            public String getCellName(long c) { return "c" + c; }
            public long getNumCells() { return CELLS.length; }
            public long getTimeStamp() { return 1; }
            public boolean hasDeadCells() { return false; }
        };
        public MiVolumeTopologyExplicitI<MiVolumeCell> getTopology() { return topology; }
        public MiGeometryI getGeometry() { return geometry; }
    };

    /** The scalar x, at each node of the given coordinates. */
    static MiScalardSetI xAtNodes(double[][] coords) {
        return new MiScalardSetI() {
            // The value at a node is its x coordinate, so it varies linearly along x.
            public double get(long n) { return coords[(int) n][0]; }
            public DataBinding getBinding() { return DataBinding.PER_NODE; }
            public String getName() { return "x"; }
            public long getTimeStamp() { return 1; }
        };
    }

    static void print(String what, MiMeshUnstructuredI<?, ?, ?> mesh) {
        long cells = mesh.getTopology().getNumCells();
        // Prints the coordinate of the first node of cell 0. When the mesh has no cells,
        // getCell(0) is skipped.
        String first = cells == 0 ? "" : ", first cell on " + Arrays.toString(mesh.getGeometry().getCoord(mesh.getTopology().getCell(0).getNodeIndex(0))) + "...";
        System.out.println(what + ": " + cells + " cells" + first);
    }

    public static void main(String[] args) {
        print("skin of the hexahedron Ijk mesh", MiSkinExtractHexahedronIjk.getNewInstance(HEX_MESH).extractSkin(null));
        print("outline of the hexahedron Ijk mesh", MiOutlineExtractHexahedronIjk.getNewInstance(HEX_MESH).extractOutline(null));
        // x runs from 0 to 2 over the grid, so x = 0.5 cuts only the cells with i = 0.
        print("isosurface x = 0.5 of the hexahedron Ijk mesh",
                MiIsosurfExtractHexahedronIjk.getNewInstance(HEX_MESH).extractIsovalue(0.5, xAtNodes(GRID), null));

        MiVec3dSetI flow = new MiVec3dSetI() {
            // Returns the same vector at every node, so the field is uniform.
            public double[] get(long n) { return new double[] {1, 0.5, 0}; }
            public DataBinding getBinding() { return DataBinding.PER_NODE; }
            public String getName() { return "flow"; }
            public long getTimeStamp() { return 1; }
        };
        // The seed (0.1, 0.1, 1) lies inside the grid, which spans 0 to 2 on each axis.
        List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> lines = MiStreamlineExtractHexahedronIjk.getNewInstance(HEX_MESH)
                .extractStreamlines(flow, null, new double[] {0.1, 0.1, 1});
        MeXGeometryI line = lines.get(0).getGeometry();
        // The last point of the line is at index getSize() - 1.
        System.out.println("streamline from (0.1, 0.1, 1): " + line.getSize() + " points, ends at " + Arrays.toString(line.getCoord(line.getSize() - 1)));

        print("skin of the unstructured mesh", MiSkinExtractUnstructured.getNewInstance(UNSTRUCTURED).extractSkin(null));
        // Cell 0 spans x from 0 to 1 and cell 1 from 1 to 2, so x = 1.5 cuts cell 1 only.
        print("isosurface x = 1.5 of the unstructured mesh",
                MiIsosurfExtractUnstructured.getNewInstance(UNSTRUCTURED).extractIsovalue(1.5, xAtNodes(COORDS), null));
        MiPointProbeUnstructured probe = MiPointProbeUnstructured.getNewInstance(UNSTRUCTURED);
        // The point lies in cell 1, whose x range is 1 to 2.
        probe.setLocation(new double[] {1.25, 0.5, 0.5}, null);
        System.out.println("probe at (1.25, 0.5, 0.5): cell " + probe.getCellId() + ", x = " + probe.getValue(xAtNodes(COORDS)));

        try {
            // Only the instance is requested. A SoLicenseError thrown here is caught, its message
            // is printed, and main then returns normally.
            MiPlaneSliceExtractHexahedronIjk.getNewInstance(HEX_MESH);
        } catch (SoLicenseError e) {
            System.out.println("plane slice: " + e.getMessage());
        }
    }
}
