/*
 * Builds the boundary surface of an IJK hexahedral mesh as quads gathered by a NodeIndexCollector,
 * which is also the mesh returned. The superclass traversal calls onCellAccepted for a single
 * face, or onCellFiltered and onCellRaw with a six-bit face mask. Each of these loads the cell,
 * sets its flat id and adds the faces it selects. buildSurface re-extracts faces only when
 * topology or filter changed, rewrites coordinates alone when only geometry changed, and snapshots
 * the stamps afterwards.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class IjkSurfaceExtractor<Topology extends MiHexahedronTopologyExplicitIjk, Geometry extends MiGeometryI> extends IjkSurfaceBuilder<Topology> {
    public final MiHexahedronTopologyExplicitIjk topology;
    public final MiGeometryI geometry;
    private final NodeIndexCollector faceAccumulator = new NodeIndexCollector();
    /**
     * Holds the four node ids of one quad face, reused for every face added.
     */
    private final long[] nodeIds;
    
    private final HexahedronCell2 faceHelper;

    public IjkSurfaceExtractor(MiVolumeMeshHexahedronIjk<Topology, Geometry> mesh) {
        super(mesh);
        this.meshBuilder = faceAccumulator;

        topology = mesh.getTopology();
        geometry = mesh.getGeometry();
        cache = new TimeStampCache(topology, geometry);
        traversal = CellTraversal.create(mesh);

        nodeIds = new long[4];
        faceHelper = new HexahedronCell2();
    }

    @Override
    public void onCellAccepted(int[] position, byte face) {
        faceHelper.loadCell(topology, position);
        // Flat cell id is i + j·cellsI + k·cellsPerSlice; with cellsI 10 and cellsPerSlice 100,
        // cell (2, 3, 1) gives 2 + 30 + 100 = 132.
        faceHelper.setCellIndex((position[0] + position[1] * cellsI + position[2] * cellsPerSlice));
        faceHelper.getFaceNodeIndices(face, nodeIds);
        faceAccumulator.addCell(nodeIds, faceHelper.getCellId());
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> buildSurface(MiCellFilterIjk cellFilter, boolean isVec3d) {
        // Full rebuild: collected faces are cleared and re-extracted, then coordinates written,
        // and both topology and geometry are reported changed.
        if(cache.isTopologyOrFilterChanged(cellFilter)) {
            beginUpdate(true, true, false);
            meshBuilder.clearAll();

            extractFaces(cellFilter, topology.getStorageLayout(), isVec3d);

            faceAccumulator.writeCoordinates(geometry);

            cache.snapshot(cellFilter);
            endUpdate(true, true, false);
        } else if(cache.isGeometryChanged()) {
            beginUpdate(true, false, false);

            faceAccumulator.writeCoordinates(geometry);

            cache.snapshot(cellFilter);
            endUpdate(true, false, false);
        }

        return meshBuilder;
    }


    @Override
    public void onCellFiltered(byte flags, int[] iterator) {
        faceHelper.loadCell(topology, iterator);
        faceHelper.setCellIndex((iterator[0] + iterator[1] * cellsI + iterator[2] * cellsPerSlice));

        for(byte i = 0; i < 6; i++) {
            // A set bit means that face is skipped; each clear bit adds one quad.
            if(!VoxelFlagGrid.testBit(flags, i)) {
                faceHelper.getFaceNodeIndices(i, nodeIds);
                faceAccumulator.addCell(nodeIds, faceHelper.getCellId());
            }
        }
    }

    public MeXScalardSetI extractPerNodeScalars(MiScalardSetI scalarSet) {
        // Only per-node binding is accepted before the set is passed on to wrapScalarSet.
        if(scalarSet.getBinding() != DataBinding.PER_NODE) {
            throw new UnsupportedOperationException(TimeStampCache.decryptString(""));
        }
        return wrapScalarSet(scalarSet);
    }

    @Override
    public void onCellRaw(byte flags, int[] iterator) {
        faceHelper.loadCell(topology, iterator);
        faceHelper.setCellIndex((iterator[0] + iterator[1] * cellsI + iterator[2] * cellsPerSlice));

        for(byte i = 0; i < 6; i++) {
            if(!VoxelFlagGrid.testBit(flags, i)) {
                faceHelper.getFaceNodeIndices(i, nodeIds);
                // Same as onCellFiltered except that faces go through addMappedCell.
                faceAccumulator.addMappedCell(nodeIds, faceHelper.getCellId());
            }
        }
    }

    public MeXVec3dSetI extractPerNodeVectors(MiVec3dSetI vectors) {
        // Only per-node binding is accepted before the set is passed on to wrapVec3dSet.
        if (vectors.getBinding() != DataBinding.PER_NODE) {
            throw new UnsupportedOperationException(MeshCellBuilder.decode(""));
        }
        return wrapVec3dSet(vectors);
    }

    @Override
    public void resetState() {

    }
}
