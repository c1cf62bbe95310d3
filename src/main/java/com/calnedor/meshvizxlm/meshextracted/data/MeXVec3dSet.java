package com.calnedor.meshvizxlm.meshextracted.data;

import com.calnedor.meshvizxlm.mesh.data.MiDataSet;

/**
 * An extended {@link MiDataSet} of three component values, with statistics.
 */

public interface MeXVec3dSet extends MiDataSet
{
	/**
	 * Returns the maximum value of three components of a data set.
	 * 
	 * @return The maximum
	 * @throws MeEmptyDataSetException If the data set is empty
	 * 
	 */
	double[] getMaxVec() throws MeEmptyDataSetException;
	
	/**
	 * Returns the minimum value of three components of a data set.
	 * 
	 * @return The minimum
	 * @throws MeEmptyDataSetException If the data set is empty
	 * 
	 */
	double[] getMinVec() throws MeEmptyDataSetException;
	
	/**
	 * Returns the average value of three components of a data set.
	 * 
	 * @return The average
	 * @throws MeEmptyDataSetException If the data set is empty
	 * 
	 */
	double[] getMeanVec() throws MeEmptyDataSetException;
	
	/**
	 * Returns the standard deviation of three components of a data set.
	 * 
	 * @return The standard deviation
	 * @throws MeEmptyDataSetException If the data set is empty
	 * 
	 */
	double[] getStandardDeviationVec() throws MeEmptyDataSetException; 
 

}
