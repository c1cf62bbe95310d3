/*
 * Both create methods build a calculator and pass one mesh to addEdges. addEdges adds each edge
 * length to a running sum and count, and getReferenceLength divides the sum by the count.
 */
package unnamed;

import com.calnedor.meshvizxlm.internal.MathUtils;
import com.calnedor.meshvizxlm.mesh.MiLineMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

/** Averaged edge length of the live cells of a surface or line mesh, the reference length of the
 * fading shader. A surface cell's edges close its polygon; a line cell's edges join its nodes in turn.
 */
public class CellSizeCalculator {
  
  private double lengthSum = 0;
  private long edgeCount = 0;
  
  public static <C extends MiSurfaceCell, T extends MiSurfaceTopologyExplicitI<C>, G extends MiGeometryI>
  CellSizeCalculator create(MiSurfaceMeshUnstructured<C, T, G> mesh) {
    CellSizeCalculator calculator = new CellSizeCalculator();
    calculator.addEdges(mesh.getTopology(), mesh.getGeometry(), true);
    return calculator;
  }
  
  public static <C extends MiLineCell, T extends MiLineTopologyExplicitI<C>, G extends MiGeometryI>
  CellSizeCalculator create(MiLineMeshUnstructured<C, T, G> mesh) {
    CellSizeCalculator calculator = new CellSizeCalculator();
    calculator.addEdges(mesh.getTopology(), mesh.getGeometry(), false);
    return calculator;
  }
  
  private void addEdges(MiTopologyExplicitI<?> topology, MiGeometryI geometry, boolean closed) {
    // Read once, so isDead is asked only when the topology reports dead cells.
    boolean hasDeadCells = topology.hasDeadCells();
    for (long c = 0; c < topology.getNumCells(); c++) {
      if (hasDeadCells && topology.isDead(c))
        continue;
      MiCell cell = topology.getCell(c);
      int numNodes = cell.getNumNodes();
      // A quad of 4 nodes gives 4 edges when closed, the last joining node 3 back to node 0. A
      // line of 4 nodes gives 3. A line cell with one node gives none, and with zero nodes the
      // count is -1, so the loop does not run.
      int numEdges = closed ? numNodes : numNodes - 1;
      for (int e = 0; e < numEdges; e++) {
        double[] p0 = geometry.getCoord(cell.getNodeIndex(e));
        // The modulo wraps only on the closing edge of a surface cell; for open cells e+1 stays
        // below numNodes.
        double[] p1 = geometry.getCoord(cell.getNodeIndex((e + 1) % numNodes));
        lengthSum += MathUtils.getVectorLength(p1[0] - p0[0], p1[1] - p0[1], p1[2] - p0[2]);
        edgeCount++;
      }
    }
  }
  
  public float getReferenceLength() {
    // With no edges the result is 0 rather than the NaN of 0/0. For edges of length 1 and 3 the
    // result is 2.0.
    return edgeCount == 0 ? 0f : (float) (lengthSum / edgeCount);
  }
  
}
