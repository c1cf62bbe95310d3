package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;

public class ScalarSetAdapter extends IjkDataSetWrapper {
	public ScalarSetAdapter(MiScalardSetIjk set) {
		dataSet = set;
		buffer = new DoubleAccumulator(0.0);
	}

	@Override
	public Object valueAt(int offset, int k, int j) {
		return getScalar(offset, k, j);
	}
	
	public Double getScalar(int offset, int k, int j) {
		return ((MiScalardSetIjk) dataSet).get(offset, k, j);
	}
}
