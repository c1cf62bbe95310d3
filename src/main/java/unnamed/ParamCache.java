/*
 * Tracks whether a set of parameters differs from the one last recorded: a vector, an offset, a
 * scale and a cell filter. isStale compares them against the stored values and against the filter
 * state kept by the base class. update records the current values and snapshots the filter.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.topology.MiTopology;

import java.util.Arrays;

/**
 * Cache keyed on a vector, an offset, a scale and the state of a cell filter.
 */
public class ParamCache extends TimeStampCache
{
    private double cachedOffset;
    private double cachedScale;
    private double[] cachedVector = null;
    
    public ParamCache(MiTopology topology, MiGeometry geometry)
    {
        super(topology, geometry);
        // These negative-infinity starting values, together with the null vector, make the first
        // isStale call return true for any finite offset.
        cachedOffset = Double.NEGATIVE_INFINITY;
        cachedScale = Double.NEGATIVE_INFINITY;
    }
    
    public boolean isStale(SbVec3d normal, double offset, double scale, MiCellFilter filter)
    {
        return offset != cachedOffset ||
               scale != cachedScale ||
               hasChanged(filter) ||
               !Arrays.equals( normal.array, cachedVector);
    }
    
    public void update( SbVec3d normal, double offset, double scale, MiCellFilter filter)
    {
        snapshot( filter);
        // Stores a fresh copy, so later changes to the caller's vector still show up as a change.
        cachedVector = new double[3];
        cachedVector[0] = normal.array[0];
        cachedVector[1] = normal.array[1];
        cachedVector[2] = normal.array[2];
        cachedScale = scale;
        cachedOffset = offset;
    }
}
