/*
 * Builds small hand-made meshes for the extractor tests and reads back what the extractors return.
 * A Grid holds the arrays of an n x n x n block of unit cubes, with nodes at integer points. Every
 * mesh kind below reads those same arrays through anonymous or small adapter classes, so the dead
 * set given to the Grid shows up in all of them. The data-set factories sample a lambda f either
 * at node coordinates or at cell centres. points and line turn an extracted mesh back into plain
 * coordinate lists that tests can compare.
 */
package com.calnedor.meshvizxlm.extractors;

import com.calnedor.meshvizxlm.extractors.cell.MxHexahedronCellExtract;
import com.calnedor.meshvizxlm.mesh.*;
import com.calnedor.meshvizxlm.mesh.cell.*;
import com.calnedor.meshvizxlm.mesh.data.*;
import com.calnedor.meshvizxlm.mesh.geometry.*;
import com.calnedor.meshvizxlm.mesh.topology.*;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.ToDoubleFunction;

/**
 * Small meshes built from the test's own arrays, implementing the mesh interfaces as a caller
 * would: an n x n x n grid of unit hexahedra with nodes at integer points, in the four kinds the
 * extractors take (hexahedron Ijk, vertex hexahedron Ijk, unstructured, curvilinear Ij surface).
 */
public final class Meshes {
    private Meshes() {}

