/*
 * Extracts the surface of the current mesh on each traversal and keeps a MoSurfaceMesh child in
 * step with it. doAction2 gets the mesh through updateMesh, creates an MxSurfaceExtractorManager
 * when none exists, refreshes its cell ranges and calls updateSurface. updateSurface asks the
 * manager for the surface and a colour scalar set. onMeshChanged discards the manager and resets
 * the child, and the failure paths call it so the next traversal starts over.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping.MeshType;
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

        // surfaceMesh is declared below but is already initialized here, since field initializers
        // run before the constructor body.
        root.addChild(surfaceMesh);
        extractorManager=null;
    }

    @Override
    public void doAction2(SoAction action) {

        SoState state = action.getState();
        MxAttributesManager.Mesh lMesh =updateMesh(state);
        if (lMesh.mesh!=null) {
            // Construction is lazy. An UnsupportedOperationException is logged and the node is
            // reset, and the null manager then makes the next check skip extraction for this
            // traversal.
            if (extractorManager == null) {

                try {

                    extractorManager = new MxSurfaceExtractorManager(lMesh.mesh, lMesh.meshType);
                    extractorManager.setExtractorCallback(extractorCallback);
                } catch (UnsupportedOperationException e) {
                    System.err.println(MoMeshVizDataMapping.k(""));
                    onMeshChanged();
                }
            }
            if (extractorManager!=null) {
                // Cell ranges are refreshed from lMesh on every traversal, before the surface is
                // extracted.
                extractorManager.updateCellRanges(lMesh);
                updateSurface(state, lMesh.meshType);
            }
        }
    }

    @Override
    public void onMeshChanged() {
        super.onMeshChanged();
        // A null manager makes doAction2 build a fresh one for the next mesh.
        extractorManager = null;
        surfaceMesh.onMeshChanged();
    }

    /**
     * Perform the scalar set calculation, mesh extraction and renderer update
     */
    private void updateSurface(SoState state,MeshType meshType) {

        MeXSurfaceMeshUnstructured surface = null;
        try {
            // On an exception, surface stays null, so after the reset the scalar step and the
            // child update are skipped.
            surface = extractorManager.getSurfaceMesh(state);
        } catch (Exception e) {
            System.err.println(MoMeshRepresentationDetail.k("") + e.getMessage());
            e.printStackTrace();
            onMeshChanged();
        }
        if (surface != null) {
            try {
                // The colour scalar set comes from the manager's getScalarSet, selected by
                // scalarNode and colorScalarSetId, and goes to the child with meshData; any
                // exception resets the node.
                MeXScalardSetI lScalar = extractorManager.getScalarSet(state, scalarNode.getValue(), colorScalarSetId.getValue(), meshData);
                surfaceMesh.setSurfaceMesh(surface, lScalar, meshData);
            } catch (Exception e) {
                System.err.println(MoMeshVizDataMapping.k("") + e.getMessage());
                e.printStackTrace();
                onMeshChanged();
            }
        }
    }

    /**
     * Private, so only this class sets or clears it; it is null until the first traversal that has
     * a mesh.
     */
    private MxSurfaceExtractorManager extractorManager;
    public MoSurfaceMesh surfaceMesh = new MoSurfaceMesh();


    /**
     * Returns the mesh held by the surface child, not the input mesh, or null if the public
     * surfaceMesh field has been set to null.
     */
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
}
