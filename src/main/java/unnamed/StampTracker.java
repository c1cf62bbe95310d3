/*
 * Remembers the topology, geometry and cell-filter time stamps seen last, so callers can ask
 * whether any input changed since. A change test compares the current stamps with those stored,
 * and recordStamps or updateStamps stores new ones.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.topology.MiTopology;

public class StampTracker {
	private long topologyStamp= -1;
	private long geometryStamp= -1;
	/**
	 * All three stamps start at -1, and a null filter is read as stamp -1 below. A fresh tracker
	 * with no filter therefore reports no filter change.
	 */
	private long cellFilterStamp;

	public StampTracker() {
		cellFilterStamp= -1;
	}

	public boolean isChanged(MiTopology topo, MiGeometry geom) {
		return isChangedWithFilter(topo, geom, null);
	}

	public void reset() {
		// Only the topology stamp is cleared; the stored geometry and filter stamps stay.
		topologyStamp= -1;
	}

	public void updateStamps(MiTopology topo, MiGeometry geom) {
		recordStamps(topo, geom, null);
	}

	public void recordStamps(MiTopology topo, MiGeometry geom, MiCellFilter filter) {
		topologyStamp= topo.getTimeStamp();
		geometryStamp= geom.getTimeStamp();
		cellFilterStamp= (filter == null) ? -1 : filter.getTimeStamp();		
	}

	public boolean isChangedWithFilter(MiTopology topo, MiGeometry geom, MiCellFilter filter) {
		final long cellFilterStamp= (filter == null) ? -1 : filter.getTimeStamp();		
		// True if any one of the three stamps differs. For example, with stored stamps 5, 7, -1, a
		// topology at 5, geometry at 8 and no filter give true.
		return (topo.getTimeStamp() != topologyStamp) || (geom.getTimeStamp() != geometryStamp) || (cellFilterStamp != this.cellFilterStamp);
	}
	
	public boolean isGeometryChanged(MiGeometry geom) {
		return (geom.getTimeStamp() != geometryStamp);
	}

	public boolean isTopologyChanged(MiTopology topo) {
		return isTopologyOrFilterChanged(topo, null);
	}

	public boolean isTopologyOrFilterChanged(MiTopology topo, MiCellFilter filter) {
		final long cellFilterStamp= (filter == null) ? -1 : filter.getTimeStamp();		
		// Geometry is left out here, so a change in coordinates alone gives false.
		return (topo.getTimeStamp() != topologyStamp) || (cellFilterStamp != this.cellFilterStamp);
	}
}
