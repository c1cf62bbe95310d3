/*
 * Carries the current cell filter and its type through the traversal state, replacing any value
 * set above. set stores the filter together with the filter's time stamp at that moment. A filter
 * whose stamp later changes therefore stops matching copies made by copyMatchInfo. getCellFilter
 * returns a fresh holder with the filter and its type, or null when the state has no element.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;

public class MoCellFilterElement extends SoReplacedElement {

    public MiCellFilter cellFilter = null;
    public MoMeshVizDataMapping.CellFilterType cellFilterType = MoMeshVizDataMapping.CellFilterType.UNDEFINED_CELL_FILTER;
    /**
     * -1 stands for no filter; otherwise it mirrors the filter's stamp as read when set was
     * called.
     */
    public long timeStamp = -1;

    @Override
    public boolean matches(SoElement elt) {
        try {
            MoCellFilterElement col = (MoCellFilterElement) elt;

            // Two null filters match whatever the other fields hold, and a null filter never
            // matches a non-null one.
            if (cellFilter == null) return col.cellFilter == null;

            return (super.matches(elt) && col.cellFilter != null && cellFilterType == col.cellFilterType && timeStamp == col.timeStamp);
        } catch (ClassCastException e) {
            return (false);
        }
    }

    @Override
    public SoElement copyMatchInfo() {
        // The filter object itself is shared with the copy; only the reference is copied.
        MoCellFilterElement element =
                (MoCellFilterElement) super.copyMatchInfo();

        element.cellFilter = cellFilter;
        element.timeStamp = timeStamp;
        element.cellFilterType = cellFilterType;

        return element;
    }

    // ----------------------------------------------------------------
    // Get access
    public static class CellFilter {
        public MiCellFilter cellFilter;
        public MoMeshVizDataMapping.CellFilterType cellFilterType;
    }

    static public CellFilter getCellFilter(SoState state) {
        MoCellFilterElement element = getConstElement(state, MoCellFilterElement.class);
        if (element == null) return null;

        CellFilter res = new CellFilter();
        res.cellFilter = element.cellFilter;
        res.cellFilterType = element.cellFilterType;
        return res;
    }

    // ----------------------------------------------------------------
    // Set functions

    static public void set(SoState state, SoNode node, MoMeshVizDataMapping.CellFilterType cellFilterType, MiCellFilter cellFilter) {
        MoCellFilterElement element = getElement(state, MoCellFilterElement.class, node);
        if (element == null) return;

        element.cellFilter = cellFilter;
        element.cellFilterType = cellFilterType;
        element.timeStamp = (cellFilter == null ? -1 : cellFilter.getTimeStamp());
    }
}
