/*
 * Wraps an optional IJK cell filter behind a bounds gate. It adds its own timestamp to the base
 * filter's, so calling refreshTimeStamp marks the filter as changed.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;

public class StampedCellFilterIjk implements MiCellFilterIjk
{
	private MiCellFilterIjk baseFilter;
	private long timeStamp;
	private IjkBounds gate;

	public void refreshTimeStamp()
	{
		timeStamp = MxTimeStamp.getTimeStamp();
	}

	@Override
    public long getTimeStamp()
	{
		return (baseFilter != null ? baseFilter.getTimeStamp() : 0L) + timeStamp;
	}

	@Override
	public boolean acceptCell(int cellI, int cellJ, int cellK)
	{
		// The gate is checked first; a null base filter accepts every cell inside the gate.
		if (!gate.contains(cellI, cellJ, cellK))
			return false;
		if (baseFilter != null && !baseFilter.acceptCell(cellI, cellJ, cellK))
			return false;
		return true;
	}

	public StampedCellFilterIjk(MiCellFilterIjk base, IjkBounds gate)
	{
		this.baseFilter = base;
		this.gate = gate;
		timeStamp = MxTimeStamp.getTimeStamp();
	}
}
