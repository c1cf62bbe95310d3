/*
 * Abstract base for cached data sets whose values subclasses store and clear by an offset and j, k
 * indices, with three getSize methods giving the extent.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;

public abstract class DataSetBase<DataT> extends CachedDataSet<DataT> {
	public abstract void setAt(int offset, int k, int j, DataT value);

	public abstract int getSizeK();

	public abstract int getSizeI();

	public abstract int getSizeJ();

	public abstract void clearAt(int offset, int k, int j);

	public DataSetBase() {
	}

	@Override
	public void appendDescription(StringBuffer description) {
		// Appends the total element count, e.g. sizes 2, 3 and 4 append 24; the product is
		// computed in int.
		description.append(getSizeI() * getSizeJ() * getSizeK());
	}

	public DataSetBase(String name, DataBinding binding) {
		super(name, binding);
	}

	public DataSetBase(String name, DataBinding binding, long dataStamp) {
		super(name, binding, dataStamp);
	}
}
