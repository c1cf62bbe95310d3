/*
 * Averages the world coordinates of a cell's nodes, looked up through the geometry by node index,
 * to give the cell's center as an {x, y, z} array.
 */
package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.Arrays;

public abstract class MxCellExtract extends MxGenericCellExtract
{
	
	public static double[] getCenter(MiGeometryI geometry, MiCell cell)
	{
		int numPoints = cell.getNumNodes();
		double[] center= new double[3];
		Arrays.fill(center, 0);
		for (int i=0; i<numPoints; i++)
		{
			double[] coord = geometry.getCoord(cell.getNodeIndex(i));
			center[0] += coord[0];
			center[1] += coord[1];
			center[2] += coord[2];
		}
		// With zero nodes the sums stay 0 and each division gives NaN.
		center[0] /= (double) numPoints;
		center[1] /= (double) numPoints;
		center[2] /= (double) numPoints;
		return center;
	}
	
}
