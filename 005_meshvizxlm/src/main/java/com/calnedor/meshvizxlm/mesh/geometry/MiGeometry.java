package com.calnedor.meshvizxlm.mesh.geometry;

/**
 * Interface for the geometry of a mesh
 *
 */

public interface MiGeometry {
}
