/*
 * Locates a point in an unstructured surface or volume mesh and interpolates data sets there.
 * Subclasses built by the two factories implement the search (setLocation, moveLocation, isFound)
 * and supply the located cell, its id and its node weights. getValue and getValueInto wrap a data
 * set in an adapter and hand it to interpolateData. The getters check isFound first, so a search
 * must succeed before they return computed values; otherwise they return 0.0 or null.
 */
package com.calnedor.meshvizxlm.extractors.pointprobe;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

import unnamed.BoxedScalarSetAdapter;
import unnamed.DataSetAdapter;
import unnamed.SurfaceCellLocator;
import unnamed.ValueHolder;
import unnamed.VolumeCellLocator;
import unnamed.Vec3dSetCoordinates;

/**
 * Locator for an unstructured mesh.
 */
public abstract class MiPointProbeUnstructured {
	

	public abstract boolean setLocation(double[] coord, MiCellFilterI cellFilter);

	public abstract boolean moveLocation(double[] coord, long cellId, MiCellFilterI cellFilter);

	public abstract boolean isFound();

	public double getValue(MiScalardSetI scalarSet)
	{
		BoxedScalarSetAdapter data = new BoxedScalarSetAdapter(scalarSet);
		// When no cell is located the result is 0.0, so only isFound tells this apart from a
		// computed zero.
		if(isFound())
		{
			Double res = interpolateData(data); 
			return res.doubleValue();
		}
		return 0.0;
	}

	public double[] getValue(MiVec3dSetI vec3Set)
	{
		return getValueInto(vec3Set, null);
	}

	/**
	 * Copies the three interpolated components into vec3 when one is supplied, or into a new
	 * three-element array when vec3 is null. Returns null without touching vec3 if nothing is
	 * located.
	 */
	public double[] getValueInto(MiVec3dSetI vec3Set, double[] vec3)
	{
		Vec3dSetCoordinates data = new Vec3dSetCoordinates(vec3Set);
		if(isFound())
		{
			double[] res = interpolateData(data);
			if(vec3 == null)
				vec3 = new double[3];
			vec3[0] =  res[0];
			vec3[1] =  res[1];
			vec3[2] =  res[2];
			
			return vec3;
		}
		return null;
	}
	
	public abstract long getCellId();
	public abstract double[]  getCoord();
	public abstract MiCell  getCell2();

	/**
	 * 
	 * @param out vector to fill with computed weights
	 *       	  its size must be numNodes.
	 */
	public abstract void computeWeights(double[] out);

	public static <C extends MiSurfaceCell, T extends MiSurfaceTopologyExplicitI<C> , G extends MiGeometryI> MiPointProbeUnstructured getNewInstance(MiSurfaceMeshUnstructured<C, T, G> mesh)
	{
		return new SurfaceCellLocator<>(mesh);
	}
	public static <C extends MiVolumeCell, T extends MiVolumeTopologyExplicitI<C> , G extends MiGeometryI> MiPointProbeUnstructured getNewInstance(MiVolumeMeshUnstructured<C, T, G>mesh)
	{
		return new VolumeCellLocator<>(mesh);
	}


	/**
	 * Per-node data is blended over the located cell's nodes. computeWeights fills one weight per
	 * node, the holder starts from node 0 with weights[0], and each further node's value goes in
	 * with its own weight. Data with any other binding returns the value stored for getCellId
	 * directly.
	 */
	public <DataT, DataSet extends MiDataSetI> DataT interpolateData(DataSetAdapter<DataT, DataSet> dataSet)
	{
		if (dataSet.getBinding() == DataBinding.PER_NODE ) {
			
			MiCell cell = getCell2();
			int numNodes = cell.getNumNodes();
			double[] weights = new double[numNodes];
			computeWeights(weights);
			ValueHolder result = dataSet.fetch(cell.getNodeIndex(0));
			result.setScalar(weights[0]);
			for(int i=1; i<numNodes; i++)
			{
				result.setValueScaled(dataSet.getValue(cell.getNodeIndex(i)), weights[i]);
			}
			return (DataT) result.getValue();
		}
		return dataSet.getValue(getCellId());
	}
	

}
