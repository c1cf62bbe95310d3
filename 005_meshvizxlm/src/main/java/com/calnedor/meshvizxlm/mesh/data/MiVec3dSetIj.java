package com.calnedor.meshvizxlm.mesh.data;

/**
 * Interface for a data set of double 3D vectors in a 2D IJ order
 *
 */

public interface MiVec3dSetIj extends MiDataSetIj {
}
