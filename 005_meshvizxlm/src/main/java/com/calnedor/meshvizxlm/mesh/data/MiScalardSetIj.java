package com.calnedor.meshvizxlm.mesh.data;

/**
 * Interface for a data set of double scalars in a 2D IJ order
 *
 */

public interface MiScalardSetIj extends MiDataSetIj {
}
