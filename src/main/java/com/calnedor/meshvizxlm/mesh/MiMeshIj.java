package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

/**
 * Interface for a mesh with a topology in a 2D IJ order
 *
 */

public interface MiMeshIj<TopologyT extends MiTopologyIj> extends MiMesh {
    /**
     * The topology of this mesh
     */
    public TopologyT getTopology();
}
