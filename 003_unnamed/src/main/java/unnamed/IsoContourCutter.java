package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;

import java.util.Map;

public class IsoContourCutter extends EdgeIndexMap<DoubleValue> {
  private DoubleValue pendingValue = null;

  @Override
  public void finish() {
    if (edgeIds.isEmpty()) {
      super.finishEmpty();
    } else {
      reserve(edgeIds.size());

      for (Map.Entry<DoubleValue, Integer> entry : edgeIds.entrySet()) {
        DoubleValue edge = entry.getKey();
        Vector3d start = edge.getFirst();
        Vector3d end = edge.getSecond();
        if (start == end) {
          addPoint(entry.getValue(), start.getX(), start.getY(), start.getZ());
        } else {
          double value = edge.getValue();
          addPoint(entry.getValue(),
            start.getX() - value * (start.getX() - end.getX()),
            start.getY() - value * (start.getY() - end.getY()),
            start.getZ() - value * (start.getZ() - end.getZ()));
        }
      }
      flush();
      edgeIds = null;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    pendingValue = null;
  }

  @Override
  public long clipEdge(HexahedronTopologyBase target, int startIndex, int endIndex, double[] values, double isoValue) {
    CellValueSetter setter = (CellValueSetter) target;
    double startValue = values[startIndex];
    double endValue = values[endIndex];
    boolean exactMatch;

    if (startValue == isoValue) {
      setter.setValue(startIndex, pendingValue.getFirst());
      pendingValue.setSecond(pendingValue.getFirst());
      exactMatch = true;
    } else if (endValue == isoValue) {
      setter.setValue(endIndex, pendingValue.getSecond());
      pendingValue.setFirst(pendingValue.getSecond());
      exactMatch = true;
    } else {
      setter.setValue(startIndex, pendingValue.getFirst());
      setter.setValue(endIndex, pendingValue.getSecond());
      exactMatch = false;
    }

    boolean newValue = assignId(pendingValue);
    long id = pendingValue.getId();
    if (newValue) {
      if (!exactMatch) {
        pendingValue.setValue((startValue - isoValue) / (startValue - endValue));
      }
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
  public <DataT, Data extends MiDataSetI> void rejectDataSet(DataSetAdapter<DataT, Data> data, SizedDataSet<DataT> coords) {
    throw new UnsupportedOperationException();
  }
}
