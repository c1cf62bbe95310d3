/*
 * Extracts a surface mesh and its scalar sets from either an unstructured or a curvilinear surface
 * mesh. The constructor stores one extractor, in the inherited unstructuredExtractor or
 * ijExtractor, according to mesh type. Each method checks unstructuredExtractor first and casts
 * back to the concrete extractor class the constructor created. Cell filters come from
 * MxAttributesManager, and scalar sets come from MoMeshRepresentation by parent node and index.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.MeshIndexDetail;
import unnamed.SurfaceExtractor2;
import unnamed.SurfaceExtractor3;

public class MxSurfaceExtractorManager extends MxExtractorManager {

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getSurfaceMesh(SoState state){
        if (this.unstructuredExtractor != null) {
            MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
            return ((SurfaceExtractor2) this.unstructuredExtractor).extract(cellFilter);
        }
        else if (this.ijExtractor != null) {
            MiCellFilterIj cellFilter = MxAttributesManager.getCellFilterIj(state);
            return ((SurfaceExtractor3) this.ijExtractor).buildSurface(cellFilter);
        }

        return null;
    }


    /**
     * Returns null when no scalar set is found for the node and index, or when neither extractor
     * exists.
     */
    public MeXScalardSetI getScalarSet(SoState state, SoNode firstParent, int whichIndex, MeshIndexDetail indexDetail) {
        if (this.unstructuredExtractor != null) {
            MiScalardSetI scalarSetI;
            if ((scalarSetI = MoMeshRepresentation.getScalarSetI(state, firstParent, whichIndex, indexDetail)) != null)
                return ((SurfaceExtractor2) this.unstructuredExtractor).extractScalar(scalarSetI);
        }
        else if (ijExtractor != null) {
            MiScalardSetIj scalarSetIj;
            if ((scalarSetIj = MoMeshRepresentation.getScalarSetIj(state, firstParent, whichIndex, indexDetail)) != null)
                return ((SurfaceExtractor3) this.ijExtractor).extractScalarSet(scalarSetIj);
        }

        return null;
    }


    /**
     * A mesh whose class does not match type causes a ClassCastException; unsupported types throw
     * UnsupportedOperationException.
     */
    public MxSurfaceExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType type) throws UnsupportedOperationException {
        switch (type) {
            case SURFACE_MESH_UNSTRUCTURED:
                this.unstructuredExtractor = SurfaceExtractor2.create((MiSurfaceMeshUnstructured) mesh);
                break;
            case SURFACE_MESH_CURVILINEAR:
                this.ijExtractor = SurfaceExtractor3.create((MiSurfaceMeshCurvilinear) mesh);
                break;
            default:
                throw new UnsupportedOperationException();
        }

    }
}
