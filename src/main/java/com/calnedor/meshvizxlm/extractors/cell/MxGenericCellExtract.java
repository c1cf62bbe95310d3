/*
 * Maps a world point to local coordinates inside a cell by Newton iteration on the cell's shape
 * functions, which subclasses supply through the four abstract methods. getLocalCoords gathers a
 * volume cell's node coordinates and hands them to solveLocalCoords3d, while getSurfaceLocalCoords
 * projects a surface cell onto two world axes and solves in 2D. Both start at the local center
 * 0.5, stop once every solved component moves less than TOLERANCE or after MAX_ITERATIONS steps,
 * and return -1 in the solved components when the Jacobian determinant is zero or no convergence
 * occurs.
 */
package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.internal.MbMatrix2d;
import com.calnedor.meshvizxlm.internal.MbMatrix3d;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.Arrays;

abstract public class MxGenericCellExtract extends Object
{
	/**
	 * Convergence threshold on the change of each local component between two Newton steps.
	 */
	private static final double TOLERANCE = 0.001;
	/**
	 * Upper bound on Newton steps before the solve gives up.
	 */
	private static final int MAX_ITERATIONS = 10;
	
	// Newton iterations solving the local coordinates of a world point in a volume cell
	public static double[] solveLocalCoords3d(MxGenericCellExtract extractor, double[] coord, double[] point)
	{
		// coord holds x, y, z interleaved per node, so it needs at least 3*getNumNodes() values;
		// dShapeF is read in blocks of nbPoints derivatives per local axis (index node +
		// axis*nbPoints), so getDimension() must be at least 3 here.
		int nbPoints = extractor.getNumNodes();
		int nbDims = extractor.getDimension();
		double[] shapeF = new double[nbPoints];
		double[] dShapeF = new double[nbPoints*nbDims];
		double[] local = new double[3];
		local[0] = 0.5; local[1] = 0.5; local[2] = 0.5;
		
		double[] prev = new double[3];
		prev[0] = 0.5; prev[1] = 0.5; prev[2] = 0.5;
		
		double[] vec3 = new double[3];
		double[] vecU = new double[3];
		double[] vecV = new double[3];
		double[] vecW = new double[3];
		
		double determinant= 0;
		double determinantLocal = 0;
		boolean findPoint = false;
		for (int i=0; i<MAX_ITERATIONS && !findPoint; i++)
		{
			// Each pass interpolates the world position (vec3) and the three Jacobian columns
			// (vecU, vecV, vecW) at the current local guess.
			extractor.evaluateShapeFunctions(local,  shapeF);
			extractor.computeDerivatives(local, dShapeF);
			Arrays.fill(vec3, 0);
			Arrays.fill(vecU, 0);
			Arrays.fill(vecV, 0);
			Arrays.fill(vecW, 0);
			int index=0;
			for (int node=0; node<nbPoints; node++)
			{
				double x = coord[index++];
				double y=coord[index++];
				double z=coord[index++];
				vec3[0] += x*shapeF[node];
				vec3[1] += y*shapeF[node];
				vec3[2] += z*shapeF[node];
				vecU[0] += x*dShapeF[node];
				vecU[1] += y*dShapeF[node];
				vecU[2] += z*dShapeF[node];
				vecV[0] += x*dShapeF[node+nbPoints];
				vecV[1] += y*dShapeF[node+nbPoints];
				vecV[2] += z*dShapeF[node+nbPoints];
				vecW[0] += x*dShapeF[node+2*nbPoints];
				vecW[1] += y*dShapeF[node+2*nbPoints];
				vecW[2] += z*dShapeF[node+2*nbPoints];
			}
			// vec3 becomes the residual between the interpolated position and the target point; it
			// is zero when local maps exactly onto point.
			vec3[0] -= point[0];
			vec3[1] -= point[1];
			vec3[2] -= point[2];
			// A zero determinant means the Jacobian is singular, so no step can be solved and the
			// result is forced to -1 in all three components.
			determinant = MbMatrix3d.getDeterminant(vecU[0], vecU[1], vecU[2], vecV[0], vecV[1], vecV[2],
					vecW[0], vecW[1], vecW[2]);
			if (determinant == 0.0) // error
			{
				local[0] = -1.0;
				local[1] = -1.0;
				local[2] = -1.0;
				findPoint = true; //stop
				continue;
			}
			
			// Cramer's rule for the Newton step
			determinantLocal = MbMatrix3d.getDeterminant(vec3[0], vec3[1], vec3[2], vecV[0], vecV[1], vecV[2],
					vecW[0], vecW[1], vecW[2]);
			// Each component subtracts a ratio such as det(residual, V, W)/det(U, V, W) from prev;
			// with an identity Jacobian (det 1) and a residual of (0.2, 0, 0), local[0] moves from
			// 0.5 to 0.3.
			local[0] = prev[0] - determinantLocal/determinant;
			
			determinantLocal = MbMatrix3d.getDeterminant(vecU[0], vecU[1], vecU[2], vec3[0], vec3[1], vec3[2],
					vecW[0], vecW[1], vecW[2]);
			local[1] = prev[1] - determinantLocal/determinant;
			
			determinantLocal = MbMatrix3d.getDeterminant(vecU[0], vecU[1], vecU[2], vecV[0], vecV[1], vecV[2],
					vec3[0], vec3[1], vec3[2]);
			local[2] = prev[2] - determinantLocal/determinant;
			
			// prev is updated only when not converged, so after convergence local holds the last
			// step and prev the one before.
			if (Math.abs(local[0] - prev[0]) < TOLERANCE && Math.abs(local[1] - prev[1]) < TOLERANCE
					&& Math.abs(local[2] - prev[2]) < TOLERANCE	)
				findPoint = true;
			else
			{
				prev[0] = local[0];
				prev[1] = local[1];
				prev[2] = local[2];
			}
		}
		// Running out of iterations yields the same -1 result as a singular Jacobian, so a caller
		// cannot tell the two apart.
		if (!findPoint)
		{
			local[0] = -1.0;
			local[1] = -1.0;
			local[2] = -1.0;
		}
		return local;
	}
	
