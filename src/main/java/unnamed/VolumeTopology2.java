/*
 * Stores hexahedron cells, appended in order, for an IJK topology, while dead-cell checks and the
 * time stamp come straight from that topology. Capacity is one slot per grid cell, and initCells
 * reads the grid size again and drops the stored cells.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

public class VolumeTopology2 extends CellListTopology<HexahedronTables> implements MiVolumeTopologyExplicitI<HexahedronTables> {
    private MiTopologyIjk topology;
    private GridIndexMapper layout;
    private long endNodeId;

    private HexahedronTables[] cells;
    private int cellCount;

    @Override
    public HexahedronTables getCell(long index) {
        return cells[(int)index];
    }

    @Override
    public boolean isDead(long index) {
        // The cell index is turned back into i, j and k through the layout, and the ijk array it
        // returns is reused on later calls.
        ijk = layout.toIndices(index, ijk);
        return topology.isDead(ijk[0], ijk[1], ijk[2]);
    }

    @Override
    public boolean hasDeadCells() {
        return topology.hasDeadCells();
    }

    @Override
    public long getNumCells() {
        return cellCount;
    }

    @Override
    public long getEndNodeId() {
        return endNodeId;
    }

    @Override
    public long getTimeStamp() {
        // Adding cells does not change this time stamp, because it belongs to the IJK topology.
        return topology.getTimeStamp();
    }

    private int[] ijk;

    public VolumeTopology2(MiTopologyIjk topology) {
        this.topology = topology;
        this.layout = new GridIndexMapper(topology.getNumCellsI(), topology.getNumCellsJ());
        this.ijk = null;
        this.endNodeId = 0;
        cells = new HexahedronTables[layout.layerSize * topology.getNumCellsK()];
        cellCount = 0;
    }

    public void setEndNodeId(long endNodeId) {
        this.endNodeId = endNodeId;
    }

    public void addCell(HexahedronTables cell) {
        // Appending past the capacity set at construction or by initCells throws
        // ArrayIndexOutOfBoundsException.
        cells[cellCount] = cell;
        cellCount++;
    }

    public void initCells() {
        layout.setDimensions(topology.getNumCellsI(), topology.getNumCellsJ());
        cells = new HexahedronTables[layout.layerSize * topology.getNumCellsK()];
        cellCount = 0;
    }
}
