/*
 * Narrows a cell filter to the cells the topology reports as alive. Its timestamp is the sum of
 * both stamps, so a change to either one changes it.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;

public class AliveCellFilter implements MiCellFilterI
{
	private MiCellFilterI filter;
	private MiTopologyI topology;

	public AliveCellFilter(MiCellFilterI filter, MiTopologyI topology)
	{
		this.filter = filter;
		this.topology = topology;
	}

	@Override
	public long getTimeStamp()
	{
		return this.filter.getTimeStamp() + this.topology.getTimeStamp();
	}

	@Override
	public boolean acceptCell(long cellId)
	{
		return filter.acceptCell(cellId) && !topology.isDead(cellId);
	}
}
