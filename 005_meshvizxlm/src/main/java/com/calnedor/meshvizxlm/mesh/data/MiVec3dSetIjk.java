package com.calnedor.meshvizxlm.mesh.data;

/**
 * Interface for a data set of double 3D vectors in a 3D IJK order
 *
 */

public interface MiVec3dSetIjk extends MiDataSetIjk {
}
