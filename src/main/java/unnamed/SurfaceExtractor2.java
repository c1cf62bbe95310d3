package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public abstract class SurfaceExtractor2 extends ExtractorBase implements MiExtractorUnstructured {

    public abstract MeXSurfaceMeshUnstructured<
        MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> 
            extract(MiCellFilterI cellFilter);

    public abstract MeXScalardSetI extractScalar(MiScalardSetI dataSet);

    /**
     * Creates an extractor for the given surface mesh.
     * @param <C> input cell type
     * @param <T> input topology type
     * @param <G> input geometry type
     * @param inputMesh mesh wrapper to extract from
     * @return extractor object
     */
    public static <
        C extends MiSurfaceCell,
        T extends MiSurfaceTopologyExplicitI<C>,
        G extends MiGeometryI>
    SurfaceExtractor2 create(
        MiSurfaceMeshUnstructured<C, T, G> inputMesh) {
        return new RangedSurfaceExtractor<>(inputMesh);
    }
    
}
