package unnamed;

import com.calnedor.inventor.details.SoLineDetail;
import com.calnedor.meshvizxlm.mapping.details.MoLineDetailIjk;
import com.calnedor.meshvizxlm.mapping.details.MoLineMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

/** Line detail on an ijk mesh; resolves the i, j and k indices of the picked cell.
 */
public class LineDetailIjk extends MoLineDetailIjk {
  
  public LineDetailIjk(SoLineDetail meshLineDetail,
                       MeshIndexDetail meshIndexDetail,
                       ArrayList<Long> pickedCellIds,
                       MoLineMeshDetail lineMesh) {
    super(meshLineDetail, meshIndexDetail, pickedCellIds, lineMesh);
  
    if (A == null) {
      d = L;
      g = -1L;
      A_2 = -1L;
    }
    else {
      MeXTopologyI topo = (MeXTopologyI) A.getExtractedMesh().getTopology();
      d = topo.getInputCellIdI(L);
      g = topo.getInputCellIdJ(L);
      A_2 = topo.getInputCellIdK(L);
    }
    
    // no k index known yet: derive i, j and k from the flat cell index
    if (A_2 == -1L) {
      long[] cellIjk = meshIndexDetail.mapCellIndex(d, null);
      d = cellIjk[0];
      g = cellIjk[1];
      A_2 = cellIjk[2];
    }
    
  }
  
}
