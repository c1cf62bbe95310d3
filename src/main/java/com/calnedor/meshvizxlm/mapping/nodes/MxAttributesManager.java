/*
 * Reads the current cell filter, scalar sets, vector sets and mesh from a traversal state. The
 * static getters each consult one state element. The I-indexed scalar and vector getters first
 * check whether the state records a connected mesh representation, and if it does they take the
 * data from it, but only for unstructured surface or line meshes. getMesh is the only instance
 * method: it keeps one MxMeshCache, rebuilds it when it is absent or invalid, and reports through
 * two flags whether the mesh or its cell range changed.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoCellFilterElement;
import com.calnedor.meshvizxlm.mapping.elements.MoMeshElement;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIj;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

/**
 * Manager for retrieving mesh attributes from state.
 * <p>
 * This manager is able to provide current cell filter and attributes (scalar set, vector set) and the current mesh.
 *
 */
public class MxAttributesManager {

	/**
	 * Snapshot returned by getMesh: the cached mesh, its type, the cell range bounds as begin and
	 * end arrays, and two change flags computed before any rebuild.
	 */
	protected static class Mesh {
		public MiMesh mesh;
		public MoMeshVizDataMapping.MeshType meshType;
		public long[] begin;
		public long[] end;
		public boolean newCellRange;
		public boolean newMesh;
	}

	/**
	 * Returns the filter only when the active filter's type is CELL_FILTER_I. When an IJ or IJK
	 * filter is active, the result is null, so callers cannot tell that case apart from having no
	 * filter.
	 */
	static public MiCellFilterI getCellFilterI(SoState state) {
		MiCellFilterI cellFilterI = null;
		MoCellFilterElement.CellFilter cellFilter = MoCellFilterElement.getCellFilter(state);
		if(cellFilter.cellFilterType == MoMeshVizDataMapping.CellFilterType.CELL_FILTER_I) {
			cellFilterI = (MiCellFilterI)cellFilter.cellFilter;
		}
		return cellFilterI;
	}
	
	/**
	 * Same check as getCellFilterI, but it accepts only CELL_FILTER_IJ filters and returns null
	 * for any other type.
	 */
	static  public MiCellFilterIj getCellFilterIj(SoState state) {
		MiCellFilterIj cellFilterIj = null;
		MoCellFilterElement.CellFilter cellFilter = MoCellFilterElement.getCellFilter(state);
		if(cellFilter.cellFilterType == MoMeshVizDataMapping.CellFilterType.CELL_FILTER_IJ) {
			cellFilterIj = (MiCellFilterIj)cellFilter.cellFilter;
		}
		return cellFilterIj;
	}
	
	/**
	 * Same check again, but it accepts only CELL_FILTER_IJK filters.
	 */
	static  public MiCellFilterIjk getCellFilterIjk(SoState state) {
		MiCellFilterIjk cellFilterIjk = null;
		MoCellFilterElement.CellFilter cellFilter = MoCellFilterElement.getCellFilter(state);
		if(cellFilter.cellFilterType == MoMeshVizDataMapping.CellFilterType.CELL_FILTER_IJK) {
			cellFilterIjk = (MiCellFilterIjk)cellFilter.cellFilter;
		}
		return cellFilterIjk;
	}

	/**
	 * Three outcomes. With no connected representation, the set comes from the scalar set element.
	 * With a connected unstructured surface or line mesh, it comes from the representation's
	 * getScalarSet2. With any other connected mesh type, the result is null.
	 */
	static public MiScalardSetI getScalarSetI(SoState state, int timeIndex) {
		MiScalardSetI scalarSetI = null;
		MoMeshElement.ConnectedRepresentation connected = MoMeshElement.getConnectedRepresentation(state);
		MoMeshRepresentation connectedRepresentation = connected.connectedRep;
		if (connectedRepresentation == null)
			scalarSetI = MoScalarSetElementI.get(state, timeIndex);
		else if (connected.meshType == MoMeshVizDataMapping.MeshType.SURFACE_MESH_UNSTRUCTURED
				|| connected.meshType == MoMeshVizDataMapping.MeshType.LINE_MESH_UNSTRUCTURED)
			scalarSetI = connectedRepresentation.getScalarSet2(state, timeIndex);
		return scalarSetI;
	}
	
	static public MiScalardSetIjk getScalarSetIjk(SoState state, int timeIndex) {
		return MoScalarSetElementIjk.get(state, timeIndex);
	}
	
	static public MiScalardSetIj getScalarSetIj(SoState state, int timeIndex) {
		return MoScalarSetElementIj.get(state, timeIndex);
	}
	
	/**
	 * Follows the same three-way choice as getScalarSetI, but takes the vector set from the
	 * element or from the representation's getVectorSet.
	 */
	static public MiVec3dSetI getVec3SetI(SoState state, int timeIndex)
	{
		MiVec3dSetI vec3dSet = null;
		MoMeshElement.ConnectedRepresentation connected = MoMeshElement.getConnectedRepresentation(state);
		MoMeshRepresentation connectedRepresentation = connected.connectedRep;
		if (connectedRepresentation == null)
			vec3dSet = MoVec3SetElementI.get(state, timeIndex);
		else if (connected.meshType == MoMeshVizDataMapping.MeshType.SURFACE_MESH_UNSTRUCTURED
				|| connected.meshType == MoMeshVizDataMapping.MeshType.LINE_MESH_UNSTRUCTURED)
			vec3dSet = connectedRepresentation.getVectorSet(state, timeIndex);
		return vec3dSet;
	}

	/**
	 * Example: on the first call meshCache is null, so newMesh and newCellRange are both true and
	 * the cache is built. A later call with a cache that is still valid and not outdated reports
	 * both flags false and reuses it.
	 */
	public Mesh getMesh(SoState state) {
		Mesh mesh = new Mesh();
		mesh.newMesh = (meshCache == null) || meshCache.isOutdated(state);
		// When meshCache is null, newMesh is already true, so the short-circuit prevents isValid
		// from being called on null.
		mesh.newCellRange = mesh.newMesh || ( ! meshCache.isValid(state));
		if ((meshCache == null) || ( ! meshCache.isValid(state))) {
			initMeshCache(state);
		}
		mesh.mesh = meshCache.getMesh();
		mesh.meshType = meshCache.getMeshType();
		mesh.begin = meshCache.getCellRangeBegins();
		mesh.end = meshCache.getCellRangeEnds();
		return mesh;
	}

	private void initMeshCache(SoState state) {
		// The cache is built inside a pushed state level, so any changes its constructor makes to
		// the state are undone by the pop.
		state.push();
		meshCache =  new MxMeshCache(state);
		state.pop();
	}

	/**
	 * One cache per manager instance, shared by every getMesh call on it.
	 */
	private MxMeshCache meshCache = null;
}
