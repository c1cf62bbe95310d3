/*
 * Performs sphere slice extraction on IJK hexahedral meshes by passing a PointDistance holding the
 * center and radius to a SurfaceHexahedronExtractor and forwarding calls to it. extractSlice
 * updates that shared state and then asks the inner extractor for the surface. Scalar and vector
 * extraction, cell ranges, the callback and getExtract go straight to the inner extractor.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractIjk;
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

public class SphereSliceExtractor<Topology extends MiTopologyIjk, Geometry extends MiGeometryHexahedronIjk> extends MiSphereSliceExtractIjk {
    /**
     * Passed to the inner extractor at construction, so values set here are the ones it is given.
     */
    private PointDistance sphereState;
    private SurfaceHexahedronExtractor<Topology, Geometry> extractor;

    @Override
    public void setExtractorCallback(final MiExtractorCallback callback) {
        this.extractor.setExtractorCallback(callback);
    }

    @Override
    public MeXScalardSetI extractScalarSet(final MiScalardSetIjk scalars) {
        return this.extractor.extractScalarSet(scalars);
    }

    @Override
    public MeXVec3dSetI extractVec3Set(final MiVec3dSetIjk vectors) {
        return this.extractor.extractVec3Set(vectors);
    }

    public SphereSliceExtractor(final MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> volumeMesh) {
        this.sphereState = new PointDistance();
        this.extractor = new SurfaceHexahedronExtractor<Topology, Geometry>(volumeMesh, sphereState);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return this.extractor.getSurfaceMesh();
    }

    @Override
    public void clearCellRanges() {
        this.extractor.clearRanges();
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlice(final SbVec3d origin, final double radius, final MiCellFilterIjk filter) {
        // The radius is compared before setOriginAndScale overwrites value, so the stamp is bumped
        // here only when the radius really differs, for example from 2.0 to 3.0 but not from 2.0
        // to 2.0.
        if (this.sphereState.value != radius) {
            this.sphereState.updateTimeStamp();
        }
        this.sphereState.setOriginAndScale(origin, radius);
        return this.extractor.extractSkin(filter);
    }

    @Override
    public void addCellRange(final int minI, final int minJ, final int minK, final int maxI, final int maxJ, final int maxK) {
        this.extractor.addRange(minI, minJ, minK, maxI, maxJ, maxK);
    }
}
