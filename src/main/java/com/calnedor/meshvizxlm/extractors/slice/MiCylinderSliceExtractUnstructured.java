/*
 * Declares the abstract cylinder slice extractor for unstructured volume meshes. Unlike the Ijk
 * variants it implements MiBaseExtractor, and it takes an MiCellFilterI rather than an
 * MiCellFilterIjk. getNewInstance wraps the mesh in a CylinderSliceExtractor. extractSlice returns
 * an unstructured surface mesh of the same type getExtract returns. The set methods take I-typed
 * scalar and vector sets.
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
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.CylinderSliceExtractor;

public abstract class MiCylinderSliceExtractUnstructured implements MiBaseExtractor {

    /**
     * The bound MiVolumeTopologyExplicitI<C> ties T's cell type to C, so a topology whose cells
     * differ from the mesh's cell type fails at compile time. All three type arguments reach the
     * constructor.
     */
    public static <C extends MiVolumeCell, T extends MiVolumeTopologyExplicitI<C>, G extends MiGeometryI> MiCylinderSliceExtractUnstructured getNewInstance(MiVolumeMeshUnstructured<C,T,G> mesh) {
        return new CylinderSliceExtractor<C,T,G>(mesh);
    }

    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> getExtract();
    /**
     * Same parameter shape as the Ijk cylinder slice, with two SbVec3d points and a double r. Only
     * the cell filter type differs, so the two cannot be swapped for each other.
     */
    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractSlice(SbVec3d origin, double r, SbVec3d axisPosition, MiCellFilterI cellFilter);
    /**
     * There is no Ijk overload here; every input set must be typed MiVec3dSetI or MiScalardSetI.
     */
    public abstract MeXVec3dSetI   extractVec3Set(MiVec3dSetI vec3dSet);
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetI s);

}
