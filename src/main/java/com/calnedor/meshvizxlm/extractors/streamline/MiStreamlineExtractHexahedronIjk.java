package com.calnedor.meshvizxlm.extractors.streamline;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.List;

import unnamed.HexahedronIjkStreamlineExtractor;

/**
 * Streamline extractor for hexahedron IJK meshes; it accepts per-cell I-indexed data rather than
 * IJK-indexed sets.
 */
public abstract class MiStreamlineExtractHexahedronIjk extends MiStreamlineExtractIjk {
  public static <
  T extends MiHexahedronTopologyExplicitIjk,
  G extends MiGeometryI> MiStreamlineExtractHexahedronIjk
  getNewInstance(MiVolumeMeshHexahedronIjk<T, G> mesh) {
    // The mesh type here differs from the parent factory's vertex hexahedron mesh, so each kind of
    // mesh reaches its own extractor through its own static method.
    return new HexahedronIjkStreamlineExtractor<>(mesh);
  }
  /**
   * Extracts streamlines given a seedPoints
   * @param vectorSet : the vector field used for extraction : the streamlines will be tangent to this field.
   * @param cellFilter : an optional cellFilter to prevent the streamline from going through some specific cells.
   * @param seedPoints : the initial positions of the streamlines.
   */
  public abstract List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>>
  extractStreamlines(MiVec3dSetI vectorSet, MiCellFilterIjk cellFilter, double[]... seedPoints);

  /**
   * Returns one set per extracted streamline, in the order of the list from extractStreamlines.
   */
  public abstract List<MeXVec3dSetI> extractVec3Set(MiVec3dSetI vec3dSet);
  /**
   * Scalar counterpart of extractVec3Set, again one entry per streamline.
   */
  public abstract List<MeXScalardSetI> extractScalarSet(MiScalardSetI data);
}
