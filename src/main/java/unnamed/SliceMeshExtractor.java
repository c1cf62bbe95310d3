/*
 * Builds a slice of an explicit hexahedron Ijk mesh by sampling a timestamped function at the mesh
 * nodes and extracting the isosurface at the function's value. extractSkin rebuilds only when the
 * state tracker reports the function stale or the filter changed, wrapping that work in
 * beginUpdate and endUpdate. Otherwise it returns the previous surface. Scalar and vector sets are
 * mapped onto that surface by the same HexSurfaceExtractor.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * Slice of an explicit hexahedron Ijk mesh: the isosurface, at its value, of the function that
 * defines the slice, evaluated at the mesh nodes.
 */
public class SliceMeshExtractor<Topology extends MiHexahedronTopologyExplicitIjk, Geometry extends MiGeometryI>
		extends AbstractIjkExtractor<Topology, MutableDouble> {
	private HexSurfaceExtractor<Topology, Geometry> surface;
	private NodeScalarSampler sampler;

	public SliceMeshExtractor(MiVolumeMeshHexahedronIjk<Topology, Geometry> mesh, TimestampedFunction function) {
		super(mesh, function);
		// The surface extractor is also stored as the inherited delegate, so base-class calls and
		// this class act on the same object.
		delegate = surface = new HexSurfaceExtractor<>(mesh);
		stateTracker = new StampedFilter(mesh.getTopology(), mesh.getGeometry());
		sampler = new NodeScalarSampler(mesh.getGeometry(), mesh.getTopology(), function);
	}

	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSkin(MiCellFilterIjk filter) {
		if (stateTracker.isStale(sliceFunction) || stateTracker.hasChanged(filter)) {
			beginUpdate(true, true, false);
			// Node samples are built just before extraction and cleared right after, so they are
			// held only during a rebuild.
			sampler.build();
			surface.extractIsosurface(sliceFunction.getValue(), sampler, filter);
			sampler.clear();
			// The tracker is updated only after extraction, so if extraction throws, the tracker
			// keeps its old state.
			stateTracker.update(sliceFunction, filter);
			endUpdate(true, true, false);
		}
		return surface.getExtract();
	}

	public MeXScalardSetI extractScalarSet(MiScalardSetI scalars) {
		return surface.toSurfaceScalars(scalars);
	}

	public MeXVec3dSetI extractVec3Set(MiVec3dSetI vectors) {
		return surface.toSurfaceVectors(vectors);
	}
}
