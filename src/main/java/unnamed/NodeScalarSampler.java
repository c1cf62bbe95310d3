/*
 * Fills hexahedron cells with per-node values of a TimestampedFunction. build evaluates the
 * function at each node's coordinates, from node 0 up to the topology's end node id, and stores
 * the results. write then reads the node indices of the cell at ijk and copies one stored value
 * per entry of cellValues. build must run before write; clear drops the stored values.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

public class NodeScalarSampler
	implements CellValueWriter
{
	private MiGeometryI geometry;
	private MiHexahedronTopologyExplicitIjk			topology;
	private TimestampedFunction	field;
	private DoubleScalarSet		nodeValues;
	private long [] nodeIndices;

	public void
	build ()
	{
		nodeValues = new DoubleScalarSet ();
		long nNodes = topology.getEndNodeId();
		nodeValues.setSize (nNodes);
		for (long i=0 ; i<nNodes ; i++) {
			double[] x = geometry.getCoord (i);
			nodeValues.setValue (i,field.evaluate (x[0],x[1],x[2]));
		}
	}

	public void
	clear ()
	{
		nodeValues = null;
	}

	@Override
	public void
	write (int[] ijk,double[] cellValues)
	{
		// The previous index array is passed back so the topology can reuse it; on the first call
		// it is null.
		nodeIndices = topology.getCellNodeIndices (ijk[0],ijk[1],ijk[2],nodeIndices);
		for (int n=0 ; n<cellValues.length ; n++) {
			cellValues[n] = nodeValues.get (nodeIndices[n]);
		}
	}

	public
	NodeScalarSampler (
		MiGeometryI geometry,
		MiHexahedronTopologyExplicitIjk topology,
		TimestampedFunction field)
	{
		this.geometry = geometry;
		this.topology = topology;
		this.field = field;
		nodeIndices = null;
		nodeValues = null;
	}
}
