/*
 * Declares the contract for cutting an unstructured volume mesh at a scalar isovalue, producing
 * either a surface mesh or a line mesh, and for carrying vertex scalar and vector sets over to the
 * result. Instances come only from the static factory, which binds a concrete implementation to
 * one input mesh. The extraction methods then take the isovalue, the scalar set to test and a cell
 * filter, and every output uses single-index (I) extracted types.
 */
package com.calnedor.meshvizxlm.extractors.isosurf;

import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.IsosurfExtractUnstructuredImpl;

/**
 * \ingroup Extractors
 * This extractor take an unstructured volume mesh and an isovalue, then it extracts
 * either an unstructured surface or unstructured lines for the given isovalue.
 *
 */

public abstract class MiIsosurfExtractUnstructured implements MiBaseExtractor {

    /**
     * Declared with the same surface-mesh type that extractIsovalue returns, so both results fit
     * one variable type.
     */
    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
    getExtract();

    /**
     * Takes the same isovalue, scalar set and filter as extractIsovalue but returns a line mesh
     * rather than a surface mesh.
     */
    public abstract MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>
    extractLineIsovalue(double isovalue, MiScalardSetI scalardSet, MiCellFilterI filter);

    public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
    extractIsovalue(double isovalue, MiScalardSetI scalardSet, MiCellFilterI filter);

    /**
     * The argument is a Vec3 set. Output stays single-index.
     */
    public abstract MeXVec3dSetI extractVec3Set(MiVec3dSetI vertexVec3dSet);
    /**
     * Like extractVec3Set, maps a single-index input set to a single-index extracted set.
     */
    public abstract MeXScalardSetI extractScalarSet(MiScalardSetI vertexScalardSet);

    /**
     * C is tied to T through MiVolumeTopologyExplicitI<C>, so the compiler rejects a mesh whose
     * topology holds a different cell type.
     */
    public static <C extends MiVolumeCell,
            T extends MiVolumeTopologyExplicitI<C>, G extends MiGeometryI>
    MiIsosurfExtractUnstructured getNewInstance(MiVolumeMeshUnstructured<C, T, G> inMesh) {
        return new IsosurfExtractUnstructuredImpl<>(inMesh);
    }
}
