/*
 * Builds quadrilateral faces for hexahedral cells, giving each cell eight nodes of its own placed
 * by shrinkCoords at a scale, and records for each output node the input node it came from. After
 * setEndNode sizes the geometry and the id array, addCell and collectCoords write directly. After
 * reserveCells, appendCell fills growable buffers that trimCells flushes. applyDataSet then
 * carries data over: per-node values through the recorded input node ids, and every other binding
 * through the topology's input cell ids.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.ArrayList;

public class WeightedCellSink extends UnstructuredSurfaceMesh2 {
    private int nodeOffset;
    private ArrayList<Long> nodeIdBuffer;
    private ArrayList<Double> coordBuffer;
    private long[] cellNodeIds = null;
    /**
     * Scratch space for one cell's eight corners; each call reuses and overwrites it.
     */
    private final double[] cellCorners;

    @Override
    public void reserveCells(int cellCount) {
        super.reserveCells(cellCount);
        // cellCount counts faces, six per hexahedron, and is divided before multiplying: 60 gives
        // 80 nodes, and so does 62.
        int nodeCount = cellCount / 6 * 8;
        coordBuffer = new ArrayList<>(nodeCount * 3);
        nodeIdBuffer = new ArrayList<>(nodeCount);
        nodeOffset = 0;
    }

    public void collectCoords(HexahedronCell2 cell, int cellIndex, MiGeometryI source, double scale) {
        cell.shrinkCoords(source, scale, cellCorners);
        // Only points are written, at slots fixed by the cell index; this method adds no faces and
        // no node ids.
        int nodeIndex = cellIndex * 8;

        for (int i = 0; i < 24; i += 3) {
            geometry.setPoint(nodeIndex, cellCorners[i], cellCorners[i + 1], cellCorners[i + 2]);
            ++nodeIndex;
        }
    }

    public WeightedCellSink() {
        coordBuffer = null;
        nodeIdBuffer = null;
        cellCorners = new double[24];
        nodeOffset = -1;
    }

    public void addCell(HexahedronCell2 cell, MiGeometryI source, double scale) {
        long cellId = cell.getCellId();

        for (short face = 0; face < 6; ++face) {
            short[] faceNodes = cell.getLocalFaceNodes(face);
            topology.addCell(cellId, faceNodes[0] + nodeOffset, faceNodes[1] + nodeOffset, faceNodes[2] + nodeOffset, faceNodes[3] + nodeOffset);
        }

        cell.shrinkCoords(source, scale, cellCorners);

        for (int i = 0; i < 8; ++i) {
            int c = i * 3;
            geometry.addPoint(cellCorners[c], cellCorners[c + 1], cellCorners[c + 2]);
            // Needs the array from setEndNode; slot nodeOffset + i pairs this output node with its
            // input node id.
            cellNodeIds[nodeOffset + i] = cell.getNode(i);
        }

        nodeOffset += 8;
    }

    @Override
    public void setEndNode(int cellCount) {
        int nodeCount = cellCount / 6 * 8;
        super.setEndNode(cellCount);
        geometry.initialize(nodeCount);
        coordBuffer = null;
        nodeIdBuffer = null;
        cellNodeIds = new long[nodeCount];
        nodeOffset = 0;
    }

    @Override
    public void trimCells() {
        int c;
        // The buffers are non-null only after reserveCells, so the direct path skips both copies
        // and keeps the array from setEndNode.
        if (nodeIdBuffer != null) {
            cellNodeIds = new long[nodeIdBuffer.size()];

            for (int i = 0; i < cellNodeIds.length; ++i) {
                cellNodeIds[i] = nodeIdBuffer.get(i);
            }

            nodeIdBuffer = null;
        }

        if (coordBuffer != null) {
            int pointCount = coordBuffer.size() / 3;
            geometry.initialize(pointCount);

            for (int i = 0; i < pointCount; ++i) {
                c = i * 3;
                geometry.addPoint(coordBuffer.get(c), coordBuffer.get(c + 1), coordBuffer.get(c + 2));
            }

            coordBuffer = null;
        }

        // The end node id is the output node count, whichever path filled the mesh.
        topology.setEndNodeId(cellNodeIds.length);
        nodeOffset = -1;
    }

    @Override
    public void clearAll() {
        super.clearAll();
        cellNodeIds = null;
        coordBuffer = null;
        nodeIdBuffer = null;
        nodeOffset = -1;
    }

    public void appendCell(HexahedronCell2 cell, MiGeometryI source, double scale) {
        long cellId = cell.getCellId();

        for (short face = 0; face < 6; ++face) {
            short[] faceNodes = cell.getLocalFaceNodes(face);
            topology.addPendingCell(cellId, faceNodes[0] + nodeOffset, faceNodes[1] + nodeOffset, faceNodes[2] + nodeOffset, faceNodes[3] + nodeOffset);
        }

        cell.shrinkCoords(source, scale, cellCorners);

        for (int i = 0; i < 8; ++i) {
            int c = i * 3;
            coordBuffer.add(cellCorners[c]);
            coordBuffer.add(cellCorners[c + 1]);
            coordBuffer.add(cellCorners[c + 2]);
            // The buffers come from reserveCells; after setEndNode or clearAll they are null.
            nodeIdBuffer.add(cell.getNode(i));
        }

        nodeOffset += 8;
    }

    @Override
    public <DataT, DataSet extends MiDataSetI> void applyDataSet(DataSetAdapter<DataT, DataSet> source,
            SizedDataSet<DataT> target) {
        long count, i;
        if (source.getBinding() == DataBinding.PER_NODE) {
            // No ids, as after clearAll, yields an empty target. Otherwise, output node 9 copied
            // from input node 1234 gets the source value at 1234.
            count = cellNodeIds == null ? 0 : cellNodeIds.length;
            target.setSize(count);

            for (i = 0; i < count; ++i) {
                long nodeId = cellNodeIds[((int) i)];
                target.set(i, source.getValue(nodeId));
            }
        } else {
            count = topology.getNumCells();
            target.setSize(count);

            for (i = 0; i < count; ++i) {
                target.set(i, source.getValue(topology.getInputCellIdI(i)));
            }
        }
    }
}
