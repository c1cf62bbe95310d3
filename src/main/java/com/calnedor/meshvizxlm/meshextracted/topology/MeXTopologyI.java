package com.calnedor.meshvizxlm.meshextracted.topology;

import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;

/**
 * An Indexed Topology extended to monitor the cells.
 */
public interface MeXTopologyI extends MiTopologyI
{
	/**
	 * Check that the topology use cell mapping.
	 * 
	 * @return true if cell mapping is used
	 */
	public boolean hasInputCellMapping();

	/** 
	 * Get the constant I index of the cell that generated this topological cell of X index {@code cellId}. 
	 *
	 * @param cellId A value in the range [0..numCells].
	 * @return A value in range [0..numCells] of a topological cell in the origin cell storage.
	 */
	long getInputCellIdI( long cellId);

	/** 
	 * Get the constant J index of the cell that generated this topological cell of X index {@code cellId}. 
	 *
	 * @param cellId A value in the range [0..numCells].
	 * @return A value in range [0..numCells] of a topological cell in the origin cell storage.
	 */
	long getInputCellIdJ( long cellId);

	/** 
	 * Get the constant K index of the cell that generated this topological cell of X index {@code cellId}. 
	 *
	 * @param cellId A value in the range [0..numCells].
	 * @return A value in range [0..numCells] of a topological cell in the origin cell storage.
	 */
	long getInputCellIdK( long cellId);
}
