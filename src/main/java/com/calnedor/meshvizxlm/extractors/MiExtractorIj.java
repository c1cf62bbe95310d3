package com.calnedor.meshvizxlm.extractors;

/**
 * An interface with methods to define and manage a cell area on a
 * I-J mesh.
 * The cell area must be delimited with a range of values on I and J axis.
 */
public interface MiExtractorIj extends MiBaseExtractor
{
	/**
	 * Remove all the cell areas in the mesh
	 */
	public void clearCellRanges();
	
	/**
	 * Add a cell area on the mesh.
	 * This method can be called several times to add multiple areas.
	 * @param i0 minimum value of the I-axis cell range
	 * @param j0 minimum value of the J-axis cell range
	 * @param i1 maximum value of the I-axis cell range
	 * @param j1 maximum value of the J-axis cell range
	 */
	public void addCellRange(long i0, long j0, long i1, long j1);
}
