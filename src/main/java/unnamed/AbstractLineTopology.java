/*
 * Base for explicit line topologies that reuse the cell-list storage of CellListTopology; its
 * toString puts a decoded heading line before the inherited description.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;

public abstract class AbstractLineTopology<Cell extends MiLineCell>
   extends CellListTopology<Cell>
   implements MiLineTopologyExplicitI<Cell> {
   @Override
   public String toString() {
      StringBuffer text = new StringBuffer();
      text.append(StorageFactory.unscramble(""));
      text.append('\n');
      text.append(super.toString());
      return text.toString();
   }
}
