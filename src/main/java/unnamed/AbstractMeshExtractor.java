/*
 * Traces streamlines through an unstructured mesh by moving a shared cell probe, then resamples
 * named scalar and vector sets onto each traced line. updateVectorData integrates one line per
 * start coordinate. A line is recomputed only when its start point moved or the cached inputs are
 * stale, and all work is wrapped in one beginUpdate/endUpdate pair. scalarSetsFor and
 * vectorSetsFor refill the per-name output lists line by line through updateDataSet. updateDataSet
 * moves the probe to every line point and samples the source there. Every probing method shares
 * the extractor field, so its current cell is whatever the last location call left.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class AbstractMeshExtractor<Cell extends MiCell,Topology extends MiTopologyExplicitI<Cell>,Geometry extends MiGeometryI>
		extends StreamlineExtractorBase {
	/**
	 * Source mesh whose topology and geometry feed the staleness check and the cell-size lookup.
	 */
	public MiMeshUnstructuredI<Cell,Topology,Geometry> mesh;
	/**
	 * Probe shared by the locating and sampling methods; setLocation, moveLocation and getCellId
	 * act on one current cell, so call order matters.
	 */
	public CellPointProbe<Cell,Topology,Geometry> extractor;

	@Override
	public boolean isInside(double[] location,MiCellFilter cellFilter) {
		// Positions the shared probe and returns its answer; currentStepSize, nextTimeStamp and
		// interpolateVelocity then read the cell it settled on.
		return extractor.setLocation(location,(MiCellFilterI) cellFilter);
	}

	public List<MeXVec3dSetI> vectorSetsFor(MiVec3dSetI vectorSet) {
		List<MeXVec3dSetI> result = vec3dSetsFor(vectorSet.getName());
		Vec3dSetCoordinates adapter = new Vec3dSetCoordinates(vectorSet);
		int count = lines.size();
		boolean updated = false;
		for (int i=0;i < count;++i) {
			MeshPartition partition = lines.get(i);
			DoubleVec3Set dataSet = partition
					.vectorSetFor(vectorSet, DataBinding.PER_NODE);
			// updated is threaded through every line so beginUpdate runs at most once, and
			// endUpdate runs only if some line was resampled.
			updated = updateDataSet(adapter, dataSet, partition, updated);
			// Entries within the existing list are replaced in place and later ones appended, so
			// entry i always belongs to line i.
			if (i < result.size()) {
				result.set(i, dataSet);
			} else {
				result.add(dataSet);
			}
		}
		if (updated) {
			endUpdate(false, false, true);
		}
		// Callers get a read-only view of the list vec3dSetsFor returned, which later calls keep
		// refilling.
		return Collections.unmodifiableList(result);
	}

	@Override
	public double currentStepSize() {
		long cellId = extractor.getCellId();
		MiCell cell = mesh.getTopology().getCell(cellId);
		// Step length scales with the size of the probe's current cell, e.g. a factor of 0.5 and a
		// relative size of 0.2 give a step of 0.1.
		return stepLengthFactor * cell.getRelativeSize(mesh.getGeometry());
	}

	@Override
	public long nextTimeStamp() {
		// The current cell id serves as the stamp, so it differs whenever the probe lies in
		// another cell.
		return extractor.getCellId();
	}

	public List<MeXScalardSetI> scalarSetsFor(MiScalardSetI scalarSet) {
		List<MeXScalardSetI> result = scalarSetsFor(scalarSet.getName());
		BoxedScalarSetAdapter adapter = new BoxedScalarSetAdapter(scalarSet);
		int count = lines.size();
		boolean updated = false;
		for (int i=0;i < count;++i) {
			MeshPartition partition = lines.get(i);
			DoubleScalarSet dataSet = partition
					.scalarSetFor(scalarSet, DataBinding.PER_NODE);
			updated = updateDataSet(adapter, dataSet, partition, updated);
			if (i < result.size()) {
				result.set(i, dataSet);
			} else {
				result.add(dataSet);
			}
		}
		if (updated) {
			endUpdate(false, false, true);
		}
		return Collections.unmodifiableList(result);
	}

	@Override
	public double[] interpolateVelocity(MiDataSet vectorSet,double[] location) {
		return extractor.sampleVec3((MiVec3dSetI) vectorSet, location);
	}

	public AbstractMeshExtractor(MiMeshUnstructuredI<Cell,Topology,Geometry> mesh) {
		this.mesh = mesh;
	}

	public List<MeXLineMeshCurvilinear<MeXTopologyI,MeXGeometryI>> updateVectorData(
			MiVec3dSetI vectorSet, MiCellFilter filter, double[]... startCoords) {
		boolean updated = false;
		// Sizes the line list to one partition per start coordinate before lines.get(index) is
		// read below.
		setLineCount(startCoords.length);
		int index = 0;
		for (double[] coord : startCoords) {
			MeshPartition partition = lines.get(index);
			// The cache is refreshed only after the loop, so every line in this call sees the same
			// staleness answer.
			boolean vectorUpdate = stepCache.isStale(mesh.getTopology(),
					mesh.getGeometry(), vectorSet, filter);
			if (vectorUpdate
					|| !Arrays.equals(coord, partition.getLastLocation())) {
				if (!updated) {
					beginUpdate(true, true, false);
					updated = true;
				}
				integrate(partition, vectorSet, filter, coord);
			}
			++index;
		}
		if (updated) {
			// Records the inputs just used so the next call can skip lines whose start point is
			// unchanged.
			stepCache.update(mesh.getTopology(), mesh.getGeometry(),
					vectorSet, filter);
			endUpdate(true, true, false);
		}
		return getLines();
	}

	// Resamples the target along the line when it is older than the line or the source; returns whether it or an earlier line did.
	private <T,TargetT extends MiDataSetI> boolean updateDataSet(
			DataSetAdapter<T,TargetT> source, SizedDataSet<T> target,
			MeshPartition state, boolean updated) {
		// The target keeps the topology and source stamps it was last sampled from, and a mismatch
		// in either forces resampling.
		if (!target.matchesRange(state.getTopology().getTimeStamp(),
				source.getTimeStamp())) {
			if (!updated) {
				beginUpdate(false, false, true);
			}
			MiGeometryI geometry = state.getGeometry();
			int count = (int) state.getPointCount();
			// A line with no cells keeps the target's old size and values but still has its stamps
			// updated below.
			if (state.getTopology().getNumCells() > 0) {
				target.setSize(count);
				for (int i=0;i < count;++i) {
					double[] coord = geometry.getCoord(i);
					// moveLocation receives both the point's coordinate and the line's index for
					// that point before sampling.
					extractor.moveLocation(coord, state.getPointIndex(i), null);
					target.set(i, extractor.sampleData(source));
				}
			}
			((CachedDataSet) target).setRange(
					state.getTopology().getTimeStamp(), source.getTimeStamp());
			// True tells the caller an update was begun and that endUpdate is still owed.
			return true;
		}
		return updated;
	}
}
