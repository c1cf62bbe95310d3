package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoAnnotation;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoText2;
import com.calnedor.inventor.nodes.SoTranslation;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIj;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIjk;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

import java.util.ArrayList;
import java.util.List;

/**
    @ingroup MeshVizMapNodes
    @class MoMeshCellShape
    Mesh representation that extract from the main mapping node \ref MoMap the array of cell to display.
    The represented mesh is a surface mesh build from a volume mesh cell's array.
*/
public class MoMeshCellShape extends MoMeshRepresentation {

    public SoSFBool inclusiveList;
    public SoMFInt64 cellIndices;
    public SoSFFloat factor;

    /*! @name Labels */
    //@{

    public SoSFBool showCellName;
    public SoSFBool showNodeName;
    public SoSFFloat offset;
    public SoSFBool relativeOffset;
    //@}

    public MxCellExtractorManager extractorManager;
    public SoSeparator nodeNameRoot;
    public SoSeparator cellNameRoot;
    public List<MxCellExtractorManager.DisplayName> cellNameLabels;
    public List<MxCellExtractorManager.DisplayName> nodeNameLabels;

    /*!
        Rebuilds the text nodes under the given root when the labels differ from the stored ones.
     */
    public void updateLabels(List<MxCellExtractorManager.DisplayName> labels,
            List<MxCellExtractorManager.DisplayName> storedLabels, SoSeparator labelRoot) {
        if (!labels.equals(storedLabels)) {
            storedLabels.clear();
            storedLabels.addAll(labels);
            labelRoot.removeAllChildren();
            for (MxCellExtractorManager.DisplayName label : storedLabels) {
                SoTranslation translation = new SoTranslation();
                translation.translation.setValue(new SbVec3d(label.m_pos));
                SoText2 text = new SoText2();
                text.string.setValue(label.m_name);
                SoSeparator labelSeparator = new SoSeparator();
                labelSeparator.addChild(translation);
                labelSeparator.addChild(text);
                labelRoot.addChild(labelSeparator);
            }
        }
    }

    /*!
        @return a direct reference to the internal scalar set contained onto the surface mesh injected in the state.
        If the array is generated or computed this reference is not persistent between two states and could corrupt the graph.
     */
    @Override
    public MiScalardSetI getScalarSet2(SoState state, int localizationId) {
        if (extractorManager == null) {
            System.err.println(MoMeshRepresentationDetail.decode(""));
            return null;
        }

        try {
            return extractorManager.getScalarSet(state, localizationId);
        } catch (Exception exception) {
            System.err.println(MoMeshDetail.decode("") + exception.getMessage());
            exception.printStackTrace();
        }
        return null;
    }