	public static double[] getLocalCoords(MxGenericCellExtract extractor, MiGeometryI geometry, MiCell cell, double[] world)
	{
		// Node coordinates are copied in the cell's own node order, which must match the node
		// order the extractor's shape functions use.
		int nbPoints = extractor.getNumNodes();
		double[] coord = new double[nbPoints*3];
		int index = 0;
		for (int node=0; node<nbPoints; node++)
		{
			long pIndex = cell.getNodeIndex(node);
			double[] point = geometry.getCoord(pIndex);
			coord[index++] = point[0];
			coord[index++] = point[1];
			coord[index++] = point[2];
		}
		double[] local = solveLocalCoords3d(extractor, coord, world);
		
		return local;
	}
	
	// Local coordinates of a world point in a surface cell, solved in the plane of the two
	// axes least aligned with the cell normal
	public static double[] getSurfaceLocalCoords(MxGenericCellExtract extractor, MiGeometryI geometry, MiCell cell, double[] world)
	{
		// nodes[0] to nodes[3] are read for the normal, so the cell needs at least four nodes;
		// getDimension() must be at least 2 for the derivative blocks.
		int nbPoints = extractor.getNumNodes();
		int nbDims = extractor.getDimension();
		double[][] nodes = new double[nbPoints][];
		for (int node=0; node<nbPoints; node++)
		{
			long pIndex = cell.getNodeIndex(node);
			nodes[node] = geometry.getCoord(pIndex);
		}
		double[] shapeF = new double[nbPoints];
		double[] dShapeF = new double[nbPoints*nbDims];
		
		// normal of the cell from its diagonals
		SbVec3d normal = new SbVec3d(nodes[2][0] - nodes[0][0], nodes[2][1] - nodes[0][1], nodes[2][2] - nodes[0][2]);
		SbVec3d vec = new SbVec3d(nodes[3][0] - nodes[1][0], nodes[3][1] - nodes[1][1], nodes[3][2] - nodes[1][2]);
		normal = normal.cross(vec);
		normal.normalize();
		vec.setValue(world[0] - nodes[0][0], world[1] - nodes[0][1], world[2] - nodes[0][2]);
		normal.dot(vec);
		
		// Keeps the two axes other than the one where the normal's component is largest; for a
		// normal (0, 0, 1), nx > ny fails and nz > ny holds, giving axes x and y.
		int[] axes = new int[2];
		double nx = Math.abs(normal.getX());
		double ny = Math.abs(normal.getY());
		double nz = Math.abs(normal.getZ());
		if (nx > ny)
		{
			if (nz > nx)
			{
				axes[0] = 0;
				axes[1] = 1;
			}
			else
			{
				axes[0] = 1;
				axes[1] = 2;
			}
		}
		else if (nz > ny)
		{
			axes[0] = 0;
			axes[1] = 1;
		}
		else
		{
			axes[0] = 0;
			axes[1] = 2;
		}
		
		// local keeps a third component fixed at 0.0 so it can be passed to the same
		// shape-function methods; only the first two are solved.
		double[] local = {0.5, 0.5, 0.0};
		double[] prev = {0.5, 0.5};
		double[] vec2 = new double[2];
		double[] vecU = new double[2];
		double[] vecV = new double[2];
		boolean findPoint = false;
		for (int i=0; i<MAX_ITERATIONS && !findPoint; i++)
		{
			extractor.evaluateShapeFunctions(local, shapeF);
			extractor.computeDerivatives(local, dShapeF);
			Arrays.fill(vec2, 0);
			Arrays.fill(vecU, 0);
			Arrays.fill(vecV, 0);
			for (int node=0; node<nbPoints; node++)
			{
				double x = nodes[node][axes[0]];
				double y = nodes[node][axes[1]];
				vec2[0] += x*shapeF[node];
				vec2[1] += y*shapeF[node];
				vecU[0] += x*dShapeF[node];
				vecU[1] += y*dShapeF[node];
				vecV[0] += x*dShapeF[node+nbPoints];
				vecV[1] += y*dShapeF[node+nbPoints];
			}
			vec2[0] -= world[axes[0]];
			vec2[1] -= world[axes[1]];
			double determinant = MbMatrix2d.getDeterminant(vecU[0], vecU[1], vecV[0], vecV[1]);
			// On a singular 2D Jacobian all three components, the third included, become -1,
			// whereas non-convergence below sets only the first two.
			if (determinant == 0.0) // error
			{
				Arrays.fill(local, -1.0);
				findPoint = true; //stop
				continue;
			}
			
			// Same Cramer step as the volume solve, applied to the 2x2 system of projected
			// coordinates.
			double determinantLocal = MbMatrix2d.getDeterminant(vec2[0], vec2[1], vecV[0], vecV[1]);
			local[0] = prev[0] - determinantLocal/determinant;
			
			determinantLocal = MbMatrix2d.getDeterminant(vecU[0], vecU[1], vec2[0], vec2[1]);
			local[1] = prev[1] - determinantLocal/determinant;
			
			if (Math.abs(local[0] - prev[0]) < TOLERANCE && Math.abs(local[1] - prev[1]) < TOLERANCE)
				findPoint = true;
			else
			{
				prev[0] = local[0];
				prev[1] = local[1];
			}
		}
		if (!findPoint)
		{
			local[0] = -1.0;
			local[1] = -1.0;
		}
		return local;
	}
	
	/**
	 * Fills shapeF with one weight per node for the given local coordinates.
	 */
	public abstract void evaluateShapeFunctions(double[] local, double[] shapeF);
	
	/**
	 * Fills the array with getNumNodes() values for each of getDimension() local axes, one axis
	 * block after another, as both solvers index it.
	 */
	public abstract void computeDerivatives(double[] local, double[] shapeF);
	
	public abstract int getNumNodes();
	
	public abstract int getDimension();
}
