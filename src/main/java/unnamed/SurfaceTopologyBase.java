/*
 * Surface topology whose text form puts a decoded header line before the inherited cell-list
 * output.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

public abstract class SurfaceTopologyBase<Cell extends MiSurfaceCell>
		extends CellListTopology<Cell>
		implements MiSurfaceTopologyExplicitI<Cell> {
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(DataSetRegistry.decodeText(""));
		sb.append('\n');
		sb.append(super.toString());
		return sb.toString();
	}
}
