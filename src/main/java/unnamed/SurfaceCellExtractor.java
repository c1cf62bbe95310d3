/*
 * Implements the library's IJ cell extractor for a curvilinear surface mesh by forwarding each
 * call to a SurfaceExtractor delegate, a CurvilinearSurfaceWalker created from the mesh in the
 * constructor. Cell ranges, the callback and the extracted mesh are held by that delegate, so this
 * class keeps no state beyond the reference. Method names differ between the two sides:
 * extractCell maps to extractCells or extract, and extractScalarSet maps to extractScalar.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * Holds a reference to the extraction implementation and uses it
 * to implement the methods defined here.
 */
public class SurfaceCellExtractor<TopologyI extends MiTopologyIj,
    GeometryI extends MiGeometryIj> extends MiCellExtractIj
{
    /**
     * Declared with the abstract SurfaceExtractor type, so only its methods are used here, even
     * though the constructor fills it with the walker implementation.
     */
    private SurfaceExtractor<TopologyI, GeometryI> delegate;

    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        delegate.setExtractorCallback(callback);
    }

    public SurfaceCellExtractor(MiSurfaceMeshCurvilinear<TopologyI,GeometryI> mesh) {
        delegate = new CurvilinearSurfaceWalker<>(mesh);
    }

    /**
     * This overload takes an explicit list of cell indexes; the tolerance and filter go through
     * untouched.
     */
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(long[] cellIndexes, double tol, MiCellFilterIj filter) {
        return delegate.extractCells(cellIndexes, tol, filter);
    }

    /**
     * This overload has no index list and calls the delegate's extract rather than extractCells.
     */
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(double tol, MiCellFilterIj filter) {
        return delegate.extract(tol, filter);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return delegate.getMesh();
    }

    /**
     * The range is passed as low I, low J, high I, high J, in the same order as the delegate's
     * addRange parameters.
     */
    @Override
    public void addCellRange(long lowI, long lowJ, long highI, long highJ) {
        delegate.addRange(lowI, lowJ, highI, highJ);
    }

    @Override
    public void clearCellRanges() {
        delegate.clearRanges();
    }

    /**
     * Extracts a scalar set.
     * @param data the scalar set to extract
     * @return a concrete implementation of the MeX indexable array
     */
    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIj data) {
        return delegate.extractScalar(data);
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIj data) {
        return delegate.extractVec3(data);
    }
}
