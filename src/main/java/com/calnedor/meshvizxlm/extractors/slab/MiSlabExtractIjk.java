/*
 * Declares the abstract slab extractor for MiVolumeMeshVertexHexahedronIjk meshes, seen by callers
 * as an MiExtractorIjk. The static factory hides the concrete SlabExtractorAdapter behind this
 * type. extractSlab and getExtract both return the same unstructured surface mesh type. The two
 * set methods take Ijk-typed scalar and vector sets and return MeX set types.
 */
package com.calnedor.meshvizxlm.extractors.slab;

import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.mesh.Dimension;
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

import unnamed.SlabExtractorAdapter;

public abstract class MiSlabExtractIjk implements MiExtractorIjk {

    /**
     * T and G pass unchanged into the adapter's constructor, so the adapter is built for exactly
     * the mesh's topology and geometry types. Its bounds differ from the hexahedron subclass's
     * factory.
     */
    public static <T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> MiSlabExtractIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<T,G> mesh) {
        return new SlabExtractorAdapter<T,G>(mesh);
    }

    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract();
    /**
     * dim and pos are plain ints that this abstract declaration does not check. Any range rule,
     * and what happens for a position outside the mesh, belongs to the implementing class.
     */
    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlab(int dim, int pos, Dimension extractDimensions, MiCellFilterIjk cellFilter);
    /**
     * Takes Ijk-typed input sets and returns MeXScalardSetI and MeXVec3dSetI, the same result
     * types the hexahedron subclass returns from its own overloads.
     */
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetIjk s);
    public abstract MeXVec3dSetI   extractVec3Set(MiVec3dSetIjk vec3dSet);
}
