/*
 * Turns each cell index handed to applyToCell into that cell's volume facets, added to the
 * inherited filter cache under the same index.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

/**
 * Cell extraction of a volume mesh: each accepted cell is extracted as its facets.
 */
public class VolumeCellAccumulator<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
		extends CellDataProbe<Cell, Topology, Geometry> {
	private MiVolumeTopologyExplicitI<Cell> topology;

	public VolumeCellAccumulator(MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh) {
		super(mesh);
		topology = mesh.getTopology();
	}

	@Override
	public void applyToCell(long cellIndex, double scale) {
		// The scale argument is not used; the facets are added exactly as the topology defines
		// them.
		filterCache.addVolumeFacets(topology.getCell(cellIndex), cellIndex);
	}
}
