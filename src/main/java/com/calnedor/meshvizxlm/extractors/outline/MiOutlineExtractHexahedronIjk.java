package com.calnedor.meshvizxlm.extractors.outline;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

import unnamed.HexahedronOutlineExtractor;

/**
 * \ingroup Extractors
 * <br>This extractor take a hexahedron Ijk volume mesh and returns its outline
 * <br>as unstructured lines.
 *
 *<br>Input mesh :
 *<br> - topology : MiHexahedronTopologyExplicitIjk
 *<br> - geometry : MiGeometryI
 *
 *<br>Output mesh :
 *<br> - topology : MeXLineTopologyExplicitI
 *<br> - geometry : MeXGeometryI
 *
 *<br>component list
 *<br> - scalardSet : MiScalardSetI / MeXScalardSetI
 *<br> - Vec3set : MiVec3dSetI / MeXVec3dSetI
 */
public abstract class MiOutlineExtractHexahedronIjk  extends MiOutlineExtractIjk {

    /**
     * Overload for single-index input. The inherited Ijk overload stays abstract, so both must be
     * implemented.
     */
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetI scalardSet);
    /**
     * Same rule: both the single-index and the inherited Ijk overloads need an implementation.
     */
    public abstract MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3dSet);

    /**
     * Static overload of the parent factory, chosen by the mesh's compile-time type. Needs
     * explicit hexahedron Ijk topology and single-index geometry.
     */
    public static <T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI>
    MiOutlineExtractHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<T, G> inMesh) {
        return new HexahedronOutlineExtractor<>(inMesh);
    }


}
