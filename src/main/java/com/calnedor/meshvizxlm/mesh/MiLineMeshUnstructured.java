package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;

/**
 * Interface for an unstructured line mesh
 *
 */

public interface MiLineMeshUnstructured<CellT extends MiLineCell, TopologyT extends MiLineTopologyExplicitI<CellT>, GeometryT extends MiGeometryI> extends MiMeshUnstructuredI<CellT, TopologyT, GeometryT> {
}
