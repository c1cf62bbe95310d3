package unnamed;

import java.util.ArrayList;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;

/**
 * Splits a cell that has no isosurface table of its own into tetrahedra and pyramids around its
 * centre. The centre, and the centre of each facet of more than four nodes, are added as nodes to
 * the facet table.
 */
public class FacetCache {
	private FacetTable table;
	private ArrayList<FlagCell> facets = new ArrayList<>();

	public void setSource(FacetTable table) {
		this.table = table;
	}

	public void clear() {
		facets.clear();
	}

	public ArrayList<FlagCell> getFacets() {
		return facets;
	}

	/**
	 * Facets accumulate across calls until clear() is called.
	 */
	public void setCell(MiVolumeCell cell) {
		// The centre's node id is the table size before the centre is added, so it must be read
		// before setCellCenter.
		long center = table.getSize();
		table.setCellCenter(cell, table.getBase());
		for (int f = 0; f < cell.getNumFacets(); f++) {
			long[] nodes = cell.getNodesIndexOfFacet(f, null);
			if (nodes.length == 3) {
				facets.add(new TetrahedronCell2(nodes, center));
			} else if (nodes.length == 4) {
				facets.add(new PyramidCell(nodes, center));
			} else {
				// Read before addFacet for the same reason: this size becomes the facet centre's
				// id.
				long facetCenter = table.getSize();
				table.addFacet(cell, f, table.getBase());
				// Each ring edge plus the facet centre and cell centre makes one tetrahedron, and
				// the last edge wraps to node 0. A six-node facet gives six.
				for (int n = 0; n < nodes.length; n++)
					facets.add(new TetrahedronCell2(nodes[n], nodes[(n + 1) % nodes.length], facetCenter, center));
			}
		}
	}
}
