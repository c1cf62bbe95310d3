package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;

/**
 * A two-node line cell whose node indices come from an int array held by reference. Its cell index
 * is -1 until setCellIndex is called.
 */
public class LineCell2 extends AbstractCell implements MeXLineCell {

    @Override
    public String toString() {
        // Nodes are written in order with a separator between them and a different closing text
        // after the last one. An empty array writes only the opening text.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(DataUtils.unscramble(""));
        for (int i = 0; i < lSegment.length; i++) {
            stringBuffer.append(lSegment[i]);
            if (i == lSegment.length - 1) {
                stringBuffer.append(CoordinateCollector.decodeString(""));
            } else {
                stringBuffer.append(DataUtils.unscramble(""));
            }

        }
        return stringBuffer.toString();
    }

    @Override
    public long getNodeIndex(int i) {
        // The array is read directly, so i must be within the array's bounds.
        return lSegment[i];
    }

    public void setCellIndex(long index_) {
        index = index_;
    }

    @Override
    public double getLength(MiGeometryI geometry) {
        // Length is not computed for this cell, so any caller gets UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNumNodes() {
        // Always 2, whatever the length of the array passed to the constructor.
        return 2;
    }

    public long getCellIndex() {
        return index;
    }

    private int[] lSegment;
    private long  index;

    public LineCell2(int[] lSegment_) {
        lSegment = lSegment_;
        index = -1;
    }

}
