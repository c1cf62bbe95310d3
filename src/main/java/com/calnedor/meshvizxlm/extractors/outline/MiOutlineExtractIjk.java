package com.calnedor.meshvizxlm.extractors.outline;

import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import unnamed.HexOutlineExtractor;

/**
 *\ingroup Extractors
 *<br>This extractor take a vertex hexahedron Ijk volume mesh and returns its outline
 *<br>as unstructured lines.
 *
 *<br>Input mesh :
 *<br> - topology : MiTopologyIjk
 *<br> - geometry : MiGeometryHexahedronIjk
 *
 *<br>Output mesh :
 *<br> - topology : MeXLineTopologyExplicitI
 *<br> - geometry : MeXGeometryI
 *
 *<br>component list
 *<br> - scalardSet : MiScalardSetIjk / MeXScalardSetI
 *<br> - Vec3set : MiVec3dSetIjk / MeXVec3dSetI
 */
public abstract class MiOutlineExtractIjk implements MiExtractorIjk {

    /**
     * Returns the same line mesh type as extractOutline.
     */
    public abstract MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>
    getExtract();

    /**
     * The filter is Ijk-indexed, matching the input mesh. The outline is returned as unstructured
     * lines.
     */
    public abstract MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>
    extractOutline(MiCellFilterIjk filter);

    /**
     * Input is Ijk-indexed. Output is single-index, matching the extracted lines.
     */
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetIjk scalardSet);
    /**
     * Same indexing change: Ijk in, single index out.
     */
    public abstract MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vec3dSet);

    /**
     * Geometry must be MiGeometryHexahedronIjk. The subclass factory takes hexahedron Ijk meshes
     * instead, and the compile-time mesh type picks between them.
     */
    public static <T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk>
    MiOutlineExtractIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<T, G> inMesh) {
        return new HexOutlineExtractor<>(inMesh);
    }
}
