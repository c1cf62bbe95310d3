package unnamed;

import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetailIjk;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

/** Face detail on an ijk mesh; resolves the i, j and k indices of the picked cell.
 */
public class SurfaceFaceDetailIjk extends MoFaceDetailIjk {
  
  public SurfaceFaceDetailIjk(SoFaceDetail faceDetail,
                              MeshIndexDetail meshIndexDetail,
                              ArrayList<Long> pickedCellIds,
                              MoSurfaceMeshDetail surfaceMesh) {
    super(faceDetail, meshIndexDetail, pickedCellIds, surfaceMesh);
    
    if (g == null) {
      A = L;
      d = -1L;
      g_2 = -1L;
    }
    else {
      MeXTopologyI topo = (MeXTopologyI) g.getExtractedMesh().getTopology();
      A = topo.getInputCellIdI(L);
      d = topo.getInputCellIdJ(L);
      g_2 = topo.getInputCellIdK(L);
    }
    
    // no k index known yet: derive i, j and k from the flat cell index
    if (g_2 == -1L) {
      long[] cellIjk = meshIndexDetail.mapCellIndex(A, null);
      A = cellIjk[0];
      d = cellIjk[1];
      g_2 = cellIjk[2];
    }
  }
  
}
