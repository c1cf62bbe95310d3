/*
 * Computes values at the current point of a hexahedral IJK cell as a weighted sum of that cell's
 * eight node values, using the eight weights held in values. The current cell index and hasCell
 * come from IjkCellCursor. Each method first fetches the cell's node indices into the reused
 * cellNodeIndices buffer and then sums. The scalar and vector methods accept only per-node data,
 * throw otherwise, and return 0 or null when no cell is current; the generic interpolate checks
 * neither.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

public class HexCellInterpolator<T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI>
    extends IjkCellCursor<T> {
    /**
     * Refilled by every interpolation call, so concurrent calls on one instance would overwrite
     * each other's node indices.
     */
    private long[] cellNodeIndices;
    
    private MiVolumeMeshHexahedronIjk<T, G> volumeMesh;
    
    /**
     * Interpolates nodal values of the given data set.
     * @param dataSet adapter of the data set defined on topology and geometry of this cell
     * @return data interpolated at the current point
     */
    public <DataT, DataSet extends MiDataSetI> DataT interpolate(
        DataSetAdapter<DataT, DataSet> dataSet) {
        volumeMesh.getTopology().getCellNodeIndices(
            cellIndex[0], cellIndex[1], cellIndex[2], cellNodeIndices);
        // The holder fetched for node 0 is seeded with weight 0, and each of the remaining seven
        // nodes is then added through setValueScaled with its own weight.
        ValueHolder value = dataSet.fetch(cellNodeIndices[0]);
        value.setScalar(values[0]);
        for(int i = 1; i < 8; i++) {
            value.setValueScaled(dataSet.getValue(cellNodeIndices[i]), values[i]);
        }
        // Unchecked cast: the holder's value must really be of type DataT, or the failure surfaces
        // at the caller.
        return (DataT) value.getValue();
    }
    
    public double[] interpolateVector(MiVec3dSetI vectorField, double[] result) {
        if(vectorField.getBinding() == DataBinding.PER_NODE) {
            if(hasCell()) {
                volumeMesh.getTopology().getCellNodeIndices(
                    cellIndex[0], cellIndex[1], cellIndex[2], cellNodeIndices);
                // A caller-supplied array is zeroed and reused so repeated queries allocate
                // nothing; only a null result gets a new array.
                if(result == null) {
                    result = new double[] {0, 0, 0};
                }
                else {
                    result[0] = 0;
                    result[1] = 0;
                    result[2] = 0;
                }
                // For example, with all eight weights at 0.125 the result is the plain average of
                // the eight node vectors.
                for(int i = 0; i < 8; i++) {
                    double[] value = vectorField.get(cellNodeIndices[i]);
                    result[0] += values[i] * value[0];
                    result[1] += values[i] * value[1];
                    result[2] += values[i] * value[2];
                }
                return result;
            }
            // No current cell gives null, and any passed-in result array is left untouched.
            return null;
        }
        throw new UnsupportedOperationException(ErrorText.decode(""));
    }

    public HexCellInterpolator(MiVolumeMeshHexahedronIjk<T, G> volumeMesh) {
        super(volumeMesh);
        valueCache = new HexCellLocator<>(volumeMesh);
        values = new double[8];
        this.volumeMesh = volumeMesh;
        cellNodeIndices = new long[8];
    }

    /**
     * Interpolates nodal values of the given data set.
     * @param dataSet scalar data set defined on topology and geometry of this cell
     * @return data interpolated at the current point; 0 if not in a cell
     */
    public double interpolateScalar(MiScalardSetI dataSet) {
        if(dataSet.getBinding() == DataBinding.PER_NODE) {
            if(hasCell()) {
                volumeMesh.getTopology().getCellNodeIndices(
                    cellIndex[0], cellIndex[1], cellIndex[2], cellNodeIndices);
                double value = 0;
                for(int i = 0; i < 8; i++) {
                    value += values[i] * dataSet.get(cellNodeIndices[i]);
                }
                return value;
            }
            // Returning 0 here cannot be told apart from an interpolated value that is really
            // zero.
            return 0;
        }
        throw new UnsupportedOperationException(FormatText.decode(""));
    }
    
    /**
     * Always allocates a new result array.
     */
    public double[] interpolateVector(MiVec3dSetI vectorField) {
        return interpolateVector(vectorField, null);
    }

}
