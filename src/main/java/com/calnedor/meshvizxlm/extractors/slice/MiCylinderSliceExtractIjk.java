/*
 * Declares the abstract cylinder slice extractor for MiVolumeMeshVertexHexahedronIjk meshes,
 * exposed as an MiExtractorIjk. getNewInstance returns a CylinderSliceExtractorAdapter built on
 * the mesh. extractSlice takes two SbVec3d points, a double r and an Ijk cell filter, and returns
 * an unstructured surface mesh of the type getExtract also returns. The set methods turn Ijk-typed
 * sets into MeX sets.
 */
package com.calnedor.meshvizxlm.extractors.slice;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.CylinderSliceExtractorAdapter;

public abstract class MiCylinderSliceExtractIjk implements MiExtractorIjk {

    /**
     * The generic parameters reach the adapter's constructor unchanged. The hexahedron subclass
     * adds a second factory with different bounds rather than replacing this one.
     */
    public static <T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> MiCylinderSliceExtractIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<T,G> mesh) {
        return new CylinderSliceExtractorAdapter<T,G>(mesh);
    }

    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> getExtract();
    /**
     * origin and axisPosition are both SbVec3d, so swapping them still compiles; the argument
     * order is the only guard.
     */
    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractSlice(SbVec3d origin, double r, SbVec3d axisPosition, MiCellFilterIjk cellFilter);
    /**
     * Ijk-typed inputs map to MeXVec3dSetI and MeXScalardSetI results. The hexahedron subclass
     * overloads both methods for I-typed inputs.
     */
    public abstract MeXVec3dSetI   extractVec3Set(MiVec3dSetIjk vec3dSet);
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetIjk s);

}
