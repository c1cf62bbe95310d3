package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

/**
 * Provides an interface to objects that have an explicit 3D array
 * of volume cells.
 */
public interface IjkTopology extends   MiTopologyIjk {
    /**
     * Retrieve a volume cell of the grid
     * @param i the i index
     * @param j the j index
     * @param k the k index
     * @return the cell instance in the host geometry
     */
    public MiVolumeCell cellAt(int i, int j, int k) ;

    /**
     * The first node id of the grid.
     */
    public long getBeginNodeId();

    /**
     * One past the last node id of the grid.
     */
    public long getEndNodeId();

}
