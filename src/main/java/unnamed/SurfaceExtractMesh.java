/*
 * Builds and holds an extracted surface mesh, and can shrink each polygon toward the center of the
 * input cell it came from. extractSurface clears the mesh and lets a MeshCellBuilder append
 * surfaces, recording for each new node and cell the input cell it belongs to. buildScaled copies
 * every polygon into fresh geometry so that no nodes are shared. Later updateGeometry calls
 * rescale those copies in place, and clearAll resets the scaled flag so that the next update
 * rebuilds.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.ArrayList;
import java.util.List;

public class SurfaceExtractMesh<CellT extends MiCell> extends AbstractExtractedMesh<CellT, MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>> implements MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> {
    public SurfaceTopology topology = new SurfaceTopology();
    public double scale = 1.0d;

    /**
     * Set once buildScaled has produced per-cell node copies; updateGeometry uses it to choose
     * between rebuilding and rescaling in place.
     */
    private boolean scaled = false;

    public SurfaceExtractMesh(MiTopologyExplicitI<CellT> sourceTopology) {
        super(sourceTopology);
    }

    @Override
    public void clearAll() {
        super.clearAll();
        this.topology.reset();
        this.scaled = false;
    }

    @Override
    public MeXSurfaceTopologyExplicitI<MeXSurfaceCell> getTopology() {
        return this.topology;
    }

    public void buildScaled(MiGeometryI inputGeometry, double newScale) {
        // A zero scale is replaced by 1e-8 so that the stored scale never becomes zero, which
        // keeps the division in updateGeometry defined.
        if (newScale == 0.0d) {
            newScale = 1.0E-8d;
        }
        SurfaceTopology oldTopology = this.topology;
        ExplicitGeometry explicitGeom = new ExplicitGeometry();
        SurfaceTopology newTopology = new SurfaceTopology();
        int numCells = (int) this.topology.getNumCells();
        List list = new ArrayList<>();
        double complementScale = 1.0d - newScale;

        for (int cellIndex = 0; cellIndex < numCells; cellIndex++) {
            PolygonCell2 polyCell = (PolygonCell2) oldTopology.getCell(cellIndex);
            long inputCellId = oldTopology.getInputCellIdI(cellIndex);
            MiCell miCell = this.inputTopology.getCell(inputCellId);
            double[] center = miCell.getCenter(inputGeometry);
            double offsetX = center[0] * complementScale;
            double offsetY = center[1] * complementScale;
            double offsetZ = center[2] * complementScale;
            int numNodes = polyCell.getNumNodes();

            for (int nodeIdx = 0; nodeIdx < numNodes; nodeIdx++) {
                int nodeIndex = (int) polyCell.getNodeIndex(nodeIdx);
                double[] coord = this.geometry.getCoord(nodeIndex);
                // Moves each node toward the cell center as coord * s + center * (1 - s). With s =
                // 0.5, a center x of 2 and a node x of 4, the new x is 2 + 1 = 3.
                explicitGeom.addCoord(new double[]{(coord[0] * newScale) + offsetX, (coord[1] * newScale) + offsetY, (coord[2] * newScale) + offsetZ});

                // list is filled only when the geometry carries vectors; without vectors it stays
                // empty, so inputCellIds ends up empty.
                if (!this.geometry.hasNoVectors()) {
                    explicitGeom.addVector(this.geometry.getVector(nodeIndex));
                    list.add(this.inputCellIds.get(nodeIndex));
                }

                explicitGeom.addNodeId(this.geometry.getNodeId(nodeIndex));
            }

            newTopology.addSequentialCell(numNodes);
            newTopology.mapInputCell(cellIndex, inputCellId);
        }

        this.topology = newTopology;
        this.geometry = explicitGeom;
        this.inputCellIds.clear();
        this.inputCellIds.addAll(list);
        this.scale = newScale;
        this.scaled = true;
    }

    public void updateGeometry(MiGeometryI inputGeometry, double newScale) {
        if (!this.scaled) {
            buildScaled(inputGeometry, newScale);
            return;
        }
        if (newScale == 0.0d) {
            newScale = 1.0E-8d;
        }
        SurfaceTopology topologyLocal = this.topology;
        // Rescales relative to the current scale: with f = new / old, coord * f + center * (1 - f)
        // equals the original point scaled by the new value. Going from 0.5 to 0.25 gives f = 0.5,
        // so x = 3 becomes 1.5 + 1 = 2.5, which matches 4 * 0.25 + 2 * 0.75.
        double scaleFactor = newScale / this.scale;
        double complementScaleFactor = 1.0d - scaleFactor;
        int numCells = (int) this.topology.getNumCells();

        for (int cellIndex = 0; cellIndex < numCells; cellIndex++) {
            PolygonCell2 polyCell = (PolygonCell2) topologyLocal.getCell(cellIndex);
            MiCell miCell = this.inputTopology.getCell(topologyLocal.getInputCellIdI(cellIndex));
            double[] center = miCell.getCenter(inputGeometry);
            double offsetX = center[0] * complementScaleFactor;
            double offsetY = center[1] * complementScaleFactor;
            double offsetZ = center[2] * complementScaleFactor;
            int numNodes = polyCell.getNumNodes();

            for (int nodeIdx = 0; nodeIdx < numNodes; nodeIdx++) {
                int nodeIndex = (int) polyCell.getNodeIndex(nodeIdx);
                double[] coord = this.geometry.getCoord(nodeIndex);
                this.geometry.setCoord(nodeIndex, new double[]{(coord[0] * scaleFactor) + offsetX, (coord[1] * scaleFactor) + offsetY, (coord[2] * scaleFactor) + offsetZ});
            }
        }

        this.scale = newScale;
        // Touching the geometry marks it as changed for stamp-based consumers, since its nodes
        // were modified in place.
        this.geometry.touch();
    }

    public <ExtractedCell extends MeXSurfaceCell> void extractSurface(MeshCellBuilder builder, MeXSurfaceTopologyExplicitI<ExtractedCell> surfaceTopology) {
        long numCells = surfaceTopology.getNumCells();
        clearAll();
        builder.beginSurfaces(this.topology, this.geometry);
        long cellId = 0;
        while (cellId < numCells) {
            IndexedCellBase indexedSurfaceCell = (IndexedCellBase) surfaceTopology.getCell(cellId);
            long cellIndex = indexedSurfaceCell.getCellIndex();
            // The nodes and cells that the builder adds are counted by size differences. Each new
            // node gets the source cell index, and the last addedCells cells of the topology are
            // mapped to it, walking back from the final one.
            long size = this.geometry.getSize();
            long addedCells = builder.visitSurface(indexedSurfaceCell, this.inputTopology.getCell(cellIndex));
            long addedNodes = this.geometry.getSize() - size;
            long node = 0;
            while (node < addedNodes) {
                this.inputCellIds.add(Long.valueOf(cellIndex));
                node++;
            }
            long mapped = 0;
            long lastCell = this.topology.getNumCells() - 1;
            while (mapped < addedCells) {
                this.topology.mapInputCell(lastCell, cellIndex);
                mapped++;
                lastCell--;
            }
            cellId = cellId + 1;
        }
        builder.finishSurfaces();
    }
}
