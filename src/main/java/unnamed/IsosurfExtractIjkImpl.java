/*
 * Implements the library's Ijk isosurface extractor for vertex hexahedron meshes by forwarding
 * each call to one HexVolumeExtractor2 built from the mesh. extractIsovalue produces the surface
 * through refreshCells for an isovalue, a scalar set and a cell filter, and getExtract reads the
 * result that the extractor holds. extractScalarSet and extractVec3Set map Ijk data through the
 * same object. Cell ranges and the callback are also stored in that delegate, so they must be set
 * before the extraction they are meant to affect.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class IsosurfExtractIjkImpl<Topology extends MiTopologyIjk, Geometry extends MiGeometryHexahedronIjk>
        extends MiIsosurfExtractIjk {
    /**
     * Single delegate, created once in the constructor and never replaced, so all calls share its
     * ranges, callback and result.
     */
    private HexVolumeExtractor2<Topology, Geometry> extractor;

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vec3Set) {
        // Maps the vector set with the same extractor object that holds the current surface.
        return extractor.extractCellVectors(vec3Set);
    }

    public IsosurfExtractIjkImpl(MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> mesh) {
        extractor = new HexVolumeExtractor2<>(mesh);
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalarSet) {
        return extractor.extractCellScalars(scalarSet);
    }

    @Override
    public void clearCellRanges() {
        extractor.clearRanges();
    }

    @Override
    public void addCellRange(int minI, int minJ, int minK, int maxI, int maxJ, int maxK) {
        extractor.addRange(minI, minJ, minK, maxI, maxJ, maxK);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        extractor.setExtractorCallback(callback);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractIsovalue(
            double isovalue, MiScalardSetIjk scalarSet, MiCellFilterIjk cellFilter) {
        // Returns the mesh that refreshCells gives back, while getExtract below reads the mesh
        // stored in the extractor.
        return extractor.refreshCells(isovalue, scalarSet, cellFilter);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return extractor.getExtract();
    }
}
