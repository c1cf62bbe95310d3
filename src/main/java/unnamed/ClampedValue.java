/*
 * Accumulates the values passed to setValue in running statistics and reports the mean minus the
 * standard deviation, floored at zero.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

public class ClampedValue extends AbstractCellValue
{
	private RunningStatistics accumulator = new RunningStatistics();

	@Override
	public <C extends MiCell> void accept(MiTopologyExplicitI<C> topology)
	{
	}

	public double getThreshold()
	{
		return accumulator.getStdDev(true);
	}

	public ClampedValue(MiGeometryI geometry)
	{
		super(geometry);
	}

	public double getAccumulated()
	{
		return accumulator.getMean();
	}

	@Override
	public float getValue()
	{
		// For example, mean 5 and deviation 2 give 3, while mean 1 and deviation 2 give 0.
		double value = accumulator.getMean();
		double off = accumulator.getStdDev(true);
		return (float) Math.max(0, value - off);
	}

	@Override
	public void setValue(double value)
	{
		accumulator.add(value);
	}
}
