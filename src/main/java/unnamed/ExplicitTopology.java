/*
 * Stores surface cells as fixed five-entry node blocks in the inherited nodeList: addCell writes a
 * block at offset i*5, and getCell wraps that same offset in a QuadCell.
 */
package unnamed;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;

public class ExplicitTopology extends AbstractSurfaceTopology<MeXSurfaceCell> {

    @Override
    public int nodesPerCell() {
        return 5;
    }

    public void addCell(int i, int... nodes) {
        if (nodeList == null) {
            throw new UnsupportedOperationException();
        }

        nodeList.seek(i * 5);

        for (int node: nodes)
            nodeList.setDimensionCount(node);
    }

    @Override
    public MeXSurfaceCell getCell(long i) {
        if (nodeList == null) { return null; }

        return new QuadCell(nodeList, (int)i * 5);

    }

}
