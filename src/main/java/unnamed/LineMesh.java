/*
 * Abstract extracted line mesh made of a GeometryRefresher and a LineCellSet, plus the data held
 * by MeshDataStore. Filling it follows an order: resize prepares the geometry and topology for a
 * size and allocates the cellNodes buffer; rebuild finishes the geometry, builds the topology from
 * the resulting geometry size, and drops the buffer. clearAll resets everything.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

/**
 * Extracted mesh with a line topology.
 */
public abstract class LineMesh extends MeshDataStore<MeXGeometryI>
	implements MeXLineMeshUnstructured<MeXLineCell,MeXLineTopologyExplicitI<MeXLineCell>,MeXGeometryI>
{
	/**
	 * Not set by the constructor, so it must be assigned before resize, rebuild, clearAll or
	 * toString run.
	 */
	public GeometryRefresher				geometry;
	public LineCellSet						topology;
	public MeXLineTopologyExplicitI<MeXLineCell> getTopology ()		{ return topology; }
	public MeXGeometryI						getGeometry ()			{ return geometry; }
	/**
	 * Non-null only between resize and rebuild or clearAll, both of which set it back to null.
	 */
	public int[]							cellNodes;

	public LineMesh ()
	{
		topology = new LineCellSet ();
		cellNodes = null;
	}

	@Override
	public String
	toString ()
	{
		StringBuffer buffer = new StringBuffer ();
		// Geometry, topology and base data are joined with no separators between them.
		buffer.append (getGeometry());
		buffer.append (getTopology());
		buffer.append (super.toString());
		return buffer.toString ();
	}

	public void
	resize (int size)
	{
		geometry.initialize (size);
		topology.prepare (size);
		cellNodes = new int[2];
	}

	public void
	rebuild ()
	{
		geometry.finish ();
		// Runs after finish, so the topology is built from the node count the finished geometry
		// reports.
		topology.build (geometry.getSize());
		cellNodes = null;
	}

	/**
	 * Clear the topology, the geometry and all data.
	 */
	@Override
	public void
	clearAll ()
	{
		super.clearAll ();
		topology.reset ();
		geometry.reset ();
		cellNodes = null;
	}

	/**
	 * Extract data from the source data set into the target data set.
	 */
	public abstract <DataT,DataSet extends MiDataSetI>
	void extractData (DataSetAdapter<DataT,DataSet> source,SizedDataSet<DataT> target);

}
