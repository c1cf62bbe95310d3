/*
 * Implements the library's unstructured isosurface extractor for volume meshes with explicit
 * topology by forwarding each call to one VolumeMeshView2 built from the mesh. extractIsovalue
 * yields a surface through cutSurface, extractLineIsovalue yields a line mesh through cutLineMesh,
 * and getExtract returns the delegate's surface mesh. Scalar and vector sets are mapped with
 * toNodeScalars and toNodeVectors, and the callback is stored on the same delegate, so every
 * method works on shared state.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class IsosurfExtractUnstructuredImpl<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
		extends MiIsosurfExtractUnstructured {
	/**
	 * Only state of the adapter, created in the constructor and used by every method.
	 */
	private VolumeMeshView2<Cell, Topology, Geometry> extractor;

	public IsosurfExtractUnstructuredImpl(MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh) {
		extractor = new VolumeMeshView2<>(mesh);
	}

	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
		// Reads the delegate's surface mesh, so a line mesh from extractLineIsovalue is reached
		// only through that call's own return value.
		return extractor.getSurfaceMesh();
	}

	@Override
	public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractLineIsovalue(
			double isovalue, MiScalardSetI scalarSet, MiCellFilterI filter) {
		// Takes the same isovalue, scalar set and filter as extractIsovalue, but asks the delegate
		// for lines instead of a surface.
		return extractor.cutLineMesh(isovalue, scalarSet, filter);
	}

	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractIsovalue(
			double isovalue, MiScalardSetI scalarSet, MiCellFilterI filter) {
		return extractor.cutSurface(isovalue, scalarSet, filter);
	}

	@Override
	public MeXVec3dSetI extractVec3Set(MiVec3dSetI vectors) {
		return extractor.toNodeVectors(vectors);
	}

	@Override
	public MeXScalardSetI extractScalarSet(MiScalardSetI scalars) {
		return extractor.toNodeScalars(scalars);
	}

	@Override
	public void setExtractorCallback(MiExtractorCallback callback) {
		extractor.setExtractorCallback(callback);
	}
}
