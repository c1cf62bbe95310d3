/*
 * Wraps an ijk scalar set so each value can be read through the generic valueAt, boxed as a
 * Double, with the buffer starting from 0.0.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;

public class ScalarSetAdapter extends IjkDataSetWrapper {
	public ScalarSetAdapter(MiScalardSetIjk set) {
		dataSet = set;
		buffer = new DoubleAccumulator(0.0);
	}

	@Override
	public Object valueAt(int i, int j, int k) {
		return getScalar(i, j, k);
	}
	
	public Double getScalar(int i, int j, int k) {
		return ((MiScalardSetIjk) dataSet).get(i, j, k);
	}
}
