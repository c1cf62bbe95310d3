/*
 * Fills an array with the scalar values at a hexahedron cell's nodes, finding the nodes from the
 * cell's i, j, k numbers through the topology.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

// reads the scalar values at the nodes of a hexahedron cell
public class HexScalarReader implements CellValueWriter {
	private MiHexahedronTopologyExplicitIjk topology;
	private long[] nodeIndices;
	private MiScalardSetI scalars;

	@Override
	public void write(int[] cellNumbers, double[] data) {
		// The node index array is passed back so it can be reused across calls; data.length must
		// not exceed the number of returned indices.
		nodeIndices = topology.getCellNodeIndices(cellNumbers[0], cellNumbers[1], cellNumbers[2], nodeIndices);
		for (int j = 0; j < data.length; ++j)
			data[j] = scalars.get(nodeIndices[j]);
	}

	public HexScalarReader(MiHexahedronTopologyExplicitIjk topology, MiScalardSetI scalars) {
		this.topology = topology;
		this.scalars = scalars;
		nodeIndices = null;
	}
}
