package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

/**
 * Cursor over mesh cells, checking that the cells are valid for a given filter 
 * and ranges.
 * @param <InputTopology> topology type of the input mesh
 */
public class IjkCellCursor<InputTopology extends MiTopologyIjk> extends CellRangeList<InputTopology> {
	/**
	 * Output array for values
	 */
	public double[] values;
	/**
	 * IJK index of the current in-range cell
	 */
	public final int[] cellIndex;
	/**
	 * Current cached values
	 */
	public CellValueCache<InputTopology> valueCache = null;
	
	/**
	 * Get the value of a vector data set on this cell
	 */
	public double[] getVectorValue(MiVec3dSetIjk vecData) {
		// Ensure that the data is defined per cell
	    if (vecData.getBinding() != DataBinding.PER_CELL)
	    	throw new UnsupportedOperationException(
	    			StorageFactory.unscramble(""));

		// Get the value bound to this cell from the storage
		return hasCell() ? vecData.get(cellIndex[0],
				cellIndex[1],
				cellIndex[2]) : null;
	}
	
	public boolean loadCell(double[] values, int i, int j, int k, MiCellFilterIjk filter) {
		// Check if the cell is valid
		boolean valid = true;
		if (i == -1 || j == -1 || k == -1)
			valid = false;
		else if (mesh.getTopology().hasDeadCells() &&
				mesh.getTopology().isDead(i, j, k))
			valid = false;
		else if (filter != null && 
				!filter.acceptCell(i, j, k))
			valid = false;
		else if (!ranges.isEmpty () && 
				!ranges.get(0).contains (i, j, k))
			valid = false;

		// Load raw values and add to the output if needed
		if (!valid || !valueCache.acceptCell(i, j, k, values, this.values))
			// Load from the filtered cell list
			return loadCells (values, filter);
		cellIndex[0] = i; cellIndex[1] = j; cellIndex[2] = k;
		return true;
	}
	
	/**
	 * Loads the raw input data of a cell accepted by the filter and the ranges
	 * @param values
	 * @param filter
	 */
	public boolean loadCells(double[] values, MiCellFilterIjk filter) {
		// No range set: use all cells
		if (ranges.isEmpty ()) 
            return valueCache.findCell(values, filter, this.values, cellIndex);
		// Use the first range as the range of cells added
		else {
			// Create a wrapper for the filter which checks if cells are in the range
			StampedCellFilterIjk rangeFilter = new StampedCellFilterIjk (filter, ranges.get(0));
			return valueCache.findCell(values, rangeFilter, this.values, cellIndex);
		}
	}

	@Override
	public void onChanged() {
	}
	
    public double getScalarValue(MiScalardSetIjk scalarData) {
		// Ensure that the data is defined per cell
	    if (scalarData.getBinding() != DataBinding.PER_CELL)
	    	throw new UnsupportedOperationException(DataUtils.unscramble(
	    			""));

		// Get the value bound to this cell from the data set
		return hasCell() ? scalarData.get(cellIndex[0], cellIndex[1], cellIndex[2]) : 0;
	}

    /**
     * True if the iterator has a valid cell
     */
	public boolean hasCell() {
	    return cellIndex[0] != -1 && cellIndex[1] != -1 && cellIndex[2] != -1;
	}

	/**
	 * Get the value of a data set at the current cell
	 * @param data
	 */
    public <DataT, DataSet extends MiDataSetIjk>
    	DataT readCell(IjkDataSetWrapper<DataT, DataSet> data) {
    	return data.valueAt(cellIndex[0], cellIndex[1], cellIndex[2]);
    }

	
    @Override
    public String toString () {
		return valueCache.toString ();
	}
	
	
	
	/**
	 * @param mesh to iterate over when using cell cursor
	 */
	public IjkCellCursor(MiMeshIjk<InputTopology> mesh) {
		super (mesh);
		values = null;
		cellIndex = new int[] { -1, -1, -1 };
	}
	public int[] getCellIndex() {
		return cellIndex;
	}

}
