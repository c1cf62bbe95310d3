package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import java.util.ArrayList;
import java.util.List;

public abstract class LineCellTopology extends AbstractLineTopology<ExtractedLineCell> implements MeXLineTopologyExplicitI<ExtractedLineCell> {

    public long timeStamp;
    public List<ExtractedLineCell> cells = new ArrayList<>();
    public long endNodeId;


    public LineCellTopology() {
        this.timeStamp = MxTimeStamp.getTimeStamp();
        this.endNodeId = 0;
    }

    @Override
    public long getEndNodeId() {
        return this.endNodeId;
    }

    @Override
    public long getTimeStamp() {
        return this.timeStamp;
    }

    @Override
    public ExtractedLineCell getCell(long cellId) {
        // The id is narrowed to int, so ids must be below the list size.
        return this.cells.get((int) cellId);
    }

    @Override
    public boolean hasInputCellMapping() {
        return true;
    }

    @Override
    public long getInputCellIdI(long cellId) {
        return getCell(cellId).getInputCellId();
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
    public long getNumCells() {
        return this.cells.size();
    }
}
