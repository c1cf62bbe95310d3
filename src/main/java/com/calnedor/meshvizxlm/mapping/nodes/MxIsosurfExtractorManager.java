package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractIjk;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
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
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.MeshIndexDetail;

public class MxIsosurfExtractorManager extends MxExtractorManager {

    private MiIsosurfExtractUnstructured unstructuredIsosurf;
    /**
     * Kept for the later methods, which branch on it to tell the two IJK kinds apart, since both
     * share ijkExtractor.
     */
    private MoMeshVizDataMapping.MeshType meshType;

    public MxIsosurfExtractorManager(MiMesh m, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException {
        this.meshType = meshType;
        // Any mesh type other than these three volume types ends in UnsupportedOperationException.
        // The constructor assigns either unstructuredIsosurf or ijkExtractor, never both, and
        // leaves the inherited unstructured and IJ fields untouched.
        switch (meshType) {
            case VOLUME_MESH_UNSTRUCTURED : unstructuredIsosurf = MiIsosurfExtractUnstructured.getNewInstance((MiVolumeMeshUnstructured) m); break;
            case VOLUME_MESH_HEXAHEDRON_IJK : ijkExtractor = MiIsosurfExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk) m); break;
            case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK : ijkExtractor = MiIsosurfExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk) m); break;
            default: throw new UnsupportedOperationException();
        }
    }

    public MiIsosurfExtractUnstructured getUnstructuredExtractor() {
        return unstructuredIsosurf;
    }

    /**
     * The constructor stores this type in ijkExtractor only for VOLUME_MESH_HEXAHEDRON_IJK meshes.
     */
    public MiIsosurfExtractHexahedronIjk getHexahedronExtractor() {
        return (MiIsosurfExtractHexahedronIjk) ijkExtractor;
    }

    /**
     * Uses the same selection as getScalarSet, but takes the input set from the given node through
     * MoMeshRepresentation, passing dimension and indexDetail along. Returns null when no set is
     * found or no extractor exists. Throws for a hexahedron IJK mesh whose binding is neither
     * PER_CELL nor PER_NODE.
     */
    public MeXScalardSetI getScalarSetFromNode(SoState state, SoNode node, int dimension, MeshIndexDetail indexDetail) throws Exception {
        if (unstructuredIsosurf != null) {
            MiScalardSetI initialScalarSet = MoMeshRepresentation.getScalarSetI(state,  node, dimension, indexDetail);
            if (initialScalarSet != null) {
                return unstructuredIsosurf.extractScalarSet(initialScalarSet);
            }
        } else if (ijkExtractor != null) {
            if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                MiScalardSetIjk initialScalarSetIjk = MoMeshRepresentation.getScalarSetIjk(state,  node, dimension, indexDetail);
                if (initialScalarSetIjk != null) {
                    return ((MiIsosurfExtractIjk) ijkExtractor).extractScalarSet(initialScalarSetIjk);
                }
            } else {
                // For hexahedron IJK meshes the binding decides the indexing. For example,
                // PER_NODE reads an MiScalardSetI and hands it to the hexahedron extractor, while
                // PER_CELL reads an MiScalardSetIjk.
                MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
                if (binding == MoDataBinding.DataBinding.PER_CELL) {
                    MiScalardSetIjk initialScalarSetIjk = MoMeshRepresentation.getScalarSetIjk(state,  node, dimension, indexDetail);
                    if (initialScalarSetIjk != null) {
                        return ((MiIsosurfExtractIjk) ijkExtractor).extractScalarSet(initialScalarSetIjk);
                    }
                } else if (binding == MoDataBinding.DataBinding.PER_NODE) {
                    MiScalardSetI initialScalardSet = MoMeshRepresentation.getScalarSetI(state,  node, dimension, indexDetail);
                    if (initialScalardSet != null) {
                        return ((MiIsosurfExtractHexahedronIjk) ijkExtractor).extractScalarSet(initialScalardSet);
                    }
                } else {
                    throw new Exception(MoMeshDetail.getString(""));
                }
            }
        }
        return null;
    }

    /**
     * The unstructured extractor is held in unstructuredIsosurf rather than the inherited
     * unstructuredExtractor field, so the base method would not reach it. The IJK case falls
     * through to the base, which finds ijkExtractor.
     */
    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        if (unstructuredIsosurf != null) {
            unstructuredIsosurf.setExtractorCallback(callback);
        } else {
            super.setExtractorCallback(callback);
        }
    }

    /**
     * Passes the state's scalar set at the given dimension through the extractor. A missing input
     * set gives null rather than an exception, unlike extractIsovalueSurface.
     */
    public MeXScalardSetI getScalarSet(SoState state, int dimension) throws Exception {

        if (unstructuredIsosurf != null) {
            MiScalardSetI initialScalarSet = MoScalarSetElementI.get(state, dimension);
            if (initialScalarSet != null) {
                return unstructuredIsosurf.extractScalarSet(initialScalarSet);
            }
        } else if (ijkExtractor != null) {
            if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                MiScalardSetIjk initialScalarSetIjk = MoScalarSetElementIjk.get(state, dimension);
                if (initialScalarSetIjk != null) {
                    return ((MiIsosurfExtractIjk) ijkExtractor).extractScalarSet(initialScalarSetIjk);
                }
            } else {
                MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
                if (binding == MoDataBinding.DataBinding.PER_CELL) {
                    MiScalardSetIjk initialScalarSetIjk = MoScalarSetElementIjk.get(state, dimension);
                    if (initialScalarSetIjk != null) {
                        return ((MiIsosurfExtractIjk) ijkExtractor).extractScalarSet(initialScalarSetIjk);
                    }
                } else if (binding == MoDataBinding.DataBinding.PER_NODE) {
                    MiScalardSetI initialScalardSet = MoScalarSetElementI.get(state, dimension);
                    if (initialScalardSet != null) {
                        return ((MiIsosurfExtractHexahedronIjk) ijkExtractor).extractScalarSet(initialScalardSet);
                    }
                } else {
                    throw new Exception(MoMeshVizDataMapping.getString(""));
                }
            }
        }
        return null;
    }




    /**
     * Extracts the surface where the scalar set at the given dimension equals isovalue, limited to
     * the cells the state's cell filter allows. Unlike the get methods, a missing input set throws
     * instead of returning null; null comes back only when neither extractor field is set.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
    extractIsovalueSurface(double isovalue, SoState state, int dimension) throws Exception {

        if (unstructuredIsosurf != null) {
            MiScalardSetI initialScalarSet = MoScalarSetElementI.get(state, dimension);
            if (initialScalarSet != null) {
                MiCellFilterI cellfilter = MxAttributesManager.getCellFilterI(state);
                return unstructuredIsosurf.extractIsovalue(isovalue, initialScalarSet, cellfilter);
            } else {
                throw new Exception(MoMeshDetail.getString(""));
            }
        } else if (ijkExtractor != null) {
            // Vertex-hexahedron meshes always use an IJK scalar set and an IJK cell filter,
            // whatever the data binding.
            if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                MiScalardSetIjk initialScalarSet = MoScalarSetElementIjk.get(state, dimension);
                if (initialScalarSet != null) {
                    MiCellFilterIjk cellfilter = MxAttributesManager.getCellFilterIjk(state);
                    return ((MiIsosurfExtractIjk) ijkExtractor).extractIsovalue(isovalue, initialScalarSet, cellfilter);
                } else {
                    throw new Exception(MoMeshVizDataMapping.getString(""));
                }
            } else {
                MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
                if (binding == MoDataBinding.DataBinding.PER_CELL) {
                    MiScalardSetIjk initialScalarSet = MoScalarSetElementIjk.get(state, dimension);
                    if (initialScalarSet != null) {
                        MiCellFilterIjk cellfilter = MxAttributesManager.getCellFilterIjk(state);
                        return ((MiIsosurfExtractIjk) ijkExtractor).extractIsovalue(isovalue, initialScalarSet, cellfilter);
                    } else {
                        throw new Exception(MoMeshDetail.getString(""));
                    }
                } else if (binding == MoDataBinding.DataBinding.PER_NODE) {
                    // Per-node data uses an I-indexed scalar set, while the cell filter is still
                    // the IJK filter taken from the state.
                    MiScalardSetI initialScalarSetI = MoScalarSetElementI.get(state, dimension);
                    if (initialScalarSetI != null) {
                        MiCellFilterIjk cellfilter = MxAttributesManager.getCellFilterIjk(state);
                        return ((MiIsosurfExtractHexahedronIjk) ijkExtractor).extractIsovalue(isovalue, initialScalarSetI, cellfilter);
                    } else {
                        throw new Exception(MoMeshVizDataMapping.getString(""));
                    }
                } else {
                    throw new Exception(MoMeshDetail.getString(""));
                }

            }
        }
        // Reached only if neither unstructuredIsosurf nor ijkExtractor is set.
        return null;
    }

    public MiIsosurfExtractIjk getIjkExtractor() {
        return (MiIsosurfExtractIjk) ijkExtractor;
    }

    /**
     * Isolines are produced only for unstructured meshes: an IJK manager always returns null here,
     * and a missing scalar set throws.
     */
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>
    extractIsovalueLine(double isovalue, SoState state, int dimension) throws Exception {

        if (unstructuredIsosurf != null) {
            MiScalardSetI initialScalarSet = MoScalarSetElementI.get(state, dimension);
            if (initialScalarSet != null) {
                MiCellFilterI cellfilter = MxAttributesManager.getCellFilterI(state);
                return unstructuredIsosurf.extractLineIsovalue(isovalue, initialScalarSet, cellfilter);
            } else {
                throw new Exception(MoMeshDetail.getString(""));
            }
        }
        return null;
    }

    /**
     * Mirrors getScalarSet for vector data, reading MiVec3dSetI or MiVec3dSetIjk from the vec3 set
     * elements. It returns null when the set is missing and throws for an unknown binding on a
     * hexahedron IJK mesh.
     */
    public MeXVec3dSetI getVec3Set(SoState state, int dimension) throws Exception {
        if (unstructuredIsosurf != null) {
            MiVec3dSetI initialVec3Set = MoVec3SetElementI.get(state, dimension);
            if (initialVec3Set != null) {
                return unstructuredIsosurf.extractVec3Set(initialVec3Set);
            }
        } else if (ijkExtractor != null) {
            if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                MiVec3dSetIjk initialVec3SetIjk = MoVec3SetElementIjk.get(state, dimension);
                if (initialVec3SetIjk != null) {
                    return ((MiIsosurfExtractIjk) ijkExtractor).extractVec3Set(initialVec3SetIjk);
                }
            } else {
                MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
                if (binding == MoDataBinding.DataBinding.PER_CELL) {
                    MiVec3dSetIjk initialVec3SetIjk = MoVec3SetElementIjk.get(state, dimension);
                    if (initialVec3SetIjk != null) {
                        return ((MiIsosurfExtractIjk) ijkExtractor).extractVec3Set(initialVec3SetIjk);
                    }
                } else if (binding == MoDataBinding.DataBinding.PER_NODE) {
                    MiVec3dSetI initialVec3Set = MoVec3SetElementI.get(state, dimension);
                    if (initialVec3Set != null) {
                        return ((MiIsosurfExtractHexahedronIjk) ijkExtractor).extractVec3Set(initialVec3Set);
                    }
                } else {
                    throw new Exception(MoMeshVizDataMapping.getString(""));
                }
            }
        }
        return null;
    }
}
