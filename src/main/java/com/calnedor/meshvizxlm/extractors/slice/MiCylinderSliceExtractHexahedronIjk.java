/*
 * Declares the cylinder slice extractor for hexahedron IJK meshes. getNewInstance builds a
 * HexahedronCylinderSliceExtractor around the mesh. Two abstract overloads accept MiVec3dSetI and
 * MiScalardSetI inputs, next to the Ijk-typed versions inherited from MiCylinderSliceExtractIjk.
 */
package com.calnedor.meshvizxlm.extractors.slice;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

import unnamed.HexahedronCylinderSliceExtractor;

public abstract class MiCylinderSliceExtractHexahedronIjk extends MiCylinderSliceExtractIjk {

    /**
     * This overloads the parent's factory, and the compiler picks one by the argument's declared
     * mesh type. Here T must be an MiHexahedronTopologyExplicitIjk and G only an MiGeometryI.
     */
    public static <T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> MiCylinderSliceExtractHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<T,G> mesh) {
        return new HexahedronCylinderSliceExtractor<T,G>(mesh);
    }

    public abstract MeXVec3dSetI   extractVec3Set(MiVec3dSetI vec3dSet);
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetI s);
}
