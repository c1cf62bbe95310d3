/*
 * Remembers the last value and optional index set for a topology and geometry given at
 * construction, so callers can test whether a new request differs. Each update snapshots the cell
 * filter through the TimeStampCache base. updateWithValue drops the index set, while
 * updateWithIndices keeps a sorted copy.
 */
package unnamed;

import com.calnedor.meshvizxlm.internal.MathUtils;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.topology.MiTopology;

import java.util.Set;
import java.util.TreeSet;

public class ValueSetCache<IndexType> extends TimeStampCache {
    /**
     * Negative infinity until the first update, which makes isValueChanged report a change.
     */
    private double cachedValue;
    public Set<IndexType> cachedIndices = null;

    public void updateWithValue(double value, MiCellFilter filter) {
        super.snapshot(filter);
        cachedValue = value;
        cachedIndices = null;
    }

    public boolean hasCachedIndices() {
        return (cachedIndices != null);
    }

    /**
     * Null on both sides is unchanged; null on only one side is a change; otherwise set contents
     * are compared.
     */
    public boolean isIndexSetChanged(Set<IndexType> indices) {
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

    public void updateWithIndices(Set<IndexType> indices, double value, MiCellFilter filter) {
        super.snapshot(filter);
        cachedValue = value;
        if (cachedIndices == null) {
            // The TreeSet copy is independent of the caller's set and needs mutually comparable
            // elements.
            cachedIndices = new TreeSet<IndexType>(indices);
        } else {
            cachedIndices.clear();
            cachedIndices.addAll(indices);
        }

    }

    public ValueSetCache(MiTopology topology, MiGeometry geometry) {
        super(topology, geometry);
        cachedValue = Double.NEGATIVE_INFINITY;
    }

    public boolean isValueChanged(double value) {
        if (Double.isInfinite(cachedValue)) {
            return true;
        } else {
            return !MathUtils.isApproximatelyEquals(value, cachedValue);
        }
    }

    /**
     * Exact comparison: true if either the new or cached value is 0.0 or 1.0.
     */
    public boolean isZeroOrOne(double value) {
        return (value == 0.0) || (cachedValue == 0.0) || (value == 1.0) || (cachedValue == 1.0);
    }
}
