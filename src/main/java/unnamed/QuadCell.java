/*
 * Four-node surface cell whose node ids come from IndexedCellNodes. Its normal, area, containment
 * test and relative size are all computed by the library's polygon extract helpers, using this
 * cell and a geometry the caller passes in.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.cell.MxPolygonCellExtract;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;

public class QuadCell extends IndexedCellNodes implements MeXSurfaceCell {
   @Override
   public int getNumNodes() {
      return 4;
   }

   @Override
   public boolean isPointInsideCell( MiGeometryI geometry, double [] point, double [] cellCenter) {
      return MxPolygonCellExtract.isPointInsideCell( geometry, this, point, cellCenter);
   }
   
   @Override
   public SbVec3d getNormal( MiGeometryI geometry) {
      return MxPolygonCellExtract.getNormal( geometry, this);
   }
   
   @Override
   public double getArea( MiGeometryI geometry) {
      return MxPolygonCellExtract.getArea( geometry, this);
   }
   
   @Override
   public double getRelativeSize( MiGeometryI geometry)
   {
      // The relative size is the polygon's longest edge length.
      return MxPolygonCellExtract.getLongestEdgeLength( geometry, this);
   }

   public QuadCell( ExtentProvider extentProvider, int ndx) {
      // Both arguments go unchanged to the IndexedCellNodes constructor.
      super( extentProvider, ndx);
   }
   
   @Override
   public String toString()
   {
       // Prints the four node ids, with a separator from MeshCellBuilder.decode after each of the
       // first three. The whole is wrapped in strings returned by decryptString.
       StringBuffer buffer = new StringBuffer();
       buffer.append(StampedBase.decryptString(""));
       for(int i=0; i<3; i++)
       {
           buffer.append(getNodeIndex(i));
           buffer.append(MeshCellBuilder.decode(""));
       }
       buffer.append(getNodeIndex(3));
       buffer.append(StampedBase.decryptString(""));
       return buffer.toString();
   }
}
