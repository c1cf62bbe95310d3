/*
 * Presents a base scalar set followed by locally appended values as one indexed sequence: indices
 * below baseSize go to the base and the rest to the extra list, so with baseSize 10, index 12
 * reads extra element 2.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;

import java.util.ArrayList;

public class ExtendedScalarSet extends DoubleScalarSet {
  private long baseSize;
  private MiScalardSetI base;
  private ArrayList<Double> extra = new ArrayList<Double>();

  @Override
  public void setValue(long i, double value) {
    // Low indices cast the base to DoubleScalarSet; high indices need an existing extra slot, as
    // ArrayList.set does not grow the list and append does.
    if (i < baseSize) {
      ((DoubleScalarSet) base).setValue(i, value);
    } else {
      extra.set((int)(i - baseSize), value);
    }
  }

  /**
   * base stays null here, so setBase must come before get, getTimeStamp or a low-index setValue.
   */
  public ExtendedScalarSet() {
    baseSize = 0;
  }

  public void setBase(DoubleScalarSet base, long size) {
    this.base = base;
    this.baseSize = size;
  }

  @Override
  public double get(long i) {
    if (i < baseSize) {
      return base.get(i);
    } else {
      return extra.get((int)(i - baseSize));
    }
  }

  @Override
  public long getTimeStamp() {
    return base.getTimeStamp();
  }

  @Override
  public long getSize() {
    return baseSize + extra.size();
  }

  public void append(double value) {
    extra.add(value);
  }

  public ExtendedScalarSet(MiScalardSetI base, long baseSize) {
    this.base = base;
    this.baseSize = baseSize;
  }
}
