package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

/**
 * Interface for an unstructured mesh with an explicit topology
 *
 */

public interface MiMeshUnstructuredI<CellT extends MiCell, TopologyT extends MiTopologyExplicitI<CellT>, GeometryT extends MiGeometryI> extends MiMeshUnstructured<GeometryT> {
    /**
     * The topology of this mesh
     */
    public TopologyT getTopology();
}
