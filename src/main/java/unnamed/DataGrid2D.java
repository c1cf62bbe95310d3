/*
 * Abstract data set on an i by j element grid, adding grid sizing and two-index writes to the
 * cached data set it extends.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;

/**
 * Data set on an ij, 2d-grid.
 */
public abstract class DataGrid2D<DataT> extends CachedDataSet<DataT> {
    
    public DataGrid2D() {
    }
    
    public DataGrid2D(String nameIn, DataBinding bindingIn) {
        super(nameIn, bindingIn);
    }
    
    public DataGrid2D(String nameIn, DataBinding bindingIn, long numElementsIn) {
        super(nameIn, bindingIn, numElementsIn);
    }

    public abstract long getSizeI();
    
    public abstract long getSizeJ();

    public abstract void resize(long sizeI, long sizeJ);
    
    public abstract void setValue(long iElementIndex, long jElementIndex, DataT value);

    /**
     * Appends the element count, e.g. 12 for a 3 by 4 grid.
     */
    @Override
    public void appendDescription(StringBuffer buffer) {
        buffer.append(getSizeI()*getSizeJ());
    }
}
