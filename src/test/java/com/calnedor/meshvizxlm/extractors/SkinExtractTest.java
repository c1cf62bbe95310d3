/*
 * Runs the skin extractors for the three volume kinds on a 2x2x2 grid. The checks cover the
 * boundary faces, what happens when a cell is dead or filtered out, and how the unstructured skin
 * maps per-cell and per-node data onto its faces and nodes.
 */
package com.calnedor.meshvizxlm.extractors;

import static com.calnedor.meshvizxlm.extractors.Meshes.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractIjk;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import java.util.List;
import org.junit.jupiter.api.Test;

class SkinExtractTest {
    /**
     * (1, 1, 1) is the one interior node of the full grid; (0, 0, 0) belongs only to cell 0.
     */
    private static final List<Double> CENTRE = p(1, 1, 1), CORNER = p(0, 0, 0);

    @Test
    void skinOfA2x2x2MeshHas24FacesOnItsBoundary() {
        Grid g = new Grid(2);
        for (MiMeshUnstructuredI<?, ?, ?> skin : List.of(
                MiSkinExtractHexahedronIjk.getNewInstance(hexIjk(g)).extractSkin(null),
                MiSkinExtractIjk.getNewInstance(vertexHexIjk(g)).extractSkin(null),
                MiSkinExtractUnstructured.getNewInstance(unstructured(g)).extractSkin(null))) {
            // 6 box sides, each covered by 4 quads, give 24 faces.
            assertEquals(24, skin.getTopology().getNumCells());
            // All 27 nodes except the interior centre node give 26 points.
            assertEquals(26, points(skin).size());
            assertFalse(points(skin).contains(CENTRE));
        }
        // the line skin: the 48 distinct edges of those faces
        assertEquals(48, MiSkinExtractUnstructured.getNewInstance(unstructured(g)).extractLineSkin(null).getTopology().getNumCells());
    }

    @Test
    void deadAndFilteredOutCellsAreLeftOut() {
        Grid d = new Grid(2, 0L);
        for (MiMeshUnstructuredI<?, ?, ?> skin : List.of(
                MiSkinExtractHexahedronIjk.getNewInstance(hexIjk(d)).extractSkin(null),
                MiSkinExtractIjk.getNewInstance(vertexHexIjk(d)).extractSkin(null),
                MiSkinExtractUnstructured.getNewInstance(unstructured(d)).extractSkin(null))) {
            // Dropping corner cell 0 removes its 3 outer faces and exposes its 3 inner ones, so
            // the count stays at 24.
            assertEquals(24, skin.getTopology().getNumCells());
            // The faces exposed around the missing cell reach the centre node, and no remaining
            // cell uses the corner node (0, 0, 0).
            assertTrue(points(skin).contains(CENTRE));
            assertFalse(points(skin).contains(CORNER));
        }
        Grid g = new Grid(2);
        // Keeping only cell (0, 0, 0) leaves that one cube's 6 faces.
        assertEquals(6, MiSkinExtractHexahedronIjk.getNewInstance(hexIjk(g))
                .extractSkin(filterIjk((i, j, k) -> i + j + k == 0)).getTopology().getNumCells());
        assertEquals(6, MiSkinExtractUnstructured.getNewInstance(unstructured(g))
                .extractSkin(filterI(c -> c == 0)).getTopology().getNumCells());
    }

    @Test
    void perCellDataFollowsTheFacesAndPerNodeDataTheNodes() {
        Grid g = new Grid(2);
        MiSkinExtractUnstructured extract = MiSkinExtractUnstructured.getNewInstance(unstructured(g));
        MiMeshUnstructuredI<?, ?, ?> skin = extract.extractSkin(null);
        MeXScalardSetI perCell = extract.extractScalarSet(scalarI(g, DataBinding.PER_CELL, x -> x[0]));
        MeXScalardSetI perNode = extract.extractScalarSet(scalarI(g, DataBinding.PER_NODE, x -> x[0]));
        assertEquals(24, perCell.getSize());
        for (long c = 0; c < 24; c++) {
            var face = skin.getTopology().getCell(c);
            double maxX = 0;
            for (int n = 0; n < 4; n++) maxX = Math.max(maxX, skin.getGeometry().getCoord(face.getNodeIndex(n))[0]);
            // A face with a node at x = 2 belongs to a cell with i = 1, whose centre x is 1.5.
            // Every other skin face, including those in the x = 0 plane, belongs to a cell with i
            // = 0 and gets 0.5.
            assertEquals(maxX > 1 ? 1.5 : 0.5, perCell.get(c));
        }
        // One per-node value for each of the 26 skin nodes, equal to that node's x.
        assertEquals(26, perNode.getSize());
        for (long n = 0; n < 26; n++) assertEquals(skin.getGeometry().getCoord(n)[0], perNode.get(n));
    }
}
