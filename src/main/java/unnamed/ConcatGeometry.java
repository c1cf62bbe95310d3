/*
 * Joins several geometries end to end into one node index space. Node n is read from the first
 * segment whose running end is greater than n, at n minus that segment's start. appendGeometry
 * records each added geometry as a ConcatSegment whose end is the previous end plus its node
 * count. The object's own time stamp is renewed on clear and on append. getTimeStamp first
 * compares each segment's stored stamp and end with current values, and moves the stamp forward
 * only when one of them changed.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.ArrayList;
import java.util.List;

public class ConcatGeometry implements MiGeometryI {
  private List<ConcatSegment> segments;
  private long timeStamp;
  
  public void clear() {
    segments.clear();
    timeStamp = MxTimeStamp.getTimeStamp();
  }
  
  public ConcatGeometry() {
    timeStamp = MxTimeStamp.getTimeStamp();
    segments = new ArrayList<>();
  }
  
  /**
   * Walks the segments in order, e.g. with ends 4 and 10, node 6 falls in the second segment and
   * reads its local node 2; an index at or past the last end, or any index when there are no
   * segments, throws.
   */
  private double[] coordAt(long nodeNr) {
    long start = 0L;
    for (ConcatSegment segment : segments) {
      long end = segment.end;
      if (nodeNr < end)
        return segment.geometry.getCoord(nodeNr - start);
      start = end;
    }
    throw new IndexOutOfBoundsException();
  }
  
  public void appendGeometry(MiGeometryI geometry, long numNodes) {
    ConcatSegment s = new ConcatSegment(this, geometry, geometry.getTimeStamp(), numNodes);
    segments.add(s);
    timeStamp = MxTimeStamp.getTimeStamp();
  }

  @Override
  public double[] getCoord(long index) {
    return coordAt(index);
  }

  @Override
  public String getNodeName(long index) {
    return String.valueOf(index);
  }

  public static List getSegments(ConcatGeometry g) {
    return g.segments;
  }

  @Override
  public long getTimeStamp() {
    // Passing null keeps each segment's current end, so here only a change in a wrapped geometry's
    // stamp can move this stamp forward.
    updateTimeStamps((long[]) null);
    return timeStamp;
  }
  
  public void updateTimeStamps(long[] endNodeIds) {
    boolean changed = false;
    int count = segments.size();
    for (int j = 0; j < count; j++) {
      ConcatSegment segment = segments.get(j);
      // When endNodeIds is given, it must have at least one entry per segment, matched by
      // position.
      long endId = endNodeIds == null ? segment.end : endNodeIds[j];
      long stamp = segment.geometry.getTimeStamp();
      if (stamp != segment.lastTimeStamp || endId != segment.end) {
        changed = true;
        segment.lastTimeStamp = stamp;
        segment.end = endId;
      }
    }
    if (changed)
      timeStamp = MxTimeStamp.getTimeStamp();
  }
  
  public long getEndIndex() {
    int count = segments.size();
    if (count == 0)
      return 0L;
    return segments.get(count - 1).end;
  }
}
