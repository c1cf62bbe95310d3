/*
 * Abstract data set with a binding, whose subclasses supply the storage: size queries and changes,
 * plain writes and weighted writes. Its description appends only the current size.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;

public abstract class SizedDataSet<DataT> extends CachedDataSet<DataT> {

    public abstract void setSize(long size);

    public SizedDataSet(String memberName, DataBinding binding) {
        super(memberName, binding);
    }

    public SizedDataSet(String memberName, DataBinding binding, long size) {
        super(memberName, binding, size);
    }

    public abstract long getSize();

    public abstract void set(long index, DataT value);

    public SizedDataSet() {
        super();
    }
    
    public abstract void setWeighted(long index, DataT value, double weight);
    
    @Override
    public void appendDescription(StringBuffer sb) {
        sb.append(getSize());
    }

}
