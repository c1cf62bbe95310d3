package com.calnedor.meshvizxlm.mesh.topology;

/**
 * Interface for the topology of a mesh
 *
 */

public interface MiTopology {
    /**
     * @return the time stamp of the last change of this topology
     */
    public long getTimeStamp();

    /**
     * Whether some cells of this topology are dead.
     */
    public boolean hasDeadCells();
}
