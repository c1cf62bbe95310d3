/*
 * Tests whether a point lies in a hexahedron by solving the point's local coordinates inside the
 * cell, then checking them against the reference.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.cell.MxHexahedronCellExtract;

public class HexahedronContainment
  extends MxHexahedronCellExtract {
  private static HexahedronContainment instance = new HexahedronContainment();

  public static boolean contains(double[] point, double[] cellCoords, double[] reference) {
    double[] localCoords = solveLocalCoords3d(instance, cellCoords, point);
    return isInsideReference(localCoords, reference);
  }
}
