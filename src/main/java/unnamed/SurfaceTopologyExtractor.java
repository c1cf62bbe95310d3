/*
 * Couples a cached-geometry mesh with a SurfaceExtractMesh made from the same mesh's topology;
 * registerSurface passes the inherited cache and the given surface topology to that builder, which
 * does the extraction.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class SurfaceTopologyExtractor<CellT extends MiCell, TopologyT extends MiTopologyExplicitI<CellT>, GeometryT extends MiGeometryI>
   extends CachedGeometryMesh<CellT, TopologyT, GeometryT> {
   public SurfaceTopologyExtractor(MiMeshUnstructuredI<CellT, TopologyT, GeometryT> mesh) {
      super(mesh);
      this.surfaceBuilder = new SurfaceExtractMesh<>(mesh.getTopology());
   }

   public <ExtractedCell extends MeXSurfaceCell> void registerSurface(MeXSurfaceTopologyExplicitI<ExtractedCell> topology) {
      this.surfaceBuilder.extractSurface(this.cache, topology);
   }

   public SurfaceExtractMesh<CellT> surfaceBuilder;
}
