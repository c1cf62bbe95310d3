package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoShapeHints;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

public class MoMeshSphereSlice extends MoMeshRepresentation {

    public MxSphereSliceExtractorManager d_2;

    public MoMeshSphereSlice() {
        SoShapeHints shapeHints = new SoShapeHints();
        shapeHints.vertexOrdering.setValue(SoShapeHints.VertexOrderings.COUNTERCLOCKWISE);
        shapeHints.faceType.setValue(SoShapeHints.FaceTypes.CONVEX);
        shapeHints.shapeType.setValue(SoShapeHints.ShapeTypes.UNKNOWN_SHAPE_TYPE);
        L.insertChild(shapeHints,0);
        MoSurfaceMesh surfaceMesh = new MoSurfaceMesh();
        L.insertChild(surfaceMesh,1);
        d_2=null;
    }

    @Override
    public void k(SoAction action) {
        SoState state = action.getState();

        MxAttributesManager.Mesh lMesh =k(state);
        if (lMesh.mesh!=null) {
            if (d_2==null) {
                try {
                    d_2 = new MxSphereSliceExtractorManager(lMesh.mesh, lMesh.meshType);
                    d_2.k(A);
                } catch (UnsupportedOperationException e) {
                    System.err.println(MoMeshVizDataMapping.k(""));
                }
            }
            if (d_2!=null) {
                d_2.k(lMesh);
                k_9(state);
            }
        }
    }

    @Override
    public void k_2() {
        super.k_2();
        d_2 = null;
        try {
            MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) L.getChild(1);
            if (surfaceMesh!=null)
                surfaceMesh.k_2();
        } catch (Exception e) {
            // Nothing to do
        }
    }


    @Override
    public MiMesh k_4() {
        try {
            MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) L.getChild(1);
            return surfaceMesh.k_3();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public MeshType k_3() {
        try {
            MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) L.getChild(1);
            return surfaceMesh.k_4();
        } catch (Exception e) {
            return MeshType.UNDEFINED_MESH;
        }
    }


    @Override
    public MiScalardSetI k(SoState state, int id) {
        if (d_2 == null) {
            System.err.println(MoMeshVizDataMapping.k(""));
            return null;
        } else {
            try{
                return d_2.k(state, id);
            } catch (Exception e) {
                System.err.println(MoMeshVizDataMapping.k("") + e.getMessage());
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public MiVec3dSetI k_7(SoState state, int id) {
        if (d_2 == null) {
            System.err.println(MoMeshVizDataMapping.k(""));
            return null;
        } else {
            try{
                return d_2.k_2(state, id);
            } catch (Exception e) {
                System.err.println(MoMeshVizDataMapping.k("") + e.getMessage());
                e.printStackTrace();
            }
        }
        return null;
    }


    public void k_9(SoState state) {
        SbVec3f c = center.getValue();
        double r = radius.getValue();
        MeXSurfaceMeshUnstructured surface = d_2.k(state,new SbVec3d(c.array[0],c.array[1],c.array[2]),r);
        if (surface!=null) {
            try {
                MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) L.getChild(1);
                if (surfaceMesh==null) {
                    System.err.println(MoMeshVizDataMapping.k(""));
                    k_2();
                } else {
                    MeXScalardSetI lScalar = d_2.k(state, d.getValue(), colorScalarSetId.getValue(),L_2);
                    surfaceMesh.setSurfaceMesh(surface,lScalar,L_2);
                }
            } catch (Exception e) {
                System.err.println(MoMeshVizDataMapping.k(""));
                System.err.println(e.getMessage());
                e.printStackTrace();
                k_2();
            }
        }
    }

    public MiSphereSliceExtractIjk getIjkExtractor() {
        if (d_2==null)
            return null;
        return d_2.k_3();

    }
    public MiSphereSliceExtractHexahedronIjk getHexahedronIjkExtractor() {
        if (d_2==null)
            return null;
        return d_2.k_4();

    }
    public MiSphereSliceExtractUnstructured getUnstructuredExtractor() {
        if (d_2==null)
            return null;
        return d_2.k();

    }

    /**
     * The center of the sphere
     */
    public SoSFVec3f	center  = new SoSFVec3f(this, MoMeshVizDataMapping.k(""), SoField.FieldTypes.EXPOSED_FIELD, new SbVec3f(0,0,0));
    /**
     * The radius of the sphere
     */
    public SoSFFloat	radius	 = new SoSFFloat(this, MoMeshVizDataMapping.k(""), SoField.FieldTypes.EXPOSED_FIELD,1.0f);


}
