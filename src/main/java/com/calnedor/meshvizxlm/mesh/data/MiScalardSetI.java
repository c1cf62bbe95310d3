package com.calnedor.meshvizxlm.mesh.data;

/**
 * Interface for a data set of double scalars in a 1D I order
 *
 */

public interface MiScalardSetI extends MiDataSetI {
    /**
     * Retrieve a value.
     * @param index number of the cell or node in this model
     */
    public double get(long index);
}
