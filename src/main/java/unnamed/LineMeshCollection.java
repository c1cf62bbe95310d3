package unnamed;

import com.calnedor.meshvizxlm.mesh.MiLineMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.MiLineMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;

import java.util.ArrayList;
import java.util.List;

/**
 * Allows the construction of a single Line Mesh from a collection of
 * line meshes.
 */
public class LineMeshCollection implements MiLineMeshUnstructured<MiLineCell, LineCellChain<MiLineCell>, ConcatGeometry>
{
    /// The geometric points of the line segments
    public ConcatGeometry geometry;
    /// The topology connecting each line element's start and end point to a list of the points
    public LineCellChain<MiLineCell> topology;
    /// the line meshes within this collection
    public List<MiMesh> meshes;
    /**
     * One wrapper per curvilinear mesh and none for unstructured meshes, so its length can be
     * shorter than meshes.
     */
    public List<LineMeshBase> wrappers;

    public LineMeshCollection() {
        meshes = new ArrayList<>();
        wrappers = new ArrayList<>();
        geometry = new ConcatGeometry();
        topology = new LineCellChain<>();
    }

    /**
     * remove all segments, restoring this to an uninitialized state
     */
    public void reset() {
        geometry.clear();
        topology.clear();
        meshes.clear();
        wrappers.clear();
    }

    @Override
    public ConcatGeometry getGeometry() {
        return geometry;
    }

    /**
     * @return the number of meshes added since the last reset or initialization
     */
    public int meshCount() { return meshes.size(); }

    /**
     * appends the given mesh to the end of the current container.
     * @param mesh the curvilinear mesh to append
     * @param <TopologyT> the topology type of the curvilinear mesh
     * @param <GeometryT> the base class for the geometry of the curvilinear mesh

     */
    public <TopologyT extends MiTopologyI,
            GeometryT extends MiGeometryI>
    void addCurvilinearMesh(MiLineMeshCurvilinear<TopologyT, GeometryT> mesh) {

        // The adapter is built before its end node id is read, because appendGeometry uses that id
        // to place the segment.
        LineMeshView<TopologyT, GeometryT> surface = new LineMeshView<>(mesh);

        // keep around the mesh, even though possibly redundant with wrapper
        wrappers.add(surface);
        // Geometry is appended before topology, and both in the same order as meshes, so the
        // segment offsets line up.
        geometry.appendGeometry(surface.getGeometry(), surface.getTopology().getEndNodeId());
        topology.addSegment(surface.getTopology());
        meshes.add(mesh);
    }

    /**
     * Replaces the contents with the given unstructured meshes if the list differs
     * from the current one, otherwise refreshes.
     * @param meshes the meshes to hold
     * @param <MeshT> the host mesh type
     */
    public <MeshT extends MiLineMeshUnstructured<MiLineCell, MiLineTopologyExplicitI<MiLineCell>, MiGeometryI>>
    void setMeshes(List<MeshT> meshes) {
        // Lists are compared by element identity, not equals, so the same instances in the same
        // order count as unchanged.
        boolean wholeChanged = meshesChanged(meshes);
        if (wholeChanged) {
            // A full rebuild is done only when the list changed; otherwise refresh rebuilds each
            // wrapper where it is.
            reset();
            for ( MeshT mesh: meshes) {
                addMesh(mesh);
            }
        }
        else refresh();
    }

    /**
     * Appends the given unstructured mesh.
     * @param mesh the mesh to append
     */
    public void addMesh(MiLineMeshUnstructured<MiLineCell, MiLineTopologyExplicitI<MiLineCell>, MiGeometryI> mesh) {
        geometry.appendGeometry(mesh.getGeometry(), mesh.getTopology().getEndNodeId());
        topology.addSegment(mesh.getTopology());
        meshes.add((MiMesh) mesh);
    }

    private <MeshT extends MiMesh>
    boolean meshesChanged(List<MeshT> meshes) {
        int newSize = meshes.size();

        // A change in size is enough to decide, and the loop below runs only when the sizes match.
        boolean wholeChanged = this.meshes.size() != newSize;
        if (!wholeChanged)
            for (int mi = 0; mi < newSize; mi++)
                if (meshes.get(mi) != this.meshes.get(mi)) {
                    wholeChanged = true;
                    break;
                }
        return wholeChanged;
    }

    /**
     * Replaces the contents with the given curvilinear meshes if the list differs
     * from the current one, otherwise refreshes.
     * @param meshes the meshes to hold
     * @param <TopologyT> the topology parameter
     * @param <GeometryT> the geometry param
     * @param <MeshT> the host mesh type
     */
    public <TopologyT extends MiTopologyI,
            GeometryT extends MiGeometryI,
            MeshT extends MiLineMeshCurvilinear<TopologyT, GeometryT>>
    void setCurvilinearMeshes(List<MeshT> meshes) {
        boolean wholeChanged = meshesChanged(meshes);
        if (wholeChanged) {
            reset();
            for ( MeshT mesh: meshes) {
                addCurvilinearMesh(mesh);
            }
        }
        else refresh();
    }

    @Override
    public LineCellChain<MiLineCell> getTopology() {
        return topology;
    }

    /**
     * Rebuilds the wrapped meshes and refreshes the segment end offsets of the geometry.
     */
    public void refresh() {
        for (LineMeshBase wrapper: wrappers) {
            // Wrappers are rebuilt before the offsets are recomputed, because the offsets depend
            // on the rebuilt topology.
            wrapper.rebuild();
        }
        geometry.updateTimeStamps(topology.refreshOffsets());
    }
}
