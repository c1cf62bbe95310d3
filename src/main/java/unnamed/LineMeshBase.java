/*
 * Base for line meshes: it wraps the indexed topology given at construction in an
 * ExplicitLineTopology and returns that wrapper as the mesh topology. rebuild asks the wrapper to
 * refresh. Geometry is left to subclasses.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiLineMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;

public abstract class LineMeshBase implements MiLineMeshUnstructured<MiLineCell,MiLineTopologyExplicitI<MiLineCell>,MiGeometryI> {
    public ExplicitLineTopology topology;

    public void rebuild() {
        // Only the wrapper is refreshed; the indexed topology it was built from is not replaced.
        topology.refresh();
    }

    public LineMeshBase(MiTopologyI indexedLineTopology) {
        topology = new ExplicitLineTopology(indexedLineTopology);
    }

    @Override
    public MiLineTopologyExplicitI<MiLineCell> getTopology() {
        return topology;
    }
}
