package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

public class HexCellLocator<T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> extends CellValueCache<T> {
    private VolumeCellTopology topologyAdapter;
    private MiVolumeMeshHexahedronIjk<T, G> mesh;

    @Override
    public boolean isPointInside(int i, int j, int k, double[] pointCoord, double[] params) {
        MiVolumeCell vCell = this.topologyAdapter.cellAt(i, j, k);
        return vCell.isPointInsideCell(this.mesh.getGeometry(), pointCoord, params);
    }

    public HexCellLocator(MiVolumeMeshHexahedronIjk<T, G> a) {
        super(a);
        this.mesh = a;
        this.cellLocator = new TopologyCellLocator<>(a, this.valueCache);
        this.topologyAdapter = null;
        rebuild();
    }

    // Rebuilds the cached topology and bounds only when the mesh has changed.
    @Override
    public void rebuild() {
        if (this.stateTracker.isStale(this.mesh.getTopology(), this.mesh.getGeometry())) {
            this.topologyAdapter = new VolumeCellTopology(this.mesh.getTopology());
            this.cellLocator.rebuild();
            BoundingBox2 meshBbox = CoordinateCollector.collectHexCoordinates(this.mesh);
            setBounds(meshBbox);
            this.stateTracker.markCurrent(this.mesh.getTopology(), this.mesh.getGeometry());
        }
    }

    @Override
    public StorageLayoutIJK getStorageLayout5() {
        return this.mesh.getTopology().getStorageLayout();
    }
}
