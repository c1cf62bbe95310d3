/*
 * Extracts a surface mesh from an unstructured surface mesh, optionally limited by a cell filter
 * and a stored cell range. addCellRange clamps and stores each range, then invalidates the change
 * tracker. extract rebuilds the cached surface only when the tracker reports a change, and then
 * snapshots the filter. Only the first stored range is read by extract and extractScalar.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.ArrayList;

public class RangedSurfaceExtractor<Cell extends MiSurfaceCell, Topology extends MiSurfaceTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
		extends SurfaceExtractor2
		implements MiExtractorUnstructured
{
	private UnstructuredSurfaceMesh<Cell, Topology, Geometry> filteredExtractor;
	public TimeStampCache changeTracker;
	private CellScalarSetView<Cell> scalarSetExtractor;
	private ArrayList<long[]> cellRanges = new ArrayList<>();
	private MeXSurfaceMeshUnstructured<MeXSurfaceCell,
			MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,
			MeXGeometryI> cachedSurface;
	private MiSurfaceMeshUnstructured<Cell, Topology, Geometry> mesh;

	@Override
	public void addCellRange(long begin, long end)
	{
		long[] range = new long[2];

		long numCells = mesh.getTopology().getNumCells();

		// A value of -1 means an open end, and other values are clamped to [0, numCells]; with 10
		// cells, (-1, 20) becomes [0, 10].
		if (begin == -1)
			range[0] = 0;
		else
		{
			range[0] = Math.min(numCells, Math.max(0, begin));
		}
		if (end == -1)
			range[1] = numCells;
		else
			range[1] = Math.min(numCells, Math.max(0, end));

		// A range that is reversed after clamping, such as (7, 3), collapses to the empty range
		// [0, 0].
		if (range[0] > range[1])
		{
			range[0] = 0;
			range[1] = 0;
		}

		cellRanges.add(range);

		changeTracker.invalidate();
	}

	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extract(MiCellFilterI filter)
	{
		if (changeTracker.hasChanged(filter))
		{
			beginUpdate(true, true, false);

			long[] range = cellRanges.isEmpty() ? null : cellRanges.get(0);
			// With neither a filter nor a range, the whole mesh is wrapped directly, without going
			// through the filtered extractor.
			if (filter == null && (range == null))
			{
				cachedSurface = MeshFactory.create(mesh);
			}
			else
			{
				filteredExtractor.addFilteredCells(filter, range);

				cachedSurface = MeshFactory.create(filteredExtractor);
			}

			changeTracker.snapshot(filter);

			endUpdate(true, true, false);
		}

		return cachedSurface;
	}

	@Override
	public MeXScalardSetI extractScalar(MiScalardSetI base)
	{
		long[] range = cellRanges.isEmpty() ? null : cellRanges.get(0);

		scalarSetExtractor.setRange(base, range);

		return scalarSetExtractor;
	}

	@Override
	public void clearCellRanges()
	{
		// Invalidating only when ranges existed avoids forcing a rebuild when nothing changed.
		if (!cellRanges.isEmpty())
		{
			cellRanges.clear();

			changeTracker.invalidate();
		}
	}

	public RangedSurfaceExtractor(MiSurfaceMeshUnstructured<Cell, Topology, Geometry> mesh)
	{
		changeTracker = new TimeStampCache(mesh.getTopology(), mesh.getGeometry());
		filteredExtractor = new UnstructuredSurfaceMesh<>(mesh);
		cachedSurface = null;
		// The scalar view starts with no data set; extractScalar supplies one on each call.
		scalarSetExtractor = new CellScalarSetView<>(null, mesh.getTopology());
		this.mesh = mesh;
	}
}
