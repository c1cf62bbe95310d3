package com.calnedor.meshvizxlm.meshextracted.geometry;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

/**
 * An extended {@link MiGeometryI}.
 */

public interface MeXGeometryI extends MiGeometryI, MeXGeometry
{
	/**
	 * Returns the size of the geometry.
	 * 
	 * @return The size of the geometry
	 * 
	 */
	long getSize();

}
