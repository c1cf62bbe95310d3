/*
 * Exposes the slab extraction interface for an IJK hexahedron mesh by forwarding every call to one
 * HexVolumeDataSets built from that mesh. The extractor keeps no state of its own apart from that
 * delegate. Cell ranges, the callback, data-set extraction and the extracted surface are therefore
 * all handled by the delegate.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class HexSlabExtractor<Topology extends MiHexahedronTopologyExplicitIjk, Geometry extends MiGeometryI> extends MiSlabExtractHexahedronIjk {
    private HexVolumeDataSets<Topology, Geometry> delegate;

    @Override
    public void addCellRange(int sI, int sJ, int sK, int eI, int eJ, int eK) {
        this.delegate.addRange(sI, sJ, sK, eI, eJ, eK);
    }

    @Override
    public void clearCellRanges() {
        this.delegate.clearRanges();
    }

    /**
     * There is one delegate per extractor, so every range, callback and extraction call below acts
     * on the same shared state.
     */
    public HexSlabExtractor(MiVolumeMeshHexahedronIjk<Topology, Geometry> hexMesh) {
        this.delegate = new HexVolumeDataSets<>(hexMesh);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        this.delegate.setExtractorCallback(callback);
    }

    /**
     * The two vector overloads call different delegate methods: getVec3Set for unstructured input
     * and getVectorSet for IJK input. Both scalar overloads call getScalarSet and rely on its
     * overloads. In each case the static type of the argument chooses which method runs.
     */
    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set) {
        return this.delegate.getVec3Set(vec3Set);
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalarSet) {
        return this.delegate.getScalarSet(scalarSet);
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vec3Set) {
        return this.delegate.getVectorSet(vec3Set);
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet) {
        return this.delegate.getScalarSet(scalarSet);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return this.delegate.getSurfaceMesh();
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlab(int iPos, int jPos, Dimension dimension, MiCellFilterIjk cellFilter) {
        return this.delegate.extractSurface(iPos, jPos, dimension, cellFilter);
    }
}
