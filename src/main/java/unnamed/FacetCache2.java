/*
 * Surface topology over an unstructured volume mesh, made of VolumeFacetCell entries built from a
 * facet table. loadCells first resets the stamp, the cell list and the end node id, then adds one
 * cell per table key in iteration order. It also keeps endNodeId at the largest node index seen
 * plus one. Cell lookups index the list directly, so valid indices run from zero to getNumCells
 * minus one.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

import java.util.ArrayList;
import java.util.List;

public class FacetCache2<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
		extends TimeStampedSurfaceTopology<VolumeFacetCell> {
	private MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh;
	private List<VolumeFacetCell> cells;
	private long endNodeId;

	@Override
	public VolumeFacetCell getCell(long cellIndex) {
		// The index is cast to int, so only cells within the int range of the list can be reached.
		return cells.get((int) cellIndex);
	}

	@Override
	public long getInputCellIdI(long cellIndex) {
		return getCell(cellIndex).getCellIndex();
	}

	public FacetCache2(MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh) {
		this.mesh = mesh;
		cells = new ArrayList<VolumeFacetCell>();
		endNodeId = 0;
	}

	@Override
	public long getEndNodeId() {
		return endNodeId;
	}

	@Override
	public long getNumCells() {
		return cells.size();
	}

	public void loadCells(CellFacetTable facetTable) {
		Topology vertexTopology = mesh.getTopology();
		updateTimeStamp();
		for (SortedLongKey key : facetTable) {
			long cellIndex = key.getIndex();
			// Adding one turns the highest used node index into an exclusive end, e.g. max value
			// 41 gives an end of 42.
			long maxNodeIndex = key.getMaxValue() + 1;
			cells.add(new VolumeFacetCell(vertexTopology.getCell(cellIndex), cellIndex, key.getCellType()));
			if (endNodeId < maxNodeIndex)
				endNodeId = maxNodeIndex;
		}
	}

	@Override
	public void updateTimeStamp() {
		// Each new stamp also empties the cached cells and end id, which is why loadCells calls
		// this before filling.
		super.updateTimeStamp();
		endNodeId = 0;
		cells.clear();
	}
}
