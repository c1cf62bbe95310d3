/*
 * Two-node cell view over a cell of an explicit volume topology; it reports only the start node
 * and end node passed at construction.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

public class EdgeCell<Cell extends MiVolumeCell> extends VolumeCellReader<Cell> {
    private long endNode;
    private long startNode;

    @Override
    public long getNodeIndex(int idx) {
        // Indices other than 0 and 1 return -1 instead of throwing an exception.
        if (idx == 0)
            return startNode;
        else if (idx == 1)
            return endNode;
        else
            return -1;
    }

    public EdgeCell(MiVolumeTopologyExplicitI<Cell> topology, long cellIndex, long startNode, long endNode) {
        super(topology, cellIndex);
        this.startNode = startNode;
        this.endNode = endNode;
    }

    @Override
    public int getNumNodes() {
        return 2;
    }
}