    /** Local nodes of the six quad facets of a hexahedron (0-3 bottom, 4-7 top). */
    public static final int[][] HEX_FACETS = {{0, 3, 2, 1}, {4, 5, 6, 7}, {0, 1, 5, 4}, {1, 2, 6, 5}, {2, 3, 7, 6}, {3, 0, 4, 7}};
    /**
     * The unit offsets (i, j, k) of the eight hexahedron corners, in the same order HEX_FACETS
     * uses: 0-3 go round the k = 0 face and 4-7 sit above them.
     */
    private static final int[][] HEX_CORNERS = {{0, 0, 0}, {1, 0, 0}, {1, 1, 0}, {0, 1, 0}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1}};

    /** The grid's arrays: node coordinates and the 8 node ids of each cell, i fastest. */
    public static final class Grid {
        /**
         * Number of cells along each axis; the grid has n + 1 nodes per axis.
         */
        final int n;
        /**
         * Node coordinates indexed by node id, where id = i + (n+1) * (j + (n+1) * k).
         */
        final double[][] coords;
        final long[][] cells;
        /**
         * Ids of dead cells, which must be Long so that contains matches the long ids the
         * topologies pass in.
         */
        final Set<Long> dead;

        /**
         * Set.of rejects a repeated or null id with an exception, so each dead cell may be given
         * only once.
         */
        public Grid(int n, Long... dead) {
            this.n = n;
            this.dead = Set.of(dead);
            // For n = 2, m = 3 gives 27 nodes; node (1, 1, 1) gets id 1 + 3 * (1 + 3 * 1) = 13.
            int m = n + 1;
            coords = new double[m * m * m][];
            for (int k = 0; k < m; k++)
                for (int j = 0; j < m; j++)
                    for (int i = 0; i < m; i++) coords[i + m * (j + m * k)] = new double[] {i, j, k};
            // Node ids of each cell, in HEX_CORNERS order. For cell (0, 0, 0) of a 2-grid, corner
            // 6 at offset (1, 1, 1) gets node 13, the grid's centre node.
            cells = new long[n * n * n][8];
            for (int k = 0; k < n; k++)
                for (int j = 0; j < n; j++)
                    for (int i = 0; i < n; i++)
                        for (int c = 0; c < 8; c++) {
                            int[] o = HEX_CORNERS[c];
                            cells[cell(i, j, k)][c] = (i + o[0]) + m * ((j + o[1]) + m * (k + o[2]));
                        }
        }

        /**
         * Cell id with i fastest; for n = 2, cell (1, 0, 0) is 1, (0, 1, 0) is 2 and (0, 0, 1) is
         * 4.
         */
        int cell(int i, int j, int k) { return i + n * (j + n * k); }

        /**
         * Mean of the cell's eight node coordinates. Cell 1 of a 2-grid has its centre at (1.5,
         * 0.5, 0.5).
         */
        double[] center(long c) {
            double[] s = new double[3];
            for (long id : cells[(int) c]) for (int d = 0; d < 3; d++) s[d] += coords[(int) id][d] / 8;
            return s;
        }
    }

    // ---- geometry and topology pieces shared by the kinds ----

    public static MiGeometryI geometryI(Grid g) {
        // Node geometry addressed by node id; getCoord hands back the grid's stored array itself.
        // Every timestamp in this class is the constant 1.
        return new MiGeometryI() {
            public double[] getCoord(long n) { return g.coords[(int) n]; }
            public String getNodeName(long n) { return null; }
            public long getTimeStamp() { return 1; }
        };
    }

    /**
     * Ijk topology shared by the hexahedron and vertex-hexahedron kinds, with n cells along each
     * axis.
     */
    public static abstract class TopologyIjk implements MiTopologyIjk {
        final Grid g;
        TopologyIjk(Grid g) { this.g = g; }
        /**
         * The cast makes the boxed key a Long. An Integer key would never equal the Long ids in
         * the set, and no cell would read as dead.
         */
        public boolean isDead(int i, int j, int k) { return g.dead.contains((long) g.cell(i, j, k)); }
        public String getCellName(int i, int j, int k) { return null; }
        public int getNumCellsI() { return g.n; }
        public int getNumCellsJ() { return g.n; }
        public int getNumCellsK() { return g.n; }
        public long getTimeStamp() { return 1; }
        public boolean hasDeadCells() { return !g.dead.isEmpty(); }
    }

    /**
     * Explicit hexahedron topology whose node ids come straight from the grid's cell arrays.
     */
    public static final class HexTopology extends TopologyIjk implements MiHexahedronTopologyExplicitIjk {
        HexTopology(Grid g) { super(g); }
        public long[] getCellNodeIndices(int i, int j, int k, long[] ids) {
            // Fills the caller's array when one is given, otherwise a new one; a given array must
            // hold at least 8 entries.
            if (ids == null) ids = new long[8];
            System.arraycopy(g.cells[g.cell(i, j, k)], 0, ids, 0, 8);
            return ids;
        }
        /**
         * One past the last node id, which is the node count (27 for n = 2).
         */
        public long getEndNodeId() { return g.coords.length; }
        public StorageLayoutIJK getStorageLayout() { return StorageLayoutIJK.KJI; }
    }

    /**
     * Per-cell coordinates for the vertex-hexahedron kind, which has no shared node ids.
     */
    public static final class HexGeometry implements MiGeometryHexahedronIjk {
        final Grid g;
        HexGeometry(Grid g) { this.g = g; }
        /**
         * Writes 24 doubles, with corner c at out[3c .. 3c+2] in HEX_CORNERS order; out must hold
         * at least 24.
         */
        public void getCellCoords(int i, int j, int k, double[] out) {
            long[] ids = g.cells[g.cell(i, j, k)];
            for (int c = 0; c < 8; c++) System.arraycopy(g.coords[(int) ids[c]], 0, out, 3 * c, 3);
        }
        /**
         * Reports the layout in which the four k-min corners come first, matching HEX_CORNERS.
         */
        public CellStorageLayout getCellStorageLayout() { return CellStorageLayout.K_MIN_FIRST; }
        public StorageLayoutIJK getStorageLayout() { return StorageLayoutIJK.KJI; }
        public long getTimeStamp() { return 1; }
    }

    /** A caller's cell on the given nodes; as a hexahedron, its rules come from MxHexahedronCellExtract. */
    public static final class Cell implements MiVolumeCell, MiSurfaceCell {
        /**
         * Keeps the array it is given rather than a copy; for unstructured cells this is the
         * grid's own row.
         */
        final long[] ids;
        public Cell(long... ids) { this.ids = ids; }
        public int getNumNodes() { return ids.length; }
        public long getNodeIndex(int n) { return ids[n]; }
        public int getNumFacets() { return 6; }
        /**
         * Maps facet f's four local nodes to global ids through HEX_FACETS. It allocates a new
         * array when out is null or shorter than 4.
         */
        public long[] getNodesIndexOfFacet(int f, long[] out) {
            if (out == null || out.length < 4) out = new long[4];
            for (int n = 0; n < 4; n++) out[n] = ids[HEX_FACETS[f][n]];
            return out;
        }
        public double[] getFacetCenter(int f, MiGeometryI geo) {
            double[] s = new double[3];
            for (int n : HEX_FACETS[f]) for (int d = 0; d < 3; d++) s[d] += geo.getCoord(ids[n])[d] / 4;
            return s;
        }
        public double[] getCenter(MiGeometryI geo) {
            double[] s = new double[3];
            for (long id : ids) for (int d = 0; d < 3; d++) s[d] += geo.getCoord(id)[d] / 8;
            return s;
        }
        public double getRelativeSize(MiGeometryI geo) { return MxHexahedronCellExtract.getLongestEdgeLength(geo, this); }
        public boolean isPointInsideCell(MiGeometryI geo, double[] p, double[] weights) {
            return MxHexahedronCellExtract.isPointInsideCell(geo, this, p, weights);
        }
        /**
         * Sets bit n when local node n is inside. inside is indexed by node id minus begin. For
         * example, with only nodes 0 and 3 inside, the id is 1 | 8 = 9.
         */
        public int getMarchingCaseId(boolean[] inside, long begin) {
            int id = 0;
            for (int n = 0; n < 8; n++) if (inside[(int) (ids[n] - begin)]) id |= 1 << n;
            // All eight inside (0xFF) is folded into 0, the same case as none inside, so a cell
            // wholly on one side gets the uncut case.
            return id == 0xFF ? 0 : id;
        }
        public int[] getIsosurfTopology(int caseId, int[] edges) { return MxHexahedronCellExtract.getIsosurfTopology(caseId, edges); }
    }

    // ---- the mesh kinds ----

    public static MiVolumeMeshHexahedronIjk<MiHexahedronTopologyExplicitIjk, MiGeometryI> hexIjk(Grid g) {
        // Topology and geometry are built once, so every getTopology and getGeometry call returns
        // the same objects.
        HexTopology t = new HexTopology(g);
        MiGeometryI geo = geometryI(g);
        return new MiVolumeMeshHexahedronIjk<>() {
            public MiHexahedronTopologyExplicitIjk getTopology() { return t; }
            public MiGeometryI getGeometry() { return geo; }
        };
    }

    public static MiVolumeMeshVertexHexahedronIjk<MiTopologyIjk, MiGeometryHexahedronIjk> vertexHexIjk(Grid g) {
        // TopologyIjk is abstract, so an empty anonymous subclass is enough to instantiate it.
        MiTopologyIjk t = new TopologyIjk(g) {};
        MiGeometryHexahedronIjk geo = new HexGeometry(g);
        return new MiVolumeMeshVertexHexahedronIjk<>() {
            public MiTopologyIjk getTopology() { return t; }
            public MiGeometryHexahedronIjk getGeometry() { return geo; }
        };
    }

    public static MiVolumeMeshUnstructured<MiVolumeCell, MiVolumeTopologyExplicitI<MiVolumeCell>, MiGeometryI> unstructured(Grid g) {
        MiGeometryI geo = geometryI(g);
        MiVolumeTopologyExplicitI<MiVolumeCell> t = new MiVolumeTopologyExplicitI<>() {
            // Each call wraps the grid's row in a new Cell, so unstructured cell c has the same id
            // as grid cell c.
            public MiVolumeCell getCell(long c) { return new Cell(g.cells[(int) c]); }
            public long getBeginNodeId() { return 0; }
            public long getEndNodeId() { return g.coords.length; }
            // c is already a long, so it boxes to Long and matches the dead set with no cast.
            public boolean isDead(long c) { return g.dead.contains(c); }
            public String getCellName(long c) { return null; }
            public long getNumCells() { return g.cells.length; }
            public long getTimeStamp() { return 1; }
            public boolean hasDeadCells() { return !g.dead.isEmpty(); }
        };
        return new MiVolumeMeshUnstructured<>() {
            public MiVolumeTopologyExplicitI<MiVolumeCell> getTopology() { return t; }
            public MiGeometryI getGeometry() { return geo; }
        };
    }

    /** The bottom layer (k = 0) of the grid's nodes as an n x n curvilinear surface. */
    public static MiSurfaceMeshCurvilinear<MiTopologyIj, MiGeometryIj> surfaceIj(Grid g) {
        // Cell (i, j) of the surface is dead when cell (i, j, 0) of the grid is.
        MiTopologyIj t = new MiTopologyIj() {
            public boolean isDead(long i, long j) { return g.dead.contains((long) g.cell((int) i, (int) j, 0)); }
            public String getCellName(long i, long j) { return null; }
            public long getNumCellsI() { return g.n; }
            public long getNumCellsJ() { return g.n; }
            public long getTimeStamp() { return 1; }
            public boolean hasDeadCells() { return !g.dead.isEmpty(); }
        };
        MiGeometryIj geo = new MiGeometryIj() {
            // Node (i, j) of the k = 0 layer has id i + (n+1) * j, which is the grid's node id
            // with k = 0.
            public double[] getCoord(long i, long j) { return g.coords[(int) (i + (g.n + 1) * j)]; }
            public String getNodeName(long i, long j) { return null; }
            public long getTimeStamp() { return 1; }
        };
        return new MiSurfaceMeshCurvilinear<>() {
            public MiTopologyIj getTopology() { return t; }
            public MiGeometryIj getGeometry() { return geo; }
        };
    }

    /**
     * Test for a cell given by its (i, j, k) indices, used to build Ijk cell filters.
     */
    public interface IjkPredicate { boolean test(int i, int j, int k); }

    /**
     * Adapts a lambda to an Ijk cell filter; the filter keeps a cell when the lambda returns true.
     */
    public static MiCellFilterIjk filterIjk(IjkPredicate accept) {
        return new MiCellFilterIjk() {
            public boolean acceptCell(int i, int j, int k) { return accept.test(i, j, k); }
            public long getTimeStamp() { return 1; }
        };
    }

    /**
     * Adapts a lambda on unstructured cell ids to a cell filter, for example c -> c != 4 to drop
     * cell (0, 0, 1).
     */
    public static MiCellFilterI filterI(java.util.function.LongPredicate accept) {
        return new MiCellFilterI() {
            public boolean acceptCell(long c) { return accept.test(c); }
            public long getTimeStamp() { return 1; }
        };
    }

    // ---- data sets: a field f(x, y, z) sampled at the nodes, or at the cell centres ----

    public static MiScalardSetI scalarI(Grid g, DataBinding b, ToDoubleFunction<double[]> f) {
        return new MiScalardSetI() {
            // Per-node binding treats n as a node id. Any other binding treats n as a cell id and
            // samples f at that cell's centre, so f = x gives 1.5 for cell 1.
            public double get(long n) { return f.applyAsDouble(b == DataBinding.PER_NODE ? g.coords[(int) n] : g.center(n)); }
            public DataBinding getBinding() { return b; }
            public String getName() { return "f"; }
            public long getTimeStamp() { return 1; }
        };
    }

    public static MiScalardSetIjk scalarIjk(Grid g, DataBinding b, ToDoubleFunction<double[]> f) {
        return new MiScalardSetIjk() {
            // Per-node binding passes (i, j, k) itself as the point, which works because node (i,
            // j, k) lies at those coordinates. Any other binding samples the cell's centre.
            public double get(int i, int j, int k) { return f.applyAsDouble(b == DataBinding.PER_NODE ? new double[] {i, j, k} : g.center(g.cell(i, j, k))); }
            public StorageLayoutIJK getStorageLayout() { return StorageLayoutIJK.KJI; }
            public DataBinding getBinding() { return b; }
            public String getName() { return "f"; }
            public long getTimeStamp() { return 1; }
        };
    }

    /** A constant vector field v at the nodes. */
    public static MiVec3dSetI vec3I(double... v) {
        return new MiVec3dSetI() {
            // Returns a fresh copy each time, so a caller writing into the result cannot change v.
            public double[] get(long n) { return v.clone(); }
            public DataBinding getBinding() { return DataBinding.PER_NODE; }
            public String getName() { return "v"; }
            public long getTimeStamp() { return 1; }
        };
    }

    /** A constant vector field v per cell. */
    public static MiVec3dSetIjk vec3IjkCell(double... v) {
        // The same constant vector for every cell, bound per cell.
        return new MiVec3dSetIjk() {
            public double[] get(int i, int j, int k) { return v.clone(); }
            public StorageLayoutIJK getStorageLayout() { return StorageLayoutIJK.KJI; }
            public DataBinding getBinding() { return DataBinding.PER_CELL; }
            public String getName() { return "v"; }
            public long getTimeStamp() { return 1; }
        };
    }

    // ---- reading the results ----

    public static List<Double> p(double x, double y, double z) { return List.of(x, y, z); }

    /** The distinct points of the cells of an extracted mesh. */
    public static Set<List<Double>> points(MiMeshUnstructuredI<?, ?, ?> m) {
        // Coordinates become List<Double> so that equal points from different node ids merge in
        // the set.
        Set<List<Double>> s = new HashSet<>();
        // Walks every cell and every node of each cell, so nodes that no cell uses are not
        // counted.
        for (long c = 0; c < m.getTopology().getNumCells(); c++) {
            MiCell cell = m.getTopology().getCell(c);
            for (int n = 0; n < cell.getNumNodes(); n++) {
                double[] x = m.getGeometry().getCoord(cell.getNodeIndex(n));
                s.add(p(x[0], x[1], x[2]));
            }
        }
        return s;
    }

    /** The points of a line, in order. */
    public static List<double[]> line(MiLineMeshCurvilinear<?, ?> m, long size) {
        // Reads node ids 0 to size - 1 in id order; size is given by the caller rather than read
        // from the mesh.
        List<double[]> l = new ArrayList<>();
        for (long n = 0; n < size; n++) l.add(m.getGeometry().getCoord(n));
        return l;
    }
}
