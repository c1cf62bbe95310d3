/*
 * Satisfies the library's hexahedron IJK isosurface extractor by forwarding every call to one
 * HexSurfaceExtractor built on the mesh in the constructor. Cell ranges, the callback and the
 * extracted surface are all handled by that delegate, and this class keeps no other state.
 * IJK-indexed data sets go to extractCellScalars and extractCellVectors, while flat sets go to
 * toSurfaceScalars and toSurfaceVectors.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractHexahedronIjk;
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

public class IsosurfaceExtractor<Topology extends MiHexahedronTopologyExplicitIjk, Geometry extends MiGeometryI>
  extends MiIsosurfExtractHexahedronIjk {
  /**
   * Created once per extractor; every method reads or changes its state.
   */
  private HexSurfaceExtractor<Topology, Geometry> delegate;

  @Override
  public void addCellRange(int iMin, int jMin, int kMin, int iMax, int jMax, int kMax) {
    delegate.addRange(iMin, jMin, kMin, iMax, jMax, kMax);
  }

  @Override
  public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
  extractIsovalue(double isovalue, MiScalardSetI scalars, MiCellFilterIjk cellFilter) {
    // Both isovalue overloads call the same extract name, and Java picks the delegate overload
    // from the static type of scalars: flat here, IJK in the other.
    return delegate.extract(isovalue, scalars, cellFilter);
  }

  @Override
  public MeXScalardSetI extractScalarSet(MiScalardSetIjk data) {
    // IJK-indexed scalars take extractCellScalars, unlike the flat overload further down.
    return delegate.extractCellScalars(data);
  }

  @Override
  public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
  extractIsovalue(double isovalue, MiScalardSetIjk scalars, MiCellFilterIjk cellFilter) {
    return delegate.extract(isovalue, scalars, cellFilter);
  }

  @Override
  public void setExtractorCallback(MiExtractorCallback callBack) {
    delegate.setExtractorCallback(callBack);
  }

  public IsosurfaceExtractor(MiVolumeMeshHexahedronIjk<Topology, Geometry> mesh) {
    delegate = new HexSurfaceExtractor<>(mesh);
  }

  @Override
  public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk data) {
    return delegate.extractCellVectors(data);
  }

  @Override
  public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
    return delegate.getExtract();
  }

  @Override
  public MeXScalardSetI extractScalarSet(MiScalardSetI data) {
    // Flat scalars go through toSurfaceScalars rather than the extractCellScalars route used for
    // IJK data.
    return delegate.toSurfaceScalars(data);
  }

  @Override
  public void clearCellRanges() {
    delegate.clearRanges();
  }

  @Override
  public MeXVec3dSetI extractVec3Set(MiVec3dSetI data) {
    return delegate.toSurfaceVectors(data);
  }
}
