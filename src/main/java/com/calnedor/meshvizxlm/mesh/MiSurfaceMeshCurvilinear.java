package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

/**
 * Interface for a curvilinear surface mesh
 *
 */

public interface MiSurfaceMeshCurvilinear<TopologyT extends MiTopologyIj, GeometryT extends MiGeometryIj> extends MiMeshIj<TopologyT> {
    /**
     * The geometry of this mesh
     */
    public GeometryT getGeometry();
}
