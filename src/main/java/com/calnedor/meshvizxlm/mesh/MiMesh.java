package com.calnedor.meshvizxlm.mesh;

/**
 * Interface for a mesh
 *
 */

public interface MiMesh {
}
