/*
 * Presents an ExtractedVolumeMesh as an MiOutlineExtractUnstructured: each override forwards to
 * the delegate built from the volume mesh in the constructor, so cell ranges, the callback and
 * data-set extraction all act on that one delegate. Ranges added with addCellRange are passed on
 * as given, and clearCellRanges asks the delegate to drop them.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

public class OutlineExtractorAdapter2<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
   extends MiOutlineExtractUnstructured {
   @Override
   public MeXVec3dSetI extractVec3Set(MiVec3dSetI dataSet) {
      // Vector and scalar sets are mapped onto the extracted mesh by the delegate.
      return this.delegate.getVectorSet(dataSet);
   }

   @Override
   public MeXScalardSetI extractScalarSet(MiScalardSetI dataSet) {
      return this.delegate.getScalarSet(dataSet);
   }

   @Override
   public void clearCellRanges() {
      this.delegate.clearRanges();
   }

   @Override
   public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> getExtract() {
      // Returns the delegate's line mesh without taking a filter.
      return this.delegate.getLineMesh();
   }

   @Override
   public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(MiCellFilterI cellFilter) {
      // The filter is passed through unchanged; which cells it selects is decided by the delegate.
      return this.delegate.getFilteredLines(cellFilter);
   }

   @Override
   public void addCellRange(long begin, long end) {
      this.delegate.addRange(begin, end);
   }

   @Override
   public void setExtractorCallback(MiExtractorCallback callback) {
      this.delegate.setExtractorCallback(callback);
   }

   private ExtractedVolumeMesh<Cell, Topology, Geometry> delegate;

   public OutlineExtractorAdapter2(MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh) {
      this.delegate = new ExtractedVolumeMesh<>(mesh);
   }
}
