/*
 * Checks two mapping-node managers on a 2x2x2 hexahedron grid. Each test builds a manager on the
 * mesh, hands it a cell range through updateCellRanges, and checks the extractor's result for that
 * range.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import static com.calnedor.meshvizxlm.extractors.Meshes.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping.MeshType;
import org.junit.jupiter.api.Test;
import unnamed.IjkMeshExtractor;

/** A skin node's manager creates the real extractor and hands it the node's cell range. */
class MxSkinExtractorManagerTest {

    @Test
    void managerRunsTheRealExtractorOnItsCellRange() {
        MxSkinExtractorManager manager = new MxSkinExtractorManager(hexIjk(new Grid(2)), MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        MxAttributesManager.Mesh range = new MxAttributesManager.Mesh();
        range.meshType = MeshType.VOLUME_MESH_HEXAHEDRON_IJK;
        range.begin = new long[] {0, 0, 0};
        // Begin (0, 0, 0) and end (1, 2, 2) cover the cells with i = 0 and any j and k.
        range.end = new long[] {1, 2, 2};
        range.newCellRange = true;
        manager.updateCellRanges(range);
        // the skin of the cells i = 0: 16 faces
        assertEquals(16, manager.getHexahedronExtractor().extractSkin(null).getTopology().getNumCells());
    }

    @Test
    void vectorManagerHandsItsCellRangeToItsExtractor() {
        MxVectorExtractorManager manager = new MxVectorExtractorManager(hexIjk(new Grid(2)), MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        MxAttributesManager.Mesh range = new MxAttributesManager.Mesh();
        range.meshType = MeshType.VOLUME_MESH_HEXAHEDRON_IJK;
        range.begin = new long[] {0, 0, 0};
        // Begin (0, 0, 0) and end (1, 1, 1) cover only cell (0, 0, 0).
        range.end = new long[] {1, 1, 1};
        range.newCellRange = true;
        manager.updateCellRanges(range);
        // of the 8 cells, only the cell (0,0,0) carries a vector
        assertEquals(1, ((IjkMeshExtractor) manager.ijkExtractor).extractVec3Cells(vec3IjkCell(1, 0, 0), null).getOwner().nextValue());
    }
}
