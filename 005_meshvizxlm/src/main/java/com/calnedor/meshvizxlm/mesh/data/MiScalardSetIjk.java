package com.calnedor.meshvizxlm.mesh.data;

/**
 * Interface for a data set of double scalars in a 3D IJK order
 *
 */

public interface MiScalardSetIjk extends MiDataSetIjk {
}
