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
    
    if (meshRepresentationDetail == null) {
      cellIndexI = faceIndex;
      cellIndexJ = -1L;
      cellIndexK = -1L;
    }
    else {
      MeXTopologyI topo = (MeXTopologyI) meshRepresentationDetail.getExtractedMesh().getTopology();
      cellIndexI = topo.getInputCellIdI(faceIndex);
      cellIndexJ = topo.getInputCellIdJ(faceIndex);
      cellIndexK = topo.getInputCellIdK(faceIndex);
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
