package com.calnedor.meshvizxlm.mesh.data;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;

/**
 * Interface for a data set in a 3D IJK order
 *
 */

public interface MiDataSetIjk extends MiDataSet {
    /**
     * The underlying storage layout of the values
     * @return StorageLayoutIJK
     */
    public StorageLayoutIJK getStorageLayout();
}
