/*
 * Base mesh detail that carries the mesh, its type and an optional data set, and a factory that
 * picks the ijk, ij or plain variant by mesh type.
 */
package unnamed;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;

/** Mesh detail that maps a flat cell index to its per-dimension indices.
 * The base version leaves the given indices unchanged.
 */
public class MeshIndexDetail extends MoMeshDetail {
  
  public MeshIndexDetail(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) {
    this(mesh, meshType, null);
  }
  
  /**
   * Both ijk hexahedron kinds get three-index mapping, and the curvilinear surface kind gets
   * two-index mapping. All other types get this base class, whose mapping returns its array
   * argument.
   */
  public static MeshIndexDetail create(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) {
    MeshIndexDetail meshIndexDetail;
    
    switch(meshType) {
      case VOLUME_MESH_HEXAHEDRON_IJK:
      case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
        meshIndexDetail = new IjkMeshIndexDetail<>(mesh, meshType);
        break;
        
      case SURFACE_MESH_CURVILINEAR:
        meshIndexDetail = new IjMeshIndexDetail<>(mesh, meshType);
        break;
        
      default:
        meshIndexDetail = new MeshIndexDetail(mesh, meshType);
        break;
    }
    
    return meshIndexDetail;
  }
  
  public MeshIndexDetail(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType, MiDataSet dataSet) {
    super(mesh, meshType, dataSet);
  }
  
  public void setDataSet(MiDataSet dataSet) {
    this.dataSet = dataSet;
  }
  
  /**
   * cellId is ignored and a null array comes back as null, so a caller that indexes the result
   * needs one of the subclasses.
   */
  public long[] mapCellIndex(long cellId, long[] cellIds) {
    return cellIds;
  }
  
}
