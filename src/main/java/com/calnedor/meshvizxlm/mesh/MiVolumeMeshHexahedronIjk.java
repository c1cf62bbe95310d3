package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

/**
 * Interface for a volume mesh of hexahedrons in a 3D IJK order with an explicit topology
 *
 */

public interface MiVolumeMeshHexahedronIjk<TopologyT extends MiHexahedronTopologyExplicitIjk, GeometryT extends MiGeometryI> extends MiMeshIjk<TopologyT> {
    /**
     * The geometry of this mesh
     */
    public GeometryT getGeometry();
}
