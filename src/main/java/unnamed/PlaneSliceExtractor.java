/*
 * Implements the library's hexahedron IJK plane slice extractor on top of a SliceMeshExtractor
 * that shares this class's DirectionalField. extractSlice records the plane and offset in that
 * shared field, then asks the extractor for its skin under the given filter. Cell ranges, the
 * callback and data mapping are passed straight through.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractHexahedronIjk;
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

public class PlaneSliceExtractor<Topology extends MiHexahedronTopologyExplicitIjk, Geometry extends MiGeometryI>
        extends MiPlaneSliceExtractHexahedronIjk {
    private DirectionalField state;
    private SliceMeshExtractor<Topology, Geometry> extractor;

    {
        // An instance initializer runs before the constructor body, so the field already exists
        // when the constructor hands it to SliceMeshExtractor.
        state = new DirectionalField();
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set) {
        return extractor.extractVec3Set(vec3Set);
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet) {
        return extractor.extractScalarSet(scalarSet);
    }

    @Override
    public void addCellRange(int minI, int minJ, int minK, int maxI, int maxJ, int maxK) {
        extractor.addRange(minI, minJ, minK, maxI, maxJ, maxK);
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vec3Set) {
        return extractor.extractVec3Set(vec3Set);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return extractor.getSurfaceMesh();
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalarSet) {
        return extractor.extractScalarSet(scalarSet);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        extractor.setExtractorCallback(callback);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
            extractSlice(SbVec3d plane, double offset, MiCellFilterIjk cellFilter) {
        // Only the offset is compared, against state.value as it stood before this call's
        // setDirection. Offset 2.0 twice in a row leaves the stamp alone, 2.0 then 3.0 renews it,
        // and a new plane at the same offset does not.
        if (state.value != offset) {
            state.updateTimeStamp();
        }

        state.setDirection(plane, offset);
        // Only the filter is passed as an argument; plane and offset reach the extractor through
        // the shared field.
        return extractor.extractSkin(cellFilter);
    }

    @Override
    public void clearCellRanges() {
        extractor.clearRanges();
    }

    public PlaneSliceExtractor(MiVolumeMeshHexahedronIjk<Topology, Geometry> mesh) {
        extractor = new SliceMeshExtractor<>(mesh, state);
    }
}
