/*
 * Forwards IJK extraction requests to a delegate and keeps a state tracker invalidated whenever
 * the cell ranges change. Range edits go to the delegate first and then call onChanged, so any
 * result cached against the tracker is rebuilt on the next extraction. The constructor sets only
 * the mesh and the slice function. Subclasses must assign delegate and stateTracker before any
 * other method is called, or these calls throw NullPointerException.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public abstract class AbstractIjkExtractor<Topology extends MiTopologyIjk, Edge extends DoubleProperty> extends CellRangeList<Topology>
{
	public TimestampedFunction sliceFunction;
	public StampedFilter stateTracker;
	public ExtractorDelegate<Topology, Edge> delegate;

	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getSurfaceMesh()
	{
		return delegate.getExtract();
	}

	public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk base)
	{
		return delegate.extractCellVectors(base);
	}

	/**
	 * The same callback is set on both the base class and the delegate, so both hold it.
	 */
	@Override
	public void setExtractorCallback(MiExtractorCallback cb)
	{
		super.setExtractorCallback(cb);
		delegate.setExtractorCallback(cb);
	}

	public AbstractIjkExtractor(MiMeshIjk<Topology> mesh, TimestampedFunction state)
	{
		super(mesh);
		sliceFunction = state;
	}

	public MeXScalardSetI extractScalarSet(MiScalardSetIjk mainVariable)
	{
		return delegate.extractCellScalars(mainVariable);
	}

	public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSkin(MiCellFilterIjk filter);

	@Override
	public void onChanged()
	{
		stateTracker.invalidate();
	}

	/**
	 * The range is forwarded before the tracker is invalidated, so the tracker goes stale only
	 * once the delegate already holds the new range.
	 */
	@Override
	public void addRange(int fromI, int fromJ, int fromK, int toI, int toJ, int toK)
	{
		delegate.addRange(fromI, fromJ, fromK, toI, toJ, toK);
		onChanged();
	}

	@Override
	public void clearRanges()
	{
		delegate.clearRanges();
		onChanged();
	}
}
