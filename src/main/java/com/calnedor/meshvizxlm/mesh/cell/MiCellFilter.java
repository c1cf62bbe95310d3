package com.calnedor.meshvizxlm.mesh.cell;

/**
 * Interface for a filter of the cells of a mesh
 *
 */

public interface MiCellFilter {
    /**
     * @return the time stamp of the last change of this filter
     */
    public long getTimeStamp();
}
