/*
 * Runs the slab extractors on a 2x2x2 grid. It checks that an inner slab gives the closed skin of
 * its cells, while a slab starting at the grid's first layer gives a single sheet of faces.
 */
package com.calnedor.meshvizxlm.extractors;

import static com.calnedor.meshvizxlm.extractors.Meshes.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractIjk;
import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import java.util.List;
import org.junit.jupiter.api.Test;

class SlabExtractTest {

    @Test
    void slabIsTheSkinOfItsCellsOrASheetWhenItStartsTheGrid() {
        Grid g = new Grid(2);
        // cells i = 1, one thick: 4 faces at x = 1, 4 at x = 2 and 8 around
        MiMeshUnstructuredI<?, ?, ?> slab = MiSlabExtractHexahedronIjk.getNewInstance(hexIjk(g)).extractSlab(1, 1, Dimension.I, null);
        // One layer of 4 cells: 4 faces at x = 1, 4 at x = 2, and 2 on each of the 4 sides.
        assertEquals(16, slab.getTopology().getNumCells());
        for (List<Double> q : points(slab)) assertTrue(q.get(0) >= 1, q::toString);
        // cells j = 0, from the grid's start: a sheet of their 4 faces on y = 0
        for (MiMeshUnstructuredI<?, ?, ?> sheet : List.of(
                MiSlabExtractHexahedronIjk.getNewInstance(hexIjk(g)).extractSlab(0, 1, Dimension.J, null),
                MiSlabExtractIjk.getNewInstance(vertexHexIjk(g)).extractSlab(0, 1, Dimension.J, null))) {
            assertEquals(4, sheet.getTopology().getNumCells());
            // All sheet points lie on y = 0, the grid's start along J.
            for (List<Double> q : points(sheet)) assertEquals(0.0, q.get(1), q::toString);
        }
    }
}
