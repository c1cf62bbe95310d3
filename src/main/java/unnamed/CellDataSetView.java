/*
 * Presents an IJK data set as a flat data set of fixed size, forwarding its binding, name and
 * timestamp to the source. The size is computed once in the constructor from the layerSize
 * inherited from GridIndexMapper. Per-cell data uses nuCellsK layers, and any other binding uses
 * nuCellsK+1 node layers.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetIjk;

public class CellDataSetView extends GridIndexMapper implements MiDataSet
{
   /*--------------------------------------------------------------------------
    |  Overriden                                                   
    +-------------------------------------------------------------------------*/

   @Override
   public DataBinding getBinding()
   {
      return source.getBinding();
   }

   @Override
   public String getName()
   {
      return source.getName();
   }
   
   public long getSize()
   {
      return size;
   }

   /*--------------------------------------------------------------------------
    |  Members                                                   
    +-------------------------------------------------------------------------*/
   
   public MiDataSetIjk  source;
   /**
    * Fixed at construction, so it does not follow later changes to the source.
    */
   private long         size;
   public int           counts[];

   /*--------------------------------------------------------------------------
    |  Constructors                                                   
    +-------------------------------------------------------------------------*/

   public CellDataSetView(MiDataSetIjk source, int nuCellsI, int nuCellsJ, int nuCellsK)
   {
      // Whether the binding is per cell is passed to GridIndexMapper, which sets up the layerSize
      // used below.
      super(nuCellsI, nuCellsJ, source.getBinding() == DataBinding.PER_CELL);

      this.source = source;
      if (this.source.getBinding() == DataBinding.PER_CELL)
      {
         // For example, with a layerSize of 12 and nuCellsK of 4, the size is 48 here and 60 in
         // the other branch.
         this.size = layerSize * nuCellsK;
      }
      else // DataBinding.PER_NODE
      {
         // Every binding other than PER_CELL takes this branch, not only PER_NODE.
         this.size = layerSize * (nuCellsK + 1);
      }
      // Allocated with three entries; this class does not fill them.
      counts = new int[3];
   }

   @Override
   public long getTimeStamp()
   {
      return source.getTimeStamp();
   }
   

}
