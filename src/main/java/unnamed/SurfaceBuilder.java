/*
 * Builds an extracted surface mesh from volume cells, with a ScalarIsoCutter holding the geometry
 * and a SurfaceTopology2 holding the cells. For each cell, the caller adds node pairs through
 * addNodePair. This deduplicates the pair in the geometry store, records the resulting index in
 * the topology and collects the pair's node ids. addCell then passes the collected ids to the
 * topology and clears them for the next cell. setScalar has the geometry store interpolate along
 * edges, and addData sends per-node data to the geometry store and other bindings to the topology.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.ArrayList;
import java.util.List;

public class SurfaceBuilder extends MeshDataStore<MeXGeometryI> implements MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> {
	public ScalarIsoCutter geometryStore;
	public SurfaceTopology2 topology;
	public List<Long> firstNodes, secondNodes;
	private MutableDouble pending;
	public LineTopologyFromCells lookup;

	public void addCell(MiVolumeCell cell, long cellIndex) {
		// The lists hold the ids gathered by addNodePair since the last addCell; clearing them
		// afterwards starts the next cell empty.
		topology.addCell(cell, cellIndex, firstNodes, secondNodes);
		firstNodes.clear();
		secondNodes.clear();
	}

	public void prepareCells(long numCells) {
		topology.clear();
		// Reserves about numCells to the power 2/3, e.g. about 10,000 for 1,000,000 cells; the int
		// cast truncates the result.
		int expectedCount = (int) Math.pow(numCells, 2.0 / 3.0);
		geometryStore.resetCapacity(expectedCount);
	}

	public void setScalar(double value, MiScalardSetI scalars) {
		geometryStore.interpolateEdges(value, scalars);
	}

	@Override
	public MeXGeometryI getGeometry() {
		return geometryStore;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append(geometryStore.toString());
		result.append('\n');
		result.append(topology.toString());
		result.append('\n');
		result.append(super.toString());
		return result.toString();
	}

	public <DataT, DataSet extends MiDataSetI> void addData(DataSetAdapter<DataT, DataSet> data, SizedDataSet<DataT> dataSet) {
		// With no cells, nothing is extracted and the data set is left as it is.
		if (topology.getNumCells() != 0) {
			assert (topology.getEndNodeId() > 0);
			if (data.getBinding() == DataBinding.PER_NODE)
				geometryStore.extractData(data, dataSet);
			else
				topology.extractData(data, dataSet);
		}
	}

	public SurfaceBuilder(MiGeometryI baseGeometry) {
		geometryStore = new ScalarIsoCutter(baseGeometry);
		topology = new SurfaceTopology2();
		firstNodes = new ArrayList<Long>();
		secondNodes = new ArrayList<Long>();
		pending = new MutableDouble();
	}

	public LineTopologyFromCells getLookup() {
		return lookup;
	}

	public void setLookup(LineTopologyFromCells lookup) {
		this.lookup = lookup;
	}

	public void finish() {
	}

	public void clearGeometry() {
		geometryStore.finish();
	}

	@Override
	public MeXSurfaceTopologyExplicitI<MeXSurfaceCell> getTopology() {
		return topology;
	}

	public long addNodePair(long firstNode, long secondNode, long nodeId1, long nodeId2) {
		// The same pending object is refilled on each call until assignId reports the pair new;
		// then a fresh one replaces it, so the object passed in that case is not refilled here
		// again.
		pending.set(firstNode, secondNode);
		boolean wasNew = geometryStore.assignId(pending);
		long index = pending.getPosition();
		if (wasNew)
			pending = new MutableDouble();
		topology.addNode(index);
		// The two ids are ordered by which node index is smaller, e.g. nodes (7, 3) with ids (a,
		// b) record b in firstNodes and a in secondNodes.
		if (firstNode < secondNode) {
			firstNodes.add(nodeId1);
			secondNodes.add(nodeId2);
		} else {
			firstNodes.add(nodeId2);
			secondNodes.add(nodeId1);
		}
		return index;
	}
}
