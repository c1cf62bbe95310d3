/*
 * Declares the contract for extracting the outline of an unstructured surface or volume mesh as a
 * line mesh, and for mapping single-index scalar and vector sets onto that outline. Two static
 * factory overloads supply instances, and Java picks one by the compile-time type of the mesh
 * argument. A surface mesh gets one implementation and a volume mesh another, while callers see
 * only this abstract type. Each instance is bound to the mesh passed at creation, so
 * extractOutline needs only a cell filter.
 */
package com.calnedor.meshvizxlm.extractors.outline;

import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import unnamed.OutlineExtractorWrapper;
import unnamed.OutlineExtractorAdapter2;

/**
 *\ingroup Extractors
 *<br>This extractor take an unstructured surface or volume mesh and returns its outline
 *<br>as unstructured lines.
 *
 *<br>Input mesh :
 *<br> - topology : MiSurfaceTopologyExplicitI or MiVolumeTopologyExplicitI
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
public abstract class MiOutlineExtractUnstructured implements MiExtractorUnstructured {

    public abstract MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>
    getExtract();

    /**
     * Only a filter is passed because the mesh was already fixed when getNewInstance built this
     * instance.
     */
    public abstract MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>
    extractOutline(MiCellFilterI filter);

    public abstract MeXScalardSetI extractScalarSet(MiScalardSetI scalardSet);
    public abstract MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3dSet);

    /**
     * Surface overload: C is bounded by MiSurfaceCell and tied to T, so cell and topology types
     * must agree.
     */
    public static <C extends MiSurfaceCell,
                T extends MiSurfaceTopologyExplicitI<C>,
                G extends MiGeometryI>
    MiOutlineExtractUnstructured getNewInstance(MiSurfaceMeshUnstructured<C,T,G> inMesh) {
        return new OutlineExtractorWrapper<>(inMesh);

    }

    /**
     * Volume overload: same shape as the surface one, but bounded by volume cell and topology
     * types, and it returns a different implementation.
     */
    public static <
            C extends MiVolumeCell,
            T extends MiVolumeTopologyExplicitI<C>,
            G extends MiGeometryI>
    MiOutlineExtractUnstructured getNewInstance(MiVolumeMeshUnstructured<C, T, G> inMesh) {
        return new OutlineExtractorAdapter2<>(inMesh);

    }
}
