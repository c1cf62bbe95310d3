/*
 * Exercises the cell extractors and shape helpers on small grids of unit cells. Extracted cells
 * must shrink toward their centre for every mesh kind, and a cached cell must be rescaled when it
 * is extracted again. A per-node vector extraction must keep only the nodes of live accepted
 * cells. Each volume shape helper must locate a point and return weights that rebuild it, and the
 * surface helper must end in the toolkit's licence check.
 */
package com.calnedor.meshvizxlm.extractors;

import static com.calnedor.meshvizxlm.extractors.Meshes.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.inventor.errors.SoLicenseError;
import com.calnedor.meshvizxlm.extractors.cell.*;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;
import unnamed.GeometryStamp;
import unnamed.HexahedronCellExtractor2;

class CellExtractTest {

    private static void assertInBox(MiMeshUnstructuredI<?, ?, ?> m, double[] min, double[] max) {
        // Every coordinate of every node must lie in the closed box; a failure prints the
        // offending point.
        for (List<Double> q : points(m))
            for (int d = 0; d < 3; d++) assertTrue(q.get(d) >= min[d] && q.get(d) <= max[d], q::toString);
    }

    @Test
    void extractedCellIsShrunkAroundItsCentre() {
        Grid g = new Grid(2);
        // Cell (1, 0, 0) spans 1 to 2 in x and 0 to 1 in y and z. Scale 0.5 around the centre
        // (1.5, 0.5, 0.5) leaves a half-width of 0.25.
        double[] min = {1.25, 0.25, 0.25}, max = {1.75, 0.75, 0.75};
        for (MiMeshUnstructuredI<?, ?, ?> cell : List.of(
                MiCellExtractHexahedronIjk.getNewInstance(hexIjk(g)).extractCell(new int[] {1, 0, 0}, 0.5, null),
                MiCellExtractIjk.getNewInstance(vertexHexIjk(g)).extractCell(new int[] {1, 0, 0}, 0.5, null),
                MiCellExtractUnstructured.getNewInstance(unstructured(g)).extractCell(new TreeSet<>(List.of(1L)), 0.5, null))) {
            // A hexahedron comes back as six faces over eight distinct nodes.
            assertEquals(6, cell.getTopology().getNumCells());
            assertEquals(8, points(cell).size());
            assertInBox(cell, min, max);
        }
        // Surface cell (1, 0) comes back as a single quadrangle in the z = 0 plane.
        MiMeshUnstructuredI<?, ?, ?> quad = MiCellExtractIj.getNewInstance(surfaceIj(g)).extractCell(new long[] {1, 0}, 0.5, null);
        assertEquals(1, quad.getTopology().getNumCells());
        assertInBox(quad, new double[] {1.25, 0.25, 0}, new double[] {1.75, 0.75, 0});
    }

    @Test
    void rescalingACellReExtractedAtFullSizeShrinksIt() {
        MiCellExtractUnstructured x = MiCellExtractUnstructured.getNewInstance(unstructured(new Grid(2)));
        x.extractCell(new TreeSet<>(List.of(1L)), 0.5, null);
        // Extracting cell 0 again, first at scale 1 and then at 0.5, must give the shrunk box from
        // 0.25 to 0.75, not the full cell.
        x.extractCell(new TreeSet<>(List.of(0L)), 1, null);
        assertInBox(x.extractCell(new TreeSet<>(List.of(0L)), 0.5, null), new double[] {0.25, 0.25, 0.25}, new double[] {0.75, 0.75, 0.75});
    }

