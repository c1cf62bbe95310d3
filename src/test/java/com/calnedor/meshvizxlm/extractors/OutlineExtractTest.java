/*
 * Runs the outline extractors for the hexahedron Ijk, vertex-hexahedron Ijk and unstructured kinds
 * on a 2x2x2 grid and checks that each outline is the box's edges. It also checks that the Ij
 * extractor returns the border of the grid's bottom-layer surface.
 */
package com.calnedor.meshvizxlm.extractors;

import static com.calnedor.meshvizxlm.extractors.Meshes.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIj;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIjk;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import java.util.List;
import org.junit.jupiter.api.Test;

class OutlineExtractTest {

    @Test
    void outlineRunsAlongTheBoxEdgesOrTheSurfaceBorder() {
        Grid g = new Grid(2);
        // the 12 edges of the 2x2x2 box, two segments each: 8 corners and 12 mid-edge nodes
        for (MiMeshUnstructuredI<?, ?, ?> outline : List.of(
                MiOutlineExtractHexahedronIjk.getNewInstance(hexIjk(g)).extractOutline(null),
                MiOutlineExtractIjk.getNewInstance(vertexHexIjk(g)).extractOutline(null),
                MiOutlineExtractUnstructured.getNewInstance(unstructured(g)).extractOutline(null))) {
            // 12 box edges, each split by the grid's midline into 2 segments, give 24 cells.
            assertEquals(24, outline.getTopology().getNumCells());
            // 8 corners plus one midpoint on each of the 12 edges give 20 points.
            assertEquals(20, points(outline).size());
            // A point on a box edge has at least two coordinates at a box bound (0 or 2); for
            // example, the midpoint (1, 0, 2).
            for (List<Double> q : points(outline))
                assertTrue(q.stream().filter(c -> c == 0 || c == 2).count() >= 2, q::toString);
        }
        // the border of the 2x2 surface: 8 segments through its 8 border nodes
        MiMeshUnstructuredI<?, ?, ?> border = MiOutlineExtractIj.getNewInstance(surfaceIj(g)).extractOutline(null);
        // Four sides of the 2x2 square, each with 2 segments. The border uses 8 of the 9 nodes and
        // leaves out the centre (1, 1, 0).
        assertEquals(8, border.getTopology().getNumCells());
        assertEquals(8, points(border).size());
    }
}
