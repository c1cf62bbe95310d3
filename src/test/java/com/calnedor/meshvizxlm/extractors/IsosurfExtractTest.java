package com.calnedor.meshvizxlm.extractors;

import static com.calnedor.meshvizxlm.extractors.Meshes.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractIjk;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

/** Isosurfaces of the field f = x on a 2x2x2 grid: a plane x = const through the grid's nodes in y and z. */
class IsosurfExtractTest {

    /**
     * The points of x = const, with j from j0 and k from k0 up to 2: nine points for
     * planeAt(0.25), six for (0.25, 0, 1), four for (0.25, 1, 1).
     */
    private static Set<List<Double>> planeAt(double x, int j0, int k0) {
        Set<List<Double>> s = new HashSet<>();
        for (int j = j0; j <= 2; j++) for (int k = k0; k <= 2; k++) s.add(p(x, j, k));
        return s;
    }

    private static Set<List<Double>> planeAt(double x) { return planeAt(x, 0, 0); }

    @Test
    void isosurfaceVerticesLieAtTheInterpolatedIsoPoints() {
        Grid g = new Grid(2);
        // With f = x at the nodes, 0.25 lies a quarter of the way along each edge from x = 0 to x
        // = 1.
        assertEquals(planeAt(0.25), points(MiIsosurfExtractHexahedronIjk.getNewInstance(hexIjk(g))
                .extractIsovalue(0.25, scalarI(g, DataBinding.PER_NODE, x -> x[0]), null)));
        assertEquals(planeAt(0.25), points(MiIsosurfExtractUnstructured.getNewInstance(unstructured(g))
                .extractIsovalue(0.25, scalarI(g, DataBinding.PER_NODE, x -> x[0]), null)));
        // per-cell data: a node takes the mean of its cells, 0.5 at x = 0 and 1 at x = 1
        assertEquals(planeAt(0.5), points(MiIsosurfExtractIjk.getNewInstance(vertexHexIjk(g))
                .extractIsovalue(0.75, scalarIjk(g, DataBinding.PER_CELL, x -> x[0]), null)));
    }

    @Test
    void deadAndFilteredOutCellsAreNotCut() {
        // cells (0, 0, 0) and (0, 1, 0) dead: only the cells i = 0 of the layer k = 1 are cut
        Grid g = new Grid(2, 0L, 2L);
        // Cell ids count i + 2 (j + 2 k), so dead ids 0 and 2 are cells (0, 0, 0) and (0, 1, 0),
        // and cell 4 is (0, 0, 1).
        assertEquals(planeAt(0.25, 0, 1), points(MiIsosurfExtractHexahedronIjk.getNewInstance(hexIjk(g))
                .extractIsovalue(0.25, scalarI(g, DataBinding.PER_NODE, x -> x[0]), null)));
        // and the filter leaves out cell (0, 0, 1) too
        assertEquals(planeAt(0.25, 1, 1), points(MiIsosurfExtractUnstructured.getNewInstance(unstructured(g))
                .extractIsovalue(0.25, scalarI(g, DataBinding.PER_NODE, x -> x[0]), filterI(c -> c != 4))));
    }
}
