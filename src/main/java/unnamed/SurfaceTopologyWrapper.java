/*
 * Shows an explicit surface topology through the extracted surface-topology interface. Node-id
 * bounds are forwarded as they are, and each input cell is wrapped in one reused quad-cell
 * wrapper.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

@SuppressWarnings("deprecation")
public class SurfaceTopologyWrapper<Cell extends MiSurfaceCell>	extends TopologyWrapper 
																implements MeXSurfaceTopologyExplicitI<MeXSurfaceCell> {
	public MiSurfaceTopologyExplicitI<Cell> topology;
	/**
	 * A single wrapper is shared by every getCell call.
	 */
	private QuadCellWrapper cell;
	
	public SurfaceTopologyWrapper(MiSurfaceTopologyExplicitI<Cell> topology) {
		super(topology);
		this.topology= topology;
		cell= new QuadCellWrapper();
	}
	
	public long getBeginNodeId() {
		return topology.getBeginNodeId();
	}
	
	public long getEndNodeId() {
		return topology.getEndNodeId();
	}
	
	public MeXSurfaceCell getCell(long cellId) {
		// The cell returned earlier is retargeted, so callers must use it before asking for the
		// next cell.
		cell.setCell(topology.getCell(cellId));
		return cell;
	}
}
