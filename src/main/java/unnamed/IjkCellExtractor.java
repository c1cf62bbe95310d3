/*
 * Adapts the library's IJK cell-extract interface onto a VertexHexExtractor created from the
 * vertex-hexahedron mesh in the constructor. Each override forwards to that one delegate, so cell
 * ranges added here, the callback, the scalar and vector data requests and the last extracted
 * surface all live in the delegate. The two extractCell overloads differ in how cells are chosen:
 * one uses the filter over the held ranges, the other uses an explicit array of cell indices.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIjk;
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

public class IjkCellExtractor<T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> extends MiCellExtractIjk {
    private VertexHexExtractor<T, G> delegate;

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(double isovalue, MiCellFilterIjk filter) {
        // Passes the isovalue and filter through unchanged. Whether any work is redone is decided
        // by computeMeshIfChanged in the delegate.
        return delegate.computeMeshIfChanged(isovalue, filter);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback cb) {
        delegate.setExtractorCallback(cb);
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk data) {
        // Data is extracted against whatever surface the delegate currently holds, so a cell
        // extraction should come before this call.
        return delegate.getScalarSetIjk(data);
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk data) {
        return delegate.getVec3SetIjk(data);
    }

    @Override
    public void clearCellRanges() {
        delegate.clearRanges();
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(int[] cells, double isovalue, MiCellFilterIjk filter) {
        // Explicit cell indices are handed over as given, together with the isovalue and filter.
        return delegate.computeFromCells(cells, isovalue, filter);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        // Returns the delegate's latest result without triggering a new extraction.
        return delegate.getResult();
    }

    public IjkCellExtractor(MiVolumeMeshVertexHexahedronIjk<T, G> mesh) {
        delegate = new VertexHexExtractor<T, G>(mesh);
    }

    @Override
    public void addCellRange(
            int ib, int jb,
            int kb, int ie,
            int je, int ke){
        // Begin i, j, k and end i, j, k are forwarded in the same order they arrive.
        delegate.addRange(ib, jb, kb, ie, je, ke);
    }
}
