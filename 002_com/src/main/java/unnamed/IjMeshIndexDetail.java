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
    MiMeshIj meshIj = (MiMeshIj) A;
  
    CellIndexer indexer = new CellIndexer(meshIj.getTopology().getNumCellsI());
    
    if (cellIds == null) cellIds = new long[2];
    cellIds[0] = indexer.getCellI(cellId);
    cellIds[1] = indexer.getCellJ(cellId);
    
    return cellIds;
  }
  
}
