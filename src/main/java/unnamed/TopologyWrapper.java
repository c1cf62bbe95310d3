package unnamed;

import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

public class TopologyWrapper implements MeXTopologyI {
    private MiTopologyI delegate;

    @Override
    public boolean hasDeadCells() {
        return this.delegate.hasDeadCells();
    }

    @Override
    public long getNumCells() {
        return this.delegate.getNumCells();
    }

    @Override
    public long getInputCellIdI(long position) {
        // A position is its own input cell id, so position 7 maps to input cell 7.
        return position;
    }

    @Override
    public long getTimeStamp() {
        return this.delegate.getTimeStamp();
    }

    @Override
    public long getInputCellIdK(long position) {
        return -1;
    }

    public TopologyWrapper(final MiTopologyI delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public boolean hasInputCellMapping() {
        // Reported true because getInputCellIdI supplies the identity mapping.
        return true;
    }

    @Override
    public long getInputCellIdJ(long position) {
        return -1;
    }

    @Override
    public boolean isDead(long position) {
        return this.delegate.isDead(position);
    }

    @Override
    public String getCellName(long i) {
        return this.delegate.getCellName(i);
    }
}
