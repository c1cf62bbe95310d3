package com.calnedor.meshvizxlm.extractors.outline;

import com.calnedor.meshvizxlm.extractors.MiExtractorIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import unnamed.OutlineExtractorAdapter;

/**
 * \ingroup Extractors
 *
 * This extractor take a curvilinear surface mesh Ij and returns an outlined curves.
 * It returns a curves linking cells sides found on surface border.
 *
 * <br>Input mesh :
 * <br>&emsp;- topology : MiTopologyIj
 * <br>&emsp;- geometry : MiGeometryIj
 *
 * <br>Output mesh
 * <br>&emsp;- topology : MeXLineTopologyExplicitI
 * <br>&emsp;- geometry : MeXGeometryI
 *
 *
 * <br>component list :
 * <br>&emsp;- scalardSet : MiScalardSetIj/ MeXScalardSetI
 * <br>&emsp;- Vec3set : MiVec3dSetIj/ MeXVec3dSetI
 */
public abstract class MiOutlineExtractIj implements MiExtractorIj {

    /**
     *
     * @param filter cell filter
     * @return the extracted outline
     */
    public abstract MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>
    extractOutline(MiCellFilterIj filter);

    /**
     * Returns the same line mesh type as extractOutline.
     */
    public abstract MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>
    getExtract();

    /**
     * Input is Ij-indexed. Output is single-index, matching the unstructured line mesh.
     */
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetIj scalardSet);

    /**
     * Same indexing change as extractScalarSet: Ij in, single index out.
     */
    public abstract MeXVec3dSetI extractVec3Set(MiVec3dSetIj vec3set);

    /**
     * Only curvilinear surface meshes are accepted, with Ij topology and Ij geometry. Each call
     * returns a new instance bound to inMesh.
     */
    public static <T extends MiTopologyIj, G extends MiGeometryIj>
    MiOutlineExtractIj getNewInstance(MiSurfaceMeshCurvilinear<T, G> inMesh) {
        return new OutlineExtractorAdapter<>(inMesh);
    }
}
