/*
 * Forwards binding, name and time stamp to a wrapped source set. Subclasses supply values through
 * getValue.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;

public abstract class DataSetAdapter<DataT, DataSet extends MiDataSetI> implements MiDataSetI {
    public DataSet source;
    public ValueHolder<DataT> buffer;

    public abstract DataT getValue(long idx);

    /**
     * Stores the value in the one shared buffer and returns that buffer, so it must be read before
     * the next fetch. The buffer must be assigned beforehand.
     */
    public ValueHolder<DataT> fetch(long idx) {
        this.buffer.setData(getValue(idx));
        return this.buffer;
    }

    @Override
    public DataBinding getBinding() {
        return this.source.getBinding();
    }

    @Override
    public String getName() {
        return this.source.getName();
    }

    @Override
    public long getTimeStamp() {
        return this.source.getTimeStamp();
    }
}
