package unnamed;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJ;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetIj;

/**
 * Delegates the data set properties to a source data set and returns type-specific values.
 */
public abstract class DelegatingDataSet<DataT, DataSet extends MiDataSetIj>
    implements MiDataSetIj
{

    // the actual data source
    public  DataSet dataSet;
    // holds the last computed value
    public ValueHolder<DataT> valueBuffer;

    /**
     * get the value for the given data at the i,j position
     * @param i row index
     * @param j column index
     * @return  the computed value
     */
    public abstract DataT computeValue(long i, long j);

    @Override
    public DataBinding getBinding() {
        // Binding, name, time stamp and layout all come from dataSet, so it must be set before any
        // of them are called.
        return dataSet.getBinding();
    }

    @Override
    public String getName() {
        return dataSet.getName();
    }

    /**
     * The value at the given index. The mapped data is a temporary object which will be altered by subsequent
     * calls to the same method.
     * @param i row index
     * @param j column index
     * @return the mapped value
     */
    public ValueHolder<DataT> valueAt(long i, long j) {
        // The shared buffer is overwritten, so callers must copy the value before calling again.
        valueBuffer.setData(computeValue(i, j));
        return valueBuffer;
    }

    /**
     * @return the time stamp of the source data set
     */
    @Override
    public long getTimeStamp() {
        return dataSet.getTimeStamp();
    }

    @Override
    public StorageLayoutIJ getStorageLayout() {
        return dataSet.getStorageLayout();
    }

}
