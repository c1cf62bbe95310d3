/*
 * Index detail for ij meshes that splits a flat cell index into its i and j cell indices, using
 * the cell counts of the mesh topology.
 */
package unnamed;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiMeshIj;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

public class IjMeshIndexDetail<TopologyT extends MiTopologyIj> extends MeshIndexDetail {
  
  public IjMeshIndexDetail(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) {
    super(mesh, meshType);
  }
  
  public IjMeshIndexDetail(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType, MiDataSet dataSet) {
    super(mesh, meshType, dataSet);
  }
  
  @Override
  public long[] mapCellIndex(long cellId, long[] cellIds) {
    MiMeshIj meshIj = (MiMeshIj) mesh;
  
    GridIndexMapper indexer = new GridIndexMapper((int) meshIj.getTopology().getNumCellsI(),
      (int) meshIj.getTopology().getNumCellsJ());
    int[] cellIj = indexer.toIndices(cellId, null);
    
    // Passing null allocates a two-slot result, as the face detail callers do; an array supplied
    // by the caller needs at least two entries.
    if (cellIds == null) cellIds = new long[2];
    cellIds[0] = cellIj[0];
    cellIds[1] = cellIj[1];
    
    return cellIds;
  }
  
}
