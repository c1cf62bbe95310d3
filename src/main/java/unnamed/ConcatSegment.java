/*
 * Holds one part of a ConcatGeometry: its geometry, the stamp last seen for it, and its cumulative
 * end index.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

public class ConcatSegment {
  public long end;
  public long lastTimeStamp;
  public MiGeometryI geometry;
  public final ConcatGeometry owner;
  
  public ConcatSegment(ConcatGeometry owner, MiGeometryI geometry, long geometrystamp, long numNodes) {
    this.owner = owner;
    this.geometry = geometry;
    this.lastTimeStamp = geometrystamp;
    // The end is counted from the owner's current last segment, e.g. last end 8 plus numNodes 5
    // gives 13, so this must run before this segment is added to the list.
    int count = ConcatGeometry.getSegments(owner).size();
    if (count == 0)
      end = numNodes;
    else
      end = ((ConcatSegment) ConcatGeometry.getSegments(owner).get(count - 1)).end + numNodes;
  }
}
