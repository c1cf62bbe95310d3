/*
 * Specializes the IJK cell cursor for hexahedron IJK volume meshes by giving it a value cache
 * built from that mesh.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public class VolumeCellCache<T extends MiTopologyIjk,
	G extends MiGeometryHexahedronIjk> extends IjkCellCursor<T> {
	
	/**
	 * @param mesh to iterate over when using cell cursor
	 */
	public VolumeCellCache(MiVolumeMeshVertexHexahedronIjk<T, G> mesh) {
		super(mesh);
		// The parent leaves valueCache null, and loadCell and loadCells dereference it.
		valueCache = new VolumeValueCache<>(mesh);
	}
}
