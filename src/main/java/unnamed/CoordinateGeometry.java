/*
 * Stores node coordinates in a growable list of double arrays inherited from BoundingBox and
 * serves them by node index through the geometry interface. resize pads with null entries, so
 * setCoord must fill them before getCoord or toString reads them. resize and reserve call touch,
 * while addCoord and setCoord do not.
 */
package unnamed;

import com.calnedor.meshvizxlm.internal.StringUtils;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;

public class CoordinateGeometry
  extends BoundingBox
  implements MeXGeometryI {

  public void setCoord(int i, double[] coord) {
    points.set(i, coord);
  }

  public void resize(int i) {
    for (int j = points.size(); j < i; ++j) {
      points.add(null);
    }
    touch();
  }

  @Override
  public String toString() {
    // Writes two decoded header lines and the point count, then each point's three values wrapped
    // in decoded separators; it reads c[0] to c[2], so every entry must be a non-null array of at
    // least three values.
    int count = points.size();
    StringBuffer buffer = new StringBuffer();
    buffer.append(CellIndexMap.decodeText(""));
    buffer.append('\n');
    buffer.append(CellRangeUtil.decodeText(""));
    buffer.append('\n');
    buffer.append(count);
    buffer.append('\n');

    for (int i = 0; i < count; ++i) {
      double[] c = points.get(i);
      buffer.append(CellIndexMap.decodeText(""));
      buffer.append(StringUtils.format(c[0]));
      buffer.append(CellRangeUtil.decodeText(""));
      buffer.append(StringUtils.format(c[1]));
      buffer.append(CellIndexMap.decodeText(""));
      buffer.append(StringUtils.format(c[2]));
      buffer.append(CellRangeUtil.decodeText(""));
    }

    return buffer.toString();
  }

  @Override
  public long getSize() {
    return points.size();
  }

  public void addCoord(double[] coord) {
    points.add(coord);
  }

  @Override
  public String getNodeName(long l) {
    return String.valueOf(l);
  }

  public void reserve(int size) {
    points.ensureCapacity(size);
    touch();
  }



  @Override
  public double[] getCoord(long l) {
    // The long index is narrowed to int because the list is indexed by int.
    return points.get((int) l);
  }
}
