/*
 * Declares the abstract sphere slice extractor for MiVolumeMeshVertexHexahedronIjk meshes, exposed
 * as an MiExtractorIjk. getNewInstance returns a SphereSliceExtractor wrapping the mesh.
 * extractSlice takes one SbVec3d, a double r and an Ijk cell filter, and returns an unstructured
 * surface mesh of the type getExtract returns. The set methods map Ijk-typed scalar and vector
 * sets to MeX sets.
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

import unnamed.SphereSliceExtractor;

public abstract class MiSphereSliceExtractIjk implements MiExtractorIjk {

    /**
     * T and G reach the constructor unchanged. The hexahedron subclass adds a separate factory
     * with bounds MiHexahedronTopologyExplicitIjk and MiGeometryI.
     */
    public static <T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> MiSphereSliceExtractIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<T,G> mesh) {
        return new SphereSliceExtractor<T,G>(mesh);
    }

    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> getExtract();
    /**
     * The same shape as the cylinder slice minus the second SbVec3d. r is not checked in this
     * abstract declaration.
     */
    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractSlice(SbVec3d origin, double r, MiCellFilterIjk cellFilter);
    public abstract MeXVec3dSetI   extractVec3Set(MiVec3dSetIjk vec3dSet);
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetIjk s);

}
