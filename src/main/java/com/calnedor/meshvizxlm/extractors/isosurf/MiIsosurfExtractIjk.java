package com.calnedor.meshvizxlm.extractors.isosurf;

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

import unnamed.IsosurfExtractIjkImpl;

/**
 * \defgroup Isosurfaces Extractor to compute an isosurface within a mesh.
 */

/**
 * \ingroup Isosurfaces
 * This extractor take a mesh vertex hexahedron Ijk and an isovalue, then it extracts
 * an unstructured 2D mesh who's iso-value close to the given isovalue.
 *
 * <p>Input mesh</p>
 * - topology : MiTopologyIjk
 * - geometry : MiGeometryHexahedronIjk
 * <p>Output mesh</p>
 * - topology : MeXSurfaceTopologyExplicitI
 * - geometry : MeXGeometryI
 *
 *<p>component list</p>
 * - scalardSet : MiScalardSetIjk / MeXScalardSetI
 * - Vec3set : MiVec3dSetIjk / MeXVec3dSetI
 */
public abstract class MiIsosurfExtractIjk implements MiExtractorIjk {

    /**
     * Same surface mesh type as extractIsovalue returns, so either result fits one variable.
     */
    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
    getExtract();

    /**
     * The scalar set is indexed by Ijk. The output surface is unstructured, so its cells carry a
     * single index.
     */
    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
    extractIsovalue(double isovalue, MiScalardSetIjk vertexScalardSet, MiCellFilterIjk filter);

    /**
     * The input is Ijk-indexed but the output is single-index, matching the unstructured extracted
     * surface.
     */
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetIjk vertexScalardSet);
    /**
     * Same indexing change as extractScalarSet: Ijk in, single index out.
     */
    public abstract MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vertexVec3dSet);

    /**
     * Accepts only vertex-hexahedron meshes whose geometry is MiGeometryHexahedronIjk. Each call
     * returns a new instance bound to inMesh.
     */
    public static <T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk>
    MiIsosurfExtractIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<T, G> inMesh) {
        return new IsosurfExtractIjkImpl<>(inMesh);
    }
}
