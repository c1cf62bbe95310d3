package com.calnedor.meshvizxlm.meshextracted.data;

import com.calnedor.meshvizxlm.mesh.data.MiDataSetIj;

/**
 * An extended {@link MiDataSetIj}.
 */

public interface MeXDataSetIj extends MiDataSetIj
{
	/**
	 * Returns the size of the index j of the mesh topology.
	 * 
	 * @return The size of the index j
	 * 
	 */
	long getSizeJ();
	
	/**
	 * Returns the size of the index i of the mesh topology.
	 * 
	 * @return The size of the index i
	 * 
	 */
	long getSizeI();





}
