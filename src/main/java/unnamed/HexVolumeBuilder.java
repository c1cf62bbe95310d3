/*
 * Turns hexahedral cells from a CellIterator into quadrilateral faces, with eight separate nodes
 * per cell, after the iterator scales them. Both reserveCells and setEndNode start an empty
 * coordinate list. addCell and appendCell append eight points and six faces per cell to that list,
 * and trimCells copies the list into the geometry. setCellCoords instead writes faces and points
 * straight into slots fixed by the cell index.
 */
package unnamed;

import java.util.ArrayList;

public class HexVolumeBuilder extends AbstractCellProbe {
    private ArrayList<Double> coordBuffer = null;
    /**
     * Number of the first node of the next appended cell; it is -1 outside a build.
     */
    private int nodeCursor = -1;

    @Override
    public void reserveCells(int cellCount) {
        super.reserveCells(cellCount);
        coordBuffer = new ArrayList<>(cellCount * 4 * 3);
        nodeCursor = 0;
    }

    @Override
    public void setEndNode(int cellCount) {
        super.setEndNode(cellCount);
        coordBuffer = new ArrayList<>(cellCount * 4 * 3);
        nodeCursor = 0;
    }

    @Override
    public void addCell(CellIterator iterator, double scale) {
        iterator.scale(scale);
        appendCoords8(iterator.getCoords());
        long cellId = iterator.getCellId();

        // Local face node numbers 0 to 7 are shifted onto the nodes this cell just appended: with
        // nodeCursor 16, local node 5 becomes node 21.
        for (byte face = 0; face < 6; ++face) {
            byte[] faceNodes = iterator.getFaceIndices(face);
            topology.addCell(cellId, faceNodes[0] + nodeCursor, faceNodes[1] + nodeCursor, faceNodes[2] + nodeCursor, faceNodes[3] + nodeCursor);
        }

        nodeCursor += 8;
    }

    @Override
    public void clearAll() {
        super.clearAll();
        coordBuffer = null;
        nodeCursor = -1;
    }

    @Override
    public void setCellCoords(CellIterator iterator, int cellIndex, double scale) {
        // Slots come from the cell index alone: cell 3 takes nodes 24 to 31 and faces 18 to 23, so
        // cells can be written in any order.
        int nodeBase = cellIndex * 8;

        int faceBase = cellIndex * 6;

        for (byte face = 0; face < 6; face++, faceBase++) {
            byte[] faceNodes = iterator.getFaceIndices(face);
            topology.addCell(faceBase,
                    new int[]{faceNodes[0] + nodeBase, faceNodes[1] + nodeBase, faceNodes[2] + nodeBase,
                            faceNodes[3] + nodeBase});
        }

        iterator.scale(scale);
        double[] coords = iterator.getCoords();
        int vertex = cellIndex * 8;
        for (int c = 0; c < 24; c += 3) {
            geometry.setPoint(vertex, coords[c], coords[c + 1], coords[c + 2]);
            ++vertex;
        }
    }

    @Override
    public void addCoords4(double[] coords) {
        assert coords.length == 12;

        // Index of the first new point: with 30 doubles buffered, the four points become 10 to 13,
        // and those numbers are left in sizes.
        int base = coordBuffer.size() / 3;

        for (int i = 0; i < 4; ++i) {
            int c = i * 3;
            sizes[i] = base + i;
            coordBuffer.add(coords[c]);
            coordBuffer.add(coords[(c + 1)]);
            coordBuffer.add(coords[(c + 2)]);
        }
    }

    private void appendCoords8(double[] coords) {
        assert coords.length == 24;

        for (int i = 0; i < 8; ++i) {
            int c = i * 3;
            coordBuffer.add(coords[c]);
            coordBuffer.add(coords[(c + 1)]);
            coordBuffer.add(coords[(c + 2)]);
        }
    }

    @Override
    public void appendCell(CellIterator iterator, double scale) {
        iterator.scale(scale);
        appendCoords8(iterator.getCoords());
        long cellId = iterator.getCellId();

        for (byte face = 0; face < 6; ++face) {
            byte[] faceNodes = iterator.getFaceIndices(face);
            topology.addPendingCell(cellId, faceNodes[0] + nodeCursor, faceNodes[1] + nodeCursor, faceNodes[2] + nodeCursor, faceNodes[3] + nodeCursor);
        }

        nodeCursor += 8;
    }

    @Override
    public void trimCells() {
        // Points enter the geometry in buffer order, so point n is the node n that the faces refer
        // to. This needs a prior reserveCells or setEndNode, since coordBuffer is null otherwise.
        int pointCount = coordBuffer.size() / 3;
        geometry.initialize(pointCount);

        for (int i = 0; i < pointCount; ++i) {
            int c = i * 3;
            geometry.addPoint(coordBuffer.get(c), coordBuffer.get(c + 1), coordBuffer.get(c + 2));
        }

        topology.setEndNodeId(pointCount);
        coordBuffer = null;
        nodeCursor = -1;
        super.trimCells();
    }
}
