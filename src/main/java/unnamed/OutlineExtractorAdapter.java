/*
 * Implements outline extraction for a curvilinear surface mesh by forwarding every call to a
 * CurvilinearLineExtractor built from the mesh in the constructor. Cell ranges and the callback
 * are passed through. extractOutline asks the delegate to build line cells under the given filter.
 * getExtract returns the delegate's current line mesh. Scalar and vector set extraction are
 * forwarded unchanged, so all state lives in the delegate.
 */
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
        // Removes every range previously added through addCellRange.
        this.delegate.clearRanges();
    }

    public OutlineExtractorAdapter(MiSurfaceMeshCurvilinear<T, G> mesh) {
        this.delegate = new CurvilinearLineExtractor<>(mesh);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        this.delegate.setExtractorCallback(callback);
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIj vectors) {
        return this.delegate.wrapCellVectors(vectors);
    }

    @Override
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> getExtract() {
        return this.delegate.getLineMesh();
    }

    @Override
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(MiCellFilterIj cellFilter) {
        return this.delegate.extractLines(cellFilter);
    }

    @Override
    public void addCellRange(long i0, long j0, long i1, long j1) {
        // The range arrives as corner indices (i0, j0) and (i1, j1) and is passed on unchanged.
        this.delegate.addRange(i0, j0, i1, j1);
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIj scalars) {
        return this.delegate.wrapCellScalars(scalars);
    }
}
