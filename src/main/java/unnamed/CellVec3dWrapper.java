/*
 * Presents an IJK vector set by flat index: get splits the index into (i, j, k) in the inherited
 * counts array, then reads the source at that cell.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

public class CellVec3dWrapper extends CellDataSetView implements MiVec3dSetI {
   public CellVec3dWrapper(MiVec3dSetIjk source, int countI, int countJ, int countK) {
      super(source, countI, countJ, countK);
   }

   @Override
   public double[] get(long index) {
      this.toIndices(index, counts);
      return ((MiVec3dSetIjk) source).get(counts[0], counts[1], counts[2]);
   }
}
