/*
 * Fills a per-node scalar set by evaluating a function at each node's coordinates on an
 * unstructured mesh. The work is skipped when a StampedFilter built from the mesh topology and
 * geometry reports no change.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

public class ScalarFieldSampler<Cell extends MiCell, Topology extends MiTopologyExplicitI<Cell>, Geometry extends MiGeometryI> {

  private StampedFilter cache;
  private MiMeshUnstructuredI<Cell, Topology, Geometry> mesh;

  public ScalarFieldSampler(MiMeshUnstructuredI<Cell, Topology, Geometry> m) {
    mesh = m;
    cache = new StampedFilter(m.getTopology(), m.getGeometry());
  }

  public void fillNodeValues(TimestampedFunction function, DoubleScalarSet data) {
    // Recomputes only when the mesh has changed or the cache reports the function as stale.
    if (!cache.hasChangedUnfiltered() && !cache.isStale(function)) {
      return;
    }

    MiGeometryI geometry = mesh.getGeometry();
    MiTopologyExplicitI topology = mesh.getTopology();
    long beginNodeId = topology.getBeginNodeId();
    long endNodeId = topology.getEndNodeId();

    // Sized to endNodeId so node ids index directly; ids below beginNodeId are set to 0 rather
    // than evaluated.
    data.setSize(endNodeId);

    for (long nodeId = 0; nodeId < beginNodeId; ++nodeId) {
      data.setValue(nodeId, 0);
    }

    for (long nodeId = beginNodeId; nodeId < endNodeId; ++nodeId) {
      double[] p = geometry.getCoord(nodeId);
      double value = function.evaluate(p[0], p[1], p[2]);
      data.setValue(nodeId, value);
    }

    // The cache records the function only after every value has been written.
    cache.update(function, null);
  }

}
