/*
 * Extracts line meshes from the facets of a volume mesh and reuses the collected facet list while
 * the facet cache's timestamp is unchanged. countFacetNodes refills cellSource from the cache only
 * when that stamp differs. It then has lineMesh extract lines through builder and returns the
 * topology's end node id. getFilteredLines runs the inherited filterCells and hands back lineMesh.
 * refresh pushes the input geometry's coordinates into lineMesh.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

public class VolumeLineMesh<Cell extends MiVolumeCell,Topology extends MiVolumeTopologyExplicitI<Cell>,Geometry extends MiGeometryI> extends FilteredMeshExtractor<Cell,Topology,Geometry> {
    public TopologyAdapter<Cell> lineMesh;
    /**
     * Stamp of the facet cache that cellSource was last built from; -1 until the first build.
     */
    private long lastTimeStamp;
    public CellIndex<Cell> cellSource;

    public void applyFilter(LineCellTopology input) {
        lineMesh.extractLines(builder, input);
        return;
    }

    @Override
    public long countFacetNodes(FacetCache2<Cell, Topology, Geometry> facetCache) {
        long timeStamp = facetCache.getTimeStamp();
        if (lastTimeStamp != timeStamp) {
            long numCells = facetCache.getNumCells();
            // Room for two entries per facet is reserved, e.g. 100 facets reserve 200.
            cellSource.allocate(2l * numCells);
            for (long i=0;i < numCells;++i) {
                VolumeFacetCell facet = facetCache.getCell(i);
                // Each facet is stored with the index of the volume cell it came from and its
                // local facet index.
                cellSource.add(facet, facet.getCellIndex(), facet.getFacetIndex());
            }
            cellSource.finish();
            // The stamp is stored only after finish returns, so a rebuild that throws is attempted
            // again on the next call.
            lastTimeStamp = timeStamp;
        }
        lineMesh.extractLines(builder, cellSource);
        return lineMesh.getTopology().getEndNodeId();
    }

    @Override
    public void refresh() {
        lineMesh.updateCoords(inputMesh.getGeometry());
        return;
    }

    public VolumeLineMesh(MiVolumeMeshUnstructured<Cell,Topology,Geometry> mesh) {
        super(mesh);
        lineMesh = new TopologyAdapter<>(mesh.getTopology());
        lastTimeStamp = -1l;
        // This form builds its own cell source; the other constructor takes one from the caller.
        cellSource = new CellEntryEvictor<>(mesh.getTopology());
    }

    public MeXLineMeshUnstructured<MeXLineCell,MeXLineTopologyExplicitI<MeXLineCell>,MeXGeometryI> getFilteredLines(
            MiCellFilterI cellFilter) {
        filterCells(cellFilter);
        return lineMesh;
    }

    public VolumeLineMesh(MiVolumeMeshUnstructured<Cell,Topology,Geometry> mesh,
                          CellIndex<Cell> cellSource) {
        super(mesh);
        lineMesh = new TopologyAdapter<>(mesh.getTopology());
        lastTimeStamp = -1l;
        this.cellSource = cellSource;
    }

    public MeXScalardSetI getScalarSet(MiScalardSetI input) {
        return lineMesh.extractScalarSet(input);
    }

    public MeXVec3dSetI getVectorSet(MiVec3dSetI input) {
        return lineMesh.extractVec3Set(input);
    }

    public MeXLineMeshUnstructured<MeXLineCell,MeXLineTopologyExplicitI<MeXLineCell>,MeXGeometryI> getLineMesh() {
        return lineMesh;
    }
}
