package unnamed;

import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetailIj;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

/** Face detail on an ij mesh; resolves the i and j indices of the picked cell.
 */
public class FaceDetailIj extends MoFaceDetailIj {
  
  public FaceDetailIj(SoFaceDetail faceDetail, MeshIndexDetail meshIndexDetail,
                      ArrayList<Long> pickedCellIds, MoSurfaceMeshDetail surfaceMesh) {
    super(faceDetail, meshIndexDetail, pickedCellIds, surfaceMesh);
    
    if (g == null) {
      A = L;
      d = -1L;
    }
    else {
      MeXTopologyI topo = (MeXTopologyI) g.getExtractedMesh().getTopology();
      A = topo.getInputCellIdI(L);
      d = topo.getInputCellIdJ(L);
    }
  
    // no j index known yet: derive i and j from the flat cell index
    if (d == -1L) {
      long[] cellIj = meshIndexDetail.mapCellIndex(A, null);
      A = cellIj[0];
      d = cellIj[1];
    }
    
  }
  
}
