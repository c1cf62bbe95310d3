package unnamed;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.ArrayList;

public class CellRangeMesh<Topology extends MiTopologyIj, Geometry extends MiGeometryIj> extends SurfaceExtractor3 {
	// The input mesh
	private MiSurfaceMeshCurvilinear<Topology, Geometry> sourceMesh;
	// The filtered output mesh
	private MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
	    filteredMesh;
	// Cache holding data for the filtered mesh
	private FilteredMeshCache<Topology, Geometry> filteredCache;
	// Range of cells to process
	private ArrayList<long[]> cellRanges;
	// Cache for input data sets when specifying a range of cells
	private ScalarSubsetView scalarCache;
	// Tracks changes of the input mesh and the filter
	public TimeStampCache tracker;

	@Override
	public void clearCellRanges (){
		if (!cellRanges.isEmpty ()) {
			cellRanges.clear ();
			tracker.invalidate ();
		}
	}

	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
	    buildSurface(MiCellFilterIj filter) {
		if (tracker.hasChanged (filter)) {
			beginUpdate (true, true, false);
			long[] range = cellRanges.isEmpty () ? null : cellRanges.get (0);
			if (filter == null && range == null)
				filteredMesh = MeshFactory.create (sourceMesh);
			else {
				filteredCache.update (filter, range);
				filteredMesh = MeshFactory.create (filteredCache);
			}
			// Store from the last update using this filter
			tracker.snapshot (filter);
			endUpdate (true, true, false);
		}
		return filteredMesh;
	}

	public CellRangeMesh(MiSurfaceMeshCurvilinear<Topology, Geometry> mesh) {
		cellRanges = new ArrayList <long[]> ();
		tracker = new TimeStampCache (mesh.getTopology (), mesh.getGeometry ());
		filteredCache = new FilteredMeshCache <Topology, Geometry> (mesh);
		filteredMesh = null;
		scalarCache = new ScalarSubsetView (null, mesh.getTopology ());
		sourceMesh = mesh;
	}

	@Override
	public MeXScalardSetI extractScalarSet(MiScalardSetIj set) {
		// Use the first range that was added
		long[] range = cellRanges.isEmpty () ? null : cellRanges.get (0);
		scalarCache.setView (set, range);
		return scalarCache;
	}

	@Override
	public void addCellRange(long iStart, long jStart, long iEnd, long jEnd) {
		// Validate and insert a range of cells to be processed
		long[] range = new long[4];
		long numI = sourceMesh.getTopology ().getNumCellsI ();
		long numJ = sourceMesh.getTopology().getNumCellsJ();
		// i start
		if (iStart == -1) range[0] = 0;
		else range[0] = Math.min (numI, Math.max(0, iStart));
		// i end, non-inclusive
		if (iEnd == -1) range[1] = numI;
		else range[1] = Math.min (numI, Math.max(0, iEnd));
		// j start
		if (jStart == -1) range[2] = 0;
		else range[2] = Math.min (numJ, Math.max(0, jStart));
		// j end, non-inclusive
		if (jEnd == -1) range[3] = numJ;
		else range[3] = Math.min (numJ, Math.max(0, jEnd));
		// If a range is inverted, make it empty
		if (range[0] > range[1]) {
			range[0] = 0; range[1] = 0;
		}
		if (range[2] > range[3]) {
			range[2] = 0; range[3] = 0;
		}
		cellRanges.add (range);
		tracker.invalidate ();
	}
}
