/*
 * Implements slab extraction for a vertex-hexahedron IJK mesh by forwarding each call to a
 * HexVertexVolumeMesh built from the mesh in the constructor. extractSlab passes the slab axis,
 * position, extract dimensions and cell filter unchanged to the delegate's surface extraction.
 * Cell ranges, the callback and the scalar and vector set requests go through the same delegate,
 * so all extraction state lives there.
 */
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
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vectors) {
        // The vector set is passed to the delegate unchanged.
        return this.delegate.getVectorSet(vectors);
    }

    @Override
    public void clearCellRanges() {
        // Removes every range previously added through addCellRange.
        this.delegate.clearRanges();
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return this.delegate.getSurfaceMesh();
    }

    @Override
    public void addCellRange(int i0, int j0, int k0, int i1, int j1, int k1) {
        // The range is given as two IJK corners, (i0, j0, k0) and (i1, j1, k1).
        this.delegate.addRange(i0, j0, k0, i1, j1, k1);
    }

    public SlabExtractorAdapter(MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> mesh) {
        this.delegate = new HexVertexVolumeMesh<>(mesh);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlab(int dim, int pos, Dimension extractDimensions, MiCellFilterIjk cellFilter) {
        // Builds a new surface from the current ranges, callback and filter held by the delegate.
        return this.delegate.extractSurface(dim, pos, extractDimensions, cellFilter);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        this.delegate.setExtractorCallback(callback);
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalars) {
        // The scalar set is passed to the delegate unchanged.
        return this.delegate.getScalarSet(scalars);
    }
}
