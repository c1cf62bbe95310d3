/*
 * Holds one query point and the cell found for it, with a cellId of -1 meaning no cell.
 * moveLocation and locate first retry a given or current cell with the exact inside test, which
 * also fills cellCoordBuffer with the weights that computeWeights later copies out. Only when that
 * test fails do they fall back to a wider search. The buffer starts with 27 slots and grows to the
 * node count of the tested cell.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;

public abstract class CellPointProbe<Cell extends MiCell, Topology extends MiTopologyExplicitI<Cell>, Geometry extends MiGeometryI> extends MiPointProbeUnstructured {

    public double[] location;

    public double[] cellCoordBuffer;

    public MiMeshUnstructuredI<Cell, Topology, Geometry> mesh;

    public long cellId;

    /**
     * Keeps the caller's array itself, so later changes to that array move the stored location.
     */
    public void storeLocation(double[] point) {
        this.location = point;
    }

    @Override
    public void computeWeights(double[] weights) {
        // Copies weights.length values, so weights must be no longer than cellCoordBuffer.
        for (int i = 0; i < weights.length; i++) {
            weights[i] = this.cellCoordBuffer[i];
        }
    }

    @Override
    public double[] getCoord() {
        return this.location;
    }

    @Override
    public long getCellId() {
        return this.cellId;
    }

    public <DataT, DataSet extends MiDataSetI> DataT sampleData(DataSetAdapter<DataT, DataSet> dataSetAdapter) {
        return super.interpolateData(dataSetAdapter);
    }

    public boolean isInCurrentCell() {
        assert this.cellId != -1;
        int numNodes = getCell2().getNumNodes();
        if (this.cellCoordBuffer.length < numNodes) {
            this.cellCoordBuffer = new double[numNodes];
        }
        return getCell2().isPointInsideCell(this.mesh.getGeometry(), this.location, this.cellCoordBuffer);
    }

    @Override
    public boolean isFound() {
        return this.cellId != -1;
    }

    public void setCellId(long id) {
        this.cellId = id;
    }

    public CellPointProbe(MiMeshUnstructuredI<Cell, Topology, Geometry> inputMesh) {
        this.mesh = inputMesh;
        this.cellId = -1;
        this.cellCoordBuffer = new double[27];
    }

    @Override
    public boolean moveLocation(double[] point, long startCellId, MiCellFilterI cellFilter) {
        storeLocation(point);
        // The start cell is tried only when one is given and any filter accepts it. A dead start
        // cell is still stored in cellId but skips the inside test, and setLocation is then
        // called.
        if (startCellId != -1 && (cellFilter == null || cellFilter.acceptCell(startCellId))) {
            setCellId(startCellId);
            MiTopologyI topology = this.mesh.getTopology();
            if (!(topology.hasDeadCells() && topology.isDead(startCellId))) {
                if (isInCurrentCell()) {
                    return true;
                }
            }
        }
        return setLocation(point, cellFilter);
    }

    public double[] sampleVec3(MiVec3dSetI vec3Set, double[] values) {
        return super.getValueInto(vec3Set, values);
    }

    /**
     * Tries the current cell when the filter accepts it, then a linear scan of all cells; on
     * failure cellId is reset to -1.
     */
    public boolean locate(double[] point, MiCellFilterI cellFilter) {
        storeLocation(point);
        if (this.cellId != -1 && (cellFilter == null || cellFilter.acceptCell(this.cellId)) && isInCurrentCell()) {
            return true;
        }
        // Cells are tested in id order, so the lowest accepted id that contains the point wins.
        // Each candidate is stored in cellId before the test because isInCurrentCell reads it.
        long numCells = this.mesh.getTopology().getNumCells();
        for (long id = 0; id < numCells; id++) {
            if (cellFilter == null || cellFilter.acceptCell(id)) {
                setCellId(id);
                if (isInCurrentCell()) {
                    return true;
                }
            }
        }
        setCellId(-1);
        return false;
    }
}
