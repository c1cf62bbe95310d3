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
    MiMeshIjk meshIjk = (MiMeshIjk) A;
    
    IjCellIndexer indexer = new IjCellIndexer(meshIjk.getTopology().getNumCellsI(),
      meshIjk.getTopology().getNumCellsJ());
    
    return indexer.getCellIndices(cellId, cellIds);
  }
  
}
