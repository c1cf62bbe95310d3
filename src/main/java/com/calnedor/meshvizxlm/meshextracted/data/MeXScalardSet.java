package com.calnedor.meshvizxlm.meshextracted.data;

import com.calnedor.meshvizxlm.mesh.data.MiDataSet;

/**
 * An extended {@link MiDataSet} of scalar values, with statistics.
 */

public interface MeXScalardSet extends MiDataSet
{
	/**
	 * Returns the maximum value of the data set.
	 * 
	 * @return The maximum
	 * @throws MeEmptyDataSetException If the data set is empty
	 * 
	 */
	double getMax() throws MeEmptyDataSetException;
	
	/**
	 * Returns the minimum value of the data set.
	 * 
	 * @return The minimum
	 * @throws MeEmptyDataSetException If the data set is empty
	 * 
	 */
	double getMin() throws MeEmptyDataSetException;

	/**
	 * Returns the average value of the data set.
	 * 
	 * @return The average 
	 * @throws MeEmptyDataSetException If the data set is empty
	 * 
	 */
	double getMean() throws MeEmptyDataSetException;
	
	/**
	 * Returns the standard deviation of the data set.
	 * 
	 * @return The standard deviation 
	 * @throws MeEmptyDataSetException If the data set is empty
	 * 
	 */
	double getStandardDeviation() throws MeEmptyDataSetException;
}
