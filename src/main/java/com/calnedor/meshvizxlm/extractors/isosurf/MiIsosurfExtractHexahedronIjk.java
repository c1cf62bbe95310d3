package com.calnedor.meshvizxlm.extractors.isosurf;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.IsosurfaceExtractor;

/**
 * \defgroup Extractors XLM extractors
 */

/**
 * \ingroup Extractors
 * This extractor take a mesh hexahedron Ijk and an isovalue, then it extracts
 * an unstructured surface who's iso-value close to the given isovalue.
 *
 * <p>Input mesh</p>
 * - topology : MiHexahedronTopologyExplicitIjk
 * - geometry : MiGeometryI
 * <p>Output mesh</p>
 * - topology : MeXSurfaceTopologyExplicitI
 * - geometry : MeXGeometryI
 *
 *<p>component list</p>
 * - scalardSet : MiScalardSetI / MeXScalardSetI
 * - Vec3set : MiVec3dSetI / MeXVec3dSetI
 */
public abstract class MiIsosurfExtractHexahedronIjk  extends MiIsosurfExtractIjk {

    /**
     * Overload taking a single-index scalar set. The inherited Ijk overload stays abstract, so a
     * concrete subclass must implement both.
     */
    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
    extractIsovalue(double isovalue, MiScalardSetI vertexScalardSet, MiCellFilterIjk filter);

    /**
     * Redeclared only to keep the surface return type on this class. The parameter is Ijk-indexed,
     * unlike the overload above.
     */
    @Override
    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
    extractIsovalue(double isovalue, MiScalardSetIjk scalardSet, MiCellFilterIjk filter);

    /**
     * Overload for single-index input. The inherited Ijk version stays abstract and must also be
     * implemented.
     */
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetI scalardSet);
    public abstract MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3dSet);

    /**
     * Static overload, not an override, of the parent factory. The compile-time type of the mesh
     * picks which one runs. Here the topology must be explicit hexahedron Ijk and the geometry
     * single-index. Each call builds a new extractor on inMesh.
     */
    public static <T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI>
    MiIsosurfExtractHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<T, G> inMesh) {
        return new IsosurfaceExtractor<>(inMesh);
    }


}
