package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;

/**
 * Isosurface polygon cut in one input cell, with the two input nodes of the edge each of its
 * nodes lies on. Polygons of one cell share the cell index as group id.
 */
public class VolumeCellGroup extends CellNodeList {
	public List<Long> firstNodes;
	public List<Long> secondNodes;

	public VolumeCellGroup(MiVolumeCell cell, long cellIndex, List<Long> nodes, List<Long> firstNodes, List<Long> secondNodes) {
		super(cell, cellIndex, nodes);
		// The lists are copied, so later changes to the caller's lists do not affect this group.
		this.firstNodes = new ArrayList<>(firstNodes);
		this.secondNodes = new ArrayList<>(secondNodes);
	}

	public long getGroupId() {
		// All polygons cut from one cell share that cell's index as their group id.
		return getCellIndex();
	}
}
