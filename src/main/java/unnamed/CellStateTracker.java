/*
 * Remembers the last value and optional index set used with a topology, geometry and cell filter,
 * so callers can tell whether a new request differs from the cached one. Stamps are recorded
 * through the StampTracker base. updateWithValue drops any index set, while updateWithIndices
 * keeps a sorted copy of the given one.
 */
package unnamed;

import com.calnedor.meshvizxlm.internal.MathUtils;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.topology.MiTopology;

import java.util.Set;
import java.util.TreeSet;

public class CellStateTracker<IndexType> extends StampTracker {
    /**
     * Starts at negative infinity so the first isValueChanged call reports a change.
     */
    private double cachedValue;
    public Set<IndexType> cachedIndices = null;

    public boolean isValueChanged(double value) {
        // Any infinite cached value counts as unset and reports a change whatever the argument.
        if (Double.isInfinite(cachedValue)) {
            return true;
        } else {
            return !MathUtils.isApproximatelyEquals(value, cachedValue);
        }
    }

    public boolean isIndexSetChanged(Set<IndexType> indices) {
        // Null on both sides means neither has a set, so nothing changed; null on only one side
        // counts as a change.
        if (cachedIndices == null) {
            if (indices == null) {
                return false;
            }
            return true;
        }
        if (indices == null) {
            return true;
        }
        return !cachedIndices.equals(indices);
    }

    public void updateWithValue(MiTopology topology, MiGeometry geometry, double value, MiCellFilter filter) {
        super.recordStamps(topology, geometry, filter);
        cachedValue = value;
        cachedIndices = null;
    }

    public void updateWithIndices(MiTopology topology, MiGeometry geometry, Set<IndexType> indices,
                                  double value, MiCellFilter filter) {
        super.recordStamps(topology, geometry, filter);
        cachedValue = value;
        if (cachedIndices == null) {
            // The TreeSet copy is independent of the caller's set, and its elements must be
            // mutually comparable.
            cachedIndices = new TreeSet<IndexType>(indices);
        } else {
            cachedIndices.clear();
            cachedIndices.addAll(indices);
        }

    }

    public boolean hasCachedIndices() {
        return cachedIndices != null;
    }

    public CellStateTracker() {
        cachedValue = Double.NEGATIVE_INFINITY;
    }

    /**
     * Compares exactly with no tolerance; true when either the new or the cached value is 0.0 or
     * 1.0.
     */
    public boolean isZeroOrOne(double value) {
        return (value == 0.0) || (cachedValue == 0.0) || (value == 1.0) || (cachedValue == 1.0);
    }
}
