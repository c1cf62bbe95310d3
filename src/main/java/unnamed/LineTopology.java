/*
 * Line-cell topology whose toString writes a header line before the inherited description.
 */
package unnamed;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

public abstract class LineTopology<Cell extends MeXLineCell> 
    extends CellTopology<Cell> implements MeXLineTopologyExplicitI<Cell> {
    
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(HeaderText.decode(""));
        sb.append('\n');
        sb.append(super.toString());
        return sb.toString();
    }

}
