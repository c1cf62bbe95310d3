/*
 * Declares the abstract grid-plane slice extractor for unstructured volume meshes. Unlike the
 * other slice extractors it returns a MeXSurfaceMeshCurvilinear with Ij topology and geometry, and
 * Ij-typed extracted sets. getNewInstance wraps the mesh in a GridPlaneSliceExtractor. extractGrid
 * and getExtract share one result type.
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
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetIj;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetIj;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryIj;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyIj;

import unnamed.GridPlaneSliceExtractor;

public abstract class MiGridPlaneSliceExtractUnstructured implements MiBaseExtractor {

    /**
     * T's bound MiVolumeTopologyExplicitI<C> makes the topology's cell type match C at compile
     * time before the mesh reaches the constructor.
     */
    public static <C extends MiVolumeCell, T extends MiVolumeTopologyExplicitI<C>, G extends MiGeometryI> MiGridPlaneSliceExtractUnstructured getNewInstance(MiVolumeMeshUnstructured<C,T,G> mesh) {
        return new GridPlaneSliceExtractor<C,T,G>(mesh);
    }

    public abstract MeXSurfaceMeshCurvilinear<MeXTopologyIj, MeXGeometryIj> getExtract();
    /**
     * Takes one SbVec3d plus two doubles, sizeX and sizeY, and an MiCellFilterI. No size check is
     * made at this level.
     */
    public abstract MeXSurfaceMeshCurvilinear<MeXTopologyIj, MeXGeometryIj> extractGrid(SbVec3d origin, double sizeX, double sizeY, MiCellFilterI cellFilter);
    /**
     * Returns MeXScalardSetIj rather than the MeXScalardSetI used by the other extractors,
     * matching the curvilinear result mesh type.
     */
    public abstract MeXScalardSetIj   extractScalarSet(MiScalardSetI s);
    public abstract MeXVec3dSetIj     extractVec3Set(MiVec3dSetI vec3dSet);
}
