/*
 * Holds a curvilinear line mesh whose points live in an owned CoordinateGeometry and whose cell
 * count comes from an owned CellCountingTopology, both exposed through the MeXLineMeshCurvilinear
 * getters. MeshDataStore holds the remaining state. clearAll empties that inherited state along
 * with both owned parts. toString prints the cell count, one row per point, and then the inherited
 * text.
 */
package unnamed;

import com.calnedor.meshvizxlm.internal.StringUtils;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

public class CurvilinearLineMesh
        extends MeshDataStore<MeXGeometryI>
        implements MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>
{

    public CoordinateGeometry geometry = new CoordinateGeometry();

    public CellCountingTopology topology = new CellCountingTopology();

    @Override
    public MeXGeometryI getGeometry() { return this.geometry; }

    @Override
    public String toString() {
        // Builds the text in this order: a line with the cell count, a header, one line per point
        // with its index and three formatted coordinates, and finally the base class text.
        StringBuffer text = new StringBuffer();
        long numCells = this.getTopology().getNumCells();
        text.append(MeshCellBuilder.decode("")).append(numCells).append('\n');
        text.append(CellIndexMap.decodeText(""));
        long size = this.getGeometry().getSize();

        // Goes through getGeometry for every point index from 0 to size minus one, and prints the
        // first three entries of each coordinate array.
        for(long index = 0L; index < size; ++index) {
            double[] coord = this.getGeometry().getCoord(index);
            text.append(index).append(MeshCellBuilder.decode("")).append(StringUtils.format(coord[0]));
            text.append(CellIndexMap.decodeText("")).append(StringUtils.format(coord[1]));
            text.append(MeshCellBuilder.decode("")).append(StringUtils.format(coord[2]));
            text.append('\n');
        }

        text.append(super.toString());
        return text.toString();
    }

    @Override
    public void clearAll() {
        // Clears the inherited data first, then empties the owned geometry and resets the topology
        // counter.
        super.clearAll();
        this.geometry.clear();
        this.topology.reset();
    }

    @Override
    public MeXTopologyI getTopology() { return this.topology; }

    /**
     * Counts points, not cells: it returns the size of the coordinate geometry.
     */
    public long getPointCount() {
        return geometry.getSize();
    }
}
