/*
 * Creates one streamline extractor for a volume mesh and routes every streamline, scalar and
 * vector extraction request from a traversal state to it. The constructor fills either
 * streamlineUnstructured or the inherited ijkExtractor, and records the mesh type that later
 * decides which cast and which kind of data set to use. Each public method tests
 * streamlineUnstructured first and then ijkExtractor. For hexahedron IJK meshes it also reads the
 * data binding from the state: PER_CELL picks IJK-indexed data and PER_NODE picks linearly indexed
 * data. Data sets come from state elements, or from a node-based lookup, keyed by an index.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.streamline.IntegrationDirection;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractBase;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractIjk;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.List;

import unnamed.MeshIndexDetail;

public class MxStreamlineExtractorManager extends MxExtractorManager {

    // Used for unstructured volume meshes; IJK meshes use the inherited ijkExtractor
    public MiStreamlineExtractUnstructured streamlineUnstructured;
    /**
     * Set once in the constructor; the getters compare against it to choose between the
     * vertex-hexahedron and hexahedron IJK code paths.
     */
    private MoMeshVizDataMapping.MeshType meshType;

    /**
     * The mesh is cast to the class matching type, so passing a mesh of another class raises
     * ClassCastException. Any other type throws before either extractor field is set.
     */
    public MxStreamlineExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType type) throws UnsupportedOperationException {
        meshType = type;
        switch (meshType) {
            case VOLUME_MESH_UNSTRUCTURED:
                streamlineUnstructured = MiStreamlineExtractUnstructured.getNewInstance((MiVolumeMeshUnstructured) mesh);
                break;
            case VOLUME_MESH_HEXAHEDRON_IJK:
                ijkExtractor = MiStreamlineExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk) mesh);
                break;
            case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
                ijkExtractor = MiStreamlineExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk) mesh);
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }


    /**
     * Finds the scalar set through MoMeshRepresentation from the node, index and detail, not from
     * a state element; getScalarSet is the state-element variant. Returns null when no set is
     * found or when neither extractor exists.
     */
    public List<MeXScalardSetI> getScalarSetFromNode(SoState state, SoNode node, int index, MeshIndexDetail detail) throws Exception {
        if (this.streamlineUnstructured != null) {
            MiScalardSetI scalarSet;
            if ((scalarSet = MoMeshRepresentation.getScalarSetI(state, node, index, detail)) != null) {
                return this.streamlineUnstructured.extractScalarSet(scalarSet);
            }

        } else if (this.ijkExtractor != null) {
            // Vertex-hexahedron meshes always take IJK scalar sets, whatever the data binding.
            if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                MiScalardSetIjk scalarSetIjk;
                if ((scalarSetIjk = MoMeshRepresentation.getScalarSetIjk(state, node, index, detail)) != null) {
                    return ((MiStreamlineExtractIjk) this.ijkExtractor).extractScalarSet(scalarSetIjk);
                }
            } else {
                // For hexahedron meshes the binding decides the set type: for example PER_NODE
                // reads a linearly indexed set and hands it to the hexahedron extractor.
                MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
                if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
                    MiScalardSetIjk scalarSetIjk;
                    if ((scalarSetIjk = MoMeshRepresentation.getScalarSetIjk(state, node, index, detail)) != null) {
                        return ((MiStreamlineExtractIjk) this.ijkExtractor).extractScalarSet(scalarSetIjk);
                    }
                } else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
                    MiScalardSetI scalarSetIjk;
                    if ((scalarSetIjk = MoMeshRepresentation.getScalarSetI(state, node, index, detail)) != null) {
                        return ((MiStreamlineExtractHexahedronIjk) this.ijkExtractor).extractScalarSet(scalarSetIjk);
                    }
                } else
                    throw new Exception(MoMeshDetail.formatMessage(""));
            }
        }
        return null;
    }

    /**
     * Non-null only when the mesh type is VOLUME_MESH_VERTEX_HEXAHEDRON_IJK;
     * getHexahedronIjkExtractor covers the other IJK type.
     */
    public MiStreamlineExtractIjk getIjkExtractor() {
        if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
            return (MiStreamlineExtractIjk) this.ijkExtractor;
        return null;
    }

    /**
     * Seeds streamlines at the given positions, converted to double triples, using the vector set
     * at index and the cell filter from the state. Unlike the scalar and vector getters, a missing
     * vector set throws rather than returning null. Null is returned only when neither extractor
     * field is set.
     */
    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> getStreamlines(SoState state, int index,
                                                                                   SbVec3f[] positions)
            throws Exception {

        if (this.streamlineUnstructured != null) {
            MiCellFilterI cellFilterI = MxAttributesManager.getCellFilterI(state);

            MiVec3dSetI vec3SetI = MoVec3SetElementI.get(state, index);
            if (vec3SetI != null) {
                return this.streamlineUnstructured.extractStreamlines(vec3SetI, cellFilterI, toDoubleArray(positions));
            } else
                throw new Exception(MoMeshRepresentationDetail.formatMessage(""));
        } else if (this.ijkExtractor != null) {
            // The same IJK cell filter serves both the per-cell and the per-node hexahedron
            // branches.
            MiCellFilterIjk cellFilterIjk = MxAttributesManager.getCellFilterIjk(state);

            if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                MiVec3dSetIjk vec3DSetIjk = MoVec3SetElementIjk.get(state, index);
                if (vec3DSetIjk != null) {
                    return ((MiStreamlineExtractIjk) this.ijkExtractor).extractStreamlines(vec3DSetIjk, cellFilterIjk, toDoubleArray(positions));
                } else
                    throw new Exception(MoMeshDetail.formatMessage(""));
            } else {
                // Same binding dispatch as the scalar getters: PER_CELL uses an IJK vector set,
                // PER_NODE a linearly indexed one, and anything else throws.
                MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
                if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
                    MiVec3dSetIjk vec3DSetIjk = MoVec3SetElementIjk.get(state, index);
                    if (vec3DSetIjk != null) {
                        return ((MiStreamlineExtractIjk) this.ijkExtractor).extractStreamlines(vec3DSetIjk, cellFilterIjk, toDoubleArray(positions));
                    } else
                        throw new Exception(MoMeshRepresentationDetail.formatMessage(""));
                } else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
                    MiVec3dSetI vec3DSetI = MoVec3SetElementI.get(state, index);
                    if (vec3DSetI != null) {
                        return ((MiStreamlineExtractHexahedronIjk) this.ijkExtractor).extractStreamlines(vec3DSetI, cellFilterIjk, toDoubleArray(positions));
                    } else
                        throw new Exception(MoMeshDetail.formatMessage(""));
                } else
                    throw new Exception(MoMeshRepresentationDetail.formatMessage(""));
            }
        }

        return null;
    }

    /**
     * The unstructured extractor is held only by this class, so it receives the callback directly;
     * otherwise the inherited implementation handles it.
     */
    @Override
    public void setExtractorCallback(MiExtractorCallback streamlineProgressCallback) {
        if (this.streamlineUnstructured != null)
            this.streamlineUnstructured.setExtractorCallback(streamlineProgressCallback);
        else
            super.setExtractorCallback(streamlineProgressCallback);
    }

    /**
     * Applies all six streamline limits to whichever extractor exists; does nothing when neither
     * is set.
     */
    public void setStreamlineParams(double maxLifeTime, double maxLength, double minSpeed, double stepLengthFactor, int maxNumStep, MoMeshStreamline.IntegrationDirection direction) {
        if (this.streamlineUnstructured != null) {
            configureExtractor(this.streamlineUnstructured, maxLifeTime, maxLength, minSpeed, stepLengthFactor, maxNumStep, direction);
        } else if (this.ijkExtractor != null) {
            configureExtractor((MiStreamlineExtractIjk) this.ijkExtractor, maxLifeTime, maxLength, minSpeed, stepLengthFactor, maxNumStep, direction);
        }
    }

    /**
     * Extracts the vector set at index along the computed streamlines; returns null when the state
     * holds no set at that index.
     */
    public List<MeXVec3dSetI> getVec3Set(SoState state, int index)
            throws Exception {

        if (this.streamlineUnstructured != null) {
            MiVec3dSetI vec3SetI;
            if ((vec3SetI = MoVec3SetElementI.get(state, index)) != null) {
                return this.streamlineUnstructured.extractVec3Set(vec3SetI);
            }
        } else if (this.ijkExtractor != null) {
            if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                MiVec3dSetIjk vec3SetIjk;
                if ((vec3SetIjk = MoVec3SetElementIjk.get(state, index)) != null) {
                    return ((MiStreamlineExtractIjk) this.ijkExtractor).extractVec3Set(vec3SetIjk);
                }
            } else {
                MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
                if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
                    MiVec3dSetIjk vec3SetIjk;
                    if ((vec3SetIjk = MoVec3SetElementIjk.get(state, index)) != null) {
                        return ((MiStreamlineExtractIjk) this.ijkExtractor).extractVec3Set(vec3SetIjk);

                    }
                } else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
                    MiVec3dSetI vec3SetIjk;
                    if ((vec3SetIjk = MoVec3SetElementI.get(state, index)) != null) {
                        return ((MiStreamlineExtractHexahedronIjk) this.ijkExtractor).extractVec3Set(vec3SetIjk);
                    }
                } else
                    throw new Exception(MoMeshDetail.formatMessage(""));
            }
        }

        return null;
    }

    /**
     * Pushes the parameters onto the extractor one by one. The direction is mapped between the two
     * enums by constant name, so valueOf throws IllegalArgumentException if a name has no match in
     * IntegrationDirection.
     */
    private static void configureExtractor(MiStreamlineExtractBase extractor, double maxLifeTime, double maxLength, double minSpeed, double stepLengthFactor, int maxNumStep, MoMeshStreamline.IntegrationDirection direction) {
        extractor.setMaxLifeTime(maxLifeTime);
        extractor.setMaxLength(maxLength);
        extractor.setMinSpeed(minSpeed);
        extractor.setIntegrationStepLengthFactor(stepLengthFactor);
        extractor.setIntegrationMaxStepNumber(maxNumStep);
        extractor.setIntegrationDirection(IntegrationDirection.valueOf(direction.name()));
    }

    /**
     * Widens each float component to double, one row of three per point: two seeds (1,2,3) and
     * (4,5,6) become {{1.0,2.0,3.0},{4.0,5.0,6.0}}. An empty array gives an empty result, and a
     * null array throws NullPointerException.
     */
    private static double[][] toDoubleArray(SbVec3f[] array) {
        double[][] ans = new double[array.length][3];
        for (int i = 0; i < array.length; i++) {
            ans[i][0] = array[i].getX();
            ans[i][1] = array[i].getY();
            ans[i][2] = array[i].getZ();
        }
        return ans;
    }

    /**
     * Returns what the active extractor's getExtract gives, or null when neither extractor is set.
     */
    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> getStreamlineExtract() {
        if (this.streamlineUnstructured != null){
            return this.streamlineUnstructured.getExtract();
        } else if (this.ijkExtractor != null){
            return ((MiStreamlineExtractIjk) this.ijkExtractor).getExtract();
        }

        return null;
    }

    public MiStreamlineExtractHexahedronIjk getHexahedronIjkExtractor() {
        if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK)
            return (MiStreamlineExtractHexahedronIjk) this.ijkExtractor;
        return null;
    }


    /**
     * Same dispatch as getScalarSetFromNode, but the scalar set is read from MoScalarSetElementI
     * or MoScalarSetElementIjk in the state by index.
     */
    public List<MeXScalardSetI> getScalarSet(SoState state, int index) throws Exception {
        if (this.streamlineUnstructured != null){
            MiScalardSetI scalarSet;
            if ((scalarSet = MoScalarSetElementI.get(state, index)) != null)
                return this.streamlineUnstructured.extractScalarSet(scalarSet);
        }
        else if (this.ijkExtractor != null){
            if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK){
                MiScalardSetIjk scalarSetIjk;
                if ((scalarSetIjk = MoScalarSetElementIjk.get(state, index)) != null){
                    return ((MiStreamlineExtractIjk) this.ijkExtractor).extractScalarSet(scalarSetIjk);
                }
            } else {
                MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
                if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
                    MiScalardSetIjk scalarSetIjk;
                    if ((scalarSetIjk = MoScalarSetElementIjk.get(state, index)) != null){
                        return ((MiStreamlineExtractIjk) this.ijkExtractor).extractScalarSet(scalarSetIjk);
                    }
                }
                else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
                    MiScalardSetI scalarSetI;
                    if ((scalarSetI = MoScalarSetElementI.get(state, index)) != null)
                        return ((MiStreamlineExtractHexahedronIjk) this.ijkExtractor).extractScalarSet(scalarSetI);
                }
                else
                    throw new Exception(MoMeshRepresentationDetail.formatMessage(""));
            }
        }
        return null;
    }


    /**
     * Null for both IJK mesh types.
     */
    public MiStreamlineExtractUnstructured getUnstructuredExtractor(){
        return streamlineUnstructured;
    }

}
