/*
 * Presents a contiguous window of cells of another surface topology, optionally masked by a cell
 * filter, with its own timestamp. Local cell i maps to source cell i plus offset for names, cells,
 * dead checks and filter tests. updateRange sets the window, and it takes a new timestamp when any
 * of four things changes: the window, the source timestamp, the filter object or the filter's
 * timestamp. Consumers can detect all of these through getTimeStamp.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

public class RangeSurfaceTopology<Cell extends MiSurfaceCell>
  implements MiSurfaceTopologyExplicitI<Cell> {
  private MiSurfaceTopologyExplicitI<Cell> source;
  private long sourceTimeStamp;
  private long offset;
  private long count;
  private long filterTimeStamp;
  private MiCellFilterI filter;
  private long timeStamp;

  @Override
  public long getNumCells() {
    return count;
  }

  @Override
  public long getEndNodeId() {
    return source.getEndNodeId();
  }

  @Override
  public long getTimeStamp() {
    return timeStamp;
  }

  @Override
  public String getCellName(long i) {
    return source.getCellName(i + offset);
  }

  @Override
  public Cell getCell(long i) {
    return source.getCell(i + offset);
  }

  public RangeSurfaceTopology(MiSurfaceTopologyExplicitI<Cell> source) {
    this.source = source;
    this.filter = null;
    offset = 0;
    count = source.getNumCells();
    sourceTimeStamp = source.getTimeStamp();
    filterTimeStamp = -1;
    timeStamp = MxTimeStamp.getTimeStamp();
  }

  @Override
  public long getBeginNodeId() {
    return source.getBeginNodeId();
  }

  /**
   * A null range selects all source cells. Otherwise range holds the first cell and the end cell,
   * so {10, 25} gives offset 10 and count 15.
   */
  public void updateRange(MiCellFilterI f, long[] range) {
    long newOffset;
    long newCount;
    if (range == null) {
      newOffset = 0;
      newCount = source.getNumCells();
    } else {
      newOffset = range[0];
      newCount = range[1] - range[0];
    }
    if (offset != newOffset || count != newCount) {
      offset = newOffset;
      count = newCount;
      timeStamp = MxTimeStamp.getTimeStamp();
    }

    long sourceStamp = source.getTimeStamp();
    if (sourceTimeStamp != sourceStamp) {
      sourceTimeStamp = sourceStamp;
      timeStamp = MxTimeStamp.getTimeStamp();
    }

    // A different filter object, including a switch to or from null, always takes a new stamp,
    // even when its own timestamp matches.
    if (f != filter) {
      timeStamp = MxTimeStamp.getTimeStamp();
    }
    // The filter timestamp is compared only while a filter is set, so after a null filter the
    // stamp of the previous filter stays stored.
    this.filter = f;
    if (filter != null) {
      long stamp = filter.getTimeStamp();
      if (filterTimeStamp != stamp) {
        filterTimeStamp = stamp;
        timeStamp = MxTimeStamp.getTimeStamp();
      }
    }
  }

  @Override
  public boolean isDead(long i) {
    // Dead source cells count as dead here, and they are checked only when the source reports
    // having any.
    if (source.hasDeadCells() && source.isDead(i + offset)) {
      return true;
    }
    // The filter is asked with the source index, not the window-local one.
    if (filter != null && !filter.acceptCell(i + offset)) {
      return true;
    }
    return false;
  }

  @Override
  public boolean hasDeadCells() {
    // Any filter makes the view report dead cells, even one that accepts every cell.
    return source.hasDeadCells() || filter != null;
  }
}
