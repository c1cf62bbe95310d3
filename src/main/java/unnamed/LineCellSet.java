/*
 * Serves line cells of three node entries each as views into the shared node list, cell i starting
 * at entry 3i.
 */
package unnamed;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;

public class LineCellSet extends LineTopology<MeXLineCell> {
  @Override
  public int nodesPerCell() {
    return 3;
  }

  @Override
  public MeXLineCell getCell(long i) {
    if (nodeList == null) return null;
    return new ExtractedLineCell(nodeList, (int)i*3);
  }
}
