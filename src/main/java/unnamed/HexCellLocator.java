/*
 * Locates points in the cells of a hexahedral IJK mesh. The constructor installs a HexVolumeBounds
 * cell store and calls refresh. When the mesh stamps report a change, refresh rebuilds the
 * topology adapter, reruns the store's cell visit, and re-initialises with the mesh bounding box.
 * acceptCell runs the exact point-in-cell test on the adapter's reused cell, with params passed
 * through to that test.
 */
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
    public boolean acceptCell(int i, int j, int k, double[] pointCoord, double[] params) {
        MiVolumeCell vCell = this.topologyAdapter.cellAt(i, j, k);
        return vCell.isPointInsideCell(this.mesh.getGeometry(), pointCoord, params);
    }

    public HexCellLocator(MiVolumeMeshHexahedronIjk<T, G> mesh) {
        super(mesh);
        this.mesh = mesh;
        this.cellStore = new HexVolumeBounds<>(mesh, this.useCache);
        // Stays null until refresh builds it. The constructor calls refresh right after, so
        // acceptCell has an adapter.
        this.topologyAdapter = null;
        refresh();
    }

    // Rebuilds the cached topology and bounds only when the mesh has changed.
    @Override
    public void refresh() {
        if (this.meshStamps.isChanged(this.mesh.getTopology(), this.mesh.getGeometry())) {
            this.topologyAdapter = new VolumeCellTopology(this.mesh.getTopology());
            // Recomputes the stored cell data before init receives the new mesh box.
            this.cellStore.visitCells();
            BoundingBox2 meshBbox = CoordinateCollector.collectHexCoordinates(this.mesh);
            init(meshBbox);
            // Stamps are recorded only after the rebuild, so a later refresh on an unchanged mesh
            // skips all of this work.
            this.meshStamps.updateStamps(this.mesh.getTopology(), this.mesh.getGeometry());
        }
    }

    @Override
    public StorageLayoutIJK getStorageLayout() {
        return this.mesh.getTopology().getStorageLayout();
    }
}
