package com.calnedor.meshvizxlm.mesh.data;

/**
 * Interface for a data set of double 3D vectors in a 3D IJK order
 *
 */

public interface MiVec3dSetIjk extends MiDataSetIjk {
    /**
     * Retrieve a X,Y,Z vector.
     * @param indexI position of the cell or node in the I direction in this model
     * @param indexJ position of the cell or node in the J direction in this model
     * @param indexK position of the cell or node in the K direction in this model
     */
    public double[] get(int indexI, int indexJ, int indexK);
}
