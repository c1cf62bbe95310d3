/*
 * Collects surface cells from several sources into one explicit surface topology: facets of volume
 * cells, or references to cells of another surface topology. Each added cell widens the end node
 * id so it covers the highest node index seen. reset empties the list and renews the time stamp,
 * so readers that compare stamps treat the content as new.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

import java.util.ArrayList;
import java.util.List;

public class CellList extends TimeStampedSurfaceTopology<IndexedCellBase> {
    /**
     * The stamp is updated before clearing, so a refill after reset carries a new stamp.
     */
    public void reset() {
        super.updateTimeStamp();
        cells.clear();
        curId = 0;
    }

    @Override
    public long getNumCells() {
        return cells.size();
    }

    @Override
    public IndexedCellBase getCell(long cellId) {
        // The cell id is narrowed to int, so ids must lie in 0 to size-1 of the list.
        return cells.get((int)cellId);
    }

    @Override
    public long getInputCellIdI(long cellId) {
        // Returns the input cell index recorded by the stored cell, not its position in this list.
        return getCell(cellId).getCellIndex();
    }


    /**
     * Adds one cell per facet, and all of them carry the same input cellId. A pyramid with five
     * facets adds five entries.
     */
    public void addVolumeFacets(MiVolumeCell cell, long cellId) {
        int numFacets = cell.getNumFacets();
        for(int i = 0 ; i < numFacets; i++) {
            addCell(new VolumeFacetCell(cell, cellId, i));
        }
    }

    public <Cell extends MiSurfaceCell> void addSurfaceCells(MiSurfaceTopologyExplicitI<Cell> toporie, long cellId) {
        addCell(new SurfaceCellRef<Cell>(toporie, cellId));

    }

    // Adds a cell, keeping the end node id one past its highest node index.
    private void addCell(IndexedCellBase cell) {
        cells.add(cell);
        for (int n = 0; n < cell.getNumNodes(); n++)
            curId = Math.max(curId, cell.getNodeIndex(n) + 1);
    }

    @Override
    public long getEndNodeId() {
        // Holds one past the largest node index over all cells since the last reset, and 0 when
        // empty. Cells with nodes {3,7} and {2,9} give 10.
        return curId;
    }

    private List<IndexedCellBase> cells = new ArrayList<IndexedCellBase>();
    private long curId = 0;
}
