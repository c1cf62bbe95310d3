package com.calnedor.meshvizxlm.mesh.data;

/**
 * Interface for a data set of double scalars in a 1D I order
 *
 */

public interface MiScalardSetI extends MiDataSetI {
}
