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

    public abstract DataT valueAt(int K, int J, int I);

    @Override
    public StorageLayoutIJK getStorageLayout() { return dataSet.getStorageLayout(); }

    public ValueHolder<DataT> loadValue(int k, int j, int i) {
        buffer.setData(valueAt(k,j,i));
        return buffer;
    }

    public DataSet dataSet;
    public ValueHolder<DataT> buffer;
}
