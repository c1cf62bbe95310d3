/*
 * Reads one volume cell, given by its index, from an explicit volume topology; getLength always
 * throws UnsupportedOperationException.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

public abstract class VolumeCellReader<Cell extends MiVolumeCell> extends CellReaderBase {
  public  MiVolumeTopologyExplicitI<Cell> topology;
    
  public VolumeCellReader (MiVolumeTopologyExplicitI<Cell> topo, long cell) {
    super(cell);
    topology = topo;
  }
  
  public Cell cell() {
    // cellIndex is set by the base constructor, and the cell is fetched from the topology again on
    // every call.
    return topology.getCell(cellIndex);
  }

  @Override
  public double getLength (MiGeometryI geom) {
    throw new UnsupportedOperationException();
  }
  
  
  
}
