/*
 * Collects surface cells as node lists. addNode appends ids to a pending list and tracks endNodeId
 * as one past the largest id. addCellFromNodes or addCell then turns the pending nodes into a cell
 * and empties the list. clear drops everything and bumps the time stamp, and extractData copies
 * one value per cell, read at that cell's input index.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.ArrayList;
import java.util.List;

public class SurfaceTopology2 extends TimeStampedSurfaceTopology<MeXSurfaceCell> implements MeXSurfaceTopologyExplicitI<MeXSurfaceCell> {
    public List<CellNodeList> cells;
    public List<Long> currentNodes;
    public long endNodeId = 0;

    public void addCell(MiVolumeCell miVolumeCell, long positionCell, List<Long> nodes, List<Long> nodes1) {
        // Unlike addCellFromNodes, this does not skip a short node list; it is caught only when
        // assertions are enabled.
        assert(this.currentNodes.size() > 2);
        this.cells.add(new VolumeCellGroup(miVolumeCell, positionCell, this.currentNodes, nodes, nodes1));
        this.currentNodes.clear();
    }

    @Override
    public long getNumCells() {
        return cells.size();
    }

    public void clear() {
        cells.clear();
        currentNodes.clear();
        this.endNodeId = 0;
        // The bump lets caches compared against this topology's stamp see that the cells changed.
        super.updateTimeStamp();
    }

    @Override
    public long getEndNodeId() {
        return endNodeId;
    }

    public <DataT, DataSet extends MiDataSetI> void extractData(DataSetAdapter<DataT, DataSet> cellDataSource, SizedDataSet<DataT> cellDataSink) {
        int count = cells.size();
        cellDataSink.setSize(count);
        for (int index = 0; index < count; index++) {
            cellDataSink.set(index, cellDataSource.getValue(cells.get(index).getCellIndex()));
        }
    }

    public SurfaceTopology2() {
        this.currentNodes = new ArrayList<Long>();
        this.cells = new ArrayList<CellNodeList>();
    }

    public void addCellFromNodes(final MiVolumeCell inputCell, final long position) {
        // Fewer than three pending nodes make no polygon, and they are discarded because the list
        // is cleared either way.
        if (currentNodes.size() > 2) {
            this.cells.add(new CellNodeList(inputCell, position, this.currentNodes));
        }
        this.currentNodes.clear();
    }

    public void addNode(final long nodeId) {
        this.currentNodes.add(nodeId);
        // After addNode(4) and addNode(9), endNodeId is 10.
        if ((nodeId + 1) > this.endNodeId) {
            this.endNodeId = nodeId + 1;
        }
    }

    @Override
    public MeXSurfaceCell getCell(final long positionCell) {
        return this.cells.get((int)positionCell);
    }

    @Override
    public long getInputCellIdI(final long position) {
        return this.cells.get((int)position).getCellIndex();
    }
}
