package com.calnedor.meshvizxlm.meshextracted.data;

import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;

/**
 * An extended {@link MiDataSetI}.
 */

public interface MeXDataSetI extends MiDataSetI
{
	/**
	 * Returns the size of the data set.
	 * 
	 * @return The size of the data set
	 * 
	 */
	long getSize();




}
