package com.calnedor.meshvizxlm.mesh.topology;

/**
 * Interface for an explicit topology of hexahedron cells in a 3D IJK order
 *
 */

public interface MiHexahedronTopologyExplicitIjk extends MiTopologyIjk {
}
