package com.calnedor.meshvizxlm.meshextracted.topology;

import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

/**
 * An Indexed Topology extended to monitor the cells.
 */
public interface MeXTopologyIj extends MiTopologyIj
{
	/**
	 * Check that the topology use cell mapping.
	 * 
	 * @return true if cell mapping is used
	 */
	public boolean hasInputCellMapping();

	/** 
	 * Get the constant I index of the cell that generated this topological cell of IJY indices {@code cellId_i, cellId_j}. 
	 *
	 * @param cellId_i A value in the range [0..{@link #getNumCellsI()}[.
	 * @param cellId_j A value in the range [0..{@link #getNumCellsJ()}[.
	 * @return A value in range [0..numCells] of a topological cell in the origin cell storage.
	 */
	long getInputCellIdI( long cellId_i, long cellId_j);

	/** 
	 * Get the constant J index of the cell that generated this topological cell of IJY indices {@code cellId_i, cellId_j}. 
	 *
	 * @param cellId_i A value in the range [0..{@link #getNumCellsI()}[.
	 * @param cellId_j A value in the range [0..{@link #getNumCellsJ()}[.
	 * @return A value in range [0..numCells] of a topological cell in the origin cell storage.
	 */
	long getInputCellIdJ( long cellId_i, long cellId_j);

	/** 
	 * Get the constant K index of the cell that generated this topological cell of IJY indices {@code cellId_i, cellId_j}. 
	 *
	 * @param cellId_i A value in the range [0..{@link #getNumCellsI()}[.
	 * @param cellId_j A value in the range [0..{@link #getNumCellsJ()}[.
	 * @return A value in range [0..numCells] of a topological cell in the origin cell storage.
	 */
	long getInputCellIdK( long cellId_i, long cellId_j);
}
