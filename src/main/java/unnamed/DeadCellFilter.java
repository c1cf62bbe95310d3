/*
 * Accepts an IJK cell only when the topology does not mark it dead, and reports the topology's
 * time stamp as its own.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public class DeadCellFilter implements MiCellFilterIjk {
	private MiTopologyIjk topology;
	
	public DeadCellFilter(MiTopologyIjk topology) {
		this.topology= topology;
	}
	
	public long getTimeStamp() {
		return topology.getTimeStamp();
	}
	
	/**
	 * Any cell the topology calls dead is rejected; every other cell passes.
	 */
	public boolean acceptCell(int i, int j, int k) {
		return (topology.isDead(i, j, k) == false);
	}
}
