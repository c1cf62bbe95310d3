/*
 * Lets an IJK cell filter answer flat-index queries: acceptCell splits the index into (i, j, k)
 * and asks the wrapped filter.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;

public class IjkCellFilterAdapter extends GridIndexMapper implements MiCellFilterI {
   private MiCellFilterIjk ijkFilter;
   private int[] ijkBuffer;

   @Override
   public long getTimeStamp() {
      // Forwards the wrapped filter's stamp, so its changes show through the adapter.
      return ijkFilter.getTimeStamp();
   }

   public IjkCellFilterAdapter(MiCellFilterIjk filter, int countI, int countIJ) {
      super(countI, countIJ);
      this.ijkFilter = filter;
      this.ijkBuffer = new int[3];
   }

   @Override
   public boolean acceptCell(long index) {
      this.toIndices(index, ijkBuffer);
      return ijkFilter.acceptCell(ijkBuffer[0], ijkBuffer[1], ijkBuffer[2]);
   }
}
