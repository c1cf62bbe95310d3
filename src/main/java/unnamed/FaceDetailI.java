/*
 * Face pick detail for a flat-indexed mesh; it takes the face index as the cell index, translated
 * through the extracted mesh's topology when a representation detail exists.
 */
package unnamed;

import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetailI;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class FaceDetailI extends MoFaceDetailI {
  
  public FaceDetailI(SoFaceDetail faceDetail, MeshIndexDetail meshIndexDetail,
                     ArrayList<Long> pickedCellIds, MoSurfaceMeshDetail surfaceMesh) {
    super(faceDetail, meshIndexDetail, pickedCellIds, surfaceMesh);
    
    if (meshRepresentationDetail == null)
      cellIndex = faceIndex;
    else {
      MeXTopologyI topo = (MeXTopologyI) meshRepresentationDetail.getExtractedMesh().getTopology();
      cellIndex = topo.getInputCellIdI(faceIndex);
    }
    
  }
  
}
