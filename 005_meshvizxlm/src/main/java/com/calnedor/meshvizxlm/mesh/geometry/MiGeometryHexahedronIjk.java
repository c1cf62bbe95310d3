package com.calnedor.meshvizxlm.mesh.geometry;

import com.calnedor.meshvizxlm.mesh.CellStorageLayout;

/**
 * Interface for the geometry of hexahedron cells defined in a 3D IJK order, given per cell
 *
 */

public interface MiGeometryHexahedronIjk extends MiGeometry {
}
