package unnamed;

import com.calnedor.meshvizxlm.internal.StringUtils;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryIj;

/**
 * Dynamic grid X,Y,Z data container. Stores 3D coordinates in a 2D
 * indexed array.
 * <p>Not thread safe
 */
public class CoordinateGrid extends BoundingBox implements MeXGeometryIj {

    private CellIndexMap cellIndexMap;
    
    public int sizeJ;
    
    public void resize(int sizeI, int sizeJ) {
        this.sizeJ = sizeJ;
        cellIndexMap.setStride(sizeI);
        int size = sizeI * sizeJ;
        // Padding starts at the current list size, so growing a 2x2 grid to 3x2 appends two nulls;
        // shrinking removes nothing and leaves the extra entries in place.
        for(int i = points.size(); i < size; i++) {
            points.add(null);
        }
        touch();
    }
    
    @Override
    public String getNodeName(long nodeIndexI, long nodeIndexJ) {
        return CellIndexMap.decode("") + nodeIndexI + FormatText.decode("") + nodeIndexJ
            + CellIndexMap.decode("");
    }

    @Override
    public long getSizeJ() {
        return sizeJ;
    }

    public CoordinateGrid() {
        sizeJ = 0;
        cellIndexMap = new CellIndexMap(0);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(FormatText.decode(""));
        sb.append('\n');
        sb.append(CellIndexMap.decode(""));
        sb.append('\n');
        sb.append(cellIndexMap.getStride());
        sb.append('\n');
        sb.append(FormatText.decode(""));
        sb.append('\n');
        sb.append(sizeJ);
        sb.append('\n');
        for(long i = 0; i < cellIndexMap.getStride(); i++) {
            for(long j = 0; j < sizeJ; j++) {
                int index = (int) cellIndexMap.toIndex(i, j);
                double[] value = points.get(index);
                sb.append(CellIndexMap.decode(""));
                sb.append(StringUtils.format(value[0]));
                sb.append(FormatText.decode(""));
                sb.append(StringUtils.format(value[1]));
                sb.append(CellIndexMap.decode(""));
                sb.append(StringUtils.format(value[2]));
                sb.append(FormatText.decode(""));
            }
        }
        return sb.toString();
    }

    public void reset() {
        sizeJ = 0;
        cellIndexMap.setStride(0);
        super.clear();
    }

    public void setCoord(long i, long j, double[] xyz) {
        // The mapped index is narrowed to int because List indices are int.
        int index = (int) cellIndexMap.toIndex(i, j);
        points.set(index, xyz);
    }

    @Override
    public double[] getCoord(long i, long j) {
        int index = (int) cellIndexMap.toIndex(i, j);
        return points.get(index);
    }

    @Override
    public long getSizeI() {
        return cellIndexMap.getStride();
    }

}
