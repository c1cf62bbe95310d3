package unnamed;

import com.calnedor.meshvizxlm.extractors.cell.MxHexahedronCellExtract;

public class HexahedronContainment
  extends MxHexahedronCellExtract {
  private static HexahedronContainment instance = new HexahedronContainment();

  public static boolean contains(double[] point, double[] cellCoords, double[] reference) {
    double[] localCoords = k(instance, cellCoords, point);
    return k_3(localCoords, reference);
  }
}
