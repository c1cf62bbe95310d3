package com.calnedor.meshvizxlm.mesh.geometry;

/**
 * Interface for the geometry of a mesh
 *
 */

public interface MiGeometry {
    /**
     * @return the time stamp of the last change of this geometry
     */
    public long getTimeStamp();
}
