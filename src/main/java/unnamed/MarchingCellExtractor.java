/*
 * Extracts an isosurface from explicit volume cells. extractIsosurface stores the builder,
 * per-node inside flags, filter and isovalue, then collects accepted cells whose nodes' inside
 * flags do not all agree. buildSurface asks each collected cell for a marching case and a
 * predefined isosurface topology. A cell without one is split through FacetCache:
 * interpolateFacets appends an averaged value for each new facet entry and records its nodes in
 * facetNodes, and then each facet is classified and triangulated. Edge pairs and cells reach the
 * SurfaceBuilder through emitTriangles, and changed records whether any cell had to be split.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarchingCellExtractor<Cell extends MiVolumeCell> {
    public MiGeometryI geometry;
    public MiVolumeTopologyExplicitI<Cell> topology;
    public List<Long> cellIds;
    private double isoValue;
    private boolean[] nodeInside;
    private MiCellFilterI cellFilter;
    private FacetTable facets;
    private FacetCache facetTable;
    private HashMap<Long, long[]> facetNodes;
    private SurfaceBuilder surfaceBuilder;
    private boolean changed;

    public boolean isChanged() {
        return changed;
    }

    public long[] getFacetNodes(long facetId) {
        return facetNodes.get(facetId);
    }

    // Emits the edge pairs of an isosurface topology; a single -1 closes a polygon,
    // two consecutive -1 end the list.
    private void emitTriangles(MiVolumeCell cell, MiVolumeCell isoA, MiVolumeCell isoB, long cellId, int[] topo) {
        if (topo == null) {
            return;
        }
        int numIsosurfNodes = 0;
        // Entries are read in pairs: a non -1 entry and the one after it form one edge, and i
        // skips the second. For example, {0,1,2,3,4,5,-1,-1} gives three pairs, one cell at the
        // first -1, and a stop at the second. The bound length - 1 keeps topo[i + 1] inside the
        // array.
        for (int i = 0; i < topo.length - 1; ++i) {
            if (topo[i] != -1) {
                long a0 = isoA.getNodeIndex(topo[i]);
                long a1 = isoA.getNodeIndex(topo[i + 1]);
                long b0 = isoB.getNodeIndex(topo[i]);
                long b1 = isoB.getNodeIndex(topo[i + 1]);
                surfaceBuilder.addNodePair(a0, a1, b0, b1);
                ++numIsosurfNodes;
                ++i;
            } else {
                // Only polygons with more than two edge pairs become a cell.
                if (numIsosurfNodes > 2) {
                    surfaceBuilder.addCell(cell, cellId);
                    numIsosurfNodes = 0;
                }
                if (topo[i + 1] == -1) {
                    break;
                }
            }
        }
    }

    private void buildSurface(ExtendedScalarSet values) {
        int[] isoSurfEdges = null;
        // nodeInside is indexed from the topology's first node id, so that id is passed to the
        // case lookup as the offset.
        long firstUngriddedNodeIndex = topology.getBeginNodeId();
        facetTable.clear();

        // for each cell in the cell list, create facets
        ArrayList<Boolean> facetNodeFlags = new ArrayList<Boolean>();
        changed = false;
        for (long cellId : cellIds) {
            MiVolumeCell mainCell = topology.getCell(cellId);
            int caseId = mainCell.getMarchingCaseId(nodeInside, firstUngriddedNodeIndex);
            isoSurfEdges = mainCell.getIsosurfTopology(caseId, isoSurfEdges);
            // marching cube variation
            if (isoSurfEdges == null) { // no predefined topology: split the cell into facets
                changed = true;
                // Facets added for this cell begin at this index in facets, and interpolateFacets
                // starts from there.
                long lastTriangle = facets.getSize();
                facetTable.setCell(mainCell);
                ArrayList<FlagCell> fcs = facetTable.getFacets();
                interpolateFacets(values, mainCell, lastTriangle);
                for (FlagCell facetCell : fcs) {
                    classifyNodes(facetCell, facetNodeFlags, values);
                    // For a facet the case id is the count of its true node flags from
                    // classifyNodes.
                    caseId = facetCell.countTrue(facetNodeFlags);
                    isoSurfEdges = facetCell.getIsosurfTopology(caseId, isoSurfEdges);
                    emitTriangles(facetCell, facetCell, facetCell, cellId, isoSurfEdges);
                }
                // Empties the facet list obtained from facetTable before the next cell.
                fcs.clear();
            } else {
                emitTriangles(mainCell, mainCell, mainCell, cellId, isoSurfEdges);
            }

        }
    }

    public void extractIsosurface(
            SurfaceBuilder builder,
            boolean[] inside,
            ExtendedScalarSet values,
            MiCellFilterI filter,
            double isovalue) {
        surfaceBuilder = builder;
        nodeInside = inside;
        cellFilter = filter;
        cellIds.clear();
        isoValue = isovalue;
        // Scans every cell id from 0 up to the topology's cell count.
        collectCrossingCells(0, topology.getNumCells());
        // build final surface
        buildSurface(values);
        // cellIds holds ids only during a call, since it is cleared both before and after.
        cellIds.clear();
    }

    private void classifyNodes(FlagCell facetCell, ArrayList<Boolean> facetNodeFlags, ExtendedScalarSet values) {
        facetNodeFlags.clear();
        for (int n = 0; n < facetCell.getNumNodes(); ++n) {
            // Node ids below the facet offset are mesh nodes, which use nodeInside shifted by the
            // first node id. Higher ids are facet nodes, which count as true when their
            // interpolated value is below isoValue.
            if (facetCell.getNodeIndex(n) < facets.getOffset())
                facetNodeFlags.add(nodeInside[(int) facetCell.getNodeIndex(n) - (int)topology.getBeginNodeId()]);
            else
                facetNodeFlags.add(values.get(facetCell.getNodeIndex(n)) < isoValue);
        }
    }

    // interpolate all facets, and store nodeids
    private void interpolateFacets(
            ExtendedScalarSet values,
            MiVolumeCell mainCell,
            long firstFacet) {
        double avg = 0;
        long facetIdx = firstFacet;
        while (facetIdx < facets.getSize()) {
            long[] nodes = null;
            // A facet matching the cell center averages all of the cell's nodes; any other facet
            // averages only its own nodes. For example, a quad facet with node values 1, 2, 3 and
            // 4 appends 2.5.
            if (facets.matchesCenter(facetIdx, mainCell)) {
                nodes = new long[mainCell.getNumNodes()];
                for (int n = 0; n < mainCell.getNumNodes(); ++n) {
                    nodes[n] = mainCell.getNodeIndex(n);
                    avg += values.get(nodes[n]);
                }
                avg /= mainCell.getNumNodes();
            } else {
                nodes = mainCell.getNodesIndexOfFacet(facets.findFacet(mainCell, facetIdx), nodes);
                for (int n = 0; n < nodes.length; ++n) {
                    avg += values.get(nodes[n]);
                }
                avg /= nodes.length;
            }
            facetNodes.put(facetIdx, nodes);
            values.append(avg);
            // avg must restart at zero for each facet, otherwise values would carry over into the
            // next average.
            avg = 0;
            ++facetIdx;
        }
    }

    public void collectCrossingCells(long first, long last) {
        long nodeOffset = topology.getBeginNodeId();
        MiCell cell;
        int nn;
        boolean firstSign;
        boolean inside;
        // last is exclusive.
        for (long ci = first; ci != last; ++ci) {
            if (cellFilter == null || cellFilter.acceptCell(ci)) {
                cell = topology.getCell(ci);
                nn = cell.getNumNodes();
                inside = false;
                // A cell crosses the surface when any node's flag differs from that of node 0. The
                // loop stops at the first difference, so each cell is added once.
                firstSign = nodeInside[(int) (cell.getNodeIndex(0) - nodeOffset)];
                for (int node = 1; node < nn && !inside; ++node) {
                    inside = firstSign != nodeInside[(int) (cell.getNodeIndex(node) - nodeOffset)];
                    if (inside) {
                        cellIds.add(Long.valueOf(ci));
                    }
                }
            }
        }
    }

    /**
     * The same table serves as both the reported geometry and the facet store read by FacetCache.
     */
    public MarchingCellExtractor(MiVolumeTopologyExplicitI<Cell> topo, FacetTable triangles) {
        this.topology = topo;
        this.geometry = triangles;
        nodeInside = null;
        cellFilter = null;
        surfaceBuilder = null;
        cellIds = new ArrayList<Long>();
        this.facets = triangles;
        facetTable = new FacetCache();
        facetTable.setSource(this.facets);
        facetNodes = new HashMap<Long, long[]>();
        changed = false;
    }
}
