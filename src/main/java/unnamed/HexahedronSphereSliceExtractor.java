/*
 * Extracts the surface where a sphere cuts an explicit hexahedron Ijk mesh. The sphere lives in a
 * PointDistance that is given to the SliceMeshExtractor made in the constructor, so both share it.
 * extractSlice updates it and asks for the skin, and every other override forwards to that same
 * extractor.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class HexahedronSphereSliceExtractor <Topology extends MiHexahedronTopologyExplicitIjk, Geometry extends MiGeometryI>
  extends MiSphereSliceExtractHexahedronIjk {
  /**
   * Field initializers run before the constructor body, so this object already exists when it is
   * handed to SliceMeshExtractor.
   */
  private PointDistance state = new PointDistance();
  private SliceMeshExtractor<Topology, Geometry> delegate;

  @Override
  public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
  extractSlice(SbVec3d origin, double radius, MiCellFilterIjk cellFilter) {
    // The radius is compared before setOriginAndScale stores the new one, since afterwards they
    // would always match. In this method only a radius change bumps the stamp.
    if (state.value != radius) {
      state.updateTimeStamp();
    }
    state.setOriginAndScale(origin, radius);
    // The skin is computed against the origin and radius just stored in the shared PointDistance.
    return delegate.extractSkin(cellFilter);
  }

  @Override
  public MeXVec3dSetI extractVec3Set(MiVec3dSetI data) {
    return delegate.extractVec3Set(data);
  }

  @Override
  public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk data) {
    return delegate.extractVec3Set(data);
  }

  public HexahedronSphereSliceExtractor(MiVolumeMeshHexahedronIjk<Topology, Geometry> volume) {
    // delegate is assigned only here, so every override depends on this constructor having run.
    delegate = new SliceMeshExtractor<>(volume, state);
  }

  @Override
  public MeXScalardSetI extractScalarSet(MiScalardSetIjk data) {
    return delegate.extractScalarSet(data);
  }

  @Override
  public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
  getExtract() {
    return delegate.getSurfaceMesh();
  }

  @Override
  public void addCellRange(int iMin, int jMin, int kMin, int iMax, int jMax, int kMax) {
    // Ranges are kept on the shared delegate and apply to later slices and data calls until
    // clearCellRanges.
    delegate.addRange(iMin, jMin, kMin, iMax, jMax, kMax);
  }

  @Override
  public void setExtractorCallback(MiExtractorCallback cb) {
    delegate.setExtractorCallback(cb);
  }

  @Override
  public void clearCellRanges() {
    // Clearing goes to the same delegate, so it affects every later slice and data extraction.
    delegate.clearRanges();
  }

  @Override
  public MeXScalardSetI extractScalarSet(MiScalardSetI data) {
    return delegate.extractScalarSet(data);
  }
}
