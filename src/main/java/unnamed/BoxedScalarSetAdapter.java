/*
 * Adapts a double scalar set to the generic data-set adapter, reading each value from the source
 * and returning it boxed.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;

public class BoxedScalarSetAdapter extends DataSetAdapter<Double, MiScalardSetI> {

	public BoxedScalarSetAdapter(MiScalardSetI dataset) {
		source = dataset;
		buffer = new DoubleAccumulator(0.0D);
	}

	@Override
	public Double getValue(long i) {
		return getBoxed(i);
	}

	public Double getBoxed(long i) {
		return source.get(i);
	}
}
