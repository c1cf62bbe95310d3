/*
 * Extracts isosurfaces and isolines from an unstructured volume mesh by sampling a function at the
 * mesh nodes and passing those values to the library's unstructured isosurface extractor. Both
 * extraction methods refill one shared node value set before calling the extractor. Surface and
 * line extraction therefore overwrite each other's sampled values.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractUnstructured;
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

/**
 * Extracts isosurfaces and isolines from an unstructured volume mesh.
 *
 */
public class IsosurfaceMeshBuilder<
            Cell extends MiVolumeCell,
            Topology extends MiVolumeTopologyExplicitI<Cell>,
            Geometry extends MiGeometryI>
                    extends ScalarFieldSampler<Cell, Topology, Geometry>{
    /**
     * Per-node values of the most recently sampled function, reused by every extraction call.
     */
    private DoubleScalarSet isoValues;
    private MiIsosurfExtractUnstructured extractor;

    public IsosurfaceMeshBuilder(
                    MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh){
        super(mesh);
        // One extractor bound to this mesh serves every call, so a callback set here stays in
        // effect for all later extractions.
        extractor = MiIsosurfExtractUnstructured.getNewInstance(mesh);
        isoValues = new DoubleScalarSet();
    }

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
    getExtractedSurface(){
        // Returns the extractor's current surface result without running a new extraction.
        return extractor.getExtract();
    }

    public MeXVec3dSetI extractVectorSet(MiVec3dSetI vecSet){
        return extractor.extractVec3Set(vecSet);
    }

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
    extractSurface(TimestampedFunction function, MiCellFilterI cellFilter){
        // Node values must be filled before extracting, since the extractor reads them. The
        // function's own value is passed as the iso level.
        fillNodeValues(function, isoValues);
        return extractor.extractIsovalue(function.getValue(), isoValues, cellFilter);
    }

    public void setCallback(MiExtractorCallback callback){
        extractor.setExtractorCallback(callback);
    }

    /**
     * A new scalar set defined on the surface mesh
     */
    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet){
        // Delegates to the extractor, which maps the volume scalar set onto its extracted surface.
        return extractor.extractScalarSet(scalarSet);
    }

    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>
    extractLines(TimestampedFunction function, MiCellFilterI cellFilter){
        // Uses the same node sampling as extractSurface but asks the extractor for isolines. The
        // cell filter is forwarded unchanged.
        fillNodeValues(function, isoValues);
        return extractor.extractLineIsovalue(function.getValue(), isoValues, cellFilter);
    }
}
