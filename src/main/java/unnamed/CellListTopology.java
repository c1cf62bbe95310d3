package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

/**
 * Base topology with defaults: node ids start at zero, there are no dead cells, and cells are named by their index.
 */
public abstract class CellListTopology<Cell extends MiCell> implements MiTopologyExplicitI<Cell>
{
	public String
	getCellName (long index)
	{
		return String.valueOf(index);
	}
	public String
	toString ()
	{
		StringBuffer buffer = new StringBuffer ();
		buffer.append (CellIndexMap.label(""));
		buffer.append ('\n');
		buffer.append (getNumCells());
		buffer.append ('\n');
		for (int i = 0; i < getNumCells(); i++) {
			buffer.append (TextDecoder.decode(""));
			buffer.append (i);
			if (hasDeadCells() && isDead(i))							buffer.append (CellIndexMap.label(""));
			buffer.append ('\n');
			buffer.append (getCell(i).toString());
			buffer.append ('\n');
		}
		return buffer.toString();
	}
	public long
	getBeginNodeId ()				{ return 0; }

	public boolean
	isDead (long index)				{ return false; }

	public boolean
	hasDeadCells ()					{ return false; }
}
