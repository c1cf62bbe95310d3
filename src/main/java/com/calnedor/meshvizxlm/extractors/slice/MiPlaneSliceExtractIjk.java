/*
 * Declares the abstract plane slice extractor for MiVolumeMeshVertexHexahedronIjk meshes, exposed
 * as an MiExtractorIjk. getNewInstance returns a PlaneSliceExtractorAdapter wrapping the mesh.
 * extractSlice takes an SbVec3d, a double distance and an Ijk cell filter, and returns an
 * unstructured surface mesh of the type getExtract returns. The set methods map Ijk-typed sets to
 * MeX sets.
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

import unnamed.PlaneSliceExtractorAdapter;

public abstract class MiPlaneSliceExtractIjk implements MiExtractorIjk {

    /**
     * T and G flow unchanged into the adapter's constructor. The hexahedron subclass adds its own
     * factory with different bounds rather than replacing this one.
     */
    public static <T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> MiPlaneSliceExtractIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<T,G> mesh) {
        return new PlaneSliceExtractorAdapter<T,G>(mesh);
    }

    public abstract MeXScalardSetI extractScalarSet(MiScalardSetIjk s);
    public abstract MeXVec3dSetI   extractVec3Set(MiVec3dSetIjk vec3dSet);
    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> getExtract();
    /**
     * Only one SbVec3d is passed, with distance as a double. Unlike the unstructured plane
     * extractor, no line-mesh variant is declared here.
     */
    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractSlice(SbVec3d origin, double distance, MiCellFilterIjk cellFilter);

}
