/*
 * Wraps a slab extractor for one of two IJK hexahedron mesh kinds and turns data sets and slab
 * requests taken from the scene state into extracted results. The constructor chooses the
 * extractor from the mesh type and stores it in the inherited ijkExtractor field. The data methods
 * branch on the stored meshType and, for the hexahedron kind, on the data binding read from the
 * state. Results are null when the extractor or the selected set is missing. An Exception is
 * thrown only when a hexahedron mesh has a binding that is neither per-cell nor per-node.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractIjk;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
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

public class MxSlabExtractorManager extends MxExtractorManager {

	/**
	 * Fixed at construction; the getters and data methods compare against it to decide which
	 * extractor interface ijkExtractor is cast to.
	 */
	private MoMeshVizDataMapping.MeshType meshType;

	/**
	 * The mesh must implement the interface that matches meshType, or the cast throws
	 * ClassCastException. Unstructured and all other mesh types end in
	 * UnsupportedOperationException, so no manager is built for them.
	 */
	public MxSlabExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException {
		super();

		this.meshType = meshType;
		switch(meshType) {
			case VOLUME_MESH_HEXAHEDRON_IJK:
				ijkExtractor = MiSlabExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk)mesh);
				break;
			case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
				ijkExtractor = MiSlabExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk)mesh);
				break;
			default:
				throw new UnsupportedOperationException();
		}
	}

	/**
	 * Returns null unless the mesh is the vertex-hexahedron kind, so callers must check the result
	 * even though an extractor exists.
	 */
	public MiSlabExtractIjk getSlabIjkExtractor() {
		if( meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK )
			return (MiSlabExtractIjk)ijkExtractor;

		return null;
	}

	/**
	 * Returns null unless the mesh is the hexahedron kind.
	 */
	public MiSlabExtractHexahedronIjk getSlabHexahedronExtractor() {
		if( meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK )
			return (MiSlabExtractHexahedronIjk)ijkExtractor;

		return null;
	}

	/**
	 * sIndex picks which vec3 set is read from the state element. Returns null when there is no
	 * extractor or the chosen set is null.
	 */
	public MeXVec3dSetI	getVec3Set(SoState state, int sIndex) throws Exception {
		if( ijkExtractor != null ) {
			// Vertex-hexahedron meshes always read the IJK-indexed set, whatever the binding.
			if( meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK ) {
				MiVec3dSetIjk	vec3Set	= MoVec3SetElementIjk.get(state, sIndex);
				if( vec3Set != null )
					return ((MiSlabExtractIjk)ijkExtractor).extractVec3Set(vec3Set);
			}
			else {
				// Hexahedron meshes: the data binding decides between ijk and per-node sets
				MoDataBinding.DataBinding	db	= MoDataBindingElement.getDataBinding(state);
				// A null binding fails both comparisons and reaches the final else, so it throws
				// rather than returning null.
				if( db == MoDataBinding.DataBinding.PER_CELL ) {
					MiVec3dSetIjk	vec3Set	= MoVec3SetElementIjk.get(state, sIndex);
					if( vec3Set != null )
						return ((MiSlabExtractIjk)ijkExtractor).extractVec3Set(vec3Set);
				}
				else if( db == MoDataBinding.DataBinding.PER_NODE ) {
					// Per-node data is indexed linearly, so it goes through the hexahedron
					// extractor's overload instead.
					MiVec3dSetI		vec3Set	= MoVec3SetElementI.get(state, sIndex);
					if( vec3Set != null )
						return ((MiSlabExtractHexahedronIjk)ijkExtractor).extractVec3Set(vec3Set);
				}
				else
					throw new Exception(MoMeshDetail.getDetailMessage(""));
			}
		}

		return null;
	}

	/**
	 * Follows the same branching as getVec3Set, but the scalar set comes from the representation
	 * node, looked up with sIndex and rIndexDetail.
	 */
	public MeXScalardSetI getScalarSetFromRepresentation(SoState state, SoNode node, int sIndex, MeshIndexDetail rIndexDetail) throws Exception {
		if( ijkExtractor != null ) {
			if( meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK ) {
				MiScalardSetIjk	scalarSet	= MoMeshRepresentation.getScalarSetIjk(state, node, sIndex, rIndexDetail);
				if( scalarSet != null )
					return ((MiSlabExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
			}
			else {
				// Hexahedron meshes: the data binding decides between ijk and per-node sets
				MoDataBinding.DataBinding	db	= MoDataBindingElement.getDataBinding(state);
				if( db == MoDataBinding.DataBinding.PER_CELL ) {
					MiScalardSetIjk	scalarSet	= MoMeshRepresentation.getScalarSetIjk(state, node, sIndex, rIndexDetail);
					if( scalarSet != null )
						return ((MiSlabExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
				}
				else if( db == MoDataBinding.DataBinding.PER_NODE ) {
					MiScalardSetI	scalarSet	= MoMeshRepresentation.getScalarSetI(state, node, sIndex, rIndexDetail);
					if( scalarSet != null )
						return ((MiSlabExtractHexahedronIjk)ijkExtractor).extractScalarSet(scalarSet);
				}
				else
					throw new Exception(MoMeshRepresentationDetail.getDetailMessage(""));
			}
		}

		return null;
	}

	/**
	 * Reads the current IJK cell filter from the state and passes it with the range i1..i2 along
	 * dim; unlike the data methods, this path does not consult the binding.
	 */
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractSlab2(int i1, int i2, Dimension dim, SoState state) throws Exception {
		if( ijkExtractor != null ) {
			MiCellFilterIjk	cellFilter	= MxAttributesManager.getCellFilterIjk(state);

			return ((MiSlabExtractIjk)ijkExtractor).extractSlab(i1, i2, dim, cellFilter);
		}

		return null;
	}
}
