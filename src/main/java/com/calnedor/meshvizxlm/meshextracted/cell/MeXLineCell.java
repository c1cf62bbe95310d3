package com.calnedor.meshvizxlm.meshextracted.cell;

import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

/**
 * An extended {@link MiLineCell}.
 */

public interface MeXLineCell extends MiLineCell
{

	/**
	 * Returns the length of the line cell.
	 * 
	 * @param geometry The geometry containing the vertices.
	 * @return The length of the line cell
	 * 
	 */
	double getLength( MiGeometryI geometry);
}
