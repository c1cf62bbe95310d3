/*
 * Exposes an explicit hexahedron IJK topology as an IjkTopology. Cell counts, time stamp, end node
 * id and dead-cell queries pass straight through. The begin node id is fixed at 0. cellAt refills
 * one shared node buffer and one shared cell per call, so a returned cell is valid only until the
 * next cellAt.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

public class VolumeCellTopology implements IjkTopology {
    private HexahedronTables cell;
    private long[] nodeIndices;
    private MiHexahedronTopologyExplicitIjk topology;

    public VolumeCellTopology(MiHexahedronTopologyExplicitIjk topo) {
        this.topology = topo;
        this.cell = new HexahedronTables();
        this.nodeIndices = null;
    }

    @Override
    public int getNumCellsI() {
        return this.topology.getNumCellsI();
    }

    @Override
    public int getNumCellsJ() {
        return this.topology.getNumCellsJ();
    }

    @Override
    public int getNumCellsK() {
        return this.topology.getNumCellsK();
    }

    @Override
    public long getTimeStamp() {
        return this.topology.getTimeStamp();
    }

    public String formatId(long id) {
        return String.valueOf(id);
    }

    public String getCellName(int i, int j, int k) {
        return CellRangeUtil.decodeText("") + i + DataUtils.unscramble("") + j + CellRangeUtil.decodeText("") + k + DataUtils.unscramble("");
    }

    @Override
    public long getBeginNodeId() {
        // Fixed at 0, whereas the end id comes from the wrapped topology.
        return 0L;
    }

    @Override
    public long getEndNodeId() {
        return this.topology.getEndNodeId();
    }

    // Reuses one cell instance, refilled with the node indices of the requested cell.
    @Override
    public MiVolumeCell cellAt(int i, int j, int k) {
        // Passes the previous buffer back in (null on the first call) and keeps whatever array the
        // topology returns.
        this.nodeIndices = this.topology.getCellNodeIndices(i, j, k, this.nodeIndices);
        // Copies the first eight node indices, one per hexahedron corner, into the shared cell.
        this.cell.setNodeIds(this.nodeIndices[0], this.nodeIndices[1], this.nodeIndices[2], this.nodeIndices[3], this.nodeIndices[4], this.nodeIndices[5], this.nodeIndices[6], this.nodeIndices[7]);
        return this.cell;
    }

    @Override
    public boolean hasDeadCells() {
        return this.topology.hasDeadCells();
    }

    @Override
    public boolean isDead(int i, int j, int k) {
        return this.topology.isDead(i, j, k);
    }
}
