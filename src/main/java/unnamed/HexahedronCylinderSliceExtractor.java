/*
 * Extracts the surface where a cylinder cuts an explicit hexahedron Ijk mesh. The cylinder lives
 * in a PointLineDistance that is handed to a SliceMeshExtractor at construction, so both read the
 * same object. extractSlice updates that object and then asks the extractor for the skin. The
 * data, range and callback overrides pass straight through to the same extractor.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractHexahedronIjk;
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

public class HexahedronCylinderSliceExtractor<Topology extends MiHexahedronTopologyExplicitIjk, Geometry extends MiGeometryI>
   extends MiCylinderSliceExtractHexahedronIjk {
   @Override
   public MeXScalardSetI extractScalarSet(MiScalardSetIjk dataSet) {
      return this.meshExtractor.extractScalarSet(dataSet);
   }

   @Override
   public MeXScalardSetI extractScalarSet(MiScalardSetI dataSet) {
      return this.meshExtractor.extractScalarSet(dataSet);
   }

   @Override
   public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
      return this.meshExtractor.getSurfaceMesh();
   }

   @Override
   public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk dataSet) {
      return this.meshExtractor.extractVec3Set(dataSet);
   }

   @Override
   public void addCellRange(int minI, int minJ, int minK, int maxI, int maxJ, int maxK) {
      // Ranges are stored on the shared extractor, so they apply to every later slice and data
      // call until clearCellRanges.
      this.meshExtractor.addRange(minI, minJ, minK, maxI, maxJ, maxK);
   }

   @Override
   public void clearCellRanges() {
      this.meshExtractor.clearRanges();
   }

   @Override
   public void setExtractorCallback(MiExtractorCallback callback) {
      this.meshExtractor.setExtractorCallback(callback);
   }

   @Override
   public MeXVec3dSetI extractVec3Set(MiVec3dSetI dataSet) {
      return this.meshExtractor.extractVec3Set(dataSet);
   }

   /**
    * Field initializers run before the constructor body, so this object already exists when it is
    * passed to SliceMeshExtractor.
    */
   private PointLineDistance lineDistance = new PointLineDistance();
   private SliceMeshExtractor<Topology, Geometry> meshExtractor;

   @Override
   public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlice(SbVec3d center, double radius, SbVec3d direction, MiCellFilterIjk cellFilter) {
      // The radius is compared before setLine stores the new one, since afterwards they would
      // always match. In this method only a radius change bumps the stamp.
      if (this.lineDistance.value != radius) {
         this.lineDistance.updateTimeStamp();
      }

      this.lineDistance.setLine(center, direction, radius);
      // The skin is computed against the line just set, through the PointLineDistance the
      // extractor was given.
      return this.meshExtractor.extractSkin(cellFilter);
   }

   public HexahedronCylinderSliceExtractor(MiVolumeMeshHexahedronIjk<Topology, Geometry> mesh) {
      this.meshExtractor = new SliceMeshExtractor<>(mesh, this.lineDistance);
   }
}
