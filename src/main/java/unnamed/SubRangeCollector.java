/*
 * Keeps a list of IJ cell ranges clamped to the mesh and notifies the subclass after each change.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

import java.util.ArrayList;

public abstract class SubRangeCollector<InputTopology extends MiTopologyIj> extends ExtractorBase
{
    public ArrayList<IjRange> ranges;
    public MiMeshIj<InputTopology> mesh;

    public SubRangeCollector(MiMeshIj<InputTopology> input)
    {
        mesh = input;
        ranges = new ArrayList<IjRange>();
    }

    public void addRange(long minI, long minJ, long maxI, long maxJ)
    {
        long[] min  = new long[2];
        long[] max  = new long[2];
        long   numI = mesh.getTopology().getNumCellsI();
        long   numJ = mesh.getTopology().getNumCellsJ();
        // validate range:
        if (minI == -1)
            min[0] = 0;
        else
            min[0] = Math.min(numI, Math.max(0, minI));

        if (maxI == -1)
            max[0] = numI;
        else
            max[0] = Math.min(numI, Math.max(0, maxI));

        if (minJ == -1)
            min[1] = 0;
        else
            min[1] = Math.min(numJ, Math.max(0, minJ));

        if (maxJ == -1)
            max[1] = numJ;
        else
            max[1] = Math.min(numJ, Math.max(0, maxJ));

        IjRange aRange;
        // An inverted range is still stored, as an empty IjRange, and still triggers the
        // notification.
        if (min[0] <= max[0] && min[1] <= max[1])
        {
            aRange = new IjRange(min, max);
        } else
        {
            aRange = new IjRange();
        }
        ranges.add(aRange);
        onRangesChanged();
    }

    public void clearRanges()
    {
        // Clearing an empty list sends no notification.
        if(ranges.isEmpty() == false) {
            ranges.clear();
            onRangesChanged();
        }
    }

    public abstract void onRangesChanged();
}
