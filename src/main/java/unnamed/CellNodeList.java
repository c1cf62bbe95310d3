package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;

import java.util.ArrayList;
import java.util.List;

/**
 * An indexed cell with its node indices.
 */
public class CellNodeList extends IndexedCellBase {
    public List<Long> nodes;
    public MiVolumeCell cell;

    public CellNodeList(MiVolumeCell cell, long cellNum){
        super(cellNum);
        this.cell = cell;
        nodes = new ArrayList<Long>();
    }

    @Override
    public long getNodeIndex(int nodeNum) {
        return nodes.get(nodeNum);
    }

    public MiVolumeCell getCell() {
        return cell;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(CoordinateCollector.decodeString(""));
        int nbNodes = nodes.size();
        for (int i = 0; i < nbNodes - 1; i++) {
            sb.append(nodes.get(i)).append(CellRegistry.decodeText(""));
        }
        sb.append(nodes.get(nbNodes - 1)).append(CoordinateCollector.decodeString(""));
        return sb.toString();
    }

    /**
     * Build an indexed cell with a global cell number and initial node numbers
     * @param cellNum       The global cell number
     * @param cellNodeNum   The cell node numbers
     */
    public CellNodeList(MiVolumeCell cell, long cellNum, List<Long> cellNodeNum) {
        super(cellNum);
        this.cell = cell;
        this.nodes = new ArrayList<Long>(cellNodeNum);
    }

    @Override
    public int getNumNodes(){
        return nodes.size();
    }
}
