/*
 * Implements plane slicing of a vertex-hexahedron IJK mesh through a SurfaceHexahedronExtractor.
 * The extractor and this adapter share one DirectionalField holding the plane. extractSlice
 * updates that shared state and then asks the delegate for its skin under the filter. Every other
 * call is forwarded unchanged, so the delegate sees the new plane only through the shared object.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractIjk;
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

public class PlaneSliceExtractorAdapter<Topology extends MiTopologyIjk, Geometry extends MiGeometryHexahedronIjk> extends MiPlaneSliceExtractIjk {
    private SurfaceHexahedronExtractor<Topology, Geometry> delegate;
    /**
     * Field initialisers run before the constructor body, so the delegate receives this instance
     * rather than null.
     */
    private DirectionalField planeState = new DirectionalField();

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlice(SbVec3d plane, double offset, MiCellFilterIjk cellFilter) {
        // A changed plane offset invalidates the cached slice.
        if (this.planeState.value != offset) {
            this.planeState.updateTimeStamp();
        }
        // Stores the plane and offset in the shared state read by the delegate.
        this.planeState.setDirection(plane, offset);
        return this.delegate.extractSkin(cellFilter);
    }

    public PlaneSliceExtractorAdapter(MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> mesh) {
        // The delegate keeps the same planeState object that extractSlice later updates.
        this.delegate = new SurfaceHexahedronExtractor<>(mesh, this.planeState);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        this.delegate.setExtractorCallback(callback);
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vectors) {
        return this.delegate.extractVec3Set(vectors);
    }

    @Override
    public void addCellRange(int i0, int j0, int k0, int i1, int j1, int k1) {
        this.delegate.addRange(i0, j0, k0, i1, j1, k1);
    }

    @Override
    public void clearCellRanges() {
        this.delegate.clearRanges();
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        // Returns the delegate's current surface without extracting again.
        return this.delegate.getSurfaceMesh();
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalars) {
        return this.delegate.extractScalarSet(scalars);
    }
}
