package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractIjk;
import com.calnedor.meshvizxlm.mesh.Dimension;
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

public class SlabExtractorAdapter<Topology extends MiTopologyIjk, Geometry extends MiGeometryHexahedronIjk> extends MiSlabExtractIjk {
    private HexVertexVolumeMesh<Topology, Geometry> delegate;

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk a) {
        return this.delegate.getVectorSet(a);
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
    public void addCellRange(int a, int a1, int a2, int a3, int a4, int a5) {
        this.delegate.addRange(a, a1, a2, a3, a4, a5);
    }

    public SlabExtractorAdapter(MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> a) {
        this.delegate = new HexVertexVolumeMesh<>(a);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlab(int a, int a1, Dimension a2, MiCellFilterIjk a3) {
        return this.delegate.extractSurface(a, a1, a2, a3);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback a) {
        this.delegate.setExtractorCallback(a);
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk a) {
        return this.delegate.getScalarSet(a);
    }
}
