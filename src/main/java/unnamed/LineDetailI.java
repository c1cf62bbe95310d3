/*
 * Line pick detail for a flat-indexed mesh; it takes the line index as the cell index, translated
 * through the extracted topology when a representation detail exists.
 */
package unnamed;

import com.calnedor.inventor.details.SoLineDetail;
import com.calnedor.meshvizxlm.mapping.details.MoLineDetailI;
import com.calnedor.meshvizxlm.mapping.details.MoLineMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class LineDetailI extends MoLineDetailI {
  
  public LineDetailI(SoLineDetail lineDetail, MeshIndexDetail meshIndexDetail,
                     ArrayList<Long> pickedCellIds, MoLineMeshDetail lineMesh) {
    super(lineDetail, meshIndexDetail, pickedCellIds, lineMesh);
  
    if (meshRepresentationDetail == null)
      cellIndex = lineIndex;
    else {
      MeXTopologyI topo = (MeXTopologyI) meshRepresentationDetail.getExtractedMesh().getTopology();
      cellIndex = topo.getInputCellIdI(lineIndex);
    }
    
  }
  
}
