package com.calnedor.meshvizxlm.extractors.streamline;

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
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.List;

import unnamed.SurfaceMeshHolder;
import unnamed.VolumeMeshAdapter;

/**
 * Unstructured streamline extractor; the overloaded factories pick the implementation from the
 * static mesh type at compile time.
 */
public abstract class MiStreamlineExtractUnstructured implements MiStreamlineExtractBase {
  public static <C extends MiVolumeCell,
  T extends MiVolumeTopologyExplicitI<C>,
  G extends MiGeometryI> MiStreamlineExtractUnstructured
  getNewInstance(MiVolumeMeshUnstructured<C, T, G> mesh) {
    // Volume meshes get a volume-specific implementation.
    return new VolumeMeshAdapter<C, T, G>(mesh);
  }
  /**
   * Surface meshes overload the same name, so the choice is made at compile time; a mesh declared
   * only as a common supertype will not compile against either overload.
   */
  public static <C extends MiSurfaceCell,
  T extends MiSurfaceTopologyExplicitI<C>,
  G extends MiGeometryI> MiStreamlineExtractUnstructured
  getNewInstance(MiSurfaceMeshUnstructured<C, T, G> mesh) {
    return new SurfaceMeshHolder<>(mesh);
  }
  /**
   * Extracts streamlines given a seedPoints
   * @param vectorSet : the vector field used for extraction : the streamlines will be tangent to this field.
   * @param cellFilter : an optional cellFilter to prevent the streamline from going through some specific cells.
   * @param seedPoints : the initial positions of the streamlines.
   */
  public abstract List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>>
  extractStreamlines(MiVec3dSetI vectorSet, MiCellFilterI cellFilter, double[]... seedPoints);

  /**
   * Lines produced by the last extractStreamlines call; the data extractions below index into this
   * list.
   */
  public abstract List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> getExtract();

  /**
   * Each returned set matches the streamline at the same index in getExtract.
   */
  public abstract List<MeXVec3dSetI> extractVec3Set(MiVec3dSetI vec3dSet);
  /**
   * Scalar version of extractVec3Set, with the same one-to-one index rule.
   */
  public abstract List<MeXScalardSetI> extractScalarSet(MiScalardSetI data);
}
