package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

public class VolumeTopology extends CellListTopology<MiVolumeCell>
    implements IjkTopology, MiVolumeTopologyExplicitI<MiVolumeCell> {

    private IjkVolumeCellView topology;
    public GridIndexMapper cellIndexer;
    
    /**
     * Shared scratch array for index conversion, so concurrent calls on one instance would
     * interfere.
     */
    private int[] indexBuffer;
    
    @Override
    public long getTimeStamp() {
        return topology.getTimeStamp();
    }

    @Override
    public boolean hasDeadCells() {
        return topology.hasDeadCells();
    }

    @Override
    public int getNumCellsJ() {
        return topology.getNumCellsJ();
    }

    @Override
    public long getBeginNodeId() {
        return topology.getBeginNodeId();
    }

    @Override
    public long getEndNodeId() {
        return topology.getEndNodeId();
    }

    public String getCellName(int i, int j, int k) {
        return topology.getCellName(i, j, k);
    }

    @Override
    public long getNumCells() {
        // layerSize comes from the mapper's stored dimensions, fixed at construction or the last
        // refreshIndexer, while the K count is read live from the view.
        return cellIndexer.layerSize * topology.getNumCellsK();
    }

    @Override
    public boolean isDead(int i, int j, int k) {
        return topology.isDead(i, j, k);
    }

    @Override
    public MiVolumeCell cellAt(int i, int j, int k) {
        return topology.cellAt(i, j, k);
    }

    @Override
    public boolean isDead(long globalIndex) {
        // The linear index is split into (i, j, k) before the view is queried.
        cellIndexer.toIndices(globalIndex, indexBuffer);
        return topology.isDead(indexBuffer[0], indexBuffer[1], indexBuffer[2]);
    }

    @Override
    public int getNumCellsI() {
        return topology.getNumCellsI();
    }

    public VolumeTopology(MiTopologyIjk delegate) {
        topology = new IjkVolumeCellView(delegate);
        cellIndexer = new GridIndexMapper(delegate.getNumCellsI(), delegate.getNumCellsJ());
        indexBuffer = new int[3];
    }

    @Override
    public MiVolumeCell getCell(long cellIndex) {
        cellIndexer.toIndices(cellIndex, indexBuffer);
        return topology.cellAt(
            indexBuffer[0], indexBuffer[1], indexBuffer[2]);
    }

    public void refreshIndexer() {
        cellIndexer.setDimensions(
            topology.getNumCellsI(),
            topology.getNumCellsJ());
    }

    @Override
    public int getNumCellsK() {
        return topology.getNumCellsK();
    }

}
