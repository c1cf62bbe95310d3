package com.calnedor.meshvizxlm.mesh.data;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJ;

/**
 * Interface for a data set in a 2D IJ order
 *
 */

public interface MiDataSetIj extends MiDataSet {
    /**
     * The underlying storage layout of the values
     * @return StorageLayoutIJ
     */
    public StorageLayoutIJ getStorageLayout();
}
