/*
 * Base for IJK data views that forward binding, name, time stamp and layout to a wrapped set.
 * Values come from the subclass's valueAt. Both dataSet and buffer must be set before use.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetIjk;

public abstract class IjkDataSetWrapper<DataT,DataSet extends MiDataSetIjk> implements MiDataSetIjk
{
    public IjkDataSetWrapper()
    {
    }

    @Override
    public DataBinding getBinding() { return dataSet.getBinding(); }

    @Override
    public String getName() { return dataSet.getName(); }

    @Override
    public long getTimeStamp() { return dataSet.getTimeStamp(); }

    public abstract DataT valueAt(int i, int j, int k);

    @Override
    public StorageLayoutIJK getStorageLayout() { return dataSet.getStorageLayout(); }

    public ValueHolder<DataT> loadValue(int i, int j, int k) {
        // The same holder is returned on every call, so each call overwrites the value of the
        // previous one.
        buffer.setData(valueAt(i,j,k));
        return buffer;
    }

    public DataSet dataSet;
    public ValueHolder<DataT> buffer;
}
