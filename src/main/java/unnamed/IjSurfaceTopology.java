package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

public class IjSurfaceTopology extends SurfaceTopologyBase<MiSurfaceCell> implements MiTopologyIj {
  private IdMapping grid;
  private long numCellsJ;

  private MiTopologyIj topology;

  private QuadrangleCell cell;

  public MiSurfaceCell cellAt(long i, long j) {
    long numI = grid.getValue();
    // Nodes go row by row with numI+1 per row; for numI 3, cell (1,2) uses nodes 9, 10, 14 and 13.
    long start = j * (numI + 1) + i;
    long oneAbove = start + numI + 1;
    cell.setNodes(start, start + 1, oneAbove + 1, oneAbove);
    return cell;
  }

  @Override
  public long getEndNodeId() {
    // The node count (I+1)(J+1) matches the row stride used in cellAt.
    return (grid.getValue() + 1) * (numCellsJ + 1);
  }

  @Override
  public long getNumCellsJ() {
    return numCellsJ;
  }

  public void refresh() {
    numCellsJ = topology.getNumCellsJ();
    grid.setValue(topology.getNumCellsI());
  }

  public IdMapping getGrid() {
    return grid;
  }

  @Override
  public long getNumCells() {
    return grid.getValue() * numCellsJ;
  }

  public IjSurfaceTopology(MiTopologyIj topo) {
    grid = new IdMapping(topo.getNumCellsI());
    topology = topo;
    cell = new QuadrangleCell();
    numCellsJ = topo.getNumCellsJ();
  }

  @Override
  public boolean hasDeadCells() {
    return topology.hasDeadCells();
  }

  @Override
  public boolean isDead(long i) {
    // The flat id is split with grid's modulo and divide before the wrapped topology is asked.
    return topology.isDead(grid.modulo(i), grid.divide(i));
  }

  @Override
  public MiSurfaceCell getCell(long i) {
    return cellAt(grid.modulo(i), grid.divide(i));
  }

  @Override
  public long getNumCellsI() {
    return grid.getValue();
  }

  @Override
  public boolean isDead(long i, long j) {
    return topology.isDead(i, j);
  }

  @Override
  public long getTimeStamp() {
    return topology.getTimeStamp();
  }

  @Override
  public String getCellName(long i, long j) {
    return StorageFactory.unscramble("") + i + DataUtils.unscramble("")
      + j + StorageFactory.unscramble("");
  }
}
