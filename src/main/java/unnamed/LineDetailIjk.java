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
  
    if (meshRepresentationDetail == null) {
      cellIndexI = lineIndex;
      cellIndexJ = -1L;
      cellIndexK = -1L;
    }
    else {
      MeXTopologyI topo = (MeXTopologyI) meshRepresentationDetail.getExtractedMesh().getTopology();
      cellIndexI = topo.getInputCellIdI(lineIndex);
      cellIndexJ = topo.getInputCellIdJ(lineIndex);
      cellIndexK = topo.getInputCellIdK(lineIndex);
    }
    
    // no k index known yet: derive i, j and k from the flat cell index
    if (cellIndexK == -1L) {
      long[] cellIjk = meshIndexDetail.mapCellIndex(cellIndexI, null);
      cellIndexI = cellIjk[0];
      cellIndexJ = cellIjk[1];
      cellIndexK = cellIjk[2];
    }
    
  }
  
}
