/*
 * Places iso-surface points on hexahedron edges: computeId keys each crossed edge by its two end
 * vertices so an edge met again gets the same id, storing the interpolation fraction on new keys,
 * and finish turns each stored key into a point. resetCapacity must run before computeId, since
 * onStart clears the reusable pending key.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;

import java.util.Map;

public class IsoContourCutter extends EdgeIndexMap<DoubleValue> {
  private DoubleValue pendingValue = null;

  @Override
  public void finish() {
    if (edgeIds.isEmpty()) {
      super.reset();
    } else {
      initialize(edgeIds.size());

      for (Map.Entry<DoubleValue, Integer> entry : edgeIds.entrySet()) {
        DoubleValue edge = entry.getKey();
        Vector3d start = edge.getFirst();
        Vector3d end = edge.getSecond();
        // This compares references; it holds only for keys made from an exact match, where both
        // ends were set to the same vector.
        if (start == end) {
          setPoint(entry.getValue(), start.getX(), start.getY(), start.getZ());
        } else {
          double value = edge.getValue();
          // The point is start + t·(end − start) with t the stored fraction, so t = 0.25 puts it a
          // quarter of the way from start.
          setPoint(entry.getValue(),
            start.getX() - value * (start.getX() - end.getX()),
            start.getY() - value * (start.getY() - end.getY()),
            start.getZ() - value * (start.getZ() - end.getZ()));
        }
      }
      refresh();
      edgeIds = null;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    pendingValue = null;
  }

  @Override
  public long computeId(HexahedronTopologyBase target, int startIndex, int endIndex, double[] values, double isoValue) {
    CellIterator setter = (CellIterator) target;
    double startValue = values[startIndex];
    double endValue = values[endIndex];
    boolean exactMatch;

    // An end lying exactly on the iso value makes that vertex itself the point, so the key holds
    // that one vertex at both ends.
    if (startValue == isoValue) {
      setter.getVertex(startIndex, pendingValue.getFirst());
      pendingValue.setSecond(pendingValue.getFirst());
      exactMatch = true;
    } else if (endValue == isoValue) {
      setter.getVertex(endIndex, pendingValue.getSecond());
      pendingValue.setFirst(pendingValue.getSecond());
      exactMatch = true;
    } else {
      setter.getVertex(startIndex, pendingValue.getFirst());
      setter.getVertex(endIndex, pendingValue.getSecond());
      exactMatch = false;
    }

    boolean newValue = assignId(pendingValue);
    long id = pendingValue.getPosition();
    if (newValue) {
      if (!exactMatch) {
        // Fraction of the way from start to end: start 2, end 6 and iso 3 give (2 − 3) / (2 − 6) =
        // 0.25. It is only computed for a new entry.
        pendingValue.setValue((startValue - isoValue) / (startValue - endValue));
      }
      // A stored key now belongs to the map, so a fresh one is needed; after an exact match the
      // key's two ends are one shared vector and can't be reused for a normal edge either.
      // Otherwise the same object is reused for the next edge.
      pendingValue = new DoubleValue();
    } else if (exactMatch) {
      pendingValue = new DoubleValue();
    }

    return id;
  }

  @Override
  public void resetCapacity(int capacity) {
    super.resetCapacity(capacity);
    pendingValue = new DoubleValue();
  }

  @Override
  public <DataT, Data extends MiDataSetI> void extractData(DataSetAdapter<DataT, Data> data, SizedDataSet<DataT> coords) {
    // Only point positions are produced here; data extraction is not supported.
    throw new UnsupportedOperationException();
  }
}
