package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

import java.util.ArrayList;

public abstract class CellRangeCache <InputCell extends MiCell,
		InputTopology extends MiTopologyExplicitI<InputCell>,
		InputGeometry extends MiGeometryI>
		extends ExtractorBase {
		
	/**
	 * Range of cells to process
	 */
	public ArrayList<IndexRange> ranges;
	
	/**
	 * The unfiltered input mesh
	 */
	public MiMeshUnstructuredI<InputCell, InputTopology, InputGeometry> mesh;

	public abstract void onRangesChanged();
	
	public void clearRanges () {
		if (!ranges.isEmpty ()) {
			ranges.clear ();
			onRangesChanged ();
		}
	}
	
	// Adds a range of cells to the list, clamped to the number of cells
	public void addRange(long start, long end) {
		long numCells = mesh.getTopology().getNumCells();
		long vertexStart = start == -1 ? 0 : Math.min(numCells, Math.max(0, start));
		long vertexEnd = end == -1 ? numCells : Math.min(numCells, Math.max(0, end));
		IndexRange range = vertexStart > vertexEnd ? new IndexRange() : new IndexRange(vertexStart, vertexEnd);
		ranges.add(range);
		onRangesChanged();
	}
	
	/**
	 * @param mesh the input mesh
	 */
	public CellRangeCache(MiMeshUnstructuredI<InputCell, InputTopology,  InputGeometry> mesh) {
		super();
		this.mesh = mesh;
		ranges = new ArrayList <IndexRange> ();
	}
}
