/*
 * Defines the contract shared by the cell-extraction managers used by the mapping nodes, covering
 * cell extraction, display-name lists, and scalar and vector set extraction. The static create
 * method picks the concrete manager. It switches on the mesh type, casts the mesh where the chosen
 * manager needs a more specific interface, and throws for any other type. DisplayName pairs a name
 * with a position and compares both.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.Arrays;
import java.util.List;

import unnamed.MeshIndexDetail;

public abstract class MxCellExtractorManager extends MxExtractorManager {
	
	/**
	 * Two instances are equal when their names are equal and their position arrays hold the same
	 * values element by element.
	 */
	class DisplayName {
		public double[] m_pos;
		@Override
		public boolean equals(Object u) {
		    if (!(u instanceof DisplayName)) {
		        return false;
		    }
		    DisplayName t = (DisplayName)u;
		    if(t.m_name.equals(m_name)) {
		    	return Arrays.equals(m_pos, t.m_pos);
		    }
		    return false;
		}

		public String m_name;
		public DisplayName(String name, double[] pos) {
			m_name = name;
			m_pos = pos;
		}

	}
	
	public abstract List<DisplayName> getDisplayNamesFiltered(SoState state, boolean acceptCellIndex, float ang, boolean shouldUpdateIds, double threshold);
	public abstract List<DisplayName> getDisplayNames(SoState state, boolean acceptCellIndex);

    public abstract MeXScalardSetI getScalarSet(SoState state, int node) throws Exception;
    public abstract MeXScalardSetI getScalarSetFromNode(SoState state, SoNode node, int node2, MeshIndexDetail mesh) throws Exception;
	public abstract MeXVec3dSetI getVec3Set(SoState state, int node) throws Exception;
	public abstract MiBaseExtractor getExtractor();
    
    
    
	public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getMeshExtract();
	/**
	 * In the IJ and IJK managers, selectedCells true means the cellIndex values are the cells to
	 * extract, otherwise they are cells to leave out; shouldUpdateIds decides whether those values
	 * are reread from the field.
	 */
	public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCells(SoState state, SoMFInt64 cellIndex, boolean selectedCells, double angle, boolean shouldUpdateIds);

	
	/**
	 * For the curvilinear and both hexahedron types the mesh is cast here, so a mesh that does not
	 * implement the matching interface throws ClassCastException.
	 */
	public static MxCellExtractorManager create(MiMesh mesh, MoMeshVizDataMapping.MeshType mt) throws UnsupportedOperationException {
		switch(mt) {
		case SURFACE_MESH_UNSTRUCTURED: {
    		return new MxCellExtractorSurfaceUnstructuredManager<>(mesh);
		}
		case SURFACE_MESH_CURVILINEAR: {
    		return new MxCellExtractorCurviSurfaceManager<>((MiSurfaceMeshCurvilinear)mesh);
		}
		case VOLUME_MESH_UNSTRUCTURED: {
    		return new MxCellExtractorVolumeUnstructuredManager<>(mesh);
		}
    		case VOLUME_MESH_HEXAHEDRON_IJK: {
						return new MxCellExtractorHexaIjkManager<>((MiVolumeMeshHexahedronIjk)mesh);
				}
			case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK: {
				return new MxCellExtractorVertexHexaIjkManager<>((MiVolumeMeshVertexHexahedronIjk)mesh);
			}
		}

		// Reached only for enum values that have no case above.
		throw new UnsupportedOperationException();
	}
}
