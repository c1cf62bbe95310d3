package com.calnedor.meshvizxlm.mesh.data;

/**
 * Interface for a data set of a mesh
 *
 */

public interface MiDataSet {
}
