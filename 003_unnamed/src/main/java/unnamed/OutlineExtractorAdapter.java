package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

public class OutlineExtractorAdapter<T extends MiTopologyIj, G extends MiGeometryIj> extends MiOutlineExtractIj {
    private AbstractLineView<T> delegate;

    @Override
    public void clearCellRanges() {
        this.delegate.clearRanges();
    }

    public OutlineExtractorAdapter(MiSurfaceMeshCurvilinear<T, G> a) {
        this.delegate = new CurvilinearLineExtractor<>(a);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback a) {
        this.delegate.setExtractorCallback(a);
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIj a) {
        return this.delegate.wrapCellVectors(a);
    }

    @Override
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> getExtract() {
        return this.delegate.getLineMesh();
    }

    @Override
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(MiCellFilterIj a) {
        return this.delegate.extractLines(a);
    }

    @Override
    public void addCellRange(long a, long a1, long a2, long a3) {
        this.delegate.addRange(a, a1, a2, a3);
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIj a) {
        return this.delegate.wrapCellScalars(a);
    }
}
