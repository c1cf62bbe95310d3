/*
 * Holds one mesh and hands it to traversing actions through MoMeshElement. Each setMesh overload
 * stores the mesh along with the MeshType that matches its parameter type. Alternatively,
 * connectFrom attaches a representation, whose mesh, type and timestamp then take precedence. A
 * stored mesh and a connected representation never coexist: storing a mesh drops the
 * representation, and the getters read from the representation whenever one is set.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoCellFilterElement;
import com.calnedor.meshvizxlm.mapping.elements.MoColorMappingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mapping.elements.MoMaterialElement;
import com.calnedor.meshvizxlm.mapping.elements.MoMeshElement;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

import unnamed.ElementUtil;

/**
 * @ingroup MeshVizMapNodes
 * @class MoMesh
 * Provide a map mesh state element.
 */
public class MoMesh extends MoActionNode
{
	/**
	 * Directly stored mesh; getMesh ignores it while a representation is connected.
	 */
	private MiMesh mesh = null;
	private MoMeshVizDataMapping.MeshType meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
	/**
	 * Timestamp passed on with the mesh; refreshed on every store and copied from the
	 * representation on each read.
	 */
	private long timeStamp;
	private MoMeshRepresentation representation = null;

	// Enables the state elements used by this node.
	static {
		// Runs once at class initialization, so every element this node family pushes or reads is
		// enabled before any instance traverses a state.
		ElementUtil.enableElement(MoMeshElement.class);
		ElementUtil.enableElement(MoCellFilterElement.class);
		ElementUtil.enableElement(MoColorMappingElement.class);
		ElementUtil.enableElement(MoDataBindingElement.class);
		ElementUtil.enableElement(MoDrawStyleElement.class);
		ElementUtil.enableElement(MoMaterialElement.class);
		ElementUtil.enableElement(MoScalarSetElementI.class);
		ElementUtil.enableElement(MoScalarSetElementIjk.class);
		ElementUtil.enableElement(MoVec3SetElementI.class);
		ElementUtil.enableElement(MoVec3SetElementIjk.class);
	}

	/*!
	 * Default constructor
	 */
	public MoMesh() {
		// Remains -1 until a mesh is stored or a connected representation is read.
		timeStamp = -1;
	}

	public <TopologyT extends MiTopologyIjk, GeometryT extends MiGeometryHexahedronIjk>
	void setMesh(MiVolumeMeshVertexHexahedronIjk<TopologyT, GeometryT> mesh) {
		this.meshType = MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK;
		storeMesh(mesh);
	}
	/**
	 * Goes through storeMesh like the setters, so it also disconnects any representation and
	 * issues a fresh timestamp even though the mesh becomes null.
	 */
	public void reset() {
		this.meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
		storeMesh(null);
	}
	public <TopologyT extends MiHexahedronTopologyExplicitIjk, GeometryT extends MiGeometryI>
	void setMesh(MiVolumeMeshHexahedronIjk<TopologyT, GeometryT> mesh) {
		this.meshType = MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK;
		storeMesh(mesh);
	}

	/*! @name Connections */
	//@{

	/*!
	 * Connect the node to insert its mesh in the state.
	 * @param representation the representation to inject into the state.
	 */
	public void connectFrom(MoMeshRepresentation representation) {
		// The stored mesh and meshType are kept, not cleared; connecting null later makes the
		// getters fall back to them.
		this.representation = representation;
		touch();
	}

	/*! @name Runtime */
	//@{

	/*!
	 * Callback doAction
	 * @param action SoAction impl
	 */
	@Override
	public void doAction(SoAction action) {
		SoState state = action.getState();
		// Java evaluates arguments left to right, so getMeshType and getMesh refresh timeStamp
		// from the representation before timeStamp itself is read; reordering these arguments
		// would pass a stale value.
		MoMeshElement.set(state, this, getMeshType(), getMesh(), representation, timeStamp);
	}

	//@}

	/*! @name Mapping */
	//@{

	/*!
	 * Set a curvilinear surface mesh
	 * @param mesh the mesh to inject into the state
	 */
	public <Topology extends MiTopologyIj, Geometry extends MiGeometryIj>
	void setMesh(MiSurfaceMeshCurvilinear<Topology, Geometry> mesh) {
		meshType = MoMeshVizDataMapping.MeshType.SURFACE_MESH_CURVILINEAR;
		storeMesh(mesh);
	}

	/*!
	 * Set a unstructured volume mesh
	 * @param mesh the mesh to inject into the state
	 */
	public <CellT extends MiVolumeCell, TopologyT extends MiVolumeTopologyExplicitI<CellT>, GeometryT extends MiGeometryI>
	void setMesh(MiVolumeMeshUnstructured<CellT, TopologyT, GeometryT> mesh) {
		meshType = MoMeshVizDataMapping.MeshType.VOLUME_MESH_UNSTRUCTURED;
		storeMesh(mesh);
	}

	/*!
	 * Set a unstructured surface mesh
	 * @param mesh the mesh to inject into the state
	 */
	public <Cell extends MiSurfaceCell, Topology extends MiSurfaceTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
	void setMesh(MiSurfaceMeshUnstructured<Cell, Topology, Geometry> mesh) {
		meshType = MoMeshVizDataMapping.MeshType.SURFACE_MESH_UNSTRUCTURED;
		storeMesh(mesh);
	}

	/*!
	 * @return the mapped mesh
	 */
	public MiMesh getMesh() {
		// Reading is not side-effect free: with a representation connected, this overwrites
		// timeStamp.
		if( representation == null )
			return mesh;

		timeStamp = representation.getTimeStamp();
		return representation.getMesh();
	}

	//@}

	private void storeMesh(MiMesh newMesh) {
		// Clearing the representation here makes a directly set mesh win over an earlier
		// connectFrom; without it the getters would keep returning the representation's mesh.
		mesh = newMesh;
		representation = null;
		// A new global timestamp lets consumers of MoMeshElement tell this mesh apart from the
		// previously stored one, even when the same object is set again.
		timeStamp = MxTimeStamp.getTimeStamp();
		// Marks the node modified so cached traversals pick up the new mesh.
		touch();
	}

	/*!
	 * @return the mapped mesh type
	 */
	public MoMeshVizDataMapping.MeshType getMeshType() {
		// Mirrors getMesh: the representation overrides meshType and also refreshes timeStamp.
		if (representation == null)
			return meshType;

		timeStamp = representation.getTimeStamp();
		return representation.getMeshType();
	}

}
