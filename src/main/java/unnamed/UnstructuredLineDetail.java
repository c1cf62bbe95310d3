/*
 * Wraps an extracted unstructured line mesh and its scalar set as a line mesh detail.
 */
package unnamed;

import com.calnedor.meshvizxlm.mapping.details.MoLineMeshDetail;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

/** Line mesh detail holding an extracted unstructured line mesh and its scalar set.
 */
public class UnstructuredLineDetail extends MoLineMeshDetail {
  
  public UnstructuredLineDetail(MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> unstructuredMesh,
                                MeXScalardSetI scalars) {
    super();
    // One object fills both mesh and extractedMesh. The extracted mesh must also implement the
    // unstructured mesh interface, or construction throws ClassCastException.
    mesh = (MiMeshUnstructuredI) unstructuredMesh;
    scalarSet = scalars;
    extractedMesh = unstructuredMesh;
  }
  
}
