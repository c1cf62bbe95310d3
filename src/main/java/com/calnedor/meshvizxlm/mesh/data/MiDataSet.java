package com.calnedor.meshvizxlm.mesh.data;

/**
 * Interface for a data set of a mesh
 *
 */

public interface MiDataSet {
    /**
     * @return the time stamp of the last change of this data set
     */
    public long getTimeStamp();

    /**
     * Whether the values are given per cell or per node
     */
    public DataBinding getBinding();

    /**
     * The name of this data set
     */
    public String getName();
}
