/*
 * Indexes the cells of an unstructured mesh in an octree, by bounding box, so that a point can be
 * matched to the cell that contains it. refresh rebuilds the index only when the topology or
 * geometry stamps have changed, and locatePoint calls it before every query. insertCell picks a
 * starting node and insertIntoNode appends the cell to leaf lists. When a leaf holds more than
 * maxCells ids, flushNode splits it by pushing those ids into the eight children through
 * fillChildren, which recurses as the children overflow.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

public class CellPointLocator<Cell extends MiCell, Topology extends MiTopologyExplicitI<Cell>, Geometry extends MiGeometryI> extends OctreeCellIndex {

    private MiMeshUnstructuredI<Cell, Topology, Geometry> mesh;

    private CellAccessorHolder<Cell, Topology, Geometry> cellIndex;

    private void scanCell(long cellId, int[] location) {
        insertCell(cellId, location);
    }

    /**
     * Dead cells are checked and skipped only when the topology reports that it has some, which
     * saves the per-cell check otherwise. location is reused as the two-slot output of locate for
     * every cell.
     */
    @Override
    public void insertCells() {
        MiTopologyExplicitI topology = this.mesh.getTopology();
        long numCells = topology.getNumCells();
        int[] location = new int[2];
        if (topology.hasDeadCells()) {
            for (long cellId = 0; cellId < numCells; cellId++) {
                if (!topology.isDead(cellId)) {
                    scanCell(cellId, location);
                }
            }
            return;
        }
        for (long cellId = 0; cellId < numCells; cellId++) {
            scanCell(cellId, location);
        }
    }

    public CellPointLocator(MiMeshUnstructuredI<Cell, Topology, Geometry> inputMesh) {
        this.mesh = inputMesh;
        this.cellIndex = new CellAccessorHolder<>(inputMesh, this.useCache);
        refresh();
    }

    // Rebuilds the octree when the mesh topology or geometry has changed.
    public void refresh() {
        if (this.meshStamps.isChanged(this.mesh.getTopology(), this.mesh.getGeometry())) {
            this.cellIndex.refreshSource();
            // The box of all mesh coordinates defines the octree root, and it is taken after the
            // accessor source has been refreshed.
            BoundingBox2 boundingBox = CoordinateCollector.collectCoordinates(this.mesh);
            init(boundingBox);
            this.meshStamps.updateStamps(this.mesh.getTopology(), this.mesh.getGeometry());
        }
    }

    /**
     * Child slots start at childIndex(node) and are consecutive, and child bounds are built on
     * first use. A cell goes into every child its box intersects, so one id can sit in several
     * leaves.
     */
    private void fillChildren(long cellId, ShortBounds cellBox, int node, int level) {
        ShortBounds parentBox = this.cells[node];
        int childNode = childIndex(node);
        int childLevel = level + 1;
        int sideCount = cellsPerSide(childLevel);
        int childCount = 8;
        for (int octant = 0; octant < 8; octant++) {
            ShortBounds childBox = this.cells[childNode];
            if (childBox == null) {
                childBox = childCell(octant, sideCount, parentBox);
                this.cells[childNode] = childBox;
            }
            if (cellBox.intersects(childBox)) {
                insertIntoNode(cellId, cellBox, childNode, childLevel);
            }
            childNode++;
        }
    }

    /**
     * Returns the weights array it filled, which is a new, larger array when the given one is
     * shorter than a candidate's node count, so callers must use the return value. cellIdOut[0]
     * gets the first candidate that contains the point, or -1 if none does.
     */
    public double[] locatePoint(double[] point, double[] weights, MiCellFilterI cellFilter, long[] cellIdOut) {
        refresh();
        LongList2 candidates = (LongList2) findCell(point);
        if (candidates == null) {
            cellIdOut[0] = -1;
            return weights;
        }
        MiTopologyExplicitI topology = this.mesh.getTopology();
        MiGeometryI geometry = this.mesh.getGeometry();
        int length = candidates.getLength();
        if (cellFilter == null) {
            for (int i = 0; i < length; i++) {
                long cellId = candidates.get(i);
                MiCell cell = topology.getCell(cellId);
                int numNodes = cell.getNumNodes();
                if (weights.length < numNodes) {
                    weights = new double[numNodes];
                }
                // Without a filter, the accessor's box test screens each candidate before the
                // exact test; with a filter, the filter takes the place of that box test.
                if (this.cellIndex.getAccessor().isInside(point, cellId) && cell.isPointInsideCell(geometry, point, weights)) {
                    cellIdOut[0] = cellId;
                    return weights;
                }
            }
        } else {
            for (int i = 0; i < length; i++) {
                long cellId = candidates.get(i);
                MiCell cell = topology.getCell(cellId);
                int numNodes = cell.getNumNodes();
                if (weights.length < numNodes) {
                    weights = new double[numNodes];
                }
                if (cellFilter.acceptCell(cellId) && cell.isPointInsideCell(geometry, point, weights)) {
                    cellIdOut[0] = cellId;
                    return weights;
                }
            }
        }
        cellIdOut[0] = -1;
        return weights;
    }

    private void flushNode(int node, int level) {
        LongList2 nodeCells = (LongList2) this.nodes[node];
        int length = nodeCells.getLength();
        for (int i = 0; i < length; i++) {
            long cellId = nodeCells.get(i);
            fillChildren(cellId, cellOf(this.cellIndex.getAccessor().getCell(cellId)), node, level);
        }
        // Inner nodes hold no list, which insertIntoNode asserts.
        this.isLeaf[node] = false;
        this.nodes[node] = null;
    }

    private void insertCell(long cellId, int[] output) {
        BoundingBox2 boundingBox = this.cellIndex.getAccessor().getCell(cellId);
        locate(boundingBox, output);
        int level = output[0];
        int nodeIndex = output[1];
        int parentIndex = parentIndex(nodeIndex);

        // Climbs while the node lies below the deepest level built so far or its parent is still a
        // leaf, so the cell lands on a node that already exists.
        while (level > this.currentLevel || (nodeIndex > 0 && this.isLeaf[parentIndex])) {
            nodeIndex = parentIndex;
            parentIndex = parentIndex(parentIndex);
            level--;
        }

        ShortBounds cellBounds = cellOf(boundingBox);
        insertIntoNode(cellId, cellBounds, nodeIndex, level);
    }

    private void insertIntoNode(long cellId, ShortBounds cellBox, int node, int level) {
        LongList2 nodeCells = (LongList2) this.nodes[node];
        if (this.isLeaf[node]) {
            if (nodeCells == null) {
                // A capacity of maxCells + 1 leaves room for the id that triggers a split.
                nodeCells = new LongList2(this.maxCells + 1);
                this.nodes[node] = nodeCells;
            }
            nodeCells.add(cellId);
            // A leaf splits only above maxLevel. For example, with maxCells 8 the ninth id
            // triggers flushNode, after the next level is allocated if this leaf is at
            // currentLevel.
            if (nodeCells.getLength() > this.maxCells && level != this.maxLevel) {
                if (level == this.currentLevel) {
                    ensureLevel(level + 1);
                }
                flushNode(node, level);
                return;
            }
            return;
        }
        assert nodeCells == null;
        fillChildren(cellId, cellBox, node, level);
    }
}
