/*
 * Declares the plane slice extractor for hexahedron IJK meshes. getNewInstance builds a
 * PlaneSliceExtractor around the mesh. Two abstract overloads accept MiVec3dSetI and MiScalardSetI
 * inputs, beside the Ijk-typed versions inherited from MiPlaneSliceExtractIjk.
 */
package com.calnedor.meshvizxlm.extractors.slice;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

import unnamed.PlaneSliceExtractor;

public abstract class MiPlaneSliceExtractHexahedronIjk extends MiPlaneSliceExtractIjk {

    /**
     * This overloads the parent's factory, chosen by the argument's declared mesh type. The return
     * type requires PlaneSliceExtractor to be a subclass of this class.
     */
    public static <T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> MiPlaneSliceExtractHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<T,G> mesh) {
        return new PlaneSliceExtractor<T,G>(mesh);
    }

    public abstract MeXVec3dSetI   extractVec3Set(MiVec3dSetI vec3dSet);
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetI s);
}
