/*
 * Wraps the input surface mesh in a SurfaceMeshData and stores it as the inherited extractor, so
 * the StreamlineExtractorAdapter methods work on that data.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

public class SurfaceMeshHolder<
    C extends MiSurfaceCell,
    T extends MiSurfaceTopologyExplicitI<C>,
    G extends MiGeometryI>
    extends StreamlineExtractorAdapter<C, T, G> {
    
    public SurfaceMeshHolder(MiSurfaceMeshUnstructured<C, T, G> inputMesh) {
        this.extractor = new SurfaceMeshData<>(inputMesh);
    }
    
}
