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
    private DirectionalField cache = new DirectionalField();

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlice(SbVec3d a, double a1, MiCellFilterIjk a2) {
        // A changed plane offset invalidates the cached slice.
        if (this.cache.value != a1) {
            this.cache.updateTimeStamp();
        }
        this.cache.setDirection(a, a1);
        return this.delegate.extractSkin(a2);
    }

    public PlaneSliceExtractorAdapter(MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> a) {
        this.delegate = new SurfaceHexahedronExtractor<>(a, this.cache);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback a) {
        this.delegate.setExtractorCallback(a);
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk a) {
        return ((AbstractIjkExtractor) this.delegate).extractVec3Set(a);
    }

    @Override
    public void addCellRange(int a, int a1, int a2, int a3, int a4, int a5) {
        this.delegate.addRange(a, a1, a2, a3, a4, a5);
    }

    @Override
    public void clearCellRanges() {
        this.delegate.clearRanges();
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return this.delegate.getSurfaceMesh();
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk a) {
        return ((AbstractIjkExtractor) this.delegate).extractScalarSet(a);
    }
}
