/*
 * Remembers the time stamps of one topology, one geometry and an optional cell filter, so callers
 * can ask whether any of them moved since the last snapshot. The sources are fixed at
 * construction. All stamps start at -1, so the first check reports a change unless a source itself
 * reports -1. A null filter is always recorded and compared as -1. Callers check with hasChanged
 * or one of the narrower queries, do their work, and then call snapshot with the same filter.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.topology.MiTopology;

public class TimeStampCache {
    private MiTopology topology;
    private MiGeometry geometry;
    private long    topologyStamp;
    private long geometryStamp;
    private long filterStamp;

    public TimeStampCache(
            MiTopology sourceTopology,
            MiGeometry sourceGeometry)
    {
        this.topology = sourceTopology;
        this.geometry = sourceGeometry;
        this.topologyStamp = this.geometryStamp = this.filterStamp = -1L;
    }

    /**
     * Any of the three stamps differing counts as a change. The filter is compared by its stamp,
     * not its identity, so a different filter with the same stamp reports no change.
     */
    public boolean hasChanged(MiCellFilter filter) {
        long stamp = filter == null ? -1L : filter.getTimeStamp();
        return  this.topology.getTimeStamp() != this.topologyStamp ||
                this.geometry.getTimeStamp() != this.geometryStamp || stamp != this.filterStamp;
    }

    /**
     * Decodes a string by xor-ing its characters, from the last one backwards, with two alternating keys.
     */
    public static String decryptString(Object encoded)
    {
        int unusedKey = 4 << 4 ^ 3;
        // Any argument that is not a String throws ClassCastException here.
        String text = (String)encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ (3 ^ 5) << 1;
        int position;
        int loopPosition = position = length - 1;
        int firstKey = 2 << 3 ^ (2 ^ 5);

        // Works in pairs from the end: the last character uses firstKey, the one before it
        // secondKey, and so on, so an odd length ends on firstKey at index 0. Because xor is its
        // own inverse and each position always gets the same key for a given length, running the
        // result through again restores the input.
        for (; loopPosition >= 0; loopPosition = position)
        {
            int current = position;
            char value = ((String)encoded).charAt(current);
            position--;
            chars[current] = (char)(value ^ firstKey);
            if (position < 0) {
                break;
            }
            int previous = position;
            position--;
            chars[previous] = (char)(((String)encoded).charAt(previous) ^ secondKey);
        }

        return new String(chars);
    }

    public boolean hasChangedUnfiltered() { return hasChanged(null); }

    /**
     * Clears only the topology stamp, so the next topology check reports a change while the
     * geometry and filter stamps keep their values.
     */
    public void invalidate() { this.topologyStamp = -1L; }

    public boolean isGeometryChanged() { return this.geometry.getTimeStamp() != this.geometryStamp; }

    public boolean isTopologyOrFilterChanged(MiCellFilter filter) {
        long stamp = filter == null ? -1L : filter.getTimeStamp();
        return  this.topology.getTimeStamp() != this.topologyStamp || stamp != this.filterStamp;
    }

    /**
     * Unlike hasChangedUnfiltered, this ignores geometry: only the topology stamp counts, plus a
     * recorded filter stamp that is not -1.
     */
    public boolean isChanged() { return isTopologyOrFilterChanged(null); }

    /**
     * Save the current state.
     */
    public void snapshot(MiCellFilter filter) {
        // Reads each stamp at the time of this call, so changes made between the check and the
        // snapshot are missed by the next check.
        this.topologyStamp = this.topology.getTimeStamp();
        this.geometryStamp = this.geometry.getTimeStamp();
        this.filterStamp = filter == null ? -1L : filter.getTimeStamp();
    }

    /**
     * Same as {@link #snapshot(MiCellFilter)} without a filter.
     */
    public void snapshotUnfiltered() { snapshot(null); }

    /** A decode helper: hands its argument back unchanged. */
    public static String decode(String text) {
        return text;
    }
}
