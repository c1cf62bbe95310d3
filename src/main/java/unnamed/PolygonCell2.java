package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.cell.MxPolygonCellExtract;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;

/**
 * A polygon surface cell whose node indices come from an int array held by reference. Area,
 * normal, relative size and point location are computed by MxPolygonCellExtract from this cell's
 * nodes and the given geometry. Its cell index is -1 until setCellIndex is called.
 */
public class PolygonCell2 extends AbstractCell implements MeXSurfaceCell {

    @Override
    public double getRelativeSize(MiGeometryI miGeometryI) {
        // The relative size is the length of the polygon's longest edge.
        return MxPolygonCellExtract.getLongestEdgeLength(miGeometryI, this);
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(MeshCellBuilder.decode(""));
        int iNode = 0;
        // All nodes except the last are followed by a comma, and the last is appended after the
        // loop. The array must hold at least one node, because an empty one still reads poly[0]
        // and throws.
        for (iNode = 0; iNode < poly.length - 1; iNode++) {
            stringBuffer.append(poly[iNode]);
            stringBuffer.append(',');
        }
        stringBuffer.append(poly[iNode]);
        stringBuffer.append(MeshCellBuilder.decode(""));
        return stringBuffer.toString();
    }

    @Override
    public int getNumNodes() {
        // The node count is the array length, so polygons of any size are allowed.
        return poly.length;
    }

    private int[] poly;
    private long  index;

    public PolygonCell2(int[] poly_) {
        poly = poly_;
        index = -1;
    }

    public void setCellIndex(long index_) {
        index = index_;
    }

    public long getCellIndex() {
        return index;
    }

    @Override
    public boolean isPointInsideCell(MiGeometryI geometry, double[] point3d, double[] ret) {
        // The result array is passed through to the extractor, which fills it.
        return MxPolygonCellExtract.isPointInsideCell(geometry, this, point3d, ret);
    }

    @Override
    public double getArea(MiGeometryI miGeometryI) {
        return MxPolygonCellExtract.getArea(miGeometryI, this);
    }

    @Override
    public long getNodeIndex(int i) {
        return poly[i];
    }

    @Override
    public SbVec3d getNormal(MiGeometryI miGeometryI) {

        return MxPolygonCellExtract.getNormal(miGeometryI, this);
    }

}
