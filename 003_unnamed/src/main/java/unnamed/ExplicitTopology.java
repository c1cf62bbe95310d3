package unnamed;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;

/**
 * Stores five node ids per cell, so cell i starts at offset i * 5 in nodeIds.
 */
public class ExplicitTopology extends AbstractSurfaceTopology<MeXSurfaceCell> {

    @Override
    public int getNodesPerCell() {
        return 5;
    }

    public void addCell(int i, int... nodes) {
        if (nodeIds == null) {
            throw new UnsupportedOperationException();
        }

        // addCell appends, so cells must be added in index order with five nodes each for getCell
        // offsets to hold.
        nodeIds.ensureSize(i * 5);

        for (int node: nodes)
            nodeIds.add(node);
    }

    @Override
    public MeXSurfaceCell getCell(long i) {
        if (nodeIds == null) { return null; }

        return new QuadCell(nodeIds, (int)i * 5);

    }

}
