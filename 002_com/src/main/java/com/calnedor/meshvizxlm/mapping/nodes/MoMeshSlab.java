package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractIjk;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

public class MoMeshSlab extends MoMeshRepresentation {

    public MoSurfaceMesh L_3 = new MoSurfaceMesh();

    public MxSlabExtractorManager d_2;

    public MoMeshSlab() {

        L.insertChild(L_3,0);
        d_2=null;
    }

    @Override
    public void k(SoAction action) {

        SoState state = action.getState();
        MxAttributesManager.Mesh lMesh =k(state);
        if (lMesh.mesh!=null) {
            if (d_2==null) {
                try {
                    d_2 = new MxSlabExtractorManager(lMesh.mesh, lMesh.meshType);
                    d_2.k(A);
                } catch (UnsupportedOperationException e) {
                    System.err.println(MoMeshVizDataMapping.k(""));
                    k_2();
                }
            }
            if (d_2!=null) {
                d_2.k(lMesh);
                k(state, lMesh.meshType);
            }
        }
    }


    @Override
    public void k_2() {
        super.k_2();
        d_2 = null;
        L_3.k_2();
    }



    @Override
    public MiMesh k_4() {
        if (L_3==null)
            return null;
        return L_3.k_3();
    }

    @Override
    public MeshType k_3() {
        if (L_3==null)
            return MeshType.UNDEFINED_MESH;
        return L_3.k_4();
    }

    public  void k(SoState state, MeshType meshType) {

        MeXSurfaceMeshUnstructured surface = null;
        try {
            surface = d_2.k(index.getValue(), thickness.getValue(),dimension.getValue(Dimension.class),state);

        } catch (Exception e) {
            System.err.println(MoMeshDetail.k("")+e.getMessage());
            e.printStackTrace();
            k_2();
        }
        if (surface!=null) {
            try {
                MeXScalardSetI lScalar = d_2.k(state, d.getValue(), colorScalarSetId.getValue(), L_2);
                L_3.setSurfaceMesh(surface, lScalar, L_2);
            } catch (Exception e) {
                System.err.println(MoMeshVizDataMapping.k("")+e.getMessage());
                e.printStackTrace();
                k_2();
            }
        }
    }

    public MiSlabExtractIjk getIjkExtractor() {
        if (d_2==null)
                return null;
        return d_2.k();

    }
    public MiSlabExtractHexahedronIjk getHexahedronIjkExtractor() {
        if (d_2==null)
            return null;
        return d_2.k_2();

    }

    /**
     * The index of the slab
     */
    public SoSFInt32	index  = new SoSFInt32(this, MoMeshDetail.k(""), SoField.FieldTypes.EXPOSED_FIELD,0);
    /**
     * The thickness of the slab
     */
    public SoSFInt32	thickness	 = new SoSFInt32(this, MoMeshVizDataMapping.k(""), SoField.FieldTypes.EXPOSED_FIELD,1);

    /**
     * The dimension to use for slicing
     */
    public SoSFEnum<Dimension> dimension = new SoSFEnum<>(this, MoMeshDetail.k(""), SoField.FieldTypes.EXPOSED_FIELD,Dimension.class, Dimension.I);


}
