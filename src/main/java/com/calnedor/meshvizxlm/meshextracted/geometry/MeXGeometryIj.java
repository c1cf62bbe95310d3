package com.calnedor.meshvizxlm.meshextracted.geometry;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;

/**
 * An extended {@link MiGeometryIj}.
 */

public interface MeXGeometryIj extends MiGeometryIj, MeXGeometry
{
	public long getSizeI();

	public long getSizeJ();

}
