/*
 * Turns the node's mesh into streamlines on each traversal and shows each one through a MoLineMesh
 * child under root. doAction2 gets the mesh from updateMesh and builds an
 * MxStreamlineExtractorManager only when none is held. It then passes the field values to the
 * manager, fetches one line mesh and one scalar set per streamline, and hands them to updateLines.
 * onMeshChanged drops the manager and resets every child, so the next traversal rebuilds from the
 * current mesh.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractIjk;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;
import java.util.List;

import unnamed.ElementUtil;

/**
 * Streamline representation: the streamlines of the vector set vec3SetId that start at the
 * starting points, extracted through MxStreamlineExtractorManager and each drawn by a MoLineMesh
 * child. The integration parameters are handed to the extractor at each traversal.
 */
public class MoMeshStreamline extends MoMeshRepresentation {

    public enum IntegrationDirection implements IntegerValuedEnum {
        FORWARD,
        BACKWARD;

        /**
         * Returns the ordinal, so FORWARD is 0 and BACKWARD is 1; reordering the constants changes
         * these values.
         */
        @Override
        public int getValue() {
            return ordinal();
        }
    }

    /**
     * Streamlines are extracted only when this holds at least one point; with none, every line
     * mesh child is reset.
     */
    public SoMFVec3f startingPoints = new SoMFVec3f(this, ElementUtil.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD);
    public SoSFInt32 vec3SetId = new SoSFInt32(this, ElementUtil.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD, 0);
    /**
     * These limits are sent unchanged to setStreamlineParams on every traversal. The defaults are
     * Float.MAX_VALUE for lifetime and length, 0 for minSpeed, 0.3 for stepLengthFactor and 1000
     * for maxNumStep.
     */
    public SoSFFloat maxLifeTime = new SoSFFloat(this, ElementUtil.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD, Float.MAX_VALUE);
    public SoSFFloat maxLength = new SoSFFloat(this, ElementUtil.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD, Float.MAX_VALUE);
    public SoSFFloat minSpeed = new SoSFFloat(this, ElementUtil.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD, 0.0f);
    public SoSFFloat stepLengthFactor = new SoSFFloat(this, ElementUtil.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD, 0.3f);
    public SoSFInt32 maxNumStep = new SoSFInt32(this, ElementUtil.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD, 1000);
    public SoSFEnum<IntegrationDirection> direction = new SoSFEnum<>(this, ElementUtil.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD, IntegrationDirection.class, IntegrationDirection.FORWARD);

    /**
     * Stays null until the first traversal that has a mesh, and is set back to null by
     * onMeshChanged.
     */
    public MxStreamlineExtractorManager extractorManager = null;
    /**
     * A pool of children that grows and never shrinks; child i shows streamline i.
     */
    private List<MoLineMesh> lineMeshes = new ArrayList<>();

    @Override
    public void doAction2(SoAction action) {
        SoState state = action.getState();

        MxAttributesManager.Mesh mesh = updateMesh(state);
        // With no mesh the traversal stops and the existing children are left as they are.
        if (mesh.mesh == null)
            return;

        if (extractorManager == null) {
            try {
                extractorManager = new MxStreamlineExtractorManager(mesh.mesh, mesh.meshType);
                extractorManager.setExtractorCallback(extractorCallback);
            } catch (UnsupportedOperationException e) {
                System.err.println(ElementUtil.unscrambleString(""));
                return;
            }
        }
        // Runs on every traversal, including when the manager is reused.
        extractorManager.updateCellRanges(mesh);

        try {
            // The parameters are re-sent each time, so field edits take effect without rebuilding
            // the manager.
            extractorManager.setStreamlineParams(maxLifeTime.getValue(), maxLength.getValue(), minSpeed.getValue(),
                    stepLengthFactor.getValue(), maxNumStep.getValue(), direction.getValue(IntegrationDirection.class));
            List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> lines = null;
            List<MeXScalardSetI> scalars = null;
            // Without starting points, lines and scalars stay null, and updateLines then resets
            // every child.
            if (startingPoints.getNum() > 0) {
                lines = extractorManager.getStreamlines(state, vec3SetId.getValue(), startingPoints.getValues(0));
                scalars = extractorManager.getScalarSetFromNode(state, scalarNode.getValue(), colorScalarSetId.getValue(), meshData);
            }
            updateLines(lines, scalars);
        } catch (Exception e) {
            System.err.println(ElementUtil.unscrambleString("") + e.getMessage());
            e.printStackTrace();
            onMeshChanged();
        }
    }

    /**
     * With 5 children and 3 lines, children 0 to 2 get lines and 3 and 4 are reset. With 2
     * children and 4 lines, 2 children are first added to root. A child gets a null scalar set
     * when scalars is null or shorter than lines.
     */
    private void updateLines(List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> lines, List<MeXScalardSetI> scalars) {
        int numLines = lines == null ? 0 : lines.size();
        while (lineMeshes.size() < numLines) {
            MoLineMesh lineMesh = new MoLineMesh();
            lineMeshes.add(lineMesh);
            root.addChild(lineMesh);
        }
        for (int i = 0; i < lineMeshes.size(); i++) {
            if (i < numLines)
                lineMeshes.get(i).setCurvilinearMesh(lines.get(i), (scalars == null || i >= scalars.size()) ? null : scalars.get(i), meshData);
            else
                lineMeshes.get(i).onMeshChanged();
        }
    }

    @Override
    public void onMeshChanged() {
        super.onMeshChanged();
        extractorManager = null;
        for (MoLineMesh lineMesh : lineMeshes)
            lineMesh.onMeshChanged();
    }

    @Override
    public MoMeshVizDataMapping.MeshType getMeshType() {
        // Reports the type of the first child's mesh; it is UNDEFINED_MESH before any child
        // exists.
        return lineMeshes.isEmpty() ? MoMeshVizDataMapping.MeshType.UNDEFINED_MESH : lineMeshes.get(0).getMeshType();
    }

    @Override
    public MiMesh getMesh() {
        // Returns the first child's mesh, or null before any child exists.
        return lineMeshes.isEmpty() ? null : lineMeshes.get(0).getMesh();
    }

    /**
     * Returns null until a manager has been built, and again after onMeshChanged.
     */
    public MiStreamlineExtractUnstructured getUnstructuredExtractor() {
        return extractorManager == null ? null : extractorManager.getUnstructuredExtractor();
    }

    public MiStreamlineExtractIjk getIjkExtractor() {
        return extractorManager == null ? null : extractorManager.getIjkExtractor();
    }

    public MiStreamlineExtractHexahedronIjk getHexahedronIjkExtractor() {
        return extractorManager == null ? null : extractorManager.getHexahedronIjkExtractor();
    }
}
