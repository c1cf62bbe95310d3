/*
 * Holds a MeshCellBuilder that is given the geometry of an unstructured mesh at construction; the
 * mesh itself, its topology and its cells are not kept.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

public class CachedGeometryMesh<Cell extends MiCell, Topology extends MiTopologyExplicitI<Cell>, Geometry extends MiGeometryI> extends ExtractorBase {

    public MeshCellBuilder cache = new MeshCellBuilder();

    public CachedGeometryMesh(MiMeshUnstructuredI<Cell, Topology, Geometry> mesh) {
        cache.setGeometry(mesh.getGeometry());
    }
}
