package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

public class NodeScalarAverager {
   // Averages per-cell scalar values onto the nodes of the cells
   public static <T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> MiScalardSetI averageToNodes(
         MiVolumeMeshHexahedronIjk<T, G> mesh, MiScalardSetIjk scalars)
   {
      MiHexahedronTopologyExplicitIjk topology = mesh.getTopology();
      
      boolean hasDeadCells = topology.hasDeadCells();

      int topoNumI = topology.getNumCellsI();
      int topoNumJ = topology.getNumCellsJ();
      int topoNumK = topology.getNumCellsK();
      int totalGeomNodes = topoNumI * topoNumJ * topoNumK * 8;

      // Expand resulting data set such that every node has a unique entry
      DoubleScalarSet cellData = new DoubleScalarSet(scalars.getName(), DataBinding.PER_NODE, totalGeomNodes);
      long[] nodeIndexes = new long[8];
      int valueCount[] = new int[totalGeomNodes];
      
      // Loop through live cells and add their values to their nodes in the data set.
      // Count the number of cells each node participates in for later use in average
      for (int i=0; i< topoNumI; ++i) {
         for (int j=0; j< topoNumJ; ++j) {
            for (int k=0; k< topoNumK; ++k) {
               if (!hasDeadCells || !topology.isDead(i, j, k)) {
                  topology.getCellNodeIndices(i, j, k, nodeIndexes);
                  double val = scalars.get(i, j, k);
                  for (int m=0; m < 8; ++m) {
                     int index = (int)nodeIndexes[m];
                     cellData.setWeighted(index, val, 1.0);
                     valueCount[index]++;
                  }
               }
            }
         }
      }
      
      for (int i=0; i<totalGeomNodes; i++) {
         if (valueCount[i] > 0) {
            double val = cellData.get(i);
            cellData.setValue(i, val / valueCount[i]);
         }
      }

    return cellData;
   }
}
