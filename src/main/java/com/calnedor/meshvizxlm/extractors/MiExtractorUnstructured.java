package com.calnedor.meshvizxlm.extractors;

/**
 * An interface with methods to define and manage a cell area on an unstructured mesh.
 * The cell area must be delimited with a range of values of cell IDs.
 */
public interface MiExtractorUnstructured extends MiBaseExtractor
{
	/**
	 * Remove all the cell areas in the mesh
	 */
	public void clearCellRanges();
	
	/**
	 * Add a cell area on the mesh.
	 * This method can be called several times to add multiple areas.
	 * @param min minimum value of cell range
	 * @param max maximum value of cell range
	 */
	public void addCellRange(long min, long max);
}
