package com.calnedor.meshvizxlm.mesh.data;

/**
 * Interface for a data set of double 3D vectors in a 2D IJ order
 *
 */

public interface MiVec3dSetIj extends MiDataSetIj {
    /**
     * Retrieve a X,Y,Z vector.
     * @param indexI number of the cell or node in the I direction in this model
     * @param indexJ number of the cell or node in the J direction in this model
     */
    public double[] get(long indexI, long indexJ);
}
