/*
 * Declares the sphere slice extractor for hexahedron IJK meshes. getNewInstance builds a
 * HexahedronSphereSliceExtractor around the mesh. Two abstract overloads accept MiVec3dSetI and
 * MiScalardSetI inputs next to the Ijk-typed versions inherited from MiSphereSliceExtractIjk.
 */
package com.calnedor.meshvizxlm.extractors.slice;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

import unnamed.HexahedronSphereSliceExtractor;

public abstract class MiSphereSliceExtractHexahedronIjk extends MiSphereSliceExtractIjk {

    /**
     * This overloads rather than replaces the parent's factory; the argument's declared mesh type
     * selects the overload at compile time. The return type requires the built class to extend
     * this one.
     */
    public static <T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> MiSphereSliceExtractHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<T,G> mesh) {
        return new HexahedronSphereSliceExtractor<T,G>(mesh);
    }

    public abstract MeXVec3dSetI   extractVec3Set(MiVec3dSetI vec3dSet);
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetI s);
}
