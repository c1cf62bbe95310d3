/*
 * Builds an extracted line mesh from edges named by input node ids, numbering each node by first
 * appearance through a NodeIndexMap that also serves as the mesh geometry. The calls go
 * setGeometry, setSize, one setEdge per edge, then finishEdges. updateGeometry later refreshes the
 * coordinates, and extractData copies per-node data through the map, or per-cell data by each
 * edge's input cell id.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

/**
 * Line mesh built from edges given by their input node ids; the nodes are numbered in the order
 * they are first met.
 */
public class LineMeshBuilder extends LineMesh {
	private NodeIndexMap nodes;
	/**
	 * Scratch pair reused by every setEdge call to receive the two output node numbers.
	 */
	private int[] edge = new int[2];

	public LineMeshBuilder() {
		// The same map object is both the geometry and the node table, so node numbers and
		// coordinates live in one place.
		geometry = nodes = new NodeIndexMap();
	}

	public void setGeometry(MiGeometryI inputGeometry) {
		nodes.setGeometry(inputGeometry);
	}

	public void setSize(int edgeCount) {
		topology.prepare(edgeCount);
		// Reserves two node slots per edge, the most that the edges can add when no node is
		// shared.
		nodes.initialize(2 * edgeCount);
	}

	public void setEdge(long[] nodeIds, long cellId) {
		nodes.mapNodeIndices(nodeIds, edge);
		topology.addPendingCell(cellId, edge[0], edge[1]);
	}

	public void finishEdges() {
		nodes.finish();
		topology.build(nodes.getSize());
	}

	public void updateGeometry(MiGeometryI inputGeometry) {
		nodes.addNodeCoords(inputGeometry);
		nodes.refresh();
	}

	@Override
	public <DataT, DataSet extends MiDataSetI> void extractData(DataSetAdapter<DataT, DataSet> source, SizedDataSet<DataT> target) {
		if (source.getBinding() == DataBinding.PER_NODE) {
			nodes.copyNodeData(source, target);
		} else {
			long count = topology.getNumCells();
			target.setSize(count);
			// Per-cell values are read at the input cell id that setEdge stored for each edge.
			for (long i = 0; i < count; i++)
				target.set(i, source.getValue(topology.getInputCellIdI(i)));
		}
	}
}
