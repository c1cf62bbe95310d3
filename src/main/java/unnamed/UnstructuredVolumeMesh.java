/*
 * Unstructured volume mesh that exposes a VolumeTopology and an IndexedGeometry through public
 * fields, both null until assigned. clearRanges refreshes the topology's indexer and then, when
 * geometry is present, sets the geometry extent to the topology's I, J and K cell counts.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

public abstract class UnstructuredVolumeMesh
        implements MiVolumeMeshUnstructured<MiVolumeCell,
        MiVolumeTopologyExplicitI<MiVolumeCell>, MiGeometryI>,
        UnstructuredRangeMesh<MiVolumeCell, MiVolumeTopologyExplicitI<MiVolumeCell>, MiGeometryI> {
    public VolumeTopology topology;
    public IndexedGeometry geometry;

    @Override
    public void clearRanges() {
        topology.refreshIndexer();
        // Geometry may be absent, so only the topology is refreshed in that case. The extent is
        // read after the refresh, from the topology's counts at that point.
        if (geometry != null) {
            geometry.setExtent(topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK());
        }
    }

    @Override
    public MiVolumeTopologyExplicitI<MiVolumeCell> getTopology() {
        return topology;
    }

    @Override
    public MiGeometryI getGeometry() {
        return geometry;
    }

    public UnstructuredVolumeMesh() {
        topology = null;
        geometry = null;
    }
}
