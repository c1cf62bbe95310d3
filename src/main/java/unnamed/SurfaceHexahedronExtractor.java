/*
 * Keeps one isosurface extraction up to date. Each extractSkin call asks a stamp tracker, and
 * reruns the hexahedron isosurface extractor only when the slice function or the filter has
 * changed; otherwise it returns the result of the last run. The constructor creates the delegate
 * and the tracker and assigns them to inherited fields.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * Slice of a vertex hexahedron Ijk mesh: the isosurface, at its value, of the function that
 * defines the slice (a plane, sphere or cylinder), evaluated at the cell corners.
 */
public class SurfaceHexahedronExtractor<Topology extends MiTopologyIjk, Geometry extends MiGeometryHexahedronIjk>
		extends AbstractIjkExtractor<Topology, DoubleValue> {
	private MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> mesh;

	public SurfaceHexahedronExtractor(MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> mesh, TimestampedFunction function) {
		super(mesh, function);
		this.mesh = mesh;
		delegate = new HexVolumeExtractor2<>(mesh);
		stateTracker = new StampedFilter(mesh.getTopology(), mesh.getGeometry());
	}

	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSkin(MiCellFilterIjk filter) {
		// The tracker was built from this mesh's topology and geometry; when neither test is true,
		// the previous extract is reused unchanged.
		if (stateTracker.isStale(sliceFunction) || stateTracker.hasChanged(filter)) {
			beginUpdate(true, true, false);
			// The layout is set statically on CellIterator, before the delegate reads any cells,
			// so it applies to every CellIterator.
			CellIterator.setStorageLayout(mesh.getGeometry().getCellStorageLayout());
			delegate.extractIsosurface(sliceFunction.getValue(), new HexahedronValueProvider(mesh.getGeometry(), sliceFunction), filter);
			// This runs only after extraction returns, so a failed extraction is never recorded as
			// current.
			stateTracker.update(sliceFunction, filter);
			endUpdate(true, true, false);
		}
		return delegate.getExtract();
	}
}
