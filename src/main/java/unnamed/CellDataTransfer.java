/*
 * Builds an unstructured line output from IJ input through a VertexMeshBuilder that acts as both
 * the geometry and the point store. Pending cells are added to the inherited topology from mapped
 * node keys. Per-cell data is copied by looking up each output cell's input cell id.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;

//class for cell-mapping from ij geometry
public class CellDataTransfer extends LineMesh
{
    @Override
    public <DataT, DataSet extends MiDataSetI> void extractData(DataSetAdapter<DataT, DataSet> source,
                                                                SizedDataSet<DataT> target)
    {
        // For each output cell i, the value is taken from the input cell recorded for it, so the
        // output size always equals the topology's cell count.
        assert(source.getBinding() == DataBinding.PER_CELL);
        long i = 0, count = topology.getNumCells();
        target.setSize(count);
        while(i < count) {
            target.set(i,source.getValue(topology.getInputCellIdI(i)));
            ++i;
        }
    }

    public <DataT,DataSet extends MiDataSetIj> void writeIjkValues(DelegatingDataSet<DataT,DataSet> values, SizedDataSet<DataT> target)
    {
        backing.copyData(values, target);
    }


    /**
     * Allocates the builder with j and the topology with i, and drops the cached node buffer.
     */
    public void setIndexPair(int i, int j)
    {
        backing.allocate(j);
        topology.allocate(i);
        cellNodes = null;
    }

    public void setGeometry(MiGeometryIj inputGeometry)
    {
        backing.loadCoords(inputGeometry);
    }

    public void applyGeometry(MiGeometryIj inputGeometry)
    {
        backing.setGeometry(inputGeometry);
    }

    public void setCoords(long[] indices, long cellIndex)
    {
        // Exactly four point indices are expected; only the first two mapped nodes become the
        // pending line cell.
        assert(indices.length == 4);
        backing.mapKeys(indices, cellNodes);
        topology.addPendingCell(cellIndex, cellNodes[0], cellNodes[1]);

    }

    public void setDimensions(int numCellsI, int numCellsJ, long numPointsIDx)
    {
        topology.addCell(numPointsIDx, numCellsI, numCellsJ);
    }

    public void setRange(long minIndex, long maxIndex)
    {
        backing.addPoint(minIndex, maxIndex);
    }

    public CellDataTransfer()
    {
        // geometry and backing are one object, so geometry queries see what the builder has
        // loaded.
        geometry = backing = new VertexMeshBuilder();
    }

    private VertexMeshBuilder backing;
}
