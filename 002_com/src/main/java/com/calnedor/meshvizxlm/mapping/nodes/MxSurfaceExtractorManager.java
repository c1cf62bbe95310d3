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
import unnamed.SurfaceExtractCurvilinear;
import unnamed.SurfaceExtractUnstructured;

public class MxSurfaceExtractorManager extends MxExtractorManager {

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getSurfaceMesh(SoState state){
        if (this.unstructuredExtractor != null) {
            MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
            return ((SurfaceExtractUnstructured) this.unstructuredExtractor).extractSurface(cellFilter);
        }
        else if (this.ijExtractor != null) {
            MiCellFilterIj cellFilter = MxAttributesManager.getCellFilterIj(state);
            return ((SurfaceExtractCurvilinear) this.ijExtractor).extractSurface(cellFilter);
        }

        return null;
    }


    public MeXScalardSetI getScalarSet(SoState state, SoNode firstParent, int whichIndex, MeshIndexDetail indexDetail) {
        if (this.unstructuredExtractor != null) {
            MiScalardSetI scalarSetI;
            if ((scalarSetI = MoMeshRepresentation.getScalarSetI(state, firstParent, whichIndex, indexDetail)) != null)
                return ((SurfaceExtractUnstructured) this.unstructuredExtractor).extractScalarSet(scalarSetI);
        }
        else if (ijExtractor != null) {
            MiScalardSetIj scalarSetIj;
            if ((scalarSetIj = MoMeshRepresentation.getScalarSetIj(state, firstParent, whichIndex, indexDetail)) != null)
                return ((SurfaceExtractCurvilinear) this.ijExtractor).extractScalarSet(scalarSetIj);
        }

        return null;
    }


    public MxSurfaceExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType type) throws UnsupportedOperationException {
        switch (type) {
            case SURFACE_MESH_UNSTRUCTURED:
                this.unstructuredExtractor = SurfaceExtractUnstructured.getNewInstance((MiSurfaceMeshUnstructured) mesh);
                break;
            case SURFACE_MESH_CURVILINEAR:
                this.ijExtractor = SurfaceExtractCurvilinear.getNewInstance((MiSurfaceMeshCurvilinear) mesh);
                break;
            default:
                throw new UnsupportedOperationException();
        }

    }
}
