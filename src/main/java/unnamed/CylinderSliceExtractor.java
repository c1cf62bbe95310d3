/*
 * Cylinder slicing of an unstructured volume mesh, delegated to an IsosurfaceMeshBuilder. The
 * builder extracts the surface on which a point-to-line distance function reaches the radius.
 * Data-set extraction, the callback and the last extract all go through the same builder.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class CylinderSliceExtractor<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
        extends MiCylinderSliceExtractUnstructured
{
    private IsosurfaceMeshBuilder<Cell,Topology,Geometry> delegate;
    /**
     * A single distance object is reused; each extractSlice call overwrites its line and radius.
     */
    private PointLineDistance cylinder;

    public CylinderSliceExtractor(MiVolumeMeshUnstructured<Cell,Topology,Geometry> inputMesh)
    {
        delegate = new IsosurfaceMeshBuilder<>(inputMesh);
        cylinder = new PointLineDistance();
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractSlice(SbVec3d linePoint, double radius, SbVec3d direction, MiCellFilterI cellFilter)
    {
        // The line must be set before extraction, since the builder evaluates this object over the
        // mesh.
        cylinder.setLine(linePoint, direction, radius);
        return delegate.extractSurface(cylinder, cellFilter);
    }

    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetI inputSet)
    {
        // Data is mapped by the builder that produced the current slice.
        return delegate.extractScalarSet(inputSet);
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetI inputSet)
    {
        return delegate.extractVectorSet(inputSet);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback inputCallback)
    {
        delegate.setCallback(inputCallback);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> getExtract()
    {
        // Returns whatever surface the builder holds from the latest extraction.
        return delegate.getExtractedSurface();
    }
}
