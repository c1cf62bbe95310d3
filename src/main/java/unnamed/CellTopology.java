/*
 * Builds an explicit cell topology in one of two ways. In the first, prepare and then
 * addPendingCell collect node ids and source cell ids in growable lists, and build copies them
 * into fixed storage. In the second, allocate and then addCell write straight into storage sized
 * up front. In both, each cell's node ids are followed by -1, and inputCellIds maps each built
 * cell back to its source cell; prepare, allocate and reset start a new time stamp, but build does
 * not.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public abstract class CellTopology<Cell extends MiCell>
		extends CellListTopology<Cell>
		implements MeXTopologyI {
	public ExtentProvider nodeList;
	public long[] inputCellIds;
	public ArrayList<Long> pendingCellIds;
	public ArrayList<Integer> pendingNodeIds;
	public long timeStamp;
	private int cellIndex;
	private int beginNodeId;
	private long endNodeId;

	public CellTopology() {
		nodeList = null;
		inputCellIds = null;
		pendingNodeIds = null;
		pendingCellIds = null;
		cellIndex = 0;
		timeStamp = MxTimeStamp.getTimeStamp();
		endNodeId = 0;
		beginNodeId = 0;
	}

	public abstract int nodesPerCell();

	public ExtentProvider getNodes() {
		return nodeList;
	}

	public long[] getInputCellIds() {
		return inputCellIds;
	}

	@Override
	public long getTimeStamp() {
		return timeStamp;
	}

	@Override
	public long getInputCellIdI(long cellId) {
		return inputCellIds[((int) cellId)];
	}

	@Override
	public long getInputCellIdJ(long cellId) {
		return -1;
	}

	@Override
	public long getInputCellIdK(long cellId) {
		return -1;
	}

	@Override
	public boolean hasInputCellMapping() {
		return true;
	}

	public void setEndNodeId(int endNodeId) {
		this.endNodeId = endNodeId;
	}

	@Override
	public long getBeginNodeId() {
		return beginNodeId;
	}

	@Override
	public long getEndNodeId() {
		return endNodeId;
	}

	@Override
	public long getNumCells() {
		// Stays zero until build or allocate has created inputCellIds.
		return inputCellIds == null ? 0L : inputCellIds.length;
	}

	public void prepare(int cellsCount) {
		pendingNodeIds = new ArrayList<>(cellsCount);
		pendingCellIds = new ArrayList<>(cellsCount);
		nodeList = null;
		inputCellIds = null;
		timeStamp = MxTimeStamp.getTimeStamp();
	}

	/**
	 * After this, addCell may run at most cellsCount times, since each call fills the next slot of
	 * inputCellIds.
	 */
	public void allocate(int cellsCount) {
		cellIndex = 0;
		pendingNodeIds = null;
		pendingCellIds = null;
		nodeList = DataUtils.createArray(cellsCount * nodesPerCell());
		inputCellIds = new long[cellsCount];
		timeStamp = MxTimeStamp.getTimeStamp();
	}

	public void reset() {
		pendingNodeIds = null;
		pendingCellIds = null;
		nodeList = null;
		inputCellIds = null;
		cellIndex = 0;
		timeStamp = MxTimeStamp.getTimeStamp();
		endNodeId = 0;
		beginNodeId = 0;
	}

	// Moves the pending lists into the final arrays; each cell's nodes end with -1.
	public void build(long endNodeId) {
		this.endNodeId = endNodeId;
		int nodeElement;
		// Storage that allocate already created is kept as it is; the list copy runs only after
		// prepare, and one of the two must have run first.
		if (nodeList == null) {
			int size = pendingNodeIds.size();
			nodeList = DataUtils.createArray(size);

			for (Integer node : pendingNodeIds) {
				nodeElement = node;
				nodeList.setDimensionCount(nodeElement);
			}
		}
		pendingNodeIds = null;
		if (inputCellIds == null) {
			int cellIndex = 0;

			inputCellIds = new long[pendingCellIds.size()];
			for (Long cell : pendingCellIds) {
				long element = cell;
				inputCellIds[(cellIndex++)] = element;
			}
		}
		pendingCellIds = null;
	}

	public void rebuild() {
		build(endNodeId);
	}

	/**
	 * For example, addPendingCell(7, 0, 1, 2) appends 0, 1, 2, -1 to the node list and 7 to the
	 * cell list; prepare must have run first.
	 */
	public void addPendingCell(long sourceId, int... nodes) {
		for (int node : nodes) {
			pendingNodeIds.add(node);
		}
		pendingNodeIds.add(-1);
		pendingCellIds.add(sourceId);
	}

	public void addCell(long sourceId, int... nodes) {
		for (int node : nodes) {
			nodeList.setDimensionCount(node);
		}
		nodeList.setDimensionCount(-1);
		inputCellIds[(cellIndex++)] = sourceId;
	}
}
