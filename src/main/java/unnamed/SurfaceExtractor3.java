package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * Extracts a cell selection into a geometry.
 */
public abstract class SurfaceExtractor3 extends ExtractorBase implements MiExtractorIj
{
    /**
     * Method to create the concrete object for a given host surface.
     * @param mesh  the surface mesh to build the extractor for
     * @param <TopologyI> the host surface topology
     * @param <GeometryI>  the host geometry
     * @return the extractor instance
     */
    public static <TopologyI extends MiTopologyIj,
            GeometryI extends  MiGeometryIj >
        SurfaceExtractor3 create(MiSurfaceMeshCurvilinear<TopologyI, GeometryI> mesh) {
        // This is the only concrete type created, whatever the host topology or geometry.
        return new CellRangeMesh<>(mesh);
    }

    /**
     * Builds an unstructured surface that holds only the cells the filter accepts.
     */
    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> buildSurface(MiCellFilterIj filter);

    /**
     * Must be called after buildSurface, so the values follow the extracted node order.
     */
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetIj data);
}
