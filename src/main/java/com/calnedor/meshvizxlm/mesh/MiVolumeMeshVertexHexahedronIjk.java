package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

/**
 * Interface for a volume mesh of hexahedrons in a 3D IJK order whose geometry is given per cell
 *
 */

public interface MiVolumeMeshVertexHexahedronIjk<TopologyT extends MiTopologyIjk, GeometryT extends MiGeometryHexahedronIjk> extends MiMeshIjk<TopologyT> {
    /**
     * The geometry of this mesh
     */
    public GeometryT getGeometry();
}
