/*
 * Records the mesh, its type and the cell range bounds taken from the traversal state when built.
 * It also registers the mesh and cell range elements as dependencies. The number of bounds read
 * depends on the mesh type: 3 for both IJK volume types, 2 for curvilinear surfaces, and 1
 * otherwise. isOutdated checks validity against the current mesh element.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.caches.SoCache;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoCellRangesElement;
import com.calnedor.meshvizxlm.mapping.elements.MoMeshElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;

import java.util.Arrays;

/**
 * Cache invalidated when the mesh is changed.
 */
public class MxMeshCache extends SoCache {
    private MiMesh mesh;
    private MoMeshVizDataMapping.MeshType meshType;
    /**
     * Public, so callers can read and change these arrays directly, whereas the getters hand out
     * copies.
     */
    public long[] cellRangeBegins;
    public long[] cellRangeEnds;

    /**
     * Returns a copy, so changes made to the result do not reach the cached array.
     */
    public long[] getCellRangeEnds() {
        return Arrays.copyOf(cellRangeEnds, cellRangeEnds.length);
    }

    public MxMeshCache(SoState state) {
        super(state);
        addElement(state.getConstElement(MoMeshElement.class, SoElement.getClassStackIndex(MoMeshElement.class)));
        addElement(state.getConstElement(MoCellRangesElement.class, SoElement.getClassStackIndex(MoCellRangesElement.class)));
        MoMeshElement.Mesh m = MoMeshElement.getMesh(state);
        mesh = m.mesh;
        meshType = m.meshType;
        switch (meshType) {
            case VOLUME_MESH_HEXAHEDRON_IJK :
            case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK :
                cellRangeBegins = MoCellRangesElement.getBegin(state, 3);
                cellRangeEnds = MoCellRangesElement.getEnd(state, 3);
                break;
                case SURFACE_MESH_CURVILINEAR :
                cellRangeBegins = MoCellRangesElement.getBegin(state, 2);
                cellRangeEnds = MoCellRangesElement.getEnd(state, 2);
                break;
                default:
                cellRangeBegins = MoCellRangesElement.getBegin(state, 1);
                cellRangeEnds = MoCellRangesElement.getEnd(state, 1);
                break;
        }
    }

    public long[] getCellRangeBegins() {
        return Arrays.copyOf(cellRangeBegins, cellRangeBegins.length);
    }

    public MiMesh getMesh() {
        return mesh;
    }
    public MoMeshVizDataMapping.MeshType getMeshType() {
        return meshType;
    }

    /**
     * Negates the inherited isValid check made against the MoMeshElement currently in the state.
     */
    public boolean isOutdated(SoState state) {
        return !isValid(state, MoMeshElement.get(state));
    }
}
