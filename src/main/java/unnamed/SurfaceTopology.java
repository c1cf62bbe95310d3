/*
 * Growable list of polygon surface cells with an exclusive end node id and an optional mapping
 * from each surface cell to an input cell index. addCellNodes adds a cell with explicit node ids
 * and raises endNodeId to one past the largest. addSequentialCell numbers new nodes upward from
 * endNodeId. The mapping counts as present only once mapInputCell has been called as many times as
 * there are cells. clearCells and reset empty everything and take a fresh timestamp.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.Vector;

public class SurfaceTopology
    extends SurfaceTopologyBase<MeXSurfaceCell>
    implements MeXSurfaceTopologyExplicitI<MeXSurfaceCell> {

    private Vector<PolygonCell2> cells;

    public void finish() {
    }

    @Override
    public long getInputCellIdK(long surfaceCellIndex) {
        return -1;
    }

    public void clearCells() {
        cells.clear();
        mappedCellCount = 0;
        endNodeId = 0;
        timeStamp = MxTimeStamp.getTimeStamp();
    }

    @Override
    public MeXSurfaceCell getCell(long cellIndex) {
        return cells.get((int) cellIndex);
    }

    @Override
    public long getInputCellIdJ(long surfaceCellIndex) {
        return -1;
    }

    public void mapInputCell(long surfaceCellIndex, long inputCellIndex) {
        cells.get((int) surfaceCellIndex)
            .setCellIndex(inputCellIndex);
        // Counts calls, not distinct cells, so mapping one cell twice also counts twice toward
        // hasInputCellMapping.
        mappedCellCount++;
    }

    private int mappedCellCount;

    public SurfaceTopology() {
        cells = new Vector<>();
        mappedCellCount = 0;
    }

    private int endNodeId = 0;

    @Override
    public long getEndNodeId() {
        return endNodeId;
    }

    /**
     * With endNodeId 5 and nodeCount 3, the new cell gets nodes 5, 6 and 7, and endNodeId becomes
     * 8.
     */
    public void addSequentialCell(int nodeCount) {
        int[] nodes = new int[nodeCount];
        int endNodeId2 = endNodeId;
        for(int i = 0; i < nodeCount; i++) {
            nodes[i] = endNodeId2;
            endNodeId2++;
        }
        endNodeId += nodeCount;
        cells.add(new PolygonCell2(nodes));
    }

    public void reset() {
        clearCells();
    }

    /**
     * Set at construction and in clearCells only; adding or mapping cells does not change it.
     */
    public long timeStamp = MxTimeStamp.getTimeStamp();

    @Override
    public boolean hasInputCellMapping() {
        return mappedCellCount == cells.size();
    }

    @Override
    public long getNumCells() {
        return cells.size();
    }

    public void addCellNodes(int[] newCellNodeIds) {
        for(int nodeId : newCellNodeIds) {
            // With endNodeId 6, node ids {2, 9, 4} raise it to 10, while ids that are all below 6
            // leave it unchanged.
            if(nodeId + 1 > endNodeId) {
                endNodeId = nodeId + 1;
            }
        }
        cells.add(new PolygonCell2(newCellNodeIds));
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public long getInputCellIdI(long surfaceCellIndex) {
        return cells.get((int) surfaceCellIndex).getCellIndex();
    }

}
