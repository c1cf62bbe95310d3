/*
 * Builds the boundary of the accepted cells of an unstructured volume mesh and rebuilds only what
 * a TimeStampCache reports as changed. When the topology or the filter changed, filterCells
 * gathers every facet of each live, accepted cell into a CellFacetTable, loads it into the shared
 * FacetCache2 and lets the subclass turn it into output through countFacetNodes. When only the
 * geometry changed, it keeps the facets and calls the subclass's refresh. Changing the ranges
 * invalidates the tracker.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

/**
 * Finds the skin of the accepted cells of a volume mesh, the facets that only one of them has,
 * and hands them to countFacetNodes.
 */
public abstract class FilteredMeshExtractor<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
		extends CellRangeCache<Cell, Topology, Geometry> {
	public MiVolumeMeshUnstructured<Cell, Topology, Geometry> inputMesh;
	public FacetCache2<Cell, Topology, Geometry> facetCache;
	public MeshCellBuilder builder = new MeshCellBuilder();
	private TimeStampCache tracker;

	public FilteredMeshExtractor(MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh) {
		super(mesh);
		inputMesh = mesh;
		facetCache = new FacetCache2<>(mesh);
		tracker = new TimeStampCache(mesh.getTopology(), mesh.getGeometry());
	}

	public abstract long countFacetNodes(FacetCache2<Cell, Topology, Geometry> facetCache);

	public abstract void refresh();

	public void invalidate() {
		tracker.invalidate();
	}

	@Override
	public void onRangesChanged() {
		invalidate();
	}

	public void filterCells(MiCellFilterI filter) {
		if (tracker.isTopologyOrFilterChanged(filter)) {
			beginUpdate(true, true, false);
			Topology topology = inputMesh.getTopology();
			// With no range set, the loop walks a range built from the whole cell count. Otherwise
			// it walks the first range only, and any later ranges are ignored here.
			IndexRange range = ranges.isEmpty() ? new IndexRange(topology.getNumCells()) : ranges.get(0);
			CellFacetTable table = new CellFacetTable();
			boolean hasDead = topology.hasDeadCells();
			for (long cellIndex = range.start(); cellIndex < range.end(); cellIndex++) {
				// isDead is asked only when the topology reports dead cells, which saves one call
				// per cell on meshes without any.
				if ((hasDead && topology.isDead(cellIndex)) || (filter != null && !filter.acceptCell(cellIndex)))
					continue;
				Cell cell = topology.getCell(cellIndex);
				for (int f = 0; f < cell.getNumFacets(); f++)
					table.add(cellIndex, f, cell.getNodesIndexOfFacet(f, null));
			}
			facetCache.loadCells(table);
			builder.setGeometry(inputMesh.getGeometry());
			countFacetNodes(facetCache);
			// The snapshot is taken after the rebuild, so the next call compares against the state
			// this output was built from.
			tracker.snapshot(filter);
			endUpdate(true, true, false);
		} else if (tracker.isGeometryChanged()) {
			beginUpdate(true, false, false);
			refresh();
			tracker.snapshot(filter);
			endUpdate(true, false, false);
		}
	}
}
