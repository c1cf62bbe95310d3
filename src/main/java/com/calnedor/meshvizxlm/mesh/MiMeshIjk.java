package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

/**
 * Interface for a mesh with a topology in a 3D IJK order
 *
 */

public interface MiMeshIjk<TopologyT extends MiTopologyIjk> extends MiMesh {
    /**
     * The topology of this mesh
     */
    public TopologyT getTopology();
}
