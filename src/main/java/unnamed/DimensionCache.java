/*
 * Slab cache: isChanged reports a change when the base time-stamp check does, or when first, last
 * or the axis differ from those stored. updateCache stores the new ones and snapshots the base
 * state.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.topology.MiTopology;

/**
 * Remembers the slab a slab extraction was last made of: its first cell, cell count and axis.
 */
public class DimensionCache extends TimeStampCache {
	private int first;
	private int last;
	private Dimension dimension;

	public DimensionCache(MiTopology topology, MiGeometry geometry, int first, int last, Dimension dimension) {
		super(topology, geometry);
		this.first = first;
		this.last = last;
		this.dimension = dimension;
	}

	public boolean isChanged(int first, int last, Dimension dimension) {
		return isChanged() || first != this.first || last != this.last || dimension != this.dimension;
	}

	public void updateCache(int first, int last, Dimension dimension, MiCellFilter filter) {
		this.first = first;
		this.last = last;
		this.dimension = dimension;
		snapshotUnfiltered();
	}
}
