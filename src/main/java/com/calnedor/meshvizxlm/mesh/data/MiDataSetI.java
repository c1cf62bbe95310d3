package com.calnedor.meshvizxlm.mesh.data;

/**
 * Interface for a data set in a 1D I order
 *
 */

public interface MiDataSetI extends MiDataSet {
}
