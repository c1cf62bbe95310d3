/*
 * Scalar data set over Ijk cell data with one flat index: get splits the index into i, j, k with
 * toIndices into counts, then reads the source there.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;

public class CellScalarWrapper extends CellDataSetView implements MiScalardSetI {
	public CellScalarWrapper(MiScalardSetIjk source, int countI, int countJ, int countK) {
		super(source, countI, countJ, countK);
	}

	@Override
	public double get(long index) {
		this.toIndices(index, counts);
		return ((MiScalardSetIjk) source).get(counts[0], counts[1], counts[2]);
	}
}
