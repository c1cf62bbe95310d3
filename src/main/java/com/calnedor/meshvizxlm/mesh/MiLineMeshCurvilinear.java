package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;

/**
 * Interface for a curvilinear line mesh
 *
 */

public interface MiLineMeshCurvilinear<TopologyT extends MiTopologyI, GeometryT extends MiGeometryI> extends MiMeshUnstructured<GeometryT> {
    /**
     * The topology of this mesh
     */
    public TopologyT getTopology();
}
