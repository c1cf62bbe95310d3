/*
 * Adapts a HexVolumeExtractor to the IjkMeshExtractor interface. The constructor builds one
 * extractor for the given mesh, and every override forwards to it. Where the two interfaces name
 * an operation differently, the adapter maps one to the other: cell ranges, per-cell vector
 * extraction, and scalar and vector data sets. The delegate is the only state kept here.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public class HexahedronExtractorAdapter<T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk>
        extends IjkMeshExtractor
{
    private HexVolumeExtractor<T, G> delegate;

    /**
     * Each adapter owns its own extractor, so ranges and callbacks set on one adapter do not reach
     * another adapter built on the same mesh.
     */
    public HexahedronExtractorAdapter(MiVolumeMeshVertexHexahedronIjk<T, G> mesh) { this.delegate = new HexVolumeExtractor<>(mesh); }

    @Override
    public void setExtractorCallback(MiExtractorCallback callback) { this.delegate.setExtractorCallback(callback); }

    /**
     * Passes the bounds unchanged, in the order min i, j, k then max i, j, k; addRange decides
     * whether each bound is inclusive or exclusive.
     */
    @Override
    public void addCellRange(int minI, int minJ, int minK, int maxI, int maxJ, int maxK) { this.delegate.addRange(minI, minJ, minK, maxI, maxJ, maxK); }

    @Override
    public void clearCellRanges() { this.delegate.clearRanges(); }

    /**
     * Returns the delegate's GeometryStamp from updateCellData without changing it.
     */
    @Override
    public GeometryStamp extractVec3Cells(MiVec3dSetIjk vectors, MiCellFilterIjk filter) { return this.delegate.updateCellData(vectors, filter); }

    @Override
    public MiScalardSetI extractScalarData(MiScalardSetIjk scalars) { return this.delegate.createScalarSet(scalars); }

    @Override
    public MiVec3dSetI extractVec3Data(MiVec3dSetIjk vectors) { return this.delegate.createVec3Set(vectors); }
}
