package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractIjk;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping.MeshType;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

public class MoMeshSlab extends MoMeshRepresentation {

    public MoSurfaceMesh L_3 = new MoSurfaceMesh();

    public MxSlabExtractorManager d_2;

    public MoMeshSlab() {

        root.insertChild(L_3,0);
        d_2=null;
    }

    @Override
    public void doAction2(SoAction action) {

        SoState state = action.getState();
        MxAttributesManager.Mesh lMesh =updateMesh(state);
        if (lMesh.mesh!=null) {
            if (d_2==null) {
                try {
                    d_2 = new MxSlabExtractorManager(lMesh.mesh, lMesh.meshType);
                    d_2.setExtractorCallback(extractorCallback);
                } catch (UnsupportedOperationException e) {
                    System.err.println(MoMeshVizDataMapping.k(""));
                    onMeshChanged();
                }
            }
            if (d_2!=null) {
                d_2.updateCellRanges(lMesh);
                k(state, lMesh.meshType);
            }
        }
    }


    @Override
    public void onMeshChanged() {
        super.onMeshChanged();
        d_2 = null;
        L_3.onMeshChanged();
    }



    @Override
    public MiMesh getMesh() {
        if (L_3==null)
            return null;
        return L_3.getMesh();
    }

    @Override
    public MoMeshVizDataMapping.MeshType getMeshType() {
        if (L_3==null)
            return MeshType.UNDEFINED_MESH;
        return L_3.getMeshType();
    }

    public  void k(SoState state, MeshType meshType) {

        MeXSurfaceMeshUnstructured surface = null;
        try {
            surface = d_2.extractSlab2(index.getValue(), thickness.getValue(),dimension.getValue(Dimension.class),state);

        } catch (Exception e) {
            System.err.println(MoMeshDetail.k("")+e.getMessage());
            e.printStackTrace();
            onMeshChanged();
        }
        if (surface!=null) {
            try {
                MeXScalardSetI lScalar = d_2.getScalarSetFromRepresentation(state, scalarNode.getValue(), colorScalarSetId.getValue(), meshData);
                L_3.setSurfaceMesh(surface, lScalar, meshData);
            } catch (Exception e) {
                System.err.println(MoMeshVizDataMapping.k("")+e.getMessage());
                e.printStackTrace();
                onMeshChanged();
            }
        }
    }

    public MiSlabExtractIjk getIjkExtractor() {
        if (d_2==null)
                return null;
        return d_2.getSlabIjkExtractor();

    }
    public MiSlabExtractHexahedronIjk getHexahedronIjkExtractor() {
        if (d_2==null)
            return null;
        return d_2.getSlabHexahedronExtractor();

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
