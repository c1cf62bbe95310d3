package com.calnedor.meshvizxlm.extractors;

/**
 * An interface to define and manage a cell area on a
 * I-J-K mesh.
 * The cell area must be delimited with a range of values on I, J and K axis.
 */
public interface MiExtractorIjk extends MiBaseExtractor
{
	/**
	 * Add a cell area on the mesh.
	 * This method can be called several times to add multiple areas.
	 * @param i0 minimum value of the I-axis cell range
	 * @param j0 minimum value of the J-axis cell range
	 * @param k0 minimum value of the K-axis cell range
	 * @param i1 maximum value of the I-axis cell range
	 * @param j1 maximum value of the J-axis cell range
	 * @param k1 maximum value of the K-axis cell range
	 */
	public void addCellRange(int i0, int j0, int k0, int i1, int j1, int k1);
	
	/**
	 * Remove all the cell areas in the mesh
	 */
	public void clearCellRanges();
}
