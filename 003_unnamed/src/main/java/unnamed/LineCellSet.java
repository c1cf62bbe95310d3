package unnamed;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;

public class LineCellSet extends LineTopology<MeXLineCell> {
  @Override
  public int nodesPerCell() {
    return 3;
  }

  @Override
  public MeXLineCell getCell(long i) {
    if (nodes == null) return null;
    return new LineCellView(nodes, (int)i*3);
  }
}
