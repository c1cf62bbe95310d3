package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

/**
 * Geometry with one node per cell of an Ijk mesh, the cell index, i fastest, as node index.
 */
public abstract class CoordinateProvider<T extends MiTopologyIjk> implements MiGeometryI {
	public GridIndexMapper indexer;
	/**
	 * This is shared scratch, so one provider must not serve concurrent calls.
	 */
	public int[] ijk = new int[3];

	public CoordinateProvider(MiMeshIjk<T> mesh) {
		indexer = new GridIndexMapper(mesh.getTopology().getNumCellsI(), mesh.getTopology().getNumCellsJ());
	}

	@Override
	public String getNodeName(long index) {
		return String.valueOf(index);
	}
}
