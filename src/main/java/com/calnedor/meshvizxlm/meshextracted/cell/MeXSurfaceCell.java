package com.calnedor.meshvizxlm.meshextracted.cell;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

/**
 * An extended {@link MiSurfaceCell}.
 */

public interface MeXSurfaceCell extends MiSurfaceCell
{
	/**
	 * Returns the normal of the surface cell.
	 * 
	 * @param geometry The geometry containing the vertices.
	 * @return The normal of the surface cell
	 * 
	 */
	SbVec3d getNormal( MiGeometryI geometry);
	
	/**
	 * Returns the area of the surface cell.
	 * 
	 * @param geometry The geometry containing the vertices.
	 * @return The area of the surface cell
	 * 
	 */
	double getArea( MiGeometryI geometry);


	
}
