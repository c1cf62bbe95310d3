/*
 * Holds line cells in a Vector, raising the end node id as cells are added and recording for each
 * cell the input cell it came from. addCell appends a cell built from its node ids. mapInputCell
 * later sets that cell's source index and counts the mapping. reset empties everything and starts
 * a new time stamp.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import java.util.Vector;

public class LineCellTopology extends AbstractLineTopology<MeXLineCell> implements MeXLineTopologyExplicitI<MeXLineCell> {
	private int endNodeId;
	private Vector<LineCell2> lines;
	private int mappedCount;
	public long timeStamp;

	public void clearMapping() {
	}

	public LineCellTopology() {
		timeStamp = MxTimeStamp.getTimeStamp();
		endNodeId = 0;
		lines = new Vector<>();
		mappedCount = 0;
	}

	@Override
	public long getInputCellIdI(long i) {
		LineCell2 line = lines.get((int) i);
		return line.getCellIndex();
	}

	@Override
	public long getInputCellIdJ(long i) {
		return -1;
	}

	@Override
	public long getInputCellIdK(long i) {
		return -1;
	}

	@Override
	public long getEndNodeId() {
		return endNodeId;
	}

	@Override
	public MeXLineCell getCell(long i) {
		return lines.get((int) i);
	}

	@Override
	public long getNumCells() {
		return lines.size();
	}

	@Override
	public long getTimeStamp() {
		return timeStamp;
	}

	/**
	 * Index i must name a cell already added; the cell's stored index is overwritten and the
	 * mapped count goes up.
	 */
	public void mapInputCell(long cellId, long mappedInputCellId) {
		LineCell2 line = lines.get((int) cellId);
		line.setCellIndex(mappedInputCellId);
		mappedCount++;
	}

	public void reset() {

		lines.clear();
		endNodeId = 0;
		mappedCount = 0;
		timeStamp = MxTimeStamp.getTimeStamp();
	}

	// The mapping is complete only once every cell has been mapped.
	@Override
	public boolean hasInputCellMapping() {
		return mappedCount == lines.size();
	}

	public void addCell(int[] nodes) {
		int nodeIndex = 0;
		for (nodeIndex = 0; nodeIndex < nodes.length; nodeIndex++) {
			// endNodeId stays one past the largest node seen, so adding {3, 7} to an empty
			// topology gives 8.
			if (nodes[nodeIndex] + 1 > endNodeId) {
				endNodeId = nodes[nodeIndex] + 1;
			}
		}
		LineCell2 cell = new LineCell2(nodes);
		lines.add(cell);
	}

	public void flush() {
	}
}
