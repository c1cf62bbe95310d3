/*
 * Adapts the library's IJK skin extractor interface to a HexahedronCellExtractor: each overridden
 * method passes its arguments unchanged to that delegate and returns its result. The delegate is
 * created once from the hexahedron mesh in the constructor. The cell ranges, callback and
 * extracted surface are all held by it, so they persist across calls on this object.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractIjk;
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

/**
 *  Creates the surface mesh of external faces on an assembly of
 *  hexahedral elements.
 */
public class SkinExtractor<Topology extends MiTopologyIjk,
    Geometry extends MiGeometryHexahedronIjk> extends MiSkinExtractIjk
{
    /**
     * Holds all extraction state. It is set once by the constructor and never replaced, so an
     * instance always works on the mesh it was built with.
     */
    private HexahedronCellExtractor<Topology, Geometry> delegate;

    /**
     * The mesh's topology and geometry type parameters carry through to the delegate, which is the
     * only place the mesh reference is kept.
     */
    public SkinExtractor(MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> mesh) {
        delegate = new HexahedronCellExtractor<>(mesh);
    }

    @Override
    public void addCellRange( int minI, int minJ, int minK, int maxI, int maxJ, int maxK) {
        // The arguments are the lowest cell index on each axis, then the highest, as in the
        // surface extractor.
        delegate.addRange(minI, minJ, minK, maxI, maxJ, maxK);
    }

    @Override
    public void clearCellRanges() {
        delegate.clearRanges();
    }

    /**
     * Both data set methods hand the IJK set to the delegate, which builds the extracted-side set;
     * nothing is computed here.
     */
    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk data) {
        return delegate.wrapCellScalarSet(data);
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk data) {
        return delegate.wrapCellVec3dSet(data);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSkin(MiCellFilterIjk filter) {
        return delegate.buildSurface(filter);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return delegate.getMesh();
    }

    /**
     * The callback is stored by the delegate rather than by this class.
     */
    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        delegate.setExtractorCallback(callback);
    }
}
