/*
 * Puts a surface hexahedron extractor behind the cylinder slice interface. A PointLineDistance
 * made here is shared with the extractor, and each extractSlice sets the cylinder axis and radius
 * on it before asking the extractor for the skin. Data set extraction, cell ranges, the callback
 * and the extract are passed straight to the extractor.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractIjk;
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

public class CylinderSliceExtractorAdapter<Topology extends MiTopologyIjk, Geometry extends MiGeometryHexahedronIjk>
    extends MiCylinderSliceExtractIjk {

  private PointLineDistance sliceState;
  private SurfaceHexahedronExtractor<Topology, Geometry> extractor;

  public CylinderSliceExtractorAdapter(MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> mesh) {
    sliceState = new PointLineDistance();
    // The same sliceState instance goes to the extractor, so later setLine calls change what the
    // extractor reads without rebuilding it.
    extractor = new SurfaceHexahedronExtractor<Topology, Geometry>(mesh, sliceState);
  }

  @Override
  public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vecs) {
    return extractor.extractVec3Set(vecs);
  }

  @Override
  public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalars) {
    return extractor.extractScalarSet(scalars);
  }

  @Override
  public void addCellRange(int first0, int first1, int first2, int last0, int last1, int last2) {
    extractor.addRange(first0, first1, first2, last0, last1, last2);
  }

  @Override
  public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
    return extractor.getSurfaceMesh();
  }

  @Override
  public void setExtractorCallback(MiExtractorCallback cb) {
    extractor.setExtractorCallback(cb);
  }

  @Override
  public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlice(SbVec3d origin,
                                                                                                                             double radius,
                                                                                                                             SbVec3d direction,
                                                                                                                             MiCellFilterIjk cellFilter) {
    // Exact double compare: radius 2.0 followed by 2.0 leaves the time stamp alone, 2.0 followed
    // by 2.5 updates it. A new origin or direction alone does not reach this call.
    if (sliceState.value != radius)
      sliceState.updateTimeStamp();
    // Must come before extractSkin, which works with the shared state as it stands at that moment.
    sliceState.setLine(origin, direction, radius);
    return extractor.extractSkin(cellFilter);
  }

  @Override
  public void clearCellRanges() {
    // Ranges passed through addCellRange stay with the extractor until this call.
    extractor.clearRanges();
  }
}
