package com.calnedor.meshvizxlm.mesh.topology;

import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;

/**
 * Interface for an explicit topology of surface cells
 *
 */

public interface MiSurfaceTopologyExplicitI<CellT extends MiSurfaceCell> extends MiTopologyExplicitI<CellT> {
}