    @Test
    void perNodeVectorsOfAHexahedronIjkMeshStandAtTheNodesOfItsLiveAcceptedCells() {
        // cell (1, 1, 0) is dead and the filter keeps i = 1: cells (1, 0, 0), (1, 0, 1), (1, 1, 1)
        GeometryStamp nodes = HexahedronCellExtractor2.create(hexIjk(new Grid(2, 3L))).extractCells(vec3I(1, 0, 0), filterIjk((i, j, k) -> i == 1));
        Set<List<Double>> at = new HashSet<>();
        for (long n = 0; n < nodes.getOwner().nextValue(); n++) {
            double[] x = nodes.getGeometry().getCoord(nodes.getOwner().mapValue(n));
            at.add(p(x[0], x[1], x[2]));
        }
        // The nodes are x in {1, 2} times eight (y, z) pairs. Cell (1, 0, 0) gives (0,0), (1,0),
        // (0,1) and (1,1), cell (1, 0, 1) adds (0,2) and (1,2), and cell (1, 1, 1) adds (2,1) and
        // (2,2). That makes 16 positions with no duplicates.
        assertEquals(16, nodes.getOwner().nextValue());
        assertEquals(16, at.size());
        // A node at y 2, z 0 touches no accepted live cell, so none may appear.
        for (List<Double> q : at) assertTrue(q.get(0) >= 1 && !(q.get(1) == 2 && q.get(2) == 0), q::toString);
    }

    @Test
    void shapeHelpersLocateAPointAndGiveTheWeightsThatRebuildIt() {
        // These are the eight corners of the cube from 0 to 2 on each axis; the cells below pick
        // their nodes from it by index.
        double[][] nodes = {{0, 0, 0}, {2, 0, 0}, {0, 2, 0}, {0, 0, 2}, {2, 0, 2}, {0, 2, 2}, {2, 2, 0}, {2, 2, 2}};
        MiGeometryI geo = new MiGeometryI() {
            public double[] getCoord(long n) { return nodes[(int) n]; }
            public String getNodeName(long n) { return null; }
            public long getTimeStamp() { return 1; }
        };
        // The point in lies inside every shape: for the tetrahedron, 0.4 + 0.6 + 0.2 = 1.2 ≤ 2,
        // and for the pyramid with apex (0, 0, 2) the cross-section at z 0.2 still reaches 1.8.
        // The point out has z = 2.5, above every node.
        double[] in = {0.4, 0.6, 0.2}, out = {1.5, 1.5, 2.5};
        interface Inside { boolean test(Cell c, double[] p, double[] w); }
        Object[][] cases = {
            {new Cell(0, 1, 6, 2, 3, 4, 7, 5), (Inside) (c, p, w) -> MxHexahedronCellExtract.isPointInsideCell(geo, c, p, w)},
            {new Cell(0, 1, 2, 3), (Inside) (c, p, w) -> MxTetrahedronCellExtract.isPointInsideCell(geo, c, p, w)},
            {new Cell(0, 1, 2, 3, 4, 5), (Inside) (c, p, w) -> MxWedgeCellExtract.isPointInsideCell(geo, c, p, w)},
            {new Cell(0, 1, 6, 2, 3), (Inside) (c, p, w) -> MxPyramidCellExtract.isPointInsideCell(geo, c, p, w)}};
        for (Object[] k : cases) {
            Cell cell = (Cell) k[0];
            Inside inside = (Inside) k[1];
            double[] w = new double[cell.getNumNodes()], rebuilt = new double[3];
            assertTrue(inside.test(cell, in, w));
            for (int n = 0; n < w.length; n++)
                for (int d = 0; d < 3; d++) rebuilt[d] += w[n] * nodes[(int) cell.getNodeIndex(n)][d];
            assertArrayEquals(in, rebuilt, 1e-3);
            assertFalse(inside.test(cell, out, w));
        }
    }

    @Test
    void surfaceCellHelpersEndInTheToolkit() {
        MiGeometryI geo = geometryI(new Grid(1));
        // The quadrangle helper reaches the toolkit, which refuses with its licence error.
        assertThrows(SoLicenseError.class, () -> MxQuadrangleCellExtract.isPointInsideCell(geo, new Cell(0, 1, 3, 2), new double[] {0.5, 0.5, 0}, new double[4]));
    }
}
