package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;

import java.util.ArrayList;

/**
 * The cell center geometry provides the position of the cell center. It can optionally add other nodes centered at facet centers.
 *
 *
 */
public class CellCenterGeometry2 extends ExplicitGeometry implements MeXGeometryI {
    public ArrayList<Integer> facetIndices;

    /**
     * Resets the geometry to an empty state.
     */
    @Override
    public void clear() {
        if (facetIndices != null)
            facetIndices.clear();

        super.clear();
    }

    public void addFacet(MiVolumeCell extraVertexCell, int extraVertexFacetIx, MiGeometryI wrapped) {
        if (facetIndices == null)
            facetIndices = new ArrayList<Integer>();
        padFacets(points.size());
        facetIndices.add(extraVertexFacetIx);
        super.addNodeId(-1);
        super.addCoord(extraVertexCell.getFacetCenter(extraVertexFacetIx, wrapped));
    }

    private void padFacets(int n) {
        for (int i = facetIndices.size(); i < n; i++)
            facetIndices.add(null);
        touch();
    }

    public void setCellCenter(MiCell cell, MiGeometryI wrapped) {
        super.addNodeId(-1);
        super.addCoord(cell.getCenter(wrapped));
    }
}
