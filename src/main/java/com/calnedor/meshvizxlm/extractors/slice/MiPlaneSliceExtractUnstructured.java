/*
 * Declares the abstract plane slice extractor for unstructured volume meshes, implementing
 * MiBaseExtractor. getNewInstance wraps the mesh in a PlaneSliceExtractorUnstructured. Two
 * extraction methods share the same inputs (an SbVec3d, a double distance and an MiCellFilterI).
 * extractLineSlice returns a MeXLineMeshUnstructured and extractSlice returns a
 * MeXSurfaceMeshUnstructured. getExtract is typed only as the surface mesh, so it cannot hand back
 * the line result.
 */
package com.calnedor.meshvizxlm.extractors.slice;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;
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

import unnamed.PlaneSliceExtractorUnstructured;

public abstract class MiPlaneSliceExtractUnstructured implements MiBaseExtractor {

    /**
     * The bound MiVolumeTopologyExplicitI<C> forces the topology's cell type to equal C at compile
     * time. All three type arguments pass into the constructor.
     */
    public static <C extends MiVolumeCell, T extends MiVolumeTopologyExplicitI<C>, G extends MiGeometryI> MiPlaneSliceExtractUnstructured getNewInstance(MiVolumeMeshUnstructured<C,T,G> mesh) {
        return new PlaneSliceExtractorUnstructured<C,T,G>(mesh);
    }

    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> getExtract();
    /**
     * Same arguments as extractSlice, but the result is a line mesh with MeXLineCell cells. Code
     * that needs both results calls the two methods separately.
     */
    public abstract MeXLineMeshUnstructured<MeXLineCell,MeXLineTopologyExplicitI<MeXLineCell>,MeXGeometryI> extractLineSlice(SbVec3d origin, double distance, MiCellFilterI cellFilter);
    /**
     * Its result type equals getExtract's, while extractLineSlice's does not.
     */
    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractSlice(SbVec3d origin, double distance, MiCellFilterI cellFilter);
    public abstract MeXVec3dSetI   extractVec3Set(MiVec3dSetI vec3dSet);
    /**
     * Only I-typed inputs are declared, with no Ijk overloads.
     */
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetI s);

}
