/*
 * Cell filter combining a caller filter with the topology's dead-cell test. Its time stamp changes
 * when either source changes.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

//accepts cells that pass the input filter and are not dead
public class LiveCellFilter implements MiCellFilterIjk
{
    public LiveCellFilter(MiCellFilterIjk inputFilter, MiTopologyIjk topology)
    {
        filter = inputFilter;
        this.topology = topology;
    }

    @Override
    public boolean acceptCell(int i, int j, int k)
    {
        // isDead is evaluated only for cells the input filter accepts.
        return (filter.acceptCell(i, j, k) && !topology.isDead(i, j, k));
    }

    /**
     * Summing the two stamps makes a change in either one change the result.
     */
    @Override
    public long getTimeStamp() { return filter.getTimeStamp() + topology.getTimeStamp(); }

    private MiCellFilterIjk filter;
    private MiTopologyIjk topology;
}
