package com.calnedor.meshvizxlm.extractors.streamline;

import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.List;

import unnamed.StreamlineExtractor;

/**
 * Base streamline extractor for IJK meshes; it also implements the IJK extractor interface, so
 * subclasses inherit both contracts.
 */
public abstract class MiStreamlineExtractIjk implements MiStreamlineExtractBase, MiExtractorIjk {
  public static <
  T extends MiTopologyIjk,
  G extends MiGeometryHexahedronIjk> MiStreamlineExtractIjk
  getNewInstance(MiVolumeMeshVertexHexahedronIjk<T, G> mesh) {
    // Only vertex hexahedron IJK meshes come through here; hexahedron IJK meshes use the factory
    // in the subclass.
    return new StreamlineExtractor<>(mesh);
  }
  /**
   * Extracts streamlines given a seedPoints
   * @param vectorSet : the vector field used for extraction : the streamlines will be tangent to this field.
   * @param cellFilter : an optional cellFilter to prevent the streamline from going through some specific cells.
   * @param seedPoints : the initial positions of the streamlines.
   */
  public abstract List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>>
  extractStreamlines(MiVec3dSetIjk vectorSet, MiCellFilterIjk cellFilter, double[]... seedPoints);

  /**
   * Streamlines from the last extraction, one line mesh per seed point as passed to
   * extractStreamlines.
   */
  public abstract List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> getExtract();

  /**
   * Output lists are indexed like getExtract, so element k belongs to streamline k.
   */
  public abstract List<MeXVec3dSetI> extractVec3Set(MiVec3dSetIjk vec3dSet);
  public abstract List<MeXScalardSetI> extractScalarSet(MiScalardSetIjk data);
}
