package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

/**
 * The surface geometry handling node<br>
 * It extracts the surface of the current mesh and renders it through a MoSurfaceMesh child.
 */

public class MoMeshSurface extends  MoMeshRepresentation{

    public MoMeshSurface() {

        L.addChild(d_2);
        L_3=null;
    }

    @Override
    public void k(SoAction action) {

        SoState state = action.getState();
        MxAttributesManager.Mesh lMesh =k(state);
        if (lMesh.mesh!=null) {
            if (L_3 == null) {

                try {

                    L_3 = new MxSurfaceExtractorManager(lMesh.mesh, lMesh.meshType);
                    L_3.k(A);
                } catch (UnsupportedOperationException e) {
                    System.err.println(MoMeshVizDataMapping.k(""));
                    k_2();
                }
            }
            if (L_3!=null) {
                L_3.k(lMesh);
                k(state, lMesh.meshType);
            }
        }
    }

    @Override
    public void k_2() {
        super.k_2();
        L_3 = null;
        d_2.k_2();
    }

    /**
     * Perform the scalar set calculation, mesh extraction and renderer update
     */
    private void k(SoState state,MeshType meshType) {

        MeXSurfaceMeshUnstructured surface = null;
        try {
            surface = L_3.k(state);
        } catch (Exception e) {
            System.err.println(MoMeshRepresentationDetail.k("") + e.getMessage());
            e.printStackTrace();
            k_2();
        }
        if (surface != null) {
            try {
                MeXScalardSetI lScalar = L_3.k(state, d.getValue(), colorScalarSetId.getValue(), L_2);
                d_2.setSurfaceMesh(surface, lScalar, L_2);
            } catch (Exception e) {
                System.err.println(MoMeshVizDataMapping.k("") + e.getMessage());
                e.printStackTrace();
                k_2();
            }
        }
    }

    private MxSurfaceExtractorManager L_3;
    public MoSurfaceMesh d_2 = new MoSurfaceMesh();


    @Override
    public MiMesh k_4() {
        if (d_2==null)
            return null;
        return d_2.k_3();
    }

    @Override
    public MeshType k_3() {
        if (d_2==null)
            return MeshType.UNDEFINED_MESH;
        return d_2.k_4();
    }
}
