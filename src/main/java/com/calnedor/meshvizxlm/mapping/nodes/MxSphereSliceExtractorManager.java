/*
 * Wraps a sphere-slice extractor for unstructured, hexahedron-IJK or vertex-hexahedron-IJK volume
 * meshes and feeds it data sets, cell filters and callbacks drawn from the scene state. The
 * constructor creates exactly one extractor: the unstructured one in its own field, or an IJK one
 * in the inherited ijkExtractor. Every method tests the unstructured extractor first, then the IJK
 * one, and returns null when the needed extractor or data set is absent. For IJK meshes, the
 * vertex-hexahedron kind always uses IJK-indexed sets. The hexahedron kind picks IJK or linearly
 * indexed sets from the data binding in the state, and throws for any other binding.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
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
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.MeshIndexDetail;

public class MxSphereSliceExtractorManager extends MxExtractorManager {

	/**
	 * Non-null only for unstructured meshes; its presence is what routes every method to the
	 * unstructured path.
	 */
	private MiSphereSliceExtractUnstructured	unstructuredExtractor;
	/**
	 * Used only once ijkExtractor is known to be set, to tell the two IJK mesh kinds apart.
	 */
	private MoMeshVizDataMapping.MeshType		meshType;

	/**
	 * Each case assigns only one extractor, so later null checks identify the mesh family. A mesh
	 * that does not implement the interface matching meshType fails the cast with
	 * ClassCastException; any other mesh type throws UnsupportedOperationException.
	 */
	public MxSphereSliceExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException {
		super();

		this.meshType = meshType;
		switch(meshType) {
			case VOLUME_MESH_UNSTRUCTURED:
				unstructuredExtractor	= MiSphereSliceExtractUnstructured.getNewInstance((MiVolumeMeshUnstructured)mesh);
				break;
			case VOLUME_MESH_HEXAHEDRON_IJK:
				ijkExtractor	= MiSphereSliceExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk)mesh);
				break;
			case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
				ijkExtractor	= MiSphereSliceExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk)mesh);
				break;
			default:
				throw new UnsupportedOperationException();
		}
	}

	/**
	 * Returns null for either IJK mesh kind, because only the unstructured case assigns this
	 * field.
	 */
	public MiSphereSliceExtractUnstructured getUnstructuredExtractor() {
		return unstructuredExtractor;
	}

	/**
	 * Unstructured meshes always read the linearly indexed vec3 set at sIndex, with no binding
	 * check.
	 */
	public MeXVec3dSetI	getVec3Set(SoState state, int sIndex) throws Exception {
		if( unstructuredExtractor != null ) {
			MiVec3dSetI	vec3Set	= MoVec3SetElementI.get(state, sIndex);
			if( vec3Set != null )
				return unstructuredExtractor.extractVec3Set(vec3Set);
		}
		else if( ijkExtractor != null ) {
			// The vertex-hexahedron kind needs no binding lookup; it always uses the IJK-indexed
			// set.
			if( meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK ) {
				MiVec3dSetIjk	vec3Set	= MoVec3SetElementIjk.get(state, sIndex);
				if( vec3Set != null )
					return ((MiSphereSliceExtractIjk)ijkExtractor).extractVec3Set(vec3Set);
			}
			else {
				// Hexahedron meshes: the data binding decides between ijk and per-node sets
				MoDataBinding.DataBinding	db	= MoDataBindingElement.getDataBinding(state);
				// Per-cell data uses the IJK-indexed set and per-node data uses the linear set. A
				// null or any other binding falls through to the throw, instead of the null result
				// used for missing sets.
				if( db == MoDataBinding.DataBinding.PER_CELL ) {
					MiVec3dSetIjk	vec3Set	= MoVec3SetElementIjk.get(state, sIndex);
					if( vec3Set != null )
						return ((MiSphereSliceExtractIjk)ijkExtractor).extractVec3Set(vec3Set);
				}
				else if( db == MoDataBinding.DataBinding.PER_NODE ) {
					MiVec3dSetI		vec3Set	= MoVec3SetElementI.get(state, sIndex);
					if( vec3Set != null )
						return ((MiSphereSliceExtractHexahedronIjk)ijkExtractor).extractVec3Set(vec3Set);
				}
				else
					throw new Exception(MoMeshRepresentationDetail.getDetailMessage(""));
			}
		}

		return null;
	}

	/**
	 * Reads from the scalar set state elements, unlike getScalarSetFromRepresentation, which asks
	 * a representation node.
	 */
	public MeXScalardSetI	getScalarSet(SoState state, int sIndex) throws Exception {
		if( unstructuredExtractor != null ) {
			MiScalardSetI	scalarSet	= MoScalarSetElementI.get(state, sIndex);
			if( scalarSet != null ) {
				return unstructuredExtractor.extractScalarSet(scalarSet);
			}
		}
		else if( ijkExtractor != null ) {
			// Same split as getVec3Set: the vertex-hexahedron kind uses the IJK set directly, and
			// the hexahedron kind decides by binding.
			if( meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK ) {
				MiScalardSetIjk	scalarSet	= MoScalarSetElementIjk.get(state, sIndex);
				if( scalarSet != null )
					return ((MiSphereSliceExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
			}
			else {
				// Hexahedron meshes: the data binding decides between ijk and per-node sets
				MoDataBinding.DataBinding	db	= MoDataBindingElement.getDataBinding(state);
				// For example, a PER_NODE binding on a hexahedron mesh takes the linear set at
				// sIndex and hands it to the hexahedron extractor's overload.
				if( db == MoDataBinding.DataBinding.PER_CELL ) {
					MiScalardSetIjk	scalarSet	= MoScalarSetElementIjk.get(state, sIndex);
					if( scalarSet != null )
						return ((MiSphereSliceExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
				}
				else if( db == MoDataBinding.DataBinding.PER_NODE ) {
					MiScalardSetI	scalarSet	= MoScalarSetElementI.get(state, sIndex);
					if( scalarSet != null )
						return ((MiSphereSliceExtractHexahedronIjk)ijkExtractor).extractScalarSet(scalarSet);
				}
				else
					throw new Exception(MoMeshVizDataMapping.getDetailMessage(""));
			}
		}

		return null;
	}

	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractSlice3(SoState state, SbVec3d point, double radius) {
		if( unstructuredExtractor != null ) {
			MiCellFilterI	cellFilter	= MxAttributesManager.getCellFilterI(state);
			return unstructuredExtractor.extractSlice(point, radius, cellFilter);
		}
		else if( ijkExtractor != null ) {
			MiCellFilterIjk	cellFilter	= MxAttributesManager.getCellFilterIjk(state);
			return ((MiSphereSliceExtractIjk)ijkExtractor).extractSlice(point, radius, cellFilter);
		}

		return null;
	}
	/**
	 * Casts without checking meshType; callers pick this getter only for the mesh kind whose
	 * extractor it names.
	 */
	public MiSphereSliceExtractIjk getIjkExtractor() {
		return (MiSphereSliceExtractIjk)ijkExtractor;
	}
	/**
	 * Same unchecked cast as getIjkExtractor, for the hexahedron kind.
	 */
	public MiSphereSliceExtractHexahedronIjk getHexahedronExtractor() {
		return (MiSphereSliceExtractHexahedronIjk)ijkExtractor;
	}

	/**
	 * The unstructured extractor is held here rather than in the inherited field, so the callback
	 * is set on it directly. All other cases use the inherited handling.
	 */
	@Override
	public void	setExtractorCallback(MiExtractorCallback callBack) {
		if( unstructuredExtractor != null )
			unstructuredExtractor.setExtractorCallback(callBack);
		else
			super.setExtractorCallback(callBack);
	}
	/**
	 * Takes the set from the representation node through sIndex and rIndexDetail. The unstructured
	 * path always asks for a linear set.
	 */
	public MeXScalardSetI getScalarSetFromRepresentation(SoState state, SoNode node, int sIndex, MeshIndexDetail rIndexDetail) throws Exception {
		if( unstructuredExtractor != null ) {
			MiScalardSetI	scalarSet	= MoMeshRepresentation.getScalarSetI(state, node, sIndex, rIndexDetail);
			if( scalarSet != null )
				return unstructuredExtractor.extractScalarSet(scalarSet);
		}
		else if( ijkExtractor != null ) {
			if( meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK ) {
				MiScalardSetIjk	scalarSet	= MoMeshRepresentation.getScalarSetIjk(state, node, sIndex, rIndexDetail);
				if( scalarSet != null )
					return ((MiSphereSliceExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
			}
			else {
				// Hexahedron meshes: the data binding decides between ijk and per-node sets
				MoDataBinding.DataBinding	db	= MoDataBindingElement.getDataBinding(state);
				// Per-cell binding asks the representation for an IJK set and per-node for a
				// linear set. Any other binding, including null, throws.
				if( db == MoDataBinding.DataBinding.PER_CELL ) {
					MiScalardSetIjk	scalarSet	= MoMeshRepresentation.getScalarSetIjk(state, node, sIndex, rIndexDetail);
					if( scalarSet != null )
						return ((MiSphereSliceExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
				}
				else if( db == MoDataBinding.DataBinding.PER_NODE ) {
					MiScalardSetI	scalarSet	= MoMeshRepresentation.getScalarSetI(state, node, sIndex, rIndexDetail);
					if( scalarSet != null )
						return ((MiSphereSliceExtractHexahedronIjk)ijkExtractor).extractScalarSet(scalarSet);
				}
				else
					throw new Exception(MoMeshRepresentationDetail.getDetailMessage(""));
			}
		}

		return null;
	}
}
