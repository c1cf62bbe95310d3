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
    
    if (meshRepresentationDetail == null) {
      cellIndexI = faceIndex;
      cellIndexJ = -1L;
    }
    else {
      MeXTopologyI topo = (MeXTopologyI) meshRepresentationDetail.getExtractedMesh().getTopology();
      cellIndexI = topo.getInputCellIdI(faceIndex);
      cellIndexJ = topo.getInputCellIdJ(faceIndex);
    }
  
    // no j index known yet: derive i and j from the flat cell index
    if (cellIndexJ == -1L) {
      long[] cellIj = meshIndexDetail.mapCellIndex(cellIndexI, null);
      cellIndexI = cellIj[0];
      cellIndexJ = cellIj[1];
    }
    
  }
  
}
