package com.calnedor.meshvizxlm.mesh.data;

/**
 * Interface for a data set of double 3D vectors in a 1D I order
 *
 */

public interface MiVec3dSetI extends MiDataSetI {
    /**
     * Retrieve a X,Y,Z vector.
     * @param index number of the cell or node in this model
     */
    public double[] get(long index);
}
