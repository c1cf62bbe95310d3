/*
 * Wraps an extracted unstructured surface mesh and its scalar set as a surface mesh detail.
 */
package unnamed;

import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/** Surface mesh detail holding an extracted unstructured surface mesh and its scalar set.
 */
public class SurfaceMeshDetailUnstructured extends MoSurfaceMeshDetail {
  
  public SurfaceMeshDetailUnstructured(MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> unstructuredMesh,
                                       MeXScalardSetI scalars) {
    super();
    // The same object fills both mesh and extractedMesh. The extracted mesh must also implement
    // the unstructured mesh interface, or construction throws ClassCastException.
    mesh = (MiMeshUnstructuredI) unstructuredMesh;
    scalarSet = scalars;
    extractedMesh = unstructuredMesh;
  }
  
}
