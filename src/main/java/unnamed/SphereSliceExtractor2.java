/*
 * Sphere slice extractor for unstructured volume meshes that hands all work to an
 * IsosurfaceMeshBuilder built on the mesh. extractSlice points a PointDistance object at the given
 * centroid and size, then has the builder extract a surface from it, limited by the cell filter.
 * Scalar and vector extraction, the callback and getExtract all go to the same builder, so data
 * extraction applies to the surface produced by the last slice. A single PointDistance instance is
 * reused and updated on every call.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * Extractor for sphere slices in unstructured volume meshes.
 */
public class SphereSliceExtractor2<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
        extends MiSphereSliceExtractUnstructured {
    /**
     * Holds the sphere center and size between calls and is overwritten by each extractSlice.
     */
    private PointDistance sphere;
    private IsosurfaceMeshBuilder<Cell, Topology, Geometry> meshExtractor;

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarData) {
        // Maps the data onto the surface the builder extracted last.
        return meshExtractor.extractScalarSet(scalarData);
    }

    public SphereSliceExtractor2(MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh) {
        super();
        meshExtractor = new IsosurfaceMeshBuilder<Cell, Topology, Geometry>(mesh);
        sphere = new PointDistance();
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vectorData) {
        return meshExtractor.extractVectorSet(vectorData);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        meshExtractor.setCallback(callback);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return meshExtractor.getExtractedSurface();
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlice(
            SbVec3d centroid,
            double approximateSize,
            MiCellFilterI cellFilter) {
        // The center and size must be set before extractSurface runs, so the builder evaluates the
        // new sphere rather than the previous one.
        sphere.setOriginAndScale(centroid, approximateSize);
        return meshExtractor.extractSurface(sphere, cellFilter);
    }
}
