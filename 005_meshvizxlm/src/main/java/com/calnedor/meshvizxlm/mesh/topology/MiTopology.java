package com.calnedor.meshvizxlm.mesh.topology;

/**
 * Interface for the topology of a mesh
 *
 */

public interface MiTopology {
}
