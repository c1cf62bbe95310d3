/*
 * Owns the cylinder slice extractor for one volume mesh and routes slicing and data extraction to
 * it. The constructor picks the extractor from the mesh type: unstructured meshes use the
 * unstructuredExtractor field, while both IJK types share the inherited ijkExtractor field and are
 * told apart later by meshType. Each data getter reads a set from the traversal state, or from a
 * node, in the form its extractor expects. It returns null when that set is absent.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractUnstructured;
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
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.MeshIndexDetail;

public class MxCylinderSliceExtractorManager 
		extends MxExtractorManager {

    /**
     * Only three mesh types are accepted, and any other throws UnsupportedOperationException. The
     * mesh is cast to the type that meshType names, so a mismatch fails with ClassCastException.
     */
    public MxCylinderSliceExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException
    {
    	this.meshType = meshType;
    	switch(meshType) {
	    	case VOLUME_MESH_UNSTRUCTURED:
	    		unstructuredExtractor = 
	    				MiCylinderSliceExtractUnstructured.getNewInstance(
	    						(MiVolumeMeshUnstructured) mesh);
	    		break;
	    	case VOLUME_MESH_HEXAHEDRON_IJK:
	    		this.ijkExtractor = 
	    				MiCylinderSliceExtractHexahedronIjk.getNewInstance(
	    						(MiVolumeMeshHexahedronIjk) mesh);
	    		break;
	    	case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
	    		this.ijkExtractor = 
	    				MiCylinderSliceExtractIjk.getNewInstance(
	    						(MiVolumeMeshVertexHexahedronIjk) mesh);
	    		break;
	    	default:
	    		throw new UnsupportedOperationException();
    	}
    }
    	
    /**
     * Unstructured meshes use the MiCellFilterI from the state, and IJK meshes use the
     * MiCellFilterIjk. Both IJK types are called through the MiCylinderSliceExtractIjk interface.
     * The result is null when neither extractor field is set.
     */
    public MeXSurfaceMeshUnstructured<
    		MeXSurfaceCell, 
            MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
            MeXGeometryI> extractSlice2(SoState state, SbVec3d origin, double radius, SbVec3d axisDir) {
    	if(unstructuredExtractor != null) {
	        MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);

	        return this.unstructuredExtractor.extractSlice(origin, radius, axisDir, cellFilter);
    	} else {
    		if(this.ijkExtractor != null) {
    	        MiCellFilterIjk cellFilterIjk = MxAttributesManager.getCellFilterIjk(state);

    	        return ((MiCylinderSliceExtractIjk)this.ijkExtractor).extractSlice(origin, radius, axisDir, cellFilterIjk);
    		}
    	}
    	return null;
    }
	
	/**
	 * Unstructured meshes receive the callback here; for IJK meshes the inherited implementation
	 * handles it.
	 */
	@Override
    public void setExtractorCallback(MiExtractorCallback cb) {
		if(this.unstructuredExtractor != null)
			this.unstructuredExtractor.setExtractorCallback(cb);
		else
			super.setExtractorCallback(cb);
    }
	
    public MiCylinderSliceExtractUnstructured getUnstructuredExtractor() {
		return unstructuredExtractor;
	}
    
	/**
	 * Both IJK getters cast the same ijkExtractor field, so a caller must use the one that matches
	 * the constructor's mesh type, or the cast throws ClassCastException.
	 */
	public MiCylinderSliceExtractIjk getIjkExtractor() {
		return (MiCylinderSliceExtractIjk) this.ijkExtractor;
	}
	
	/**
	 * Matches the VOLUME_MESH_HEXAHEDRON_IJK case of the constructor.
	 */
	public MiCylinderSliceExtractHexahedronIjk getHexahedronIjkExtractor() {
		return (MiCylinderSliceExtractHexahedronIjk) this.ijkExtractor;
	}

	/**
	 * Unstructured meshes read an I-indexed vector set, and vertex-hexahedron IJK meshes always
	 * read an IJK set. Hexahedron IJK meshes choose by the state's data binding: PER_CELL reads an
	 * IJK set through the IJK interface, and PER_NODE reads an I-indexed set through the
	 * hexahedron extractor. Any other binding throws. A null result means the state holds no set
	 * at index.
	 */
	public MeXVec3dSetI getVec3Set(SoState state, int index) throws Exception {
		
		if(this.unstructuredExtractor != null) {
			MiVec3dSetI vec3Set = MoVec3SetElementI.get(state, index);
			if(vec3Set != null)
				return this.unstructuredExtractor.extractVec3Set(vec3Set);
			else
				return null;
		} else {
			if(this.ijkExtractor != null) {
				// meshType is needed here because both IJK kinds share ijkExtractor.
				if(this.meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
					MiVec3dSetIjk vec3SetIjk = MoVec3SetElementIjk.get(state, index);
					if(vec3SetIjk != null)
						return ((MiCylinderSliceExtractIjk)this.ijkExtractor).extractVec3Set(vec3SetIjk);
					else
						return null;
				} else {
					MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
					// Only hexahedron IJK meshes branch on the data binding; PER_NODE data is
					// indexed by node id rather than by i, j, k.
					if(dataBinding == MoDataBinding.DataBinding.PER_CELL) {
						MiVec3dSetIjk vec3SetIjk = MoVec3SetElementIjk.get(state, index);
						if(vec3SetIjk != null)
							return ((MiCylinderSliceExtractIjk)this.ijkExtractor).extractVec3Set(vec3SetIjk);
						else
							return null;
					} else if(dataBinding == MoDataBinding.DataBinding.PER_NODE) {
						MiVec3dSetI vec3Set = MoVec3SetElementI.get(state, index);
						if(vec3Set != null)
							return ((MiCylinderSliceExtractHexahedronIjk)this.ijkExtractor).extractVec3Set(vec3Set);
						else
							return null;
					} else {
						// Bindings other than PER_CELL and PER_NODE have no extraction path.
						throw new Exception(MoMeshDetail.decode(""));
					}
				}
			} else
				return null;
		}
	}

	/**
	 * Follows the same routing as getVec3Set, with scalar sets in place of vector sets.
	 */
	public MeXScalardSetI getScalarSet(SoState state, int index) throws Exception {

		if(this.unstructuredExtractor != null) {
			MiScalardSetI scalarSet = MoScalarSetElementI.get(state, index);
			if(scalarSet != null)
				return this.unstructuredExtractor.extractScalarSet(scalarSet);
			else
				return null;
		} else {
			if(this.ijkExtractor != null) {
				if(this.meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
					MiScalardSetIjk scalarSetIjk = MoScalarSetElementIjk.get(state, index);
					if(scalarSetIjk != null)
						return ((MiCylinderSliceExtractIjk)this.ijkExtractor).extractScalarSet(scalarSetIjk);
					else
						return null;
				} else {
					MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
					if(dataBinding == MoDataBinding.DataBinding.PER_CELL) {
						MiScalardSetIjk scalarSetIjk = MoScalarSetElementIjk.get(state, index);
						if(scalarSetIjk != null)
							return ((MiCylinderSliceExtractIjk)this.ijkExtractor).extractScalarSet(scalarSetIjk);
						else
							return null;
					} else if(dataBinding == MoDataBinding.DataBinding.PER_NODE) {
						MiScalardSetI scalarSet = MoScalarSetElementI.get(state, index);
						if(scalarSet != null)
							return ((MiCylinderSliceExtractHexahedronIjk)this.ijkExtractor).extractScalarSet(scalarSet);
						else
							return null;
					} else {
						throw new Exception(MoMeshDetail.decode(""));
					}
				}
			} else
				return null;
		}
	}

	/**
	 * Follows the same routing again, but fetches sets from node through MoMeshRepresentation with
	 * binding and detail. The binding argument is only forwarded to that lookup, while the branch
	 * choice still follows the data binding in the state.
	 */
	public MeXScalardSetI getScalarSetFromNode(SoState state, SoNode node, int binding, MeshIndexDetail detail) throws Exception {

		if(this.unstructuredExtractor != null) {
			MiScalardSetI scalarSet = MoMeshRepresentation.getScalarSetI(
					state, node, binding, detail);
			if(scalarSet != null)
				return this.unstructuredExtractor.extractScalarSet(scalarSet);
			else
				return null;
		} else {
			if(this.ijkExtractor != null) {
				if(this.meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
					MiScalardSetIjk scalarSetIjk = MoMeshRepresentation.getScalarSetIjk(
							state, node, binding, detail);
					if(scalarSetIjk != null)
						return ((MiCylinderSliceExtractIjk)this.ijkExtractor).extractScalarSet(scalarSetIjk);
					else
						return null;
				} else {
					// The choice between an IJK set and an I-indexed set depends on the state's
					// binding, not on the binding parameter.
					MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
					if(dataBinding == MoDataBinding.DataBinding.PER_CELL) {
						MiScalardSetIjk scalarSetIjk = MoMeshRepresentation.getScalarSetIjk(
								state, node, binding, detail);
						if(scalarSetIjk != null)
							return ((MiCylinderSliceExtractIjk)this.ijkExtractor).extractScalarSet(scalarSetIjk);
						else
							return null;
					} else if(dataBinding == MoDataBinding.DataBinding.PER_NODE) {
						MiScalardSetI scalarSet = MoMeshRepresentation.getScalarSetI(
								state, node, binding, detail);
						if(scalarSet != null)
							return ((MiCylinderSliceExtractHexahedronIjk)this.ijkExtractor).extractScalarSet(scalarSet);
						else
							return null;
					} else {
						throw new Exception(MoMeshDetail.decode(""));
					}
				}
			} else
				return null;
		}
	}
	
	/**
	 * Set once in the constructor and consulted only on the IJK paths.
	 */
	private MoMeshVizDataMapping.MeshType meshType;
	/**
	 * Assigned only for unstructured meshes. Each routing method checks it first, so a non-null
	 * value selects the unstructured path.
	 */
	private MiCylinderSliceExtractUnstructured unstructuredExtractor;
}
