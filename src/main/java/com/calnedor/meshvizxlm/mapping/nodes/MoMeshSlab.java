/*
 * Renders a slab taken from the current mesh. On each traversal, doAction2 fetches the mesh
 * through updateMesh, lazily builds an MxSlabExtractorManager for it, refreshes its cell ranges
 * and calls updateSurface. updateSurface extracts the slab from the index, thickness and dimension
 * fields and hands it, with a colour scalar set, to the MoSurfaceMesh child. onMeshChanged
 * discards the manager so the next traversal rebuilds it, and the failure paths call it as well.
 */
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

    /**
     * Child node that draws the extracted slab; getMesh and getMeshType report its mesh rather
     * than the input mesh.
     */
    public MoSurfaceMesh surfaceMesh = new MoSurfaceMesh();

    /**
     * Built lazily by doAction2 for the current mesh and set back to null by onMeshChanged; while
     * it is null, the extractor getters below return null.
     */
    public MxSlabExtractorManager extractorManager;

    public MoMeshSlab() {

        // Index 0 makes the surface the first child of root. The fields declared at the bottom are
        // already set here, since Java runs field initializers before the constructor body.
        root.insertChild(surfaceMesh,0);
        extractorManager=null;
    }

    @Override
    public void doAction2(SoAction action) {

        SoState state = action.getState();
        // updateMesh returns the mesh and its type; a null mesh skips all extraction for this
        // traversal.
        MxAttributesManager.Mesh lMesh =updateMesh(state);
        if (lMesh.mesh!=null) {
            if (extractorManager==null) {
                // If the manager constructor throws UnsupportedOperationException, the catch logs
                // it, resets through onMeshChanged and leaves the manager null. The check below
                // then skips extraction, and construction is retried on the next traversal.
                try {
                    extractorManager = new MxSlabExtractorManager(lMesh.mesh, lMesh.meshType);
                    extractorManager.setExtractorCallback(extractorCallback);
                } catch (UnsupportedOperationException e) {
                    System.err.println(MoMeshVizDataMapping.k(""));
                    onMeshChanged();
                }
            }
            if (extractorManager!=null) {
                // Cell ranges are refreshed from lMesh on every traversal, not only when the
                // manager is new, and always before the slab is extracted.
                extractorManager.updateCellRanges(lMesh);
                updateSurface(state, lMesh.meshType);
            }
        }
    }


    @Override
    public void onMeshChanged() {
        super.onMeshChanged();
        // Dropping the manager forces doAction2 to build a new one for the next mesh.
        extractorManager = null;
        surfaceMesh.onMeshChanged();
    }



    @Override
    public MiMesh getMesh() {
        if (surfaceMesh==null)
            return null;
        return surfaceMesh.getMesh();
    }

    @Override
    public MoMeshVizDataMapping.MeshType getMeshType() {
        if (surfaceMesh==null)
            return MeshType.UNDEFINED_MESH;
        return surfaceMesh.getMeshType();
    }

    public  void updateSurface(SoState state, MeshType meshType) {

        MeXSurfaceMeshUnstructured surface = null;
        try {
            // With the field defaults this passes index 0, thickness 1 and Dimension.I. If
            // extraction throws, surface stays null, the node is reset and the colour step below
            // is skipped.
            surface = extractorManager.extractSlab2(index.getValue(), thickness.getValue(),dimension.getValue(Dimension.class),state);

        } catch (Exception e) {
            System.err.println(MoMeshDetail.k("")+e.getMessage());
            e.printStackTrace();
            onMeshChanged();
        }
        if (surface!=null) {
            try {
                // The colour scalar set is selected by scalarNode and colorScalarSetId, then
                // passed with meshData to the surface child together with the geometry; any
                // exception resets the node.
                MeXScalardSetI lScalar = extractorManager.getScalarSetFromRepresentation(state, scalarNode.getValue(), colorScalarSetId.getValue(), meshData);
                surfaceMesh.setSurfaceMesh(surface, lScalar, meshData);
            } catch (Exception e) {
                System.err.println(MoMeshVizDataMapping.k("")+e.getMessage());
                e.printStackTrace();
                onMeshChanged();
            }
        }
    }

    public MiSlabExtractIjk getIjkExtractor() {
        if (extractorManager==null)
                return null;
        return extractorManager.getSlabIjkExtractor();

    }
    public MiSlabExtractHexahedronIjk getHexahedronIjkExtractor() {
        if (extractorManager==null)
            return null;
        return extractorManager.getSlabHexahedronExtractor();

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
