/*
 * Index detail for ijk meshes that splits a flat cell index into i, j and k cell indices, using
 * the mesh topology's cell counts.
 */
package unnamed;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public class IjkMeshIndexDetail<TopologyT extends MiTopologyIjk> extends MeshIndexDetail {
  
  public IjkMeshIndexDetail(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) {
    super(mesh, meshType);
  }
  
  public IjkMeshIndexDetail(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType, MiDataSet dataSet) {
    super(mesh, meshType, dataSet);
  }
  
  @Override
  public long[] mapCellIndex(long cellId, long[] cellIds) {
    MiMeshIjk meshIjk = (MiMeshIjk) mesh;
    
    // Only the i and j counts go to the mapper, while three indices are read back from its result.
    GridIndexMapper indexer = new GridIndexMapper(meshIjk.getTopology().getNumCellsI(),
      meshIjk.getTopology().getNumCellsJ());
    int[] cellIjk = indexer.toIndices(cellId, null);
    
    // Passing null allocates a three-slot array, as the line and face detail callers do; an array
    // supplied by the caller needs at least three entries.
    if (cellIds == null) cellIds = new long[3];
    cellIds[0] = cellIjk[0];
    cellIds[1] = cellIjk[1];
    cellIds[2] = cellIjk[2];
    return cellIds;
  }
  
}