    /*!
     * @return the mesh type of the surface mesh representation.
     */
    @Override
    public MoMeshVizDataMapping.MeshType getMeshType() {
        try {
            MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) root.getChild(0);
            return surfaceMesh.getMeshType();
        }
        catch (Exception exception){
        }
        return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
    }

    /*!
     * @return the unstructured cell extractor when the given mesh version is unstructured mesh.
     */
    public MiCellExtractUnstructured getUnstructuredExtractor() {
        if (extractorManager == null)
            return null;

        try {
            return (MiCellExtractUnstructured) extractorManager.getExtractor();
        } catch (ClassCastException exception) {
        }
        return null;
    }

    /*! @name Constructor and destructor */
    //@{

    public MoMeshCellShape() {
        inclusiveList = new SoSFBool(this, MoMeshRepresentationDetail.decode(""), SoField.FieldTypes.EXPOSED_FIELD, true);
        cellIndices = new SoMFInt64(this, MoMeshDetail.decode(""), SoField.FieldTypes.EXPOSED_FIELD);
        factor = new SoSFFloat(this, MoMeshRepresentationDetail.decode(""), SoField.FieldTypes.EXPOSED_FIELD, 1.0f);
        showCellName = new SoSFBool(this, MoMeshDetail.decode(""), SoField.FieldTypes.EXPOSED_FIELD, false);
        showNodeName = new SoSFBool(this, MoMeshRepresentationDetail.decode(""), SoField.FieldTypes.EXPOSED_FIELD, false);
        offset = new SoSFFloat(this, MoMeshDetail.decode(""), SoField.FieldTypes.EXPOSED_FIELD, 0.1f);
        relativeOffset = new SoSFBool(this, MoMeshRepresentationDetail.decode(""), SoField.FieldTypes.EXPOSED_FIELD, false);

        MoSurfaceMesh sm = new MoSurfaceMesh();
        root.insertChild(sm, 0);
        extractorManager = null;
        nodeNameRoot = null;
        cellNameRoot = null;
        cellNameLabels = new ArrayList<>();
        nodeNameLabels = new ArrayList<>();
    }

    //@}

    /*!
     * @return the cilindrical extractor when the given mesh version is cilindrical mesh.
     */
    public MiCellExtractIj getIjExtractor() {
        if (extractorManager == null)
            return null;
        try {
            return (MiCellExtractIj) extractorManager.getExtractor();
        } catch (ClassCastException exception) {
        }
        return null;
    }

    /*!
        @return a direct reference to the internal mesh geometry contained onto the surface mesh injected in the state.
        If the mesh is extract or compute the reference is not persistent.
     */
    @Override
    public MiMesh getMesh() {
        try {
            MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) root.getChild(0);
            return surfaceMesh.getMesh();
        }
        catch (Exception exception){
            return null;
        }
    }

    /*!
     * @return the hexahedron cell extractor when the given mesh version is hexahedron mesh.
     */
    public MiCellExtractHexahedronIjk getHexahedronIjkExtractor() {
        if (extractorManager == null)
            return null;

        try {
            return (MiCellExtractHexahedronIjk) extractorManager.getExtractor();
        } catch (ClassCastException exception) {
        }
        return null;
    }

    @Override
    public void onMeshChanged() {
        super.onMeshChanged();
        extractorManager = null;

        try {
            MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) root.getChild(0);
            surfaceMesh.onMeshChanged();
        }
        catch (Exception exception){
        }

        cellNameLabels.clear();
        if (cellNameRoot != null)
            cellNameRoot.removeAllChildren();

        nodeNameLabels.clear();
        if (nodeNameRoot != null)
            nodeNameRoot.removeAllChildren();
    }

    /*! @name Internal runtime */
    //@{

    /*!
        Compute the volume mesh portion.

        @param action the action that traverses the node.
     */
    @Override
    public void doAction2(SoAction action) {

        SoState state = action.getState();
        MxAttributesManager.Mesh attributes = updateMesh(state);

        if (attributes.mesh != null) {
            if (extractorManager == null) {
                try {
                    extractorManager = MxCellExtractorManager.create(attributes.mesh, attributes.meshType);
                    extractorManager.setExtractorCallback(extractorCallback);
                } catch (UnsupportedOperationException exception) {
                    System.err.println(MoMeshDetail.decode(""));
                    onMeshChanged();
                    return;
                }
            }
            extractorManager.updateCellRanges(attributes);

            updateSurfaceMesh(state, attributes.meshType);

            if (extractorManager != null && hasChanged()) {
                if (showCellName.getValue()) {
                    List<MxCellExtractorManager.DisplayName> cellLabels = extractorManager.getDisplayNames(state, inclusiveList.getValue());
                    if (cellNameRoot == null) {
                        cellNameRoot = new SoAnnotation();
                        root.addChild(cellNameRoot);
                    }
                    updateLabels(cellLabels, cellNameLabels, cellNameRoot);
                } else {
                    if (cellNameRoot != null) {
                        cellNameRoot.removeAllChildren();
                        cellNameLabels.clear();
                    }
                }

                if (showNodeName.getValue()) {
                    List<MxCellExtractorManager.DisplayName> nodeLabels = extractorManager.getDisplayNamesFiltered(state, inclusiveList.getValue(), offset.getValue(), relativeOffset.getValue(), factor.getValue());
                    if (nodeNameRoot == null) {
                        nodeNameRoot = new SoAnnotation();
                        root.addChild(nodeNameRoot);
                    }
                    updateLabels(nodeLabels, nodeNameLabels, nodeNameRoot);
                } else {
                    if (nodeNameRoot != null) {
                        nodeNameRoot.removeAllChildren();
                        nodeNameLabels.clear();
                    }
                }
            }
        }
    }

    /*!
        @return a direct reference to the internal vector set contained onto the surface mesh injected in the state.
        If the array is generated or computed this reference is not persistent between two states and could corrupt the graph.
     */
    @Override
    public MiVec3dSetI getVectorSet(SoState state, int localizationId) {
        if (extractorManager == null) {
            System.err.println(MoMeshRepresentationDetail.decode(""));
            return null;
        }

        try {
            return extractorManager.getVec3Set(state, localizationId);
        } catch (Exception exception) {
            System.err.println(MoMeshDetail.decode("") + exception.getMessage());
            exception.printStackTrace();
        }
        return null;
    }

    /*!
     * @return the ijk extractor when the given mesh version is structured mesh.
     */
    public MiCellExtractIjk getIjkExtractor() {
        if (extractorManager == null)
            return null;
        try {
            return (MiCellExtractIjk) extractorManager.getExtractor();
        } catch (ClassCastException exception) {
        }
        return null;
    }

    public void updateSurfaceMesh(SoState state, MoMeshVizDataMapping.MeshType meshType) {

        extractorManager.extractCells(state, cellIndices, inclusiveList.getValue(), factor.getValue(), hasChanged());
        MeXSurfaceMeshUnstructured surfaceMesh = extractorManager.getMeshExtract();

        try {
            MoSurfaceMesh sm = (MoSurfaceMesh) root.getChild(0);
            MeXScalardSetI colorSet = extractorManager.getScalarSetFromNode(state, scalarNode.getValue(), colorScalarSetId.getValue(), meshData);
            sm.setSurfaceMesh(surfaceMesh, colorSet, meshData);
        }
        catch (Exception exception){
            System.err.println(MoMeshRepresentationDetail.decode(""));
            exception.printStackTrace();
            onMeshChanged();
        }
    }

    /*! @} */ //InternalRuntime
}
