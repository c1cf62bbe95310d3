package unnamed;

import com.calnedor.meshvizxlm.mesh.CellStorageLayout;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;

// Hexahedron cell geometry whose corner coordinates are brought into the
// K_MIN_FIRST layout after each setup.

public class ReorderedHexGeometry extends CellIterator {
   // Reorder data to Min-K layout
   private double[] reorderedCoords = new double[24];

   private void reorder(MiGeometryHexahedronIjk geometry) {
      // If the storage layout happens to already be in the expected order, avoid the copy operation
      if (geometry.getCellStorageLayout() == CellStorageLayout.K_MIN_FIRST) {
         reorderedCoords = coords;  // Alias the coordinate array
      }
      else {
         // Other layouts are reordered through the node index table
         int iNode = 0;
         for (int i=0; i<8; ++i) {
            int j = nodeOrder[i] * 3;
            reorderedCoords[iNode++] = coords[j++];
            reorderedCoords[iNode++] = coords[j++];
            reorderedCoords[iNode++] = coords[j];
         }
      }
   }

   @Override
   public void loadCell(MiGeometryHexahedronIjk geometry, int i, int j, int k) {
      super.loadCell(geometry, i, j, k);
      reorder(geometry);
   }

   @Override
   public void loadCell(MiGeometryHexahedronIjk geometry, int[] index) {
      super.loadCell(geometry, index);
      reorder(geometry);
   }

   public boolean isPointInside(double[] point, double[] tolerance) {
      return HexahedronContainment.contains(point, reorderedCoords, tolerance);
   }
}
