/*
 * Wraps an MiDataSetI as an MeXDataSetI: time stamp, binding and name come from the wrapped set,
 * while the size comes from this object's own size field.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXDataSetI;

public class DataSetWrapper implements MeXDataSetI
{
	public MiDataSetI dataSet;
	/**
	 * Starts at zero in the constructor and is changed only by writing this public field directly;
	 * setDataSet leaves it as it is.
	 */
	public long size;

	public long getSize()
	{
		return size;
	}


	public void setDataSet(MiDataSetI set)
	{
		dataSet = set;
	}


	public long getTimeStamp()
	{
		return dataSet.getTimeStamp();
	}


	public DataBinding getBinding()
	{
		return dataSet.getBinding();
	}


	public String getName()
	{
		return dataSet.getName();
	}

	public DataSetWrapper(MiDataSetI set)
	{
		size = 0;
		dataSet = set;
	}
}
