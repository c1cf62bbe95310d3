/*
 * Extracts plane slices of an unstructured volume mesh as surfaces or lines by treating the plane
 * as a scalar field and handing it to an IsosurfaceMeshBuilder. A single DirectionalField is set
 * from the normal and the distance on each extractSlice or extractLineSlice call, then passed to
 * the builder with the cell filter. getExtract returns the builder's surface. The data methods map
 * input scalar and vector sets through the same builder, so they follow whatever extraction state
 * the builder currently holds.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class PlaneSliceExtractorUnstructured<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI> extends MiPlaneSliceExtractUnstructured {
    private IsosurfaceMeshBuilder<Cell, Topology, Geometry> extractor;
    /**
     * One field object reused for every slice, and each slice call overwrites the previous plane.
     */
    private DirectionalField plane;

    public PlaneSliceExtractorUnstructured(MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh) {
        this.extractor = new IsosurfaceMeshBuilder<>(mesh);
        this.plane = new DirectionalField();
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return extractor.getExtractedSurface();
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetI dataSet) {
        return extractor.extractScalarSet(dataSet);
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetI dataSet) {
        return extractor.extractVectorSet(dataSet);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlice(SbVec3d normal, double distance, MiCellFilterI cellFilter) {
        // Sets the plane from the normal and the distance, then hands this same field object to
        // the builder.
        plane.setDirection(normal, distance);
        return extractor.extractSurface(plane, cellFilter);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        extractor.setCallback(callback);
    }

    @Override
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractLineSlice(SbVec3d normal, double distance, MiCellFilterI cellFilter) {
        plane.setDirection(normal, distance);
        // Same plane update as extractSlice, but the builder returns lines, and getExtract still
        // returns only the surface result.
        return extractor.extractLines(plane, cellFilter);
    }
}
