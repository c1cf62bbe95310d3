/*
 * Builds line cells from pairs of points and copies per-cell values onto them. Each setBounds or
 * setBoundsPair call indexes two points through the shared vertex indexer and adds one pending
 * cell to the topology. extractData then sizes the sink to the topology's cell count and fills it
 * through the input-cell mapping.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;

public class CellDataExtractor extends LineMesh {
   private VertexIndexer cellStore;

   public CellDataExtractor() {
      // One object serves as both the mesh geometry and the indexer, so the points indexed here
      // are the coordinates the mesh exposes.
      geometry = cellStore = new VertexIndexer();
   }
   
   public void setBounds(double [] bounds, long numCells) {
       assert bounds.length == 6;
       cellStore.indexCoords(bounds, cellNodes);
       topology.addPendingCell(numCells, cellNodes[0], cellNodes[1]);
   }

   public void setBoundsPair( Vector3d lower, Vector3d upper, long numCells) {
       cellStore.indexKeys( cellNodes, new Vector3d[]{lower, upper});
       topology.addPendingCell(numCells, cellNodes[0], cellNodes[1]);
   }

   @Override
   public <DataT, DataSet extends MiDataSetI>
          void extractData(DataSetAdapter<DataT, DataSet> source, SizedDataSet<DataT> sink)
   {
      assert source.getBinding() == DataBinding.PER_CELL;
      long nCells = topology.getNumCells();
      sink.setSize(nCells);
      for (long i = 0; i < nCells; i++) {
         // Output cell i takes the value of the input cell it came from, so the sink follows the
         // topology's cell order.
         sink.set(i, source.getValue(topology.getInputCellIdI(i)));
      }
   }
}
