/*
 * Turns the filtered cells of an unstructured volume mesh into one surface mesh that is created in
 * the constructor and refilled in place. extract runs the inherited filterCells. countFacetNodes
 * is handed a facet cache and rebuilds the surface from it through the inherited builder. extract
 * and getExtract both return that same object, so a held reference sees later extractions. refresh
 * moves only the coordinates to the input geometry's current ones, and the scalar and vector
 * methods map data onto the surface as it stands.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * Skin of an unstructured volume mesh as a surface mesh.
 */
public class SurfaceExtractor4<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
		extends FilteredMeshExtractor<Cell, Topology, Geometry> {
	private SurfaceExtractMesh<Cell> surface;

	public SurfaceExtractor4(MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh) {
		super(mesh);
		surface = new SurfaceExtractMesh<>(mesh.getTopology());
	}

	@Override
	public long countFacetNodes(FacetCache2<Cell, Topology, Geometry> facetCache) {
		// The surface topology's end node id after rebuilding is what this method returns as the
		// node count.
		surface.extractSurface(builder, facetCache);
		return surface.getTopology().getEndNodeId();
	}

	@Override
	public void refresh() {
		surface.updateCoords(inputMesh.getGeometry());
	}

	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extract(MiCellFilterI filter) {
		filterCells(filter);
		return surface;
	}

	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
		return surface;
	}

	public MeXScalardSetI extractScalar(MiScalardSetI data) {
		return surface.extractScalarSet(data);
	}

	public MeXVec3dSetI extractVec3Set(MiVec3dSetI data) {
		return surface.extractVec3Set(data);
	}
}
