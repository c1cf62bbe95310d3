/*
 * Cell-extraction manager for unstructured surface meshes, which builds its extractor from the
 * mesh it is given.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

public class MxCellExtractorSurfaceUnstructuredManager<CellT extends MiSurfaceCell, TopologyT extends MiSurfaceTopologyExplicitI<CellT>, GeometryT extends MiGeometryI> extends MxCellExtractorUnstructuredManager<CellT, TopologyT, GeometryT> {

    public MxCellExtractorSurfaceUnstructuredManager(MiMesh mesh) {
    	super(mesh);
    	// The unchecked cast requires an unstructured surface mesh; create calls this constructor
    	// only for SURFACE_MESH_UNSTRUCTURED, and the generic types are not checked at run time.
    	MiSurfaceMeshUnstructured<CellT, TopologyT, GeometryT> userMesh = (MiSurfaceMeshUnstructured<CellT, TopologyT, GeometryT>)mesh;
		extractor = MiCellExtractUnstructured.getNewInstance(userMesh);
    }
    
}
