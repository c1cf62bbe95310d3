package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

public class SurfaceCellIdMap extends SurfaceTopologyWrapper<MiSurfaceCell> {

    @Override
    public long getInputCellIdI(long cellId) {
        IdMapping ijAccesor=((IjSurfaceTopology)topology).getGrid();
        return ijAccesor.modulo(cellId);
    }

    @Override
    public long getInputCellIdJ(long cellId) {
        IdMapping ijAccesor = ((IjSurfaceTopology)topology).getGrid();
        return ijAccesor.divide(cellId);
    }

    public SurfaceCellIdMap(MiTopologyIj topo) {
        super(new IjSurfaceTopology(topo));
    }

    /**
     * Refreshes the wrapped IJ topology.
     */
    public void reset() {
        ((IjSurfaceTopology)topology).refresh();
    }
}
