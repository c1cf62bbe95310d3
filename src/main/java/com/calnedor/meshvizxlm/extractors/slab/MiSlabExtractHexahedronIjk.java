/*
 * Declares the slab extractor for hexahedron IJK meshes. getNewInstance wraps a
 * MiVolumeMeshHexahedronIjk in a HexSlabExtractor. Two abstract overloads accept MiScalardSetI and
 * MiVec3dSetI inputs, alongside the Ijk-typed versions inherited from MiSlabExtractIjk.
 */
package com.calnedor.meshvizxlm.extractors.slab;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

import unnamed.HexSlabExtractor;

public abstract class MiSlabExtractHexahedronIjk extends MiSlabExtractIjk {

    /**
     * This overloads the parent's getNewInstance rather than replacing it, and the compiler
     * chooses between them by the argument's declared mesh type. The return type forces
     * HexSlabExtractor to be a subclass of this class.
     */
    public static <T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> MiSlabExtractHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<T,G> mesh) {
        return new HexSlabExtractor<T,G>(mesh);
    }

    /**
     * This is an overload, not an override: the parent's extractScalarSet takes a MiScalardSetIjk,
     * so the argument's static type decides which one runs.
     */
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetI s);
    public abstract MeXVec3dSetI   extractVec3Set(MiVec3dSetI vec3dSet);
}
