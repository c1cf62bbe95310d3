/*
 * Streamline extraction for explicit hexahedron Ijk meshes. Every override forwards to the one
 * IjkDataExtractor built from the mesh in the constructor, so integration settings, ranges and the
 * callback given here all reach that object, and getExtract returns its lines.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.streamline.IntegrationDirection;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.List;

public class HexahedronIjkStreamlineExtractor<T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> extends MiStreamlineExtractHexahedronIjk {
   private IjkDataExtractor<T, G> impl;

   @Override
   public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> getExtract() {
      return this.impl.getLines();
   }

   @Override
   public void setIntegrationDirection(IntegrationDirection dir) {
      this.impl.setIntegrationDirection(dir);
   }

   @Override
   public void setIntegrationStepLengthFactor(double length) {
      this.impl.setIntegrationStepLengthFactor(length);
   }

   @Override
   public List<MeXVec3dSetI> extractVec3Set(MiVec3dSetI vectors) {
      return this.impl.extractVectorSets(vectors);
   }

   @Override
   public void addCellRange(int minI, int minJ, int minK, int maxI, int maxJ, int maxK) {
      // Adding a cell range is forwarded as invalidateRange with the same six bounds, in the same
      // order.
      this.impl.invalidateRange(minI, minJ, minK, maxI, maxJ, maxK);
   }

   @Override
   public void setMaxLifeTime(double length) {
      this.impl.setMaxLifeTime(length);
   }

   @Override
   public void clearCellRanges() {
      // Clearing the ranges is forwarded as markAllDirty rather than as a call that removes
      // ranges.
      this.impl.markAllDirty();
   }

   @Override
   public List<MeXVec3dSetI> extractVec3Set(MiVec3dSetIjk vectors) {
      return this.impl.getVectorData(vectors);
   }

   @Override
   public void setExtractorCallback(MiExtractorCallback cb) {
      this.impl.setExtractorCallback(cb);
   }

   @Override
   public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractStreamlines(MiVec3dSetIjk vectors, MiCellFilterIjk filter, double[]... seeds) {
      // Both vector kinds share extractVectorLines, and the seed points are passed on as the
      // varargs array.
      return this.impl.extractVectorLines(vectors, filter, seeds);
   }

   public HexahedronIjkStreamlineExtractor(MiVolumeMeshHexahedronIjk<T, G> mesh) {
      // impl is assigned only here, so every override relies on this constructor having run with a
      // usable mesh.
      this.impl = new IjkDataExtractor<>(mesh);
   }

   @Override
   public List<MeXScalardSetI> extractScalarSet(MiScalardSetIjk scalars) {
      return this.impl.getScalarData(scalars);
   }

   @Override
   public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractStreamlines(MiVec3dSetI vectors, MiCellFilterIjk filter, double[]... seeds) {
      return this.impl.extractVectorLines(vectors, filter, seeds);
   }

   @Override
   public List<MeXScalardSetI> extractScalarSet(MiScalardSetI scalars) {
      return this.impl.extractScalarSets(scalars);
   }

   @Override
   public void setMinSpeed(double speed) {
      this.impl.setMinSpeed(speed);
   }

   @Override
   public void setMaxLength(double length) {
      this.impl.setMaxLength(length);
   }

   @Override
   public void setIntegrationMaxStepNumber(int count) {
      // The step cap is passed as an int, unlike the double limits above.
      this.impl.setIntegrationMaxStepNumber(count);
   }
}
